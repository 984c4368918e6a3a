/*
 * Shows a two-step confirmation dialog for account deletion and reports which of three final
 * buttons was pressed. The first step shows tv_message1 with yes1 and no1. no1 does not close the
 * dialog; it swaps to a second step with tv_message2, yes2 and no2. Each closing button only
 * records a code in index and dismisses, and onDestroyView later turns that code into one
 * ClickListener call. getInstance makes the dialog non-cancelable, so only these buttons end it
 * normally, and the content box is sized from the display width on the first layout pass.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogAccountDeletionBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 會員刪除提醒
 */
public class AccountDeletionDialog extends FragmentDialogBase {
    /**
     * Theme colours bound into the layout; onCreateView picks them before inflating.
     */
    AppColor mAppColor;
    Context mContext;
    View v_root;
    View tv_message1;
    ThemeRelativeLayoutButton btn_yes1;
    ThemeRelativeLayoutButton btn_no1;
    View tv_message2;
    ThemeRelativeLayoutButton btn_yes2;
    ThemeRelativeLayoutButton btn_no2;
    View v_content;


    /**
     * Holds the four button-click subscriptions, created in initView and cleared and disposed in
     * onDestroyView.
     */
    protected CompositeDisposable _disposables;
    /**
     * 0 yes1
     * 1 yes2
     * 2 no2
     */
    int index = -1;




    /**
     * 初始化對話筐
     */

    public static AccountDeletionDialog getInstance(BaseActivity mActivity, ClickListener listener) {
        // Turning cancel off means outside taps and back do not close the dialog, so the result
        // always comes from a button or from the view being destroyed another way.
        AccountDeletionDialog mAccountDeletionDialog = new AccountDeletionDialog();
        mAccountDeletionDialog.setClickListener(listener);
        mAccountDeletionDialog.activityName = mActivity.getActivityName();
        mAccountDeletionDialog.setCancelable(false);
        return mAccountDeletionDialog;
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    /**
     * onclick接口
     */
    public interface ClickListener {
        void onClickedYes1();

        void onClickedYes2();

        void onClickedNo2();
    }

    /**
     * Set to null in onDestroyView after dispatch, so the chosen callback fires at most once per
     * instance.
     */
    ClickListener mClickListener;


    /**
     * Uses the default colour set when the stored theme background is empty, and getColors(5, ...)
     * otherwise; the binding is inflated with no parent and returned as the fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        if (TextUtils.isEmpty(AppThemeTool.getAppThemeBg(mContext))) {
            mAppColor = AppThemeTool.getColors(mContext);
        } else {
            mAppColor = AppThemeTool.getColors(5, mContext);
        }
        WidgetDialogAccountDeletionBinding widgetDialogAccountDeletionBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_dialog_account_deletion, null, false);
        widgetDialogAccountDeletionBinding.setAppColor(mAppColor);
        View view = widgetDialogAccountDeletionBinding.getRoot();
        initView(view);
        return view;
    }

    private void initView(View view) {

        // getDialog can be null, hence the check; the no-title request runs while the view is
        // still being created, before the dialog's content is set.
        Dialog mDialog = getDialog();
        if (mDialog != null) {
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        _disposables = new CompositeDisposable();



        v_root = view.findViewById(R.id.v_root);
        tv_message1 = view.findViewById(R.id.tv_message1);
        btn_yes1 = view.findViewById(R.id.btn_yes1);
        btn_no1 = view.findViewById(R.id.btn_no1);
        tv_message2 = view.findViewById(R.id.tv_message2);
        btn_yes2 = view.findViewById(R.id.btn_yes2);
        btn_no2 = view.findViewById(R.id.btn_no2);
        v_content = view.findViewById(R.id.v_content);

        // throttleFirst handles only the first click in each one-second window, so a double tap
        // cannot dismiss twice or overwrite index.
        _disposables.add(RxView.clicks(btn_yes1).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            index = 0;
            dismissAllowingStateLoss();
        }));
        // no1 neither records a result nor dismisses; it hides the first step and shows the
        // second, so the only exits left are yes2 and no2.
        _disposables.add(RxView.clicks(btn_no1).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            tv_message1.setVisibility(View.GONE);
            btn_yes1.setVisibility(View.GONE);
            btn_no1.setVisibility(View.GONE);
            tv_message2.setVisibility(View.VISIBLE);
            btn_yes2.setVisibility(View.VISIBLE);
            btn_no2.setVisibility(View.VISIBLE);

        }));
        _disposables.add(RxView.clicks(btn_yes2).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            index = 1;
            dismissAllowingStateLoss();
        }));
        _disposables.add(RxView.clicks(btn_no2).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            index = 2;
            dismissAllowingStateLoss();
        }));

        // Runs once the root has been laid out, when the hosting Activity's window manager can
        // report the display size.
        v_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    //背景大小
                    Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    int viewWidth = size.x;
                    //background
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) v_content.getLayoutParams();
                    // Content width is 87.361% of the display width and padding 7.77% on every
                    // side, for example 1080 px gives 943 px wide with 83 px padding.
                    p.width = (int) (viewWidth * 0.87361f);
                    v_content.setLayoutParams(p);
                    int padding = (int) (viewWidth * 0.0777f);
                    v_content.setPadding(padding, padding, padding, padding);
                    // The listener is removed only after sizing succeeds; if anything above
                    // throws, it stays attached and retries on the next layout pass.
                    v_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    if (!AppBuildType.isOfficial()) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * index maps 0 to onClickedYes1, 1 to onClickedYes2 and 2 to onClickedNo2; at its starting
     * value of -1 no callback is made.
     */
    @Override
    public void onDestroyView() {
        try {
            if (mClickListener != null) {
                if (index == 0) {
                    mClickListener.onClickedYes1();
                } else if (index == 1) {
                    mClickListener.onClickedYes2();
                } else if (index == 2) {
                    mClickListener.onClickedNo2();
                }
            }
            mClickListener = null;
            if (_disposableGraph != null) _disposableGraph.dispose();
            _disposableGraph = null;
            if (_disposables != null) {
                _disposables.clear();
                _disposables.dispose();
            }
            mContext = null;
            super.dismiss();
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
        super.onDestroyView();
    }

    Disposable _disposableGraph;

    /**
     * The key listener is attached on each resume once the dialog exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        Dialog mDialog = getDialog();
        if (mDialog == null) return;
        mDialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Back is not consumed and is left to the dialog's default handling, which will not
            // cancel a non-cancelable dialog; every other key is consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            return true;
        });
    }

}
