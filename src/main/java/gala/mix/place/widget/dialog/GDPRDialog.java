/*
 * Shows a non-cancelable two-step consent dialog and reports which of three choices the user made.
 * Step one offers yes or no plus an info link. Choosing no swaps in a second message with its own
 * yes and no. Each final choice stores a code in index and dismisses the dialog. onDestroyView
 * then turns that code into one ClickListener callback and releases the click subscriptions. The
 * dialog goes through the shared queue of FragmentDialogBase, keyed by the calling activity's
 * name.
 */
package gala.mix.place.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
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
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogGdprBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.LocaleHelper;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class GDPRDialog extends FragmentDialogBase {
    Context mContext;
    AppColor mAppColor;

    View v_root, tv_message1, tv_message2, v_content;
    TextView tv_info_link;
    ThemeRelativeLayoutButton btn_yes1, btn_no1, btn_yes2, btn_no2;
    protected CompositeDisposable _disposables;
    Disposable _disposableGraph;

    ClickListener mClickListener;
    /**
     * Choice code: 0 for yes in step one, 1 for yes in step two, 2 for no in step two, and -1 when
     * the dialog closes any other way, in which case no callback fires.
     */
    int index = -1;

    /**
     * setCancelable(false) keeps outside touches and the back key from closing the dialog, so the
     * buttons are the only way out.
     */
    public static GDPRDialog getInstance(BaseActivity bc, ClickListener listener) {
        GDPRDialog instance = new GDPRDialog();
        instance.setClickListener(listener);
        instance.activityName = bc.getActivityName();
        instance.setCancelable(false);
        return instance;
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        String themeBg = AppThemeTool.getAppThemeBg(mContext);
        // With no theme background set, the default palette is used; otherwise the palette is
        // requested with the fixed argument 5.
        if (TextUtils.isEmpty(themeBg)) {
            mAppColor = AppThemeTool.getColors(mContext);
        } else {
            mAppColor = AppThemeTool.getColors(5, mContext);
        }

        WidgetDialogGdprBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_dialog_gdpr, null, false);
        binding.setAppColor(mAppColor);

        View view = binding.getRoot();
        initView(view);
        return view;
    }

    private void initView(View view) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The no-title feature is requested here, before DialogFragment gives the dialog its
            // content view, because it has to be set before that point.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        _disposables = new CompositeDisposable();

        v_root = view.findViewById(R.id.v_root);
        tv_message1 = view.findViewById(R.id.tv_message1);
        btn_yes1 = view.findViewById(R.id.btn_yes1);
        btn_no1 = view.findViewById(R.id.btn_no1);
        tv_info_link = view.findViewById(R.id.tv_info_link);

        tv_info_link.setPaintFlags(tv_info_link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tv_info_link.setOnClickListener(v -> {
            // The page URL carries the current language code. The cast assumes the hosting
            // activity is a BaseActivity.
            WebViewDialog webViewDialog = new WebViewDialog((BaseActivity) mContext, "https://s.app.example/privacy-policy?languageCode=" + LocaleHelper.getLanguage(mContext), true);
            webViewDialog.show();
        });

        tv_message2 = view.findViewById(R.id.tv_message2);
        btn_yes2 = view.findViewById(R.id.btn_yes2);
        btn_no2 = view.findViewById(R.id.btn_no2);

        v_content = view.findViewById(R.id.v_content);

        // Each button is throttled to its first click per second, so a double tap cannot record or
        // dismiss twice.
        _disposables.add(RxView.clicks(btn_yes1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o ->
                {
                    index = 0;
                    dismissAllowingStateLoss();
                }));

        // This click only moves to step two; it does not record a choice or dismiss.
        _disposables.add(RxView.clicks(btn_no1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    tv_message1.setVisibility(View.GONE);
                    btn_yes1.setVisibility(View.GONE);
                    btn_no1.setVisibility(View.GONE);
                    tv_info_link.setVisibility(View.GONE);

                    tv_message2.setVisibility(View.VISIBLE);
                    btn_yes2.setVisibility(View.VISIBLE);
                    btn_no2.setVisibility(View.VISIBLE);
                }));

        _disposables.add(RxView.clicks(btn_yes2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o ->
                {
                    index = 1;
                    dismissAllowingStateLoss();
                }));

        _disposables.add(RxView.clicks(btn_no2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o ->
                {
                    index = 2;
                    dismissAllowingStateLoss();
                }));

        v_root.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                            Point size = new Point();
                            display.getSize(size);

                            int width = size.x;

                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v_content.getLayoutParams();
                            // Sizes the card from the display width: at 1080px it becomes 943px
                            // wide (1080*0.87361 = 943.5, truncated) with 83px padding on every
                            // side (1080*0.0777 = 83.9, truncated).
                            layoutParams.width = (int) (width * 0.87361f);
                            v_content.setLayoutParams(layoutParams);

                            int padding_big = (int) (width * 0.0777f);
                            v_content.setPadding(padding_big, padding_big, padding_big, padding_big);

                            // The listener removes itself after one successful pass. If an
                            // exception is thrown first, it stays and tries again on the next
                            // layout.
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
        // The choice is reported before the base class advances the dialog queue. Clearing the
        // listener afterwards stops a second callback. Any exception here is swallowed, and its
        // stack trace is printed only in non-official builds.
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

            if (_disposableGraph != null) {
                _disposableGraph.dispose();
            }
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

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Consumes every key except back
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode != KeyEvent.KEYCODE_BACK);
        }
    }

    public interface ClickListener {
        void onClickedYes1();

        void onClickedYes2();

        void onClickedNo2();
    }
}
