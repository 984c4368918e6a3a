/*
 * Shows a test screen whose root view takes the background colour handed to newInstance.
 * ButterKnife binds the views in onCreateView and unbinds them in onDestroyView, so each view
 * creation must be paired with exactly one destroy.
 */
package gala.mix.place.activity.explorer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import gala.mix.place.R;
import gala.mix.place.activity.BaseFragment;

public class TestFragment extends BaseFragment {

    @BindView(R.id.v_root)
    View v_root;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private Unbinder unbinder;
    /**
     * Zero means no colour was given; onCreateView then leaves the layout's own background in
     * place.
     */
    int color;

    /**
     * The colour is kept in a plain field, not the arguments Bundle, so a fragment the framework
     * recreates on its own starts with 0.
     */
    public static TestFragment newInstance(int color) {
        TestFragment testFragment = new TestFragment();
        testFragment.setColor(color);
        return testFragment;
    }

    public void setColor(final int color) {
        this.color = color;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding.unbind throws if it runs twice, so this depends on onCreateView having bound
        // once before.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (color != 0){
            v_root.setBackgroundColor(color);
        }
        return view;
    }

    @Override
    public String getTAG() {
        return "TestFragment";
    }

    @Override
    public String getTitle() {
        return null;
    }
}
