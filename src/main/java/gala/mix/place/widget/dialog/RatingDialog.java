/*
 * Shows a five-star rating popup as a dialog fragment and reports the chosen rating to a listener.
 * Tapping a star fills the stars up to it at once and pushes its value into a subject. The subject
 * is debounced for one second, so only the last tap is delivered, and then the dialog closes.
 * Views are inflated through data binding with the theme colors and sized against the screen width
 * after the first layout pass. All Rx subscriptions live in one CompositeDisposable created in
 * initView and released in destroyAll, which onDestroyView calls.
 */
package gala.mix.place.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogRatingBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.theme.IconImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class RatingDialog extends FragmentDialogBase {

    /**
     * Receives the rating at most once: it is nulled right after the first delivery and again in
     * destroyAll.
     */
    RatingListener ratingListener;
    AppColor appColor;
    Context mContext;
    View v_root, v_dimmed, btn_close, v_popup_bg;
    View v_content;
    TextView tv_title, tv_message;
    private boolean internalCancelable = true;
    IconImageView rating1, rating2, rating3, rating4, rating5;
    private boolean mHasClose = true;


    /**
     * The single cancelable flag drives the stored flag, the close button's visibility and
     * setCancelable together; activityName is copied from the opening activity.
     */
    public static RatingDialog newInstance(BaseActivity activity, RatingListener ratingListener, boolean cancelable) {
        RatingDialog frag = new RatingDialog();
        frag.setInternalCancelable(cancelable);
        frag.setRatingListener(ratingListener);
        frag.setHasClose(cancelable);
        frag.setCancelable(cancelable);
        frag.activityName = activity.getActivityName();
        return frag;
    }

    public void setRatingListener(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
    }


    public void setInternalCancelable(boolean cancelable) {
        internalCancelable = cancelable;
    }

    public void setHasClose(boolean value) {
        mHasClose = value;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getActivity();
        this.appColor = AppThemeTool.getColors(this.mContext);
        // Inflated with a null parent and attachToRoot false; the binding gets the theme colors so
        // layout expressions can use them.
        WidgetDialogRatingBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_dialog_rating, null, false);
        mBinding.setAppColor(appColor);
        View view = mBinding.getRoot();
        // initView reads appColor through setRating, so it must run after appColor is loaded
        // above.
        initView(view);
        return view;
    }

    private void initView(View view) {
        // getDialog can be null, hence the check; the no-title feature has to be requested before
        // the window's content is set.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // A fresh container each time the view is built; every subscription below is added to it.
        _disposables = new CompositeDisposable();
        v_root = view.findViewById(R.id.v_root);
        v_dimmed = view.findViewById(R.id.v_dimmed);
        btn_close = view.findViewById(R.id.btn_close);
        v_popup_bg = view.findViewById(R.id.v_popup_bg);
        rating1 = view.findViewById(R.id.iv_rating_1);
        rating2 = view.findViewById(R.id.iv_rating_2);
        rating3 = view.findViewById(R.id.iv_rating_3);
        rating4 = view.findViewById(R.id.iv_rating_4);
        rating5 = view.findViewById(R.id.iv_rating_5);
        if (!mHasClose) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when the dialog is not cancelable.
            view.findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        }
        v_content = view.findViewById(R.id.v_content);
        tv_title = view.findViewById(R.id.tv_title);
        // The title string is a format pattern with the app name substituted into it.
        tv_title.setText(String.format(mContext.getString(R.string.setting_likeus), mContext.getString(R.string.app_name)));
        tv_message = view.findViewById(R.id.tv_message);
        tv_message.setText(R.string.rating_step1_message);

        // Starts with all five stars drawn as empty outlines.
        setRating(0);
        // throttleFirst keeps the first tap and drops any further taps in the next second, so
        // dismiss is not queued twice.
        _disposables.add(RxView.clicks(btn_close).throttleFirst(1, TimeUnit.SECONDS).subscribe((o) -> {
            dismissAllowingStateLoss();
        }));

        setRatingBar();

        // Size the popup relative to the screen width once the layout is measured
        v_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    {
                        // Assumes mContext is an Activity. If anything here throws, the catch
                        // skips the listener removal, and the sizing is retried on the next
                        // layout.
                        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int screenWidth = size.x;
                        int screenHeight = size.y;
                        int stH = v_root.getMeasuredHeight();
                        RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) v_popup_bg.getLayoutParams();
                        // Example: a 1080-pixel-wide screen gives (int)(1080 × 0.87361) = 943
                        // pixels of popup width.
                        tvParams.width = (int) (screenWidth * 0.87361f);
                        v_popup_bg.setLayoutParams(tvParams);

                        // For 1080 pixels: horizontal padding 83, vertical padding 103, and 71
                        // below the title and the message, all truncated by the int cast.
                        int contentPaddingHorizontal = (int) (screenWidth * 0.0777f);
                        int contentPaddingVertical = (int) (screenWidth * 0.09583f);
                        int contentPaddingBottomTv = (int) (screenWidth * 0.06666f);

                        v_content.setPadding(contentPaddingHorizontal, contentPaddingVertical, contentPaddingHorizontal, contentPaddingVertical);

                        tv_title.setPadding(0, 0, 0, contentPaddingBottomTv);
                        tv_message.setPadding(0, 0, 0, contentPaddingBottomTv);
                    }

                    // Removed after the first success so the sizing runs once; changing the layout
                    // params would otherwise trigger it again on every layout.
                    v_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    if (!AppBuildType.isOfficial()) e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stars 1 through the rating are filled and tinted circleA, and the rest are outlined in
     * textSub. For example, 3 fills stars 1–3 and outlines 4–5; 0 outlines all of them, and
     * anything above 5 fills all of them.
     */
    private void setRating(int rating) {
        rating1.setImageColor(rating >= 1 ? appColor.getCircleA() : appColor.getTextSub());
        rating2.setImageColor(rating >= 2 ? appColor.getCircleA() : appColor.getTextSub());
        rating3.setImageColor(rating >= 3 ? appColor.getCircleA() : appColor.getTextSub());
        rating4.setImageColor(rating >= 4 ? appColor.getCircleA() : appColor.getTextSub());
        rating5.setImageColor(rating >= 5 ? appColor.getCircleA() : appColor.getTextSub());


        rating1.setImageResource(rating >= 1 ? R.drawable.baseline_star_white_48 : R.drawable.baseline_star_border_white_48);
        rating2.setImageResource(rating >= 2 ? R.drawable.baseline_star_white_48 : R.drawable.baseline_star_border_white_48);
        rating3.setImageResource(rating >= 3 ? R.drawable.baseline_star_white_48 : R.drawable.baseline_star_border_white_48);
        rating4.setImageResource(rating >= 4 ? R.drawable.baseline_star_white_48 : R.drawable.baseline_star_border_white_48);
        rating5.setImageResource(rating < 5 ? R.drawable.baseline_star_border_white_48 : R.drawable.baseline_star_white_48);
    }

    /**
     * Carries each tapped star value into the debounce set up in setRatingBar.
     */
    private PublishSubject<Integer> throttleLastPublishObject;

    private void setRatingBar() {
        throttleLastPublishObject = PublishSubject.create();
        // Report only the last rating picked within one second, then close
        _disposables.add(throttleLastPublishObject.debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer o) {
                if (ratingListener != null) {
                    ratingListener.onRated(o);
                    // Nulling the listener stops any later emission from reporting again; dismiss
                    // still runs each time.
                    ratingListener = null;
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(Throwable e) {
                if (!AppBuildType.isOfficial()) e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        }));
        // Each star redraws at once, while the report waits for the debounce; throttleFirst of 100
        // ms drops accidental double taps.
        _disposables.add(RxView.clicks(rating1).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe((o) -> {
            setRating(1);
            throttleLastPublishObject.onNext(1);
        }));
        _disposables.add(RxView.clicks(rating2).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe((o) -> {
            setRating(2);
            throttleLastPublishObject.onNext(2);
        }));
        _disposables.add(RxView.clicks(rating3).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe((o) -> {
            setRating(3);
            throttleLastPublishObject.onNext(3);
        }));
        _disposables.add(RxView.clicks(rating4).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe((o) -> {
            setRating(4);
            throttleLastPublishObject.onNext(4);
        }));
        _disposables.add(RxView.clicks(rating5).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe((o) -> {
            setRating(5);
            throttleLastPublishObject.onNext(5);
        }));
    }

    protected CompositeDisposable _disposables;

    /**
     * Clears and then disposes the subscriptions, so a pending debounced rating is dropped. It
     * then dismisses the dialog; any exception is swallowed and printed only in non-official
     * builds.
     */
    public void destroyAll() {
        try {
            ratingListener = null;
            if (_disposables != null) {
                _disposables.clear();
                _disposables.dispose();
            }
            mContext = null;
            super.dismiss();
        } catch (
                Exception e) {
            if (!AppBuildType.isOfficial()) e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are released before the view is torn down, so no debounced emission
        // reaches views that are gone.
        destroyAll();
        super.onDestroyView();
    }

    public interface RatingListener {
        /**
         * Called with the star count picked, from 1 to 5.
         */
        void onRated(int rating);
    }
}
