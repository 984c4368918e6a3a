/*
 * Shows a dialog for one reward, looked up by id in Realm, with its name, its detail image and a
 * watch-ad button. The dialog's sizes are computed from the display width once, after the first
 * layout pass. While MoreActionDialog reports a video cool-down, the button is greyed out, a
 * once-per-second ticker shows the time left, and a press only shakes the button. A press outside
 * the cool-down records the choice in index and dismisses the dialog. onDestroyView then fires the
 * listener and disposes every Rx subscription.
 */
package gala.mix.place.widget.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.DReward;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogLotteryVideoBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.GlideApp;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.TimeTool;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;

/**
 * Built through newInstance; the view fields are filled in initView, which runs from onCreateView.
 */
public class LotteryVideoDialog extends FragmentDialogBase {
    /**
     * Read only by the root touch listener: when true, lifting a finger outside the content closes
     * the dialog.
     */
    private boolean mCancelable = false;
    /**
     * When false, the close button is made INVISIBLE rather than GONE, so it still takes up its
     * layout space.
     */
    private boolean mHasClose = true;

    View v_root, v_content;
    View btn_close;
    TextView tv_title, tv_product, tv_time;
    View v_dimmed;
    ThemeRelativeLayoutButton btn_ad;
    ImageView imageView;

    /**
     * Key for DReward.getItem; it is checked again in onResume so a reward removed meanwhile
     * closes the dialog.
     */
    int rewardId;
    /**
     * -1 means no action was chosen and 0 means watch-ad was chosen; onDestroyView reads it to
     * decide whether to call the listener.
     */
    int index = -1;

    /**
     * The countdown ticker is kept apart from _disposables so it can dispose itself the moment the
     * cool-down ends.
     */
    Disposable _disposableGraph;
    Context mContext;
    protected CompositeDisposable _disposables;
    AppColor mAppColor;

    /**
     * Configures a new instance with the reward, the listener and the close button, and turns off
     * cancel-on-back or cancel-on-outside-tap through setCancelable(false).
     */
    public static LotteryVideoDialog newInstance(
            @NonNull BaseActivity activity,
            int rewardId,
            @NonNull ClickListener watchAdListener) {
        LotteryVideoDialog frag = new LotteryVideoDialog();
        frag.setRewardId(rewardId);
        frag.setCancelable(false);
        frag.setHasClose(true);
        frag.setmClickListener(watchAdListener);
        frag.activityName = activity.getActivityName();
        return frag;
    }

    public interface ClickListener {
        public void onClickedWatchAd();
    }
    ClickListener mClickListener;

    public void setmClickListener(ClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public void setHasClose(boolean hasClose) {
        this.mHasClose = hasClose;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        WidgetDialogLotteryVideoBinding widgetDialogLotteryVideoBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.widget_dialog_lottery_video, null, false);
        // With no theme background string the default colors are used; otherwise the palette is
        // fetched with index 5.
        if(TextUtils.isEmpty(AppThemeTool.getAppThemeBg(mContext))){
            mAppColor = AppThemeTool.getColors(mContext);
        }else{
            mAppColor = AppThemeTool.getColors(5, mContext);
        }
        // The binding gets the colors so that layout expressions can read them.
        widgetDialogLotteryVideoBinding.setAppColor(mAppColor);

        View v = widgetDialogLotteryVideoBinding.getRoot();

        initView(v);

        return v;
    }

    private void initView(View v) {
        // mContext is null when the fragment has no activity, and then nothing is wired at all.
        if (mContext == null) {
            return;
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removes the title bar; requestFeature only works before the window has its content,
            // which is why it runs while the view is still being built.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        this._disposables = new CompositeDisposable();
        this.v_root = v.findViewById(R.id.v_root);
        this.tv_title = v.findViewById(R.id.tv_title);
        this.tv_product = v.findViewById(R.id.tv_product);
        this.tv_time = v.findViewById(R.id.tv_time);
        this.v_dimmed = v.findViewById(R.id.v_dimmed);
        this.btn_close = v.findViewById(R.id.btn_close);
        this.imageView = v.findViewById(R.id.imageView);

        if (!mHasClose) {
            v.findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        }
        btn_ad = v.findViewById(R.id.btn_ad);

        // Consumes every touch on the dimmed root; only ACTION_UP can close the dialog, and only
        // when mCancelable is set.
        v.findViewById(R.id.v_root).setOnTouchListener(new View.OnTouchListener() {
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

        // A missing reward, or a Realm object that is no longer valid, closes the dialog right
        // away. The rest of initView is then skipped, so no click, layout or timer handling is set
        // up.
        DReward dReward = DReward.getItem(((BaseActivity) getActivity()).getRealm(), this.rewardId);
        if (dReward == null || !dReward.isValid()) {
            dismiss();
            return;
        }

        this.tv_product.setText(dReward.getName());

        if (mContext == null) {
            return;
        }


        // Loads through the application context, so the request follows the app lifecycle rather
        // than this fragment's. skipMemoryCache forces every open to load from the disk cache or
        // the network.
        GlideApp.with(mContext.getApplicationContext())
                .load(dReward.getDetailImgUrl())
                .error(R.drawable.a_03shop_noimagecard_view)
                .skipMemoryCache(true)
                .fitCenter()
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        try {
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } catch (Exception ex) {
                            if (!AppBuildType.isOfficial()) {
                                ex.printStackTrace();
                            }
                        }
                        // Returning false leaves Glide to put the error drawable into imageView
                        // itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            imageView.setBackgroundColor(Color.TRANSPARENT);
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } catch (Exception e) {
                            if (!AppBuildType.isOfficial()) {
                                e.printStackTrace();
                            }
                        }
                        // Returning false lets Glide set the loaded drawable on imageView as
                        // usual.
                        return false;
                    }
                })
                .into(imageView);

        // set a touch listener on the content view so touches are consumed and not propagated to the root view
        v_content = v.findViewById(R.id.v_content);

        v_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // throttleFirst drops any repeat tap within one second of the first.
        _disposables.add(RxView.clicks(btn_close)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        o -> {
                            dismissAllowingStateLoss();
                        }
                )
        );

        _disposables.add(RxView.clicks(btn_ad)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        o -> {
                            // During a cool-down the dialog stays open; the haptic tick and the
                            // shake are the only response.
                            if (MoreActionDialog.isInCoolTime(mContext)) {
                                btn_ad.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                                shakeAddView();
                                return;
                            }
                            // The listener is not called here; setting index defers it to
                            // onDestroyView, so it runs only after the dialog has gone away.
                            index = 0;
                            dismissAllowingStateLoss();
                        }
                )
        );

        // Sizes depend on the real display width, so they are applied from the first global
        // layout. For example, with a width of 1080 the content is 943 wide, ApItem is 83, ApItem2
        // is 71 and the button's bottom margin is 35. Each value is truncated by the int cast.
        ViewTreeObserver vto = v_root.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // mContext is set to null in onDestroyView; a layout pass after that throws
                    // here, and the catch below absorbs it.
                    Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);

                    int width = size.x;
                    int height = size.y;

                    // 액티비티 세로에 대해
                    int actHeight = v_root.getMeasuredHeight();

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v_content.getLayoutParams();

                    // 다이얼로그 가로 사이즈
                    layoutParams.width = (int) (width * 0.87361F);
                    v_content.setLayoutParams(layoutParams);

                    // 다이얼로그 세로 패딩
                    int ApItem = (int) (width * 0.0777F);
                    int ApItem2 = (int) (width * 0.06666F);

                    v_content.setPadding(0, ApItem, 0, ApItem);

                    tv_title.setPadding(0, 0, 0, ApItem2);
                    tv_product.setPadding(0, ApItem2, 0, ApItem2);

                    ConstraintLayout.LayoutParams lpAd = (ConstraintLayout.LayoutParams) btn_ad.getLayoutParams();
                    lpAd.bottomMargin = (int) (width * 0.033F);
                    lpAd.leftMargin = ApItem;
                    lpAd.rightMargin = ApItem;

                    btn_ad.setLayoutParams(lpAd);

                    // Removing the listener makes the sizing run once. If anything above throws,
                    // this line is skipped and the sizing is tried again on the next layout pass.
                    v_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    if (!AppBuildType.isOfficial()) e.printStackTrace();
                }
            }
        });

        setCoolTime();
    }

    /**
     * Picks the button state from the cool-down check. When a cool-down is active, it starts a
     * ticker that refreshes the remaining time and switches the button back once the cool-down is
     * over.
     */
    private void setCoolTime() {

        if (MoreActionDialog.isInCoolTime(mContext)) {

            btn_ad.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_light_tab_off_bg));
            tv_time.setVisibility(View.VISIBLE);

            // * Time Graph
            _disposableGraph =
                    Flowable.interval(0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .flatMap(new Function<Long, Publisher<Boolean>>() {
                                @Override
                                public Publisher<Boolean> apply(Long aLong) throws Exception {
                                    return Flowable.just(true);
                                }
                            })
                            .onBackpressureDrop()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSubscriber<Boolean>() {
                                @Override
                                public void onNext(Boolean isSuccess) {
                                    if (isSuccess) {

                                        // temp is the milliseconds left until the next video view
                                        // the token allows.
                                        long next = TimeTool.getLocalDate(UserSetting.getTokenObject(mContext).getNextVideoViewDate()).getTime();
                                        long now = System.currentTimeMillis();
                                        long temp = next - now;

                                        if (MoreActionDialog.isInCoolTime(mContext)) {
                                            // Splits the milliseconds into hours, minutes and
                                            // seconds. For example, 3,725,000 ms gives 3725 s,
                                            // then 62 min and 1 h, then 2 min and 5 s, shown as
                                            // (1:02:05).
                                            int seconds = (int) (temp / 1000);
                                            int minutes = seconds / 60;
                                            int hours = minutes / 60;
                                            minutes = minutes % 60;
                                            seconds = seconds % 60;

                                            tv_time.setText(
                                                    String.format("(%1$d:%2$s:%3$s)",
                                                            hours,
                                                            String.format("%02d", minutes),
                                                            String.format("%02d", seconds)
                                                    )
                                            );
                                        } else {
                                            // Once the cool-down has ended, the ticker stops
                                            // itself and the button gets its theme color back.
                                            if (_disposableGraph != null && !_disposableGraph.isDisposed()) {
                                                _disposableGraph.dispose();
                                            }

                                            tv_time.setVisibility(View.GONE);
                                            btn_ad.setBackgroundColor(mAppColor.getCircleB());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
        } else {
            // Outside a cool-down no ticker is started; the button takes the theme color at once
            // and the time text is hidden.
            btn_ad.setBackgroundColor(mAppColor.getCircleB());
            tv_time.setVisibility(View.GONE);
        }

    }

    /**
     * Observable.just(500) passes the 500 ms shake length to the main thread. The button rises 25
     * px in 100 ms, then shakes sideways for 500 ms with shrinking swings, then drops back from
     * 600 ms on, for 700 ms in all.
     */
    private void shakeAddView() {
        _disposables.add(
                Observable.just(500)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Integer>() {
                            @Override
                            public void onNext(Integer integer) {

                                ObjectAnimator objectAnimatorFlickeringY = ObjectAnimator.ofFloat(btn_ad, "translationY", 0f,
                                        -25f).setDuration(100);
                                objectAnimatorFlickeringY.start();

                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(btn_ad, "translationX",
                                        0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(integer);
                                objectAnimator.setStartDelay(100);
                                objectAnimator.start();

                                ObjectAnimator objectAnimatorFlickeringY2 = ObjectAnimator.ofFloat(btn_ad, "translationY", -25f,
                                        0f).setDuration(100);
                                objectAnimatorFlickeringY2.setStartDelay(integer + 100);
                                objectAnimatorFlickeringY2.start();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );

    }

    @Override
    public void onDestroyView() {
        try {

            // The watch-ad callback fires here only when the ad button set index to 0. Dismissing
            // by the close button, back key or outside tap leaves index at -1, so no callback is
            // made.
            if (index > -1 && this.mClickListener != null) {
                if (index == 0) {
                    this.mClickListener.onClickedWatchAd();
                }
            }

            // The ticker is disposed separately because it is not part of _disposables.
            if (_disposableGraph != null) {
                _disposableGraph.dispose();
            }
            _disposableGraph = null;

            if (this._disposables != null) {
                // Clears the click and shake subscriptions, then disposes the container so it
                // takes no more.
                this._disposables.clear();
                this._disposables.dispose();
            }

            mContext = null;
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) e.printStackTrace();
        }

        super.onDestroyView();
    }



    @Override
    public void onResume() {
        super.onResume();

        // Runs again on every resume, so a reward deleted while the screen was in the background
        // closes the dialog. The key listener below is still set even then.
        DReward dReward = DReward.getItem(((BaseActivity) getActivity()).getRealm(), this.rewardId);
        if (dReward == null || !dReward.isValid()) {
            dismiss();
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back closes the dialog without the listener being called. Returning true consumes
            // every key event, so no other key reaches the dialog.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissAllowingStateLoss();
                    }

                    return true;
                }
            });
        }

    }

}
