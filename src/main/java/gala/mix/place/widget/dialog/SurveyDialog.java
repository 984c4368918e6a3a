/*
 * Shows a full-screen dialog fragment with up to four survey-provider buttons, each hidden unless
 * the cached user token enables it. onCreateView picks theme colors, inflates the bound layout and
 * hands it to initView. initView wires throttled click streams and a one-shot layout pass that
 * sizes the card from the display width. A button click only records its choice in index and
 * dismisses; the matching ClickListener callback runs later in onDestroyView, which then releases
 * the listener, subscriptions and context. Close, back and (when cancelable) an outside tap
 * dismiss with index left at -1, so no callback fires.
 */
package gala.mix.place.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogSurveyBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SurveyDialog extends FragmentDialogBase {
    Context mContext;

    AppColor mAppColor;

    View v_root;
    View v_content;

    View btn_close;
    ThemeRelativeLayoutButton btn_tapresearch;
    ThemeRelativeLayoutButton btn_bitlabs;
    ThemeRelativeLayoutButton btn_cpxresearch;
    ThemeRelativeLayoutButton btn_pollfish;

    /**
     * Decides what an outside tap does in initView: while false, the root touch falls through to
     * performClick instead of dismissing.
     */
    private boolean mCancelable = false;
    /**
     * Read once in initView, so setHasClose must be called before the view is created for it to
     * hide the close button.
     */
    private boolean mHasClose = true;
    ClickListener mClickListener;

    /**
     * Holds the five click subscriptions made in initView; it stays null when initView returns
     * early, which onDestroyView checks.
     */
    protected CompositeDisposable _disposables;
    Disposable _disposableGraph;

    /**
     * Copies the caller activity's name into the inherited activityName field before the dialog is
     * shown.
     */
    public static SurveyDialog getInstance(BaseActivity activity, ClickListener clickListener) {
        SurveyDialog surveyDialog = new SurveyDialog();
        surveyDialog.setClickListener(clickListener);
        surveyDialog.activityName = activity.getActivityName();
        return surveyDialog;
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public void setHasClose(boolean hasClose) {
        mHasClose = hasClose;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity is later cast to Activity in the layout pass and cleared in
        // onDestroyView.
        mContext = getActivity();

        // An empty theme background selects the default palette; any other value selects the
        // overload called with 5.
        String bg = AppThemeTool.getAppThemeBg(mContext);
        if (TextUtils.isEmpty(bg)) {
            mAppColor = AppThemeTool.getColors(mContext);
        } else {
            mAppColor = AppThemeTool.getColors(5, mContext);
        }

        // Inflated without a parent; the binding gets the chosen colors before initView looks up
        // children, and its root becomes the fragment's view.
        WidgetDialogSurveyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_dialog_survey, null, false);
        binding.setAppColor(mAppColor);

        View view = binding.getRoot();
        initView(view);

        return view;
    }

    /**
     * Choice recorded by a button click: 0 to 3 map to the four ClickListener methods in
     * onDestroyView, and -1 means the dialog was dismissed without a choice.
     */
    int index = -1;
    private void initView(View view) {
        // Without a token the view is returned unwired: no buttons are hidden, no clicks are
        // subscribed and no sizing pass runs.
        final RToken tokenObject = UserSetting.getTokenObject(mContext);
        if (tokenObject == null) {
            return;
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removes the dialog window's title area.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        _disposables = new CompositeDisposable();

        v_root = view.findViewById(R.id.v_root);
        btn_close = view.findViewById(R.id.btn_close);

        // Hidden as INVISIBLE rather than GONE, so the close button still takes its layout space.
        if (!mHasClose) {
            view.findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        }

        btn_tapresearch = view.findViewById(R.id.btn_tapresearch);
        btn_bitlabs = view.findViewById(R.id.btn_bitlabs);
        btn_cpxresearch = view.findViewById(R.id.btn_cpxresearch);
        btn_pollfish = view.findViewById(R.id.btn_pollfish);
        // Each provider button is removed from layout (GONE) when the token disables it.
        if (!tokenObject.isEnablesTapResearch()) {
            btn_tapresearch.setVisibility(View.GONE);
        }
        if (!tokenObject.isEnablesCPX()) {
            btn_cpxresearch.setVisibility(View.GONE);
        }
        if (!tokenObject.isEnablesBitLabs()) {
            btn_bitlabs.setVisibility(View.GONE);
        }
        if (!tokenObject.isEnablesPollfish()) {
            btn_pollfish.setVisibility(View.GONE);
        }

        // Consumes every touch on the dimmed root; on finger-up it dismisses only when mCancelable
        // is set, and otherwise it calls performClick on the root.
        view.findViewById(R.id.v_root).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && mCancelable) {
                dismissAllowingStateLoss();
            } else {
                v.performClick();
            }
            return true;
        });

        v_content = view.findViewById(R.id.v_content);
        // Swallows touches on the card so they never reach the root listener and cannot dismiss
        // the dialog.
        v_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Each stream ignores further clicks for one second after the first, so a double tap
        // cannot record a choice or dismiss twice.
        _disposables.add(RxView.clicks(btn_close).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> dismissAllowingStateLoss()));
        // The button only records index; its callback waits for onDestroyView, so it runs after
        // the dialog is gone.
        _disposables.add(RxView.clicks(btn_tapresearch).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            index = 0;
            dismissAllowingStateLoss();
        }));
        _disposables.add(RxView.clicks(btn_bitlabs).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            index = 1;
            dismissAllowingStateLoss();
        }));
        _disposables.add(RxView.clicks(btn_cpxresearch).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            index = 2;
            dismissAllowingStateLoss();
        }));
        _disposables.add(RxView.clicks(btn_pollfish).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            index = 3;
            dismissAllowingStateLoss();
        }));

        // Sizing depends on the display width, so it runs on the first global layout and then
        // removes itself; if an exception occurs first, the listener stays and retries on the next
        // layout.
        v_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Activity activity = (Activity) mContext;
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    int width = size.x;
                    int height = size.y;
                    int h = v_root.getMeasuredHeight();

                    // Card width is a fixed fraction of display width; on a 1080 px display it is
                    // (int)(1080 * 0.87361) = 943.
                    float p_width = 0.87361f;
                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) v_content.getLayoutParams();
                    relativeLayoutParams.width = (int)(width * p_width);
                    v_content.setLayoutParams(relativeLayoutParams);

                    // On a 1080 px display, margin is (int)83.916 = 83, used as top padding and as
                    // side margins, and bottomMargin is (int)35.64 = 35, set below the first three
                    // buttons.
                    int margin = (int)(width * 0.07770f);
                    int bottomMargin = (int)(width * 0.033f);

                    v_content.setPadding(0, margin, 0, 0);

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) btn_tapresearch.getLayoutParams();
                    layoutParams.bottomMargin = bottomMargin;
                    layoutParams.leftMargin = margin;
                    layoutParams.rightMargin = margin;
                    btn_tapresearch.setLayoutParams(layoutParams);

                    ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) btn_bitlabs.getLayoutParams();
                    layoutParams2.bottomMargin = bottomMargin;
                    layoutParams2.leftMargin = margin;
                    layoutParams2.rightMargin = margin;
                    btn_bitlabs.setLayoutParams(layoutParams2);

                    ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) btn_cpxresearch.getLayoutParams();
                    layoutParams3.bottomMargin = bottomMargin;
                    layoutParams3.leftMargin = margin;
                    layoutParams3.rightMargin = margin;
                    btn_cpxresearch.setLayoutParams(layoutParams3);

                    // The last button gets side margins only and keeps the bottom margin from its
                    // layout.
                    ConstraintLayout.LayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) btn_pollfish.getLayoutParams();
                    layoutParams4.leftMargin = margin;
                    layoutParams4.rightMargin = margin;
                    btn_pollfish.setLayoutParams(layoutParams4);

                    v_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    if (!AppBuildType.isOfficial()) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        try {
            // Dispatches the choice stored in index; index stays -1 after close, back or an
            // outside tap, and a null listener skips dispatch.
            if (index > -1 && mClickListener != null) {
                if (index == 0) {
                    mClickListener.onClickedTapResearch();
                } else if (index == 1) {
                    mClickListener.onClickedBitLabs();
                } else if (index == 2) {
                    mClickListener.onClickedCPXResearch();
                } else if (index == 3) {
                    mClickListener.onClickedPollfish();
                }
            }

            // Released here so the listener, subscriptions and context do not outlive the view.
            mClickListener = null;
            if (_disposableGraph != null) {
                _disposableGraph.dispose();
            }
            _disposableGraph = null;
            if (_disposables != null) {
                _disposables.clear();
                _disposables.dispose();
            }

            mContext = null;
            // Any exception in this block is swallowed and printed only in non-official builds;
            // super.onDestroyView still runs afterwards.
            super.dismiss();
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Installed again on every resume; back dismisses, and every other key is also
            // consumed by returning true.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissAllowingStateLoss();
                    return true;
                }
                return true;
            });
        }
    }

    /**
     * One method per provider button; exactly one is called for a dismissal that followed a button
     * click.
     */
    public interface ClickListener {
        void onClickedTapResearch();
        void onClickedBitLabs();
        void onClickedCPXResearch();
        void onClickedPollfish();
    }
}
