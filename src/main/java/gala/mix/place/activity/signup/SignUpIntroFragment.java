/*
 * Builds one intro page: it inflates a data-bound layout and fills in a title, message, image and
 * gradient background chosen by page position. getInstance stores the position in both a field and
 * the arguments, but the colour only in a field. onCreateView prefers the arguments and falls back
 * to the host activity's colour when none was set. Views are bound with ButterKnife in
 * onCreateView and unbound in onDestroyView.
 */
package gala.mix.place.activity.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.databinding.FragmentSignupIntroBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;

public class SignUpIntroFragment extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.v_sub_root)
    View v_sub_root;

    /**
     * Page index. onCreateView overwrites it from the arguments when they exist, so the argument
     * value wins.
     */
    int position;

    /**
     * Position is also kept in the arguments, so a fragment recreated by the system gets it back.
     * Its colour then comes from the host activity.
     */
    public static Fragment getInstance(int position, AppColor appColor) {
        SignUpIntroFragment instance = new SignUpIntroFragment();
        instance.setPosition(position);
        instance.setAppColor(appColor);
        Bundle args = new Bundle();
        args.putInt("position", position);
        instance.setArguments(args);
        return instance;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAppColor(AppColor appColor) {
        this.appColor = appColor;
    }

    /**
     * Null after the system recreates the fragment, since only position is kept in the arguments.
     */
    AppColor appColor;

    @Override
    public void onDestroyView() {
        // Null if onCreateView never ran. A second unbind of the same binding would throw, so this
        // runs once per created view.
        if(unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSignupIntroBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_intro, container, false);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
        if (appColor == null) {
            // The host must be a BaseActivity, otherwise this cast throws ClassCastException.
            appColor = ((BaseActivity) getActivity()).getAppColor();
        }
        binding.setAppColor(appColor);
        View rootView = binding.getRoot();

        // Bound after inflation and before setView, because setView writes to the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        setView();

        return rootView;
    }

    private void setView() {
        // Only position 0 has content; any other position keeps the layout's default views.
        if(position == 0) {
            setData(5,
                    getString(R.string.intro1_title1),
                    getString(R.string.intro1_message1) + "\n" +
                            getString(R.string.intro1_message2),
                    R.drawable.a_06intro_coin);
        }
    }

    private void setData(int colorPosition,
                         String title,
                         String message,
                         int imageId) {
        // colorPosition selects colours through AppThemeTool, and BaseActivity turns them into the
        // gradient drawable used as the page background.
        v_sub_root.setBackground(((BaseActivity)getActivity()).getGradientBg(AppThemeTool.getColors(colorPosition, getActivity())));

        tv_title.setText(title);
        tv_message.setText(message);
        imageView.setImageResource(imageId);
    }
}
