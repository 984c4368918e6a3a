/*
 * Dialog base that adds an in-code "tap to refresh" retry control and tears down its click
 * subscription on dismiss. showRetryButton builds a centered RelativeLayout holding a tinted icon
 * above a label. It attaches that layout to the given parent and routes its throttled clicks to
 * the caller's observer, disposing any earlier retry subscription first. The AppColor overload
 * forwards with the secondary text color. dismiss disposes the subscription and drops the activity
 * reference before the framework dismiss.
 */
package gala.mix.place.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.wang.avi.AVLoadingIndicatorView;

import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public abstract class BaseDialog extends AniDialog {
    BaseActivity mActivity;

    /**
     * Only one retry subscription is kept; each showRetryButton call and dismiss dispose the
     * previous one.
     */
    Disposable mDisposableRetryButton;
    AVLoadingIndicatorView mInternalLoading;

    public BaseDialog(Context context) {
        super(context);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        try {
            // Disposal runs before super.dismiss so the observer stops receiving clicks once the
            // dialog closes.
            if (null != mDisposableRetryButton && !mDisposableRetryButton.isDisposed())
                mDisposableRetryButton.dispose();

            mActivity = null;
            super.dismiss();

        } catch ( Exception ignored ) {
            if (!AppBuildType.isOfficial())
                ignored.printStackTrace();
        }
    }

    /**
     * Show refresh button
     *
     * @param context    context
     * @param color      icon and text color
     * @param parentView parent RelativeLayout
     * @param iconRes    icon drawable resource
     * @param observer   DisposableObserver
     * @return Button view
     */
    public View showRetryButton(Context context, int color, RelativeLayout parentView, int iconRes, DisposableObserver<Object> observer) {
        // Init progress view
        mInternalLoading = new AVLoadingIndicatorView(context);

        // Button layout
        RelativeLayout button = new RelativeLayout(context);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, so the rule centers the button in parentView.
        buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        button.setLayoutParams(buttonParams);
        parentView.addView(button);

        // ImageView
        RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        txtParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

        IconImageView iconImageView = new IconImageView(context);
        // The fixed id lets the label reference the icon through its BELOW rule.
        iconImageView.setId(R.id.layout1);
        iconImageView.setImageResource(iconRes);
        iconImageView.setImageColor( color );
        iconImageView.setLayoutParams(txtParams);
        button.addView(iconImageView);

        // bottom title
        TextView txtRetry = new TextView(context);
        txtRetry.setId(R.id.layout2);
        // Text size and padding read resources from mActivity, so it must be set before this call;
        // the size is in raw pixels from R.dimen.font_05.
        txtRetry.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.font_05));
        txtRetry.setTextColor( color );
        txtRetry.setText(R.string.tap_to_refresh);
        // 5 dp converted to pixels with rounding: at density 3.0, 5*3+0.5 = 15.5 truncates to 15.
        txtRetry.setPadding(
                0,
                (int) (5 * mActivity.getResources().getDisplayMetrics().density + 0.5f),
                0,
                0
        );
        RelativeLayout.LayoutParams txtRetryParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        txtRetryParam.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        txtRetryParam.addRule(RelativeLayout.BELOW, iconImageView.getId());
        txtRetry.setLayoutParams(txtRetryParam);

        // Reads the theme's borderless ripple background; the drawable is taken before recycle
        // returns the TypedArray to its pool.
        TypedArray typedArray = context.obtainStyledAttributes(new int[] {
                android.R.attr.selectableItemBackgroundBorderless
        });
        Drawable drawable = typedArray.getDrawable(0);
        typedArray.recycle();

        button.setBackground(drawable);

        button.addView(txtRetry);

        // Disposing the earlier subscription keeps an older button's clicks from still reaching an
        // observer after repeated calls.
        if (null != mDisposableRetryButton && !mDisposableRetryButton.isDisposed())
            mDisposableRetryButton.dispose();
        // throttleFirst lets one click through per 2 seconds; subscribeWith returns the observer
        // itself, which then serves as the stored disposable.
        mDisposableRetryButton = RxView.clicks(button)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeWith(observer);

        return button;
    }

    /**
     * Show refresh button
     *
     * @param context    context
     * @param appColor   app colors, the sub text color is used
     * @param parentView parent RelativeLayout
     * @param iconRes    icon drawable resource
     * @param observer   DisposableObserver
     * @return Button view
     */
    public View showRetryButton(Context context, AppColor appColor, RelativeLayout parentView, int iconRes, DisposableObserver<Object> observer) {
        // Uses getTextSub() as both the icon tint and the label color.
        return showRetryButton( context, appColor.getTextSub(), parentView, iconRes, observer);
    }

}
