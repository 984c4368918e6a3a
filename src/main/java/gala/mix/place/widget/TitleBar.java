/*
 * Builds the app's title bar. It has a title and back button, right-hand icon, text and info
 * slots, a coin counter and a thin progress fill, all found once in initView from a data-bound
 * layout. Click handlers come in as Rx observers throttled through RxView. Their subscriptions,
 * and the coin bus subscription, live in _disposables, which detach disposes and the next attach
 * rebuilds. The back button's subscription is held apart so setTitle can swap it. After the first
 * layout, measureViews sets the bar's height from its width and gives the buttons the same height.
 */
package gala.mix.place.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.utils.Utils;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_config.CSize;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.databinding.WidgetTitlebarBinding;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.dialog.CoinHistoryDialog;
import gala.mix.place.widget.theme.IconImageButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class TitleBar extends RelativeLayout {
    Context mContext;
    View root;
    TextView tv_title;
    TextView btn_right_text, tv_right_text_info;
    IconImageButton btn_back, btn_right_img;
    CoinView coinView;
    View.OnClickListener onCoinClicked;

    /**
     * Kept outside _disposables so each setTitle call with an observer can dispose just the
     * previous back-button subscription.
     */
    protected Disposable _disposableBack;
    protected CompositeDisposable _disposables;
    RelativeLayout v_titleBarSub;
    View v_right_text, v_progress_fill;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView already made a live container and started the coin listener, so only an attach
        // after a detach, which leaves it disposed, restarts them.
        if (_disposables == null || _disposables.isDisposed()) {
            mContext = getContext();
            _disposables = new CompositeDisposable();
            startCoinViewListener();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (null != _disposables) {
            _disposables.clear();
            _disposables.dispose();
        }
        if (_disposableBack != null && !_disposableBack.isDisposed())
            _disposableBack.dispose();

        // Nulling the context makes a pending measureViews callback return early while detached.
        mContext = null;

        super.onDetachedFromWindow();
    }

    public TitleBar(Context context) {
        super(context, null);
        initView(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The views must be looked up before startCoinViewListener and measureViews, which use
     * coinView and the layout fields.
     */
    public void initView(Context context) {
        mContext = context;
        _disposables = new CompositeDisposable();

        WidgetTitlebarBinding binding = DataBindingUtil.inflate((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE
        ), R.layout.widget_titlebar, this, false);
        binding.setAppColor(AppThemeTool.getColors(mContext));

        root = binding.getRoot();
        btn_right_img = root.findViewById(R.id.btn_right_img);
        coinView = root.findViewById(R.id.coinView);
        btn_back = root.findViewById(R.id.btn_back);
        tv_title = root.findViewById(R.id.tv_title);
        btn_right_text = root.findViewById(R.id.btn_right_text);
        tv_right_text_info = root.findViewById(R.id.tv_right_text_info);
        v_right_text = root.findViewById(R.id.v_right_text);
        v_titleBarSub = root.findViewById(R.id.v_titleBarSub);
        v_progress_fill = root.findViewById(R.id.v_progress_fill);
        addView(root);
        startCoinViewListener();
        measureViews();
    }

    public void measureViews() {
        // Runs after layout, when measured sizes are known. The bar height becomes its measured
        // width times CSize.TITLE_H, truncated to an int, and each button gets that same height.
        v_titleBarSub.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // Returns without removing the listener, so the resize runs on a later layout
                    // pass once the context is set again.
                    if (mContext == null) return;
                    int width = v_titleBarSub.getMeasuredWidth();
                    int height = v_titleBarSub.getMeasuredHeight();

                    RelativeLayout.LayoutParams params = (LayoutParams) v_titleBarSub.getLayoutParams();
                    params.height = (int) (width * CSize.TITLE_H);
                    v_titleBarSub.setLayoutParams(params);

                    RelativeLayout.LayoutParams params_back = (LayoutParams) btn_back.getLayoutParams();
                    params_back.height = params.height;
                    btn_back.setLayoutParams(params_back);

                    // The right-hand controls sit in a LinearLayout, hence a different
                    // LayoutParams type from the back button.
                    LinearLayout.LayoutParams params_rightIcon = (LinearLayout.LayoutParams) btn_right_img.getLayoutParams();
                    params_rightIcon.height = params.height;
                    btn_right_img.setLayoutParams(params_rightIcon);

                    LinearLayout.LayoutParams params_rightText = (LinearLayout.LayoutParams) btn_right_text.getLayoutParams();
                    params_rightText.height = params.height;
                    btn_right_text.setLayoutParams(params_rightText);

                    LinearLayout.LayoutParams params_rightTextInfo = (LinearLayout.LayoutParams) tv_right_text_info.getLayoutParams();
                    params_rightTextInfo.height = params.height;
                    tv_right_text_info.setLayoutParams(params_rightTextInfo);

                    // Removed only after a full pass, so the resize runs once; otherwise each
                    // setLayoutParams would trigger the listener again on the next layout.
                    v_titleBarSub.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                } catch (Exception e) {
                    // Any failure, such as a layout params type that does not match these casts,
                    // is printed and leaves the listener in place to retry.
                    e.printStackTrace();
                }
            }
        });
    }

    private void startCoinViewListener() {
        // Shows the stored coin total at once rather than waiting for the first bus event.
        coinView.setCoin(Utils.formatNumber(UserSetting.getCoin(mContext)));
        // publish turns the bus into a connectable source, so the subscriber is attached before
        // connect starts the flow.
        ConnectableFlowable<Object> sharedFlowable = MainActivity.getTitleBarCoinBus().asFlowable().publish();

        _disposables.add(sharedFlowable
                .throttleLast(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((o) -> {
                    coinView.setCoin(Utils.formatNumber(UserSetting.getCoin(mContext)));
                }));

        // The connection is kept in _disposables, so a detach disconnects from the bus.
        _disposables.add(sharedFlowable.connect());
    }

    public void setBackIcon(int resId) {
        btn_back.setImageResource(resId);
    }

    public void getSubCoinLarge() {
        coinView.getSubCoin1();
    }

    public void hideCoin() {
        coinView.setVisibility(GONE);
    }

    public void getSubCoinSmall() {
        coinView.setVisibility(VISIBLE);
        coinView.getSubCoin3();
        int[] attrs = new int[]{android.R.attr.selectableItemBackgroundBorderless};
        // Resolves the theme's borderless selectable background and recycles the TypedArray once
        // the drawable is read.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs);
        Drawable backgroundDrawable = typedArray.getDrawable(0);
        typedArray.recycle();
        coinView.setBackground(backgroundDrawable);
        _disposables.add(RxView.clicks(coinView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // mContext must be a BaseActivity here, or the casts throw.
                    CoinHistoryDialog.newInstance((BaseActivity) mContext).show(((BaseActivity) mContext).getSupportFragmentManager());

                    if (onCoinClicked != null) {
                        onCoinClicked.onClick(coinView);
                    }

                    MasterApplication.getInstance().getUserCoins();
                }));
    }

    public void setOnCoinHistoryLoaded(View.OnClickListener listener) {
        onCoinClicked = listener;
    }

    public void setOnRightIcon(int drawableBg, DisposableObserver<Object> observer) {
        // A resource id of 0 hides the icon. Either way the text and info slots are hidden, so
        // this slot replaces them.
        if (drawableBg == 0) {
            btn_right_img.setVisibility(GONE);
            btn_right_img.setImageResource(drawableBg);
        } else {
            btn_right_img.setVisibility(VISIBLE);
            btn_right_img.setImageResource(drawableBg);
        }

        v_right_text.setVisibility(GONE);
        tv_right_text_info.setVisibility(GONE);
        // The click subscription joins _disposables and ends on detach; a null observer leaves the
        // icon without a new handler.
        if (observer != null)
            _disposables.add(RxView.clicks(btn_right_img)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeWith(observer));
    }

    public void setOnRightText(String rightText, DisposableObserver<Object> observer) {
        // Null and empty text both hide the text slot. The icon and info are always hidden, so
        // setOnRightIcon and setOnRightText undo each other.
        if (TextUtils.isEmpty(rightText)) {
            v_right_text.setVisibility(GONE);
            btn_right_text.setText("");
        } else {
            v_right_text.setVisibility(VISIBLE);
            btn_right_text.setText(rightText);
        }

        btn_right_img.setVisibility(GONE);
        tv_right_text_info.setVisibility(GONE);

        if (observer != null)
            _disposables.add(RxView.clicks(v_right_text)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeWith(observer));
    }

    public void setRightInfoText(String rightInfoText) {
        // Null or empty text hides the info slot; unlike the two setters above, this one leaves
        // the icon and text slots alone.
        if (TextUtils.isEmpty(rightInfoText)) {
            tv_right_text_info.setVisibility(GONE);
            tv_right_text_info.setText("");
        } else {
            tv_right_text_info.setVisibility(VISIBLE);
            tv_right_text_info.setText(rightInfoText);
        }
    }

    public void hideAllRightButtons() {
        v_right_text.setVisibility(GONE);
        btn_right_img.setVisibility(GONE);
        tv_right_text_info.setVisibility(GONE);
    }

    public void setTitle(String title, boolean showBackButton, DisposableObserver<Object> observer) {
        // A null observer keeps the current back handler, so only the visibility and title change.
        if (observer != null) {
            // Disposes the old subscription first so only one observer ever gets back clicks;
            // clicks closer than 300 ms are dropped.
            if (_disposableBack != null && !_disposableBack.isDisposed())
                _disposableBack.dispose();
            _disposableBack = RxView.clicks(btn_back)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribeWith(observer);
        }

        btn_back.setVisibility(showBackButton ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText("" + title);
        } else {
            tv_title.setText("");
        }
    }

    /**
     * This variant never touches the back button and always makes the title visible again after
     * hideTitleAndBack.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText("" + title);
        } else {
            tv_title.setText("");
        }
        tv_title.setVisibility(VISIBLE);
    }

    public void hideTitleAndBack() {
        tv_title.setVisibility(GONE);
        btn_back.setVisibility(GONE);
    }

    /**
     * Same back-button rules as the three-argument setTitle, but the title text is left as it is.
     */
    public void setTitle(boolean showBackButton, DisposableObserver<Object> observer) {
        if (observer != null) {
            if (_disposableBack != null && !_disposableBack.isDisposed())
                _disposableBack.dispose();
            _disposableBack = RxView.clicks(btn_back)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribeWith(observer);
        }
        btn_back.setVisibility(showBackButton ? VISIBLE : GONE);
    }

    public void setProgress(int progress) {
        // The fill shows only for 0 to 99, so both 100 and negative values hide it.
        v_progress_fill.setVisibility(progress >= 0 && progress < 100 ? VISIBLE : GONE);
        LinearLayout.LayoutParams params_progress = (LinearLayout.LayoutParams) v_progress_fill.getLayoutParams();
        // The weight is set even when hidden; a progress of 40 gives the fill a weight of 40
        // within its LinearLayout.
        params_progress.weight = (progress);
        v_progress_fill.setLayoutParams(params_progress);
    }
}
