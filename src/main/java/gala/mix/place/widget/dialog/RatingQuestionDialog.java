/*
 * A dialog fragment lists rating questions, lets the user pick one, and reports the chosen
 * question's id to a RatingQuestionListener. Callers build it through newInstance, which stores
 * the list, listener and cancel flag before it is shown. onCreateView inflates a data-bound
 * layout, and initView wires the close, outside-tap and done handlers. Sizing and the adapter wait
 * for a one-shot global layout callback: it sizes the card from the screen width, fills the
 * adapter and starts the done button disabled. Picking a row enables the button, and tapping it
 * calls onSelected and then dismisses.
 */
package gala.mix.place.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.DRatingQuestion;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogRatingQuestionListBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RatingQuestionDialog extends gala.mix.place.widget.dialog.FragmentDialogBase {
    /**
     * Holds the throttled done-button click subscription; it is created in initView and cleared
     * and disposed in dismiss.
     */
    protected CompositeDisposable _disposables;
    Context mContext;

    RatingQuestionAdapter mAdapter;
    private ArrayList<DRatingQuestion> list;

    View v_root, v_content, v_contentTextBox, v_line_bottom, v_space_bottom;
    RelativeLayout v_recyclerView;
    RecyclerView recyclerView;

    TextView tv_message;
    ThemeRelativeLayoutButton btn_positive;
    TextView tv_positive;

    /**
     * Decides whether the close button shows and whether a tap outside the card dismisses; it is
     * kept apart from the fragment's own cancelable flag.
     */
    private boolean mCancelable = true;
    AppColor appColor;

    public RatingQuestionDialog() {

    }

    public void setInternalCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
    }

    public void setList(ArrayList<DRatingQuestion> list) {
        this.list = list;
    }

    RatingQuestionListener ratingQuestionListener;

    public void setRatingQuestionListener(RatingQuestionListener ratingQuestionListener) {
        this.ratingQuestionListener = ratingQuestionListener;
    }

    /**
     * After the second setCancelable call the fragment-level flag is always false, whatever is
     * passed; the caller's cancelable value survives only in mCancelable, which drives the close
     * button and outside taps.
     */
    public static RatingQuestionDialog newInstance(BaseActivity baseActivity, ArrayList<DRatingQuestion> list, RatingQuestionListener ratingQuestionListener, boolean cancelable) {
        RatingQuestionDialog dialog = new RatingQuestionDialog();
        dialog.setList(list);
        dialog.setRatingQuestionListener(ratingQuestionListener);
        dialog.setCancelable(cancelable);
        dialog.setInternalCancelable(cancelable);
        dialog.activityName = baseActivity.getActivityName();
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void dismiss() {
        // Clearing and then disposing stops any pending click events before the fragment goes
        // away; any exception from this teardown or from super.dismiss is caught and printed only
        // in non-official builds.
        try {
            if (_disposables != null) {
                _disposables.clear();
                _disposables.dispose();
            }

            super.dismiss();
        } catch (Exception ex) {
            if (!AppBuildType.isOfficial()) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        appColor = AppThemeTool.getColors(mContext);

        // Inflated with a null parent and no attaching, and the view is returned to the fragment;
        // the binding gets appColor so the layout can use theme colors.
        WidgetDialogRatingQuestionListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_dialog_rating_question_list, null, false);
        binding.setAppColor(appColor);
        View view = binding.getRoot();
        initView(view);
        return view;
    }

    private void initView(View view) {
        _disposables = new CompositeDisposable();

        v_root = view.findViewById(R.id.v_root);
        v_space_bottom = view.findViewById(R.id.v_space_bottom);
        v_line_bottom = view.findViewById(R.id.v_line_bottom);
        v_content = view.findViewById(R.id.v_content);
        v_contentTextBox = view.findViewById(R.id.v_contentTextBox);

        View btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // INVISIBLE rather than GONE keeps the close button's space in the layout.
        if (!mCancelable) {
            btn_close.setVisibility(View.INVISIBLE);
        }

        v_recyclerView = (RelativeLayout) view.findViewById(R.id.v_recyclerView);

        // The root covers the area around the card; a finger lift there dismisses only when
        // mCancelable is true, and every event is consumed either way.
        view.findViewById(R.id.v_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mCancelable) {
                        dismissAllowingStateLoss();
                    }
                }
                return true;
            }
        });

        // Consuming every touch on the card keeps taps inside it from reaching the root listener
        // and closing the dialog.
        view.findViewById(R.id.v_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });

        tv_message = (TextView) view.findViewById(R.id.tv_message);
        btn_positive = (ThemeRelativeLayoutButton) view.findViewById(R.id.btn_positive);
        tv_positive = (TextView) view.findViewById(R.id.tv_positive);

        tv_message.setText(mContext.getString(R.string.rating_negative_title));
        tv_positive.setText(mContext.getString(R.string.btn_done));

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // double tap sends one selection; the enabled check ignores clicks made before any row is
        // picked.
        _disposables.add(RxView.clicks(btn_positive).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (!btn_positive.isEnabled()) {
                return;
            }

            if (ratingQuestionListener != null) {
                // selectedPosition indexes the dialog's own list, which matches the adapter
                // because loadData copied that list in the same order.
                ratingQuestionListener.onSelected(list.get(mAdapter.selectedPosition).getId());
            }

            dismissAllowingStateLoss();
        }));

        // With a null or empty list, the list area, its bottom spacer and its divider are hidden,
        // leaving the message and the done button.
        if (list == null || list.size() == 0) {
            v_recyclerView.setVisibility(View.GONE);
            v_space_bottom.setVisibility(View.GONE);
            v_line_bottom.setVisibility(View.GONE);
        }

        // Runs after the first layout pass, when measured heights are known, and removes itself at
        // the end so it runs once; mAdapter stays null until then.
        v_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;

                int height_root = v_root.getMeasuredHeight();

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v_content.getLayoutParams();
                // The card takes 87.361% of the screen width; on a 1080-pixel-wide display that is
                // 943 pixels.
                params.width = (int) (0.87361f * width);
                v_content.setLayoutParams(params);

                // At a width of 1080: paddingX is 35, padding is 17, paddingY is 71 and the top
                // padding is 103; the bottom padding adds the measured button and divider heights
                // to paddingY.
                int paddingX = (int) (0.03333f * width);
                int padding = paddingX / 2;
                int paddingY = (int) (0.06666f * width);
                v_contentTextBox.setPadding(paddingX, (int) (0.09583f * width), paddingX, btn_positive.getMeasuredHeight() + v_line_bottom.getMeasuredHeight() + paddingY);

                // The gap under the message is added only when there are questions below it.
                if (list != null && list.size() > 0) {
                    tv_message.setPadding(0, 0, 0, paddingY);
                }

                recyclerView.setPadding(0, padding, 0, padding);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v_space_bottom.getLayoutParams();
                layoutParams.height = paddingY;
                v_space_bottom.setLayoutParams(layoutParams);

                // The adapter receives the application context, the theme colors and the half
                // padding; clicking any row enables the done button.
                mAdapter = new RatingQuestionAdapter(mContext.getApplicationContext(), AppThemeTool.getColors(mContext), padding, new RatingQuestionAdapter.OnMenuClicked() {
                    @Override
                    public void onMenuClicked(int idx) {
                        setEnableButton(true);
                    }
                });

                recyclerView.setAdapter(mAdapter);

                // The button is disabled after loading, so it stays off until the user clicks a
                // row.
                loadData();
                setEnableButton(false);

                v_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Appends the whole list to the adapter's list and reports an insert from position 0 covering
     * the adapter's full count, which matches only because the adapter was just created empty; a
     * null list adds nothing and an empty one inserts zero rows.
     */
    private void loadData() {
        if (list == null) {
            return;
        }
        mAdapter.getList().addAll(list);
        mAdapter.notifyItemRangeInserted(0, mAdapter.getItemCount());
    }

    /**
     * An enabled button gets the theme's circleA color, read fresh on each call, and a disabled
     * one gets the btn_disabled color resource.
     */
    void setEnableButton(boolean enable) {
        btn_positive.setEnabled(enable);

        if (enable) {
            btn_positive.setBackgroundColor(AppThemeTool.getColors(mContext).getCircleA());
        } else {
            btn_positive.setBackgroundColor(ContextCompat.getColor(mContext, R.color.btn_disabled));
        }
    }

    /**
     * Receives the id of the question the user chose.
     */
    public interface RatingQuestionListener {
        void onSelected(int id);
    }
}
