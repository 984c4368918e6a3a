/*
 * Shows a dialog holding a WebView that loads a given URL, with an optional title, custom button
 * text and a close button. The constructors store the arguments and the cancelable flag. onCreate
 * inflates the bound layout and calls initView, which fills the texts, configures the WebView,
 * wires throttled close and positive buttons and sets paddings on the first layout. Both buttons,
 * and an outside tap when cancelable, go through dismiss, which releases the subscriptions and the
 * context reference.
 */
package gala.mix.place.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogWebviewBinding;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class WebViewDialog extends PermissionParentDialog {

    Context mContext;

    View v_root;
    View v_dimmed;

    View btn_close;

    ThemeRelativeLayoutButton btn_positive;

    View v_popup_bg;
    TextView tv_title;
    View v_content;

    WebView webview;

    TextView tv_btnText;

    String mTitle;
    String mButton;
    String mUrl;
    private boolean mCancelable;

    /**
     * Read in initView during onCreate, so setHasClose must be called before the dialog is first
     * shown.
     */
    private boolean mHasClose = true;

    protected CompositeDisposable _disposables;

    /**
     * Short form with no title or button text; the layout's own title visibility and button label
     * remain.
     */
    public WebViewDialog(BaseActivity context, String url, boolean cancelable) {
        super(context);
        mContext = context;
        mUrl = url;
        mCancelable = cancelable;

        setCancelable(mCancelable);
    }

    public WebViewDialog(BaseActivity context, String url, String title, String button, boolean cancelable) {
        super(context);
        mContext = context;
        mUrl = url;
        mTitle = title;
        mButton = button;
        mCancelable = cancelable;

        setCancelable(mCancelable);
    }

    public void setHasClose(boolean hasClose) {
        this.mHasClose = hasClose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mContext is null after dismiss, so a dialog created after being dismissed gets no
        // content.
        if (mContext == null) {
            return;
        }

        WidgetDialogWebviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.widget_dialog_webview, null, false);
        binding.setAppColor(AppThemeTool.getColors(mContext));

        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        _disposables = new CompositeDisposable();

        v_root = findViewById(R.id.v_root);
        v_dimmed = findViewById(R.id.v_dimmed);
        btn_close = findViewById(R.id.btn_close);
        v_popup_bg = findViewById(R.id.v_popup_bg);
        tv_title = findViewById(R.id.tv_title);
        tv_btnText = findViewById(R.id.tv_btnText);

        // A null or empty title leaves tv_title as the layout defines it; a non-empty one is made
        // visible and set.
        if (!TextUtils.isEmpty(mTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(mTitle);
        }

        if (!TextUtils.isEmpty(mButton)) {
            tv_btnText.setText(mButton);
        }

        // The close button is hidden when the dialog is not cancelable or when setHasClose(false)
        // was called.
        if (!mCancelable) {
            findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        }

        if (!mHasClose) {
            findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        }

        // Consumes all touches on the root; finger-up dismisses only when the dialog is
        // cancelable.
        findViewById(R.id.v_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && mCancelable) {
                    dismiss();
                }
                return true;
            }
        });

        v_content = findViewById(R.id.v_content);
        // Swallows touches on the content so they never reach the root's dismiss handler.
        v_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        webview = findViewById(R.id.dialog_webview);
        WebSettings ws = webview.getSettings();
        // JavaScript and DOM storage are on and caching is off, so each open loads the page from
        // the network.
        ws.setJavaScriptEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setDomStorageEnabled(true);
        // A wide viewport with overview mode fits the page to the WebView width; zoom gestures
        // work, but the on-screen zoom controls are hidden.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setEnableSmoothTransition(true);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.loadUrl(mUrl);

        // Both branches return false, so the key is never consumed here and the dialog's default
        // back handling applies.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isConnecting()) {
                    return false;
                }
            }
            return false;
        });

        btn_positive = findViewById(R.id.btn_positive);

        _disposables.add(RxView.clicks(btn_close).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> dismiss()));
        _disposables.add(RxView.clicks(btn_positive).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> dismiss()));

        // Runs after the first layout. On a root 1000 px wide, margin is (int)87.7 = 87, applied
        // above and below the content and beside and below the title. The listener then removes
        // itself, or stays to retry if an exception occurs first.
        v_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    int width = v_root.getMeasuredWidth();
                    int h = v_root.getMeasuredHeight();
                    int margin = (int) (width * 0.0877f);
                    v_content.setPadding(0, margin, 0, margin);
                    tv_title.setPadding(margin, 0, margin, margin);
                    // Full opacity is set only after the paddings are applied.
                    v_content.setAlpha(1.0f);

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
     * Reports whether the hosting activity shows its loading indicator. The cast relies on both
     * constructors taking a BaseActivity, and it returns false once dismiss has cleared mContext.
     */
    private boolean isConnecting() {
        return (mContext != null &&
                ((BaseActivity) mContext).isLoadingShowing());
    }

    @Override
    public void dismiss() {
        try {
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
    }

    @Override
    public void onResume() {
        // Only notifies through the inherited callCompleteListener.
        callCompleteListener();
    }
}
