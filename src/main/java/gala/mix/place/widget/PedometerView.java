/*
 * Renders the home step screen. It shows a ring chart of today's steps, distance, calories and
 * active minutes, a clock, the coin balance, and a floating collect button that turns the day's
 * earned coins into server-side coins, with overlays for bonus videos, banners, missions and
 * tutorials. Today's DBWalkDay row is loaded through refreshData → refreshCurrent → setCurrentUI,
 * which decide whether the collect button shows. Taps or the auto-collect path raise
 * coinTransferingUI, and a debounced getAPIUserCoins sends that count in a chain of step update,
 * coin update and balance refresh. The connectivity, title-bar coin and step-service buses feed
 * the view, and onDetachedFromWindow disposes their subscriptions before nulling mContext. Hosts
 * must call onResume or setUserVisibleHint(true) so createAnimation wires the button clicks, and
 * onPause or setUserVisibleHint(false) to drop them.
 */
package gala.mix.place.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.jakewharton.rxbinding2.view.RxView;

import es.dmoral.toasty.Toasty;

import gala.mix.app_cache.realm.DBTimeProblem;
import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.DUserStepCoinBonus;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.TutorialSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.model.UserStepCoinBonus;
import gala.mix.app_cache.xml.model.WalkData;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.app_config.CSize;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.activity.statistics.StatisticsActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CAppLovin;
import gala.mix.place.constant.CFirebaseAnalyticsLog;
import gala.mix.place.databinding.WidgetPedometerBinding;
import gala.mix.place.exception.ManipulatedTimeException;
import gala.mix.place.model.AppColor;
import gala.mix.place.model.communication.EventNetwork;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APICommon;
import gala.mix.place.network.api.APIUser;
import gala.mix.place.network.apiResult.RString;
import gala.mix.place.network.constant.URLMaker;
import gala.mix.place.rx.RxBus;
import gala.mix.place.service.AutoCoinCollectionService;
import gala.mix.place.service.StepService;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.AudioPlayer;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.TimeTool;
import gala.mix.place.utils.UiTool;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.dialog.FragmentDialogBase;
import gala.mix.place.widget.dialog.MainDialog;
import gala.mix.place.widget.dialog.ScratchStepBonusDialog;
import gala.mix.place.widget.drawable.ColorCircleDrawable;
import gala.mix.place.widget.pedometer.AppLovinInterstitialAdLoader;
import gala.mix.place.widget.pedometer.AppLovinVideoLoader;
import gala.mix.place.widget.pedometer.MonetizationTool;
import gala.mix.place.widget.theme.IconImageView;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.DisposableSubscriber;
import io.realm.Realm;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.format.DateTimeFormat;

import retrofit2.HttpException;

/**
 * A RelativeLayout that inflates widget_pedometer through data binding and binds the children
 * below with ButterKnife. The Context must be a BaseActivity, because getRealm, getBaseActivity,
 * the dialogs and the ad loaders all cast it; any other Context fails with a ClassCastException on
 * those paths.
 */
public class PedometerView extends RelativeLayout {
    private static final String TAG = "PedometerView";

    public static class CoinCollectingType {
        public final static int offerwall = 2;
        public final static int ad = 1;
    }

    @BindView(R.id.coinView) CoinView coinView;
    @BindView(R.id.btn_collect) CoinView btn_collect;

    @BindView(R.id.iv_statistics) View iv_statistics;
    @BindView(R.id.tv_click_count) TextView tv_click_count;
    @BindView(R.id.tv_second) TextView tv_second;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.tv_date) TextView tv_date;

    @BindView(R.id.decoView) DecoView decoView;
    @BindView(R.id.text_goal) TextView text_goal;
    @BindView(R.id.textPercentage) TextView textPercentage;

    @BindView(R.id.walkInfoView) WalkInfoView walkInfoView;

    @BindView(R.id.tutorialView_coin) TutorialView tutorialView_coin;
    @BindView(R.id.tutorialView_leftTitleButton) TutorialView tutorialView_leftTitleButton;
    @BindView(R.id.tutorialView_rightTitleButton) TutorialView tutorialView_rightTitleButton;

    @BindView(R.id.tutorialView_statistics) TutorialView tutorialView_statistics;
    @BindView(R.id.tv_secondTemp) TextView tv_secondTemp;

    @BindView(R.id.v_settingSub) View v_settingSub;
    @BindView(R.id.v_settingMain) View v_settingMain;

    @BindView(R.id.iv_profile) IconImageView iv_profile;
    @BindView(R.id.v_automode) View v_automode;

    @BindView(R.id.tv_step_debug) TextView tv_step_debug;
    @BindView(R.id.iv_banner) ImageView iv_banner;

    @BindView(R.id.tv_no_coins) TextView tv_no_coins;
    @BindView(R.id.v_click_count) View v_click_count;
    @BindView(R.id.v_empty) View v_empty;
    @BindView(R.id.tv_coinbg1) View tv_coinbg1;
    @BindView(R.id.tv_coinbg2) View tv_coinbg2;
    @BindView(R.id.tv_coinbg3) View tv_coinbg3;
    @BindView(R.id.tv_coinbg4) View tv_coinbg4;
    @BindView(R.id.tv_coinbg5) View tv_coinbg5;

    @BindView(R.id.v_coinBox) View v_coinBox;
    @BindView(R.id.v_titleBar) RelativeLayout v_titleBar;
    @BindView(R.id.v_go_to_mission) RelativeLayout v_go_to_mission;
    @BindView(R.id.v_coinView_loading) View v_coinView_loading;
    @BindView(R.id.v_decoViewMain) View v_decoViewMain;
    @BindView(R.id.v_time) View v_time;

    @BindView(R.id.v_coin2) View v_coin2;
    @BindView(R.id.v_coin3) View v_coin3;
    @BindView(R.id.v_coin4) View v_coin4;
    @BindView(R.id.v_coin5) View v_coin5;
    @BindView(R.id.v_coin1) View v_coin1;
    @BindView(R.id.iv_collectShadow) View iv_collectShadow;

    @BindView(R.id.v_root) View v_root;

    @BindView(R.id.tv_go_to_mission) TextView tv_go_to_mission;
    @BindView(R.id.iv_go_to_mission_arrow) IconImageView iv_go_to_mission_arrow;

    @BindView(R.id.iv_bonus) ImageView iv_bonus;

    Toast mToast;

    private Unbinder unbinder;

    /**
     * Static, so every PedometerView and every registered network callback share one connectivity
     * event bus; getRxBus creates it on the first call.
     */
    private static RxBus _rxBus = null;
    View root;
    private int mSeries1Index, mBackIndex;

    private final boolean mClockwise = true;

    private final boolean mRounded = true;
    private final boolean mPie = false;

    /**
     * The five groups are split by lifetime. _disposableNetwork holds the bus subscriptions from
     * initView, _disposableCoinUpdate the server sync chains, _disposableGraph the click and
     * floating subscriptions that onPause clears, _disposablesBtn the debounced subjects and the
     * title, banner and mission click handlers, and _disposableMainBanner the banner fetch.
     */
    protected CompositeDisposable _disposableNetwork;
    protected CompositeDisposable _disposableCoinUpdate;
    protected CompositeDisposable _disposableGraph;
    protected CompositeDisposable _disposablesBtn;
    protected CompositeDisposable _disposableMainBanner;

    SeriesItem seriesItem1;
    SeriesItem arcBackTrack;

    /**
     * Last step count passed to drawTracks, kept so measureViews can redraw the ring with a new
     * stroke width without reloading the day.
     */
    int viewStep;
    boolean isVisibleToUser = true;

    /**
     * True from onResume or onResumeLocal until onPause. The auto-collect subject, the
     * network-return handler and markAutoCoinVideoWatched only collect coins while it is set.
     */
    boolean isForeground;

    /**
     * While false, the listeners attached by addProgressListener and addProgressRemainingListener
     * leave their TextView untouched. clearGraph turns it off and createAnimation turns it back
     * on.
     */
    protected boolean mUpdateListeners = true;

    ConnectivityManager.NetworkCallback mNetworkCallback;
    /**
     * Minute of the hour that showTime last printed; starts at -1 so it matches no real minute.
     */
    int lastMinute = -1;
    /**
     * Holds the three repeated auto-collection toasts, so dismissing the dialog or showing it
     * again can cancel every one still queued.
     */
    ArrayList<Toast> mToastyAuto1 = new ArrayList<>();
    Toast mToastyAuto2;

    /**
     * Date key of the last refresh, as JodaTimeMaker.getToday returns it. It starts at -1, so
     * refreshCurrent treats the first load as a day change.
     */
    int mToday = -1;
    /**
     * The day row currently on screen. setCurrentUI replaces it, and several bus handlers
     * overwrite it with DBWalkDay.getToday() before they act.
     */
    DBWalkDay mDBWalkDay;

    AppColor mAppColor;
    Disposable coinAnimationDisposable, mDisposableRefresh;

    float borderSize;

    final int coinAnimationDuration = 500;

    /**
     * Borrows the host activity's Realm instead of opening one; this is the instance the refresh
     * query and the statistics tutorial read from.
     */
    private Realm getRealm() {
        return ((BaseActivity) mContext).getRealm();
    }

    /**
     * Lazily creates the shared static bus on the first call; later calls return the same
     * instance.
     */
    public static RxBus getRxBus() {
        if (_rxBus == null) {
            _rxBus = new RxBus();
        }
        return _rxBus;
    }

    Context mContext;

    /**
     * Shows the profile photo. With no photo URL it uses a fixed icon over the theme's no-image
     * circle color. With a URL it loads through Glide only when forced, or when currentImageUrl is
     * still null; once a URL has been stored, later unforced calls skip the load.
     */
    public void loadUserImage(boolean forceLoad) {
        if (mContext == null) {
            return;
        }

        // A missing profile leaves the image view as it is.
        if (UserSetting.getProfile(mContext) == null) {
            return;
        }

        if (TextUtils.isEmpty(UserSetting.getProfile(mContext).getPhotoUrl())) {
            iv_profile.setImageResource(R.drawable.a_05statistic_unsetmy_ranking);
            iv_profile.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv_profile.setCircleColor(mAppColor.getNoImage());
        } else {
            if (forceLoad || (currentImageUrl == null
                && !UserSetting.getProfile(mContext).getPhotoUrl().equals(currentImageUrl))) {
                // The stored value is the full URL from URLMaker, not the raw photo path, so it is
                // only used as a loaded marker.
                currentImageUrl = URLMaker.getInstance()
                    .getImgUrl(mContext, UserSetting.getProfile(mContext).getPhotoUrl());
                // skipMemoryCache makes a forced reload fetch the image again instead of reusing
                // the in-memory copy of the same URL, and circleCrop gives the round avatar.
                GlideApp.with(PedometerView.this)
                    .load(currentImageUrl)
                    .placeholder(R.drawable.a_00common_unsetmy_main)
                    .skipMemoryCache(true)
                    .circleCrop()
                    .dontAnimate()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // Returning false lets Glide go on with its normal failure handling,
                            // which leaves the placeholder in place.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Clears the circle background once the cropped photo arrives.
                            // Returning false still lets Glide set the drawable on the view. The
                            // mContext check skips this after detach.
                            if (mContext != null) {
                                iv_profile.setBackground(null);
                            }
                            return false;
                        }
                    })
                    .into(iv_profile);
            }
        }
    }

    /**
     * Full URL of the last photo requested by loadUserImage, or null before the first load.
     */
    String currentImageUrl;
    Disposable _disposableBonusCoin;

    /**
     * Set after the 10,000-step dialog has been shown, so each view instance shows it at most
     * once.
     */
    boolean displayed;
    /**
     * Set the first time refreshCurrent sees auto mode. It makes the else-if that launches
     * AutoCoinCollectionService run at most once per view instance.
     */
    boolean onceDay;

    public PedometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Constructor for code; it passes a null AttributeSet and runs the same initView as the XML
     * constructor.
     */
    public PedometerView(Context context) {
        super(context, null);
        initView(context);
    }

    /**
     * Throttling entry points. throttleLastPublishObject debounces server syncs,
     * throttleLastAutoCoinCollection throttles auto collection, and throttleLastStartFloating
     * (created in createAnimation) restarts the button animation after tapping stops.
     */
    private PublishSubject<Integer> throttleLastPublishObject,
        throttleLastAutoCoinCollection,
        throttleLastStartFloating;

    /**
     * Funnels refresh requests so at most one refreshCurrent runs per second; the Boolean carries
     * whether the request came from a resume.
     */
    private PublishSubject<Boolean> throttleFirstWalkData;

    /**
     * One-time setup, run by both constructors. The disposable groups are created before any
     * subscription is added to them. Binding happens before ButterKnife, because ButterKnife looks
     * up the views in the inflated root. The subjects exist before anything can push to them, and
     * the ad tools are built last because their listeners call back into refreshCurrent and
     * collectCoin.
     */
    public void initView(Context context) {
        mContext = context;

        _disposableGraph = new CompositeDisposable();
        _disposableNetwork = new CompositeDisposable();
        _disposableCoinUpdate = new CompositeDisposable();
        mStepServiceDisposables = new CompositeDisposable();
        _disposablesBtn = new CompositeDisposable();
        _disposableMainBanner = new CompositeDisposable();

        final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with attachToRoot false and then added by addView on the next
        // line, which also keeps its root in the root field for ButterKnife.
        final WidgetPedometerBinding binding = DataBindingUtil.inflate(inflater, R.layout.widget_pedometer,
            this /* view root */, false /* attach to root */);
        mAppColor = AppThemeTool.getColors(mContext);
        binding.setAppColor(mAppColor);

        addView(root = binding.getRoot());

        unbinder = ButterKnife.bind(this, root);

        // All five flying-coin views are painted with the theme's coin color as circles;
        // getIncrementedView picks among them during collection animations.
        int coin = mAppColor.getCoin();
        v_coin1.setBackground(new ColorCircleDrawable(coin));
        v_coin2.setBackground(new ColorCircleDrawable(coin));
        v_coin3.setBackground(new ColorCircleDrawable(coin));
        v_coin4.setBackground(new ColorCircleDrawable(coin));
        v_coin5.setBackground(new ColorCircleDrawable(coin));

        mAudioPlayer = new AudioPlayer();

        ((GradientDrawable) iv_collectShadow.getBackground()).setColor(mAppColor.getCoinShadow());
        btn_collect.getMainCoin();

        // The step debug text is only visible in debug builds; refreshStepDebug also returns early
        // outside them.
        if (AppBuildType.isDebuging()) {
            tv_step_debug.setVisibility(View.VISIBLE);
        }

        v_settingSub.setBackground(new ColorCircleDrawable(mAppColor.getWhite()));

        // Sends the collected coins to the server once the clicks settle down.
        throttleLastPublishObject = PublishSubject.create();

        // debounce waits until one full second passes with no new value, then calls
        // getAPIUserCoins once. That call reads coinTransferingUI itself, so the emitted number is
        // not used. Example: taps at 0, 0.4 and 0.8 seconds give one request at about 1.8 seconds,
        // carrying all three coins.
        _disposablesBtn.add(throttleLastPublishObject.debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<Integer>() {
                @Override
                public void onNext(Integer collected) {
                    getAPIUserCoins();
                }

                @Override
                public void onError(Throwable e) {
                    if (!AppBuildType.isOfficial()) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                }
            }));

        // publish() makes a ConnectableFlowable, so the subscription below is attached before
        // connect() starts the flow and no value is lost in between.
        ConnectableFlowable obsNetwork = MainActivity.getTitleBarCoinBus()
            .asFlowable()
            .publish();

        // throttleLast keeps only the newest title-bar event in each second. The handler ignores
        // the event's value and prints the balance stored in UserSetting.
        _disposableNetwork.add(obsNetwork
            .throttleLast(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(s -> {
                // Until a day row is loaded, or after detach, title-bar events are ignored.
                if (mDBWalkDay == null || mContext == null) {
                    return;
                }
                Mylog.d(TAG, "===== getTitleBarCoinBus() ====");
                coinView.setCoin(Utils.formatNumber(UserSetting.getCoin(mContext)));
            }));

        // Connecting is what makes the subscription above receive events; the connection
        // disposable joins the same group so detach stops it.
        _disposableNetwork.add(obsNetwork.connect());

        throttleLastAutoCoinCollection = PublishSubject.create();

        // throttleLast emits the newest request at the end of each one-second window. Collection
        // then runs only if today's row is in auto mode, still has coins beyond those being
        // animated, and the view is in the foreground.
        _disposablesBtn.add(throttleLastAutoCoinCollection.throttleLast(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<Integer>() {
                @Override
                public void onNext(Integer julianDate) {
                    if (mDBWalkDay != null
                        && mDBWalkDay.isAutoCoinLocallyEnabled()
                        && mDBWalkDay.getCoinAvailable(coinTransferingUI) > 0
                        && isForeground) {
                        collectCoin();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (!AppBuildType.isOfficial()) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                }
            }));

        throttleFirstWalkData = PublishSubject.create();

        // throttleFirst passes the first request in a one-second window and drops the rest, so the
        // first caller's flag wins. Example: onResume sends true, and a step event 200 ms later
        // sends false; only refreshCurrent(true) runs.
        _disposablesBtn.add(throttleFirstWalkData.throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean fromOnResume) {
                    refreshCurrent(fromOnResume);
                }

                @Override
                public void onError(Throwable e) {
                    if (!AppBuildType.isOfficial()) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                }
            }));

        // Same publish-then-connect pattern, for connectivity events from
        // registerConnectivityActionLollipop.
        ConnectableFlowable obsInternet = getRxBus().asFlowable().publish();
        _disposableNetwork.add(obsInternet
            .throttleLast(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(s -> {
                // Today's row is reloaded on every bus event, before the event type is checked.
                mDBWalkDay = DBWalkDay.getToday();
                try {
                    // When the network comes back with coins still waiting, the view is in the
                    // foreground and the monetization tool exists, onResume is run again. That
                    // rebuilds the click handlers and requests a fresh refresh, which can then
                    // lead to a sync.
                    if (s instanceof EventNetwork) {
                        // Connectivity is read from the application, not from the event's own
                        // flag, so a lost-network event can still pass this check if the
                        // application reports a connection.
                        boolean moduleInternet = MasterApplication.getInstance().hasInternetWithoutEvent();
                        Mylog.d(TAG, "====moduleInternet:" + moduleInternet + "=====");
                        if (moduleInternet) {
                            if (mDBWalkDay != null
                                && mDBWalkDay.getCoinAvailable(coinTransferingUI) > 0
                                && monetizationTool != null
                                && isForeground) {
                                onResume();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }));
        _disposableNetwork.add(obsInternet.connect());

        // Registers once per view; the callback is unregistered in onDetachedFromWindow.
        registerConnectivityActionLollipop();

        monetizationTool = new MonetizationTool(getBaseActivity());
        if (AppBuildType.isDebuging()) {
            // In debug builds every monetization state change also rewrites the on-screen debug
            // text.
            monetizationTool.setMonetizeDebugListener((s) -> {
                Mylog.d(TAG, "setMonetizeDebugListener>onEventChanged - " + s);
                refreshStepDebug();
            });
        }

        monetizationTool.setMonetizationListener(new MonetizationTool.MonetizationListener() {
            @Override
            public void onAdClosed() {
                Mylog.i(TAG, "onAdClosed()");
                // After an ad closes, the next ad threshold may move forward before the screen
                // refreshes; see incrementCoinNextAd for when it does.
                incrementCoinNextAd(false);
                refreshCurrent(false);
            }

            @Override
            public void onAdShown(boolean skippable) {
            }
        });
        monetizationTool.init();

        // Shows the cached balance at once; the title-bar bus and the balance refresh update it
        // later.
        coinView.setCoin(Utils.formatNumber(UserSetting.getCoin(mContext)));

        if (TutorialSetting.shouldShowNoCoinMessage(mContext)) {
            tv_no_coins.setVisibility(View.VISIBLE);
        }
        // The profile and main-menu hints stay visible until hideProfileTutorialView or
        // hideMainMenuTutorialView records that the button was clicked.
        if (!UserSetting.isProfileShownByClick(mContext)
            && tutorialView_leftTitleButton != null) {
            tutorialView_leftTitleButton.setVisibility(View.VISIBLE);
            tutorialView_leftTitleButton.setTextDown(TutorialView.ViewLocation.LEFT,
                mContext.getString(R.string.tutorial_profile));
        }
        if (!UserSetting.isMainMenuShownByClick(mContext)
            && tutorialView_rightTitleButton != null) {
            tutorialView_rightTitleButton.setVisibility(View.VISIBLE);
            tutorialView_rightTitleButton.setTextDown(TutorialView.ViewLocation.RIGHT,
                mContext.getString(R.string.tutorial_main_menu));
        }

        // Two separate video loaders are kept, one for the coin-collection video and one for the
        // step-bonus video, so each has its own load state. Only the coin video is preloaded here.
        if (mAppLovinVideoLoaderForVideoCoin == null) {
            mAppLovinVideoLoaderForVideoCoin = new AppLovinVideoLoader(getBaseActivity(), this);
        }

        if (mAppLovinVideoLoaderForBonusCoin == null) {
            mAppLovinVideoLoaderForBonusCoin = new AppLovinVideoLoader(getBaseActivity(), this);
        }
        mAppLovinVideoLoaderForVideoCoin.preload();

        if (mAppLovinInterstitialAdLoader == null) {
            mAppLovinInterstitialAdLoader = new AppLovinInterstitialAdLoader(getBaseActivity());
        }
        mAppLovinInterstitialAdLoader.preload(false);
    }

    /**
     * Tears down everything the view owns when it leaves the window. Order matters: listeners,
     * timers and animations are stopped and every subscription disposed before ButterKnife unbinds
     * the views, and mContext is nulled last. Callbacks that still arrive then see mContext ==
     * null and return before touching views.
     */
    @Override
    protected void onDetachedFromWindow() {
        // The catch covers unregistering failures, such as a callback the ConnectivityManager does
        // not know about, so teardown always continues.
        try {
            if (mNetworkCallback != null) {
                ConnectivityManager connectivityManager
                    = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE));
                connectivityManager.unregisterNetworkCallback(mNetworkCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mAudioPlayer != null) {
            mAudioPlayer.clear();
            mAudioPlayer = null;
        }
        if (coinAnimationDisposable != null && !coinAnimationDisposable.isDisposed()) {
            coinAnimationDisposable.dispose();
        }

        if (_disposableBonusCoin != null && !_disposableBonusCoin.isDisposed()) {
            _disposableBonusCoin.dispose();
        }

        if (monetizationTool != null) {
            monetizationTool.onDestroy();
        }

        if (mAppLovinVideoLoaderForVideoCoin != null) {
            mAppLovinVideoLoaderForVideoCoin.onDestroy();
        }

        if (mAppLovinVideoLoaderForBonusCoin != null) {
            mAppLovinVideoLoaderForBonusCoin.onDestroy();
        }

        if (mAppLovinInterstitialAdLoader != null) {
            mAppLovinInterstitialAdLoader.onDestroy();
        }

        // Cancels the four repeating floating animators; they repeat forever and would keep
        // running otherwise.
        stopFloating();

        if (mDisposableShake != null && !mDisposableShake.isDisposed()) {
            mDisposableShake.dispose();
        }
        mDisposableShake = null;

        // Each group is cleared, disposed and set to null. A disposed CompositeDisposable
        // immediately disposes anything added later, so nulling it also marks it as finished for
        // the null checks in onPause and createAnimation.
        if (_disposableNetwork != null) {
            _disposableNetwork.clear();
            _disposableNetwork.dispose();
            _disposableNetwork = null;
        }

        if (_disposableCoinUpdate != null) {
            _disposableCoinUpdate.clear();
            _disposableCoinUpdate.dispose();
            _disposableCoinUpdate = null;
        }

        if (_disposableGraph != null) {
            _disposableGraph.clear();
            _disposableGraph.dispose();
            _disposableGraph = null;
        }

        if (_disposablesBtn != null) {
            _disposablesBtn.clear();
            _disposablesBtn.dispose();
            _disposablesBtn = null;
        }

        if (_disposableMainBanner != null) {
            _disposableMainBanner.clear();
            _disposableMainBanner.dispose();
            _disposableMainBanner = null;
        }

        if (mStepServiceDisposables != null) {
            mStepServiceDisposables.clear();
            mStepServiceDisposables.dispose();
            mStepServiceDisposables = null;
        }

        if (mDisposableRefresh != null && !mDisposableRefresh.isDisposed()) {
            mDisposableRefresh.dispose();
        }
        mDisposableRefresh = null;

        // Drops the record of coins that were in flight to the server; the next instance starts
        // with none.
        if (mCoinTransferMap != null) {
            mCoinTransferMap.clear();
        }
        mCoinTransferMap = null;

        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;

        // Set after unbinding so that late Realm, network, timer and review callbacks, which all
        // check mContext first, do nothing.
        mContext = null;

        super.onDetachedFromWindow();
    }

    private AppColor getAppColor() {
        return mAppColor;
    }

    /**
     * Registers a NetworkCallback for the default NetworkRequest. Availability and loss are turned
     * into EventNetwork messages on the shared bus, but only when someone observes it. The
     * callbacks run on a ConnectivityManager thread; the bus subscriber in initView moves to the
     * main thread.
     */
    private void registerConnectivityActionLollipop() {
        if (mNetworkCallback == null) {
            ConnectivityManager connectivityManager
                = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkRequest.Builder builder = new NetworkRequest.Builder();

            mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    if (getRxBus().hasObservers()) {
                        getRxBus().send(new EventNetwork(true));
                    }
                }

                @Override
                public void onLost(Network network) {
                    if (getRxBus().hasObservers()) {
                        getRxBus().send(new EventNetwork(false));
                    }
                }

            };
            connectivityManager.registerNetworkCallback(builder.build(), mNetworkCallback);
        }
    }

    /**
     * Shows the title bar and wires its settings button and the coin counter to the caller's
     * observers, one tap per second at most. These go into _disposablesBtn, so they survive
     * onPause and last until detach; each call adds another pair.
     */
    public void onTitleClicked(DisposableObserver<Object> settingObserver, DisposableObserver<Object> coinObserver) {
        v_titleBar.setVisibility(View.VISIBLE);
        _disposablesBtn.add(RxView.clicks(v_settingMain)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeWith(settingObserver));
        _disposablesBtn.add(RxView.clicks(coinView)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeWith(coinObserver));
    }

    BaseActivity getBaseActivity() {
        return (BaseActivity) mContext;
    }

    boolean autoDialogShowing;

    /**
     * Shows the auto-collection offer dialog, guarded so only one can be open. The callback given
     * to newInstance marks the auto-collection setting as ignored for today and saves it; the
     * positive listener starts the rewarded video instead. Dismissal clears the guard and cancels
     * queued toasts.
     */
    private void showAutoCoinCollection() {
        if (autoDialogShowing) {
            return;
        }
        autoDialogShowing = true;

        final String clickMessage = mContext.getString(R.string.auto_coin_collection_yes);
        final MainDialog mainDialog = MainDialog.newInstance((BaseActivity) mContext, null,
            mContext.getString(R.string.auto_coin_collection_title), clickMessage, (view) -> {
                DeviceSetting.AutoCoinCollection autoCoinCollection = DeviceSetting.getAutoCoinCollection(mContext);
                autoCoinCollection.ignoreToday(mContext);

                DeviceSetting.setAutoCoinCollection(mContext, autoCoinCollection);
            }, null, false);
        mainDialog.setHasClose(true);

        // A positive bonus from the token shows as "+bonus" with a sub-message; zero or less shows
        // an empty coin badge.
        int bonus = UserSetting.getTokenObject(mContext).getAutoCollectionBonusCoins();
        if (bonus > 0) {
            mainDialog.setCoinData(new MainDialog.CoinData(bonus, "+"));
            mainDialog.setSubMessage(String.format(mContext.getString(
                R.string.auto_coin_collection_title_sub),
                String.valueOf(bonus)));
        }
        else {
            mainDialog.setCoinData(new MainDialog.CoinData());
        }

        mainDialog.setOnDismissedListener(new FragmentDialogBase.OnDismissedListener() {
            @Override
            public void onDismissed() {
                autoDialogShowing = false;
                for (Toast toast : mToastyAuto1) {
                    toast.cancel();
                }
                mToastyAuto1.clear();
            }
        });
        mainDialog.setmPositiveListener(view -> {
            startVideoForAutoCollecting();
        });

        mainDialog.show(((BaseActivity) mContext).getSupportFragmentManager());

        tutorialView_coin.setVisibility(GONE);

        // The first time the popup appears for a user, an analytics event named
        // first_coin_collection_popup is logged if TimeTool says the account was created after
        // that event began, and the popup is marked as shown. If the token is missing, nothing is
        // recorded, so the check repeats next time.
        if (!UserSetting.isCoinCollectionPopupShown(mContext)) {
            RToken tokenObject = UserSetting.getTokenObject(mContext);
            if (tokenObject != null) {
                if (TimeTool.isUserCreatedAfterFirstCoinCollectionPopupEventLogging(tokenObject.getAddDate())) {
                    ((BaseActivity) mContext).setAnalyticsLog(
                        CFirebaseAnalyticsLog.getSimpleEvent("first_coin_collection_popup"));
                }

                UserSetting.setCoinCollectionPopupShown(mContext);
            }
        }

        // Shows the same message three times in a row, only once per user because the flag is
        // saved right after. Dismissing the dialog cancels any that are still queued.
        if (!UserSetting.isAutoCoinToastShowed(mContext)) {
            for (Toast toast : mToastyAuto1) {
                toast.cancel();
            }
            mToastyAuto1.clear();

            mToastyAuto1.add(Toasty.normal(mContext, mContext.getString(R.string.auto_coin_excution_message), 1));
            mToastyAuto1.add(Toasty.normal(mContext, mContext.getString(R.string.auto_coin_excution_message), 1));
            mToastyAuto1.add(Toasty.normal(mContext, mContext.getString(R.string.auto_coin_excution_message), 1));
            for (Toast toast : mToastyAuto1) {
                toast.show();
            }

            UserSetting.setAutoCoinToastShowed(mContext, true);
        }
    }

    /**
     * Loads and plays the coin-collection video. The loader is recreated if detach or another path
     * left it null.
     */
    private void startVideoForAutoCollecting() {
        if (mAppLovinVideoLoaderForVideoCoin == null) {
            mAppLovinVideoLoaderForVideoCoin = new AppLovinVideoLoader(getBaseActivity(), this);
        }
        mAppLovinVideoLoaderForVideoCoin.load(CAppLovin.getVideoCoinCollectionPlacementId());
    }

    /**
     * Same as startVideoForAutoCollecting, but on the separate bonus-coin loader and placement.
     */
    private void startVideoForBonusCoin() {
        if (mAppLovinVideoLoaderForBonusCoin == null) {
            mAppLovinVideoLoaderForBonusCoin = new AppLovinVideoLoader(getBaseActivity(), this);
        }
        mAppLovinVideoLoaderForBonusCoin.load(
            CAppLovin.getVideoBonusCoinPlacementId());
    }

    MonetizationTool monetizationTool;
    AudioPlayer mAudioPlayer;
    Animator mAnimatorFloating, mAnimatorFloatingBadge, mAnimatorFloatingShadowX, mAnimatorFloatingShadowY;
    AppLovinVideoLoader mAppLovinVideoLoaderForVideoCoin, mAppLovinVideoLoaderForBonusCoin;
    AppLovinInterstitialAdLoader mAppLovinInterstitialAdLoader;
    /**
     * The step-bonus scratch card currently open; openScratch dismisses it before opening a new
     * one.
     */
    ScratchStepBonusDialog mScratchStepBonusDialog;
    /**
     * When non-null, an in-memory day shown instead of the database row. refreshCurrent shows it
     * without querying, createTracks skips the step-service subscription, and showCoinIfneed keeps
     * the collect button hidden.
     */
    DBWalkDay useFakeStep;
    Toast mToastyBonusCoin;

    /**
     * Opens the step-bonus offer. Once the user has confirmed the dialog,
     * shouldShowStepBonusDialog is false and taps go straight to the video. Any exception is
     * swallowed, since this runs from a click handler.
     */
    private void showBonusCoinDialog(int nextStep) {
        try {
            if (mContext == null) {
                return;
            }

            if (!UserSetting.shouldShowStepBonusDialog(mContext)) {
                startVideoForBonusCoin();
                return;
            }

            MainDialog mainDialog = MainDialog.newInstance((BaseActivity) mContext
                , mContext.getString(R.string.step_coin_bonus_popup_title)
                , String.format(mContext.getString(R.string.step_coin_bonus_popup_subtitle),
                    Utils.formatNumber(nextStep))
                , view -> {
                    UserSetting.confirmStepBonusDialog(mContext);
                    startVideoForBonusCoin();
                }
                , mContext.getString(R.string.watch_video_ad), null, false);
            mainDialog.setHasClose(true);
            mainDialog.setCanCloseByBack(true);
            // The reward is unknown before the video, so the badge shows "?" with zero coins and
            // the sub-message shows a range instead of a number.
            mainDialog.setCoinData(new MainDialog.CoinData(0, "?"));
            mainDialog.setSubMessage(String.format(mContext.getString(
                R.string.auto_coin_collection_title_sub),
                "1~10K"));
            mainDialog.setSubMessageSizeInPixel(mContext.getResources().getDimensionPixelSize(R.dimen.font_04));
            mainDialog.show(((BaseActivity) mContext).getSupportFragmentManager());
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Called after the coin-collection video has been watched. It records that in the monetization
     * tool, lets it load its on-start content, and collects at once if the screen is in front.
     */
    public void markAutoCoinVideoWatched() {
        monetizationTool.markAutoCoinVideoWatched();
        monetizationTool.loadOnStartOnly();
        if (isForeground) {
            collectCoin();
        }
    }

    /**
     * Coins already counted on screen but not yet sent to the server. Manual taps add one each;
     * auto mode sets it to the full amount. getAPIUserCoins moves it into mCoinTransferMap and
     * resets it to zero. getCoinAvailable subtracts it from the displayed count.
     */
    int coinTransferingUI;

    /**
     * Handles one collect action, either a tap or an auto-collect trigger. It first makes sure the
     * day, the network and the auto-collection choice allow collecting, then computes how many
     * coins remain, animates them toward the coin box, and leaves the server sync to the debounce
     * (manual) or to AutoCoinCollectionService (auto). Manual collection also counts toward
     * interstitial ads.
     */
    void collectCoin() {
        if (mContext == null) {
            return;
        }
        // A missing row, or one from a previous day, only triggers a refresh; coins are never
        // collected against a stale date.
        if (mDBWalkDay == null
            || mDBWalkDay.getDate() != JodaTimeMaker.getToday()) {
            refreshData(false);
            return;
        }

        // Offline taps show a single warning toast, replacing any earlier one, and collect
        // nothing, so no coin is counted without a way to send it.
        if (!MasterApplication.getInstance().hasInternetWithoutEvent()) {
            if (mToast != null) {
                mToast.cancel();
            }

            mToast = Toasty.warning(mContext, mContext.getString(R.string.connectivity_no_network_signal), 1, false);
            mToast.show();
            return;
        }

        DeviceSetting.AutoCoinCollection autoCoinCollection = DeviceSetting.getAutoCoinCollection(mContext);

        // minuteOfDay 1437 is 23:57. Before then, an auto-collection setting in state 0 or 1
        // diverts the tap to the offer dialog; in the last three minutes of the day the tap always
        // goes on to collect.
        if (DateTime.now().minuteOfDay().get() < 1437
            && (autoCoinCollection.getState() == 0
            || autoCoinCollection.getState() == 1)) {

            showAutoCoinCollection();
            return;
        }

        // Auto mode takes everything the day still holds. Manual mode also subtracts coins already
        // tapped and coins in flight, so a quick second tap cannot count a coin twice.
        boolean isAutoMode = mDBWalkDay.isAutoCoinLocallyEnabled();
        int availableCoin;
        if (isAutoMode) {
            availableCoin = mDBWalkDay.getCoinAvailable();
        }
        else {
            availableCoin = mDBWalkDay.getCoinAvailable(coinTransferingUI + getTransferingCoins());
        }

        Mylog.d(TAG, "collectCoin() - availableCoin:" + availableCoin);
        if (availableCoin <= 0) {
            return;
        }

        monetizationTool.loadOnStartOnly();

        // Auto moves all coins at once. Manual moves one more coin per tap: with 2 pending, the
        // third tap sets coinTransferingUI to 3.
        int addCoinDeltaUI;
        if (isAutoMode) {
            addCoinDeltaUI = availableCoin;
        }
        else {
            Mylog.d(TAG, "collectCoin() - shouldShowAd:"
                + mDBWalkDay.shouldShowAd(coinTransferingUI + getTransferingCoins())
                + ", isExperiencedUser:" + isExperiencedUser());
            Mylog.i(TAG, "collectCoin() > monetizationTool.loadManual()");
            monetizationTool.loadManual(false);
            addCoinDeltaUI = coinTransferingUI + 1;
        }

        if (tutorialView_coin.isShown()) {
            tutorialView_coin.setVisibility(View.GONE);
            TutorialSetting.setFirstCoinCollect(mContext, true);
        }

        stopFloating();
        refreshStepDebug();

        // autoCollecting stops a second auto run from starting while the first animation is still
        // going; any earlier animation timer is disposed before a new one starts.
        if (isAutoMode) {
            if (autoCollecting) {
                return;
            }
            autoCollecting = true;

            if (coinAnimationDisposable != null && !coinAnimationDisposable.isDisposed()) {
                coinAnimationDisposable.dispose();
            }

            // At most 15 coin animations; the badge counts up to the full amount.
            int finalAddCoinDeltaUI = addCoinDeltaUI;
            if (addCoinDeltaUI >= 15) {
                addCoinDeltaUI = 15;
            }

            // Time between coin animations. isLowSpecDevice returns false, so 100 ms is the value
            // used.
            long intervalTime = 100; //ms
            if (isLowSpecDevice()) {
                intervalTime = 300;
            }

            // intervalRange emits 1..n, the first right away and then every interval. It runs on
            // an io timer, drops ticks the main thread cannot keep up with, and animates on the
            // main thread. With the 15-coin cap that is at most about 1.5 seconds of animation.
            coinAnimationDisposable = Flowable.intervalRange(1, addCoinDeltaUI, 0, intervalTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        if (mContext == null) {
                            return;
                        }

                        View incrementedView = getIncrementedView();
                        Animator animator = getAnimator(incrementedView, false);
                        animator.start();
                        if (DeviceSetting.getCoinVibration(mContext)) {
                            incrementedView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        }
                        if (DeviceSetting.getCoinSound(mContext)) {
                            mAudioPlayer.playCollecting(mContext);
                        }

                        // The pending count grows in proportion to the tick out of 15, so the
                        // badge counts down over the animation. Example: 30 coins, tick 1 gives
                        // (int)(1/15·30) = 2, tick 15 gives 30. With 5 coins only 5 ticks run and
                        // reach (int)(5/15·5) = 1, so onComplete sets the exact total.
                        float ratio = aLong / ((float) 15);
                        coinTransferingUI = (int) (ratio * finalAddCoinDeltaUI);

                        refreshCoinBadge();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!AppBuildType.isOfficial()) {
                            t.printStackTrace();
                        }
                        autoCollecting = false;
                    }

                    // Sets the exact total, hides the collector, and hands the server sync to
                    // AutoCoinCollectionService for the row's date instead of getAPIUserCoins.
                    @Override
                    public void onComplete() {
                        autoCollecting = false;
                        coinTransferingUI = finalAddCoinDeltaUI;
                        lastMoveOfCoinCollecting(isAutoMode, 0);
                        AutoCoinCollectionService.launch(mContext, mDBWalkDay.getDate());
                    }
                });
        }
        else {
            coinTransferingUI = addCoinDeltaUI;
            // availableCoin was read before this tap, so a value of 1 means this tap took the last
            // coin; lastMoveOfCoinCollecting then hides the collector.
            lastMoveOfCoinCollecting(isAutoMode, availableCoin);

            View incrementedView = getIncrementedView();
            getAnimator(incrementedView, false).start();
            if (DeviceSetting.getCoinVibration(mContext)) {
                incrementedView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
            if (DeviceSetting.getCoinSound(mContext)) {
                mAudioPlayer.playCollecting(mContext);
            }

            refreshCoinBadge();
            // Queues a debounced server sync; the request only goes out after one second without
            // further taps.
            tryIncreasingCoin();

            // The floating animation was stopped above. If coins remain, it restarts 3 seconds
            // after the last tap. throttleLastStartFloating is created in createAnimation, so this
            // branch relies on createAnimation having run.
            if (availableCoin > coinTransferingUI) {
                throttleLastStartFloating.onNext(1);
            }

            if (mAppLovinInterstitialAdLoader == null) {
                return;
            }

            // On the last coin, an interstitial is shown when UserSetting allows it and the loader
            // is ready. If it is allowed but not ready, the loader preloads and the tap is counted
            // instead. If it is not allowed, the tap is just counted.
            if (availableCoin == 1) {
                if (UserSetting.shouldShowManualCoinCollectionBanner(mContext, availableCoin)) {
                    if (mAppLovinInterstitialAdLoader.isReady()) {
                        mAppLovinInterstitialAdLoader.load();
                    }
                    else {
                        mAppLovinInterstitialAdLoader.preload();
                        UserSetting.increaseManualCollectedCoins(mContext);
                    }
                }
                else {
                    UserSetting.increaseManualCollectedCoins(mContext);
                }
            }
            else {
                // On any other coin, a preload starts when an interstitial would be allowed but
                // none is ready, and every tap is counted toward the next one.
                if (!mAppLovinInterstitialAdLoader.isReady()
                    && UserSetting.shouldShowManualCoinCollectionBanner(mContext, availableCoin)) {
                    mAppLovinInterstitialAdLoader.preload();
                }
                UserSetting.increaseManualCollectedCoins(mContext);
            }
        }
    }

    /**
     * Plays a full 15-step auto-collection animation with a fixed total of 70 coins. It only
     * changes the badge and sends nothing to the server. It is posted to the button's queue so it
     * runs on the main thread after the current layout pass.
     */
    public void testCoinCollection() {
        if (autoCollecting) {
            return;
        }

        stopFloating();

        btn_collect.post(new Runnable() {
            @Override
            public void run() {
                autoCollecting = true;

                if (coinAnimationDisposable != null && !coinAnimationDisposable.isDisposed()) {
                    coinAnimationDisposable.dispose();
                }

                coinAnimationDisposable =
                    Flowable.intervalRange(1, 15, 0, isLowSpecDevice() ? 300 : 100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .onBackpressureDrop()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSubscriber<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                if (mContext == null) {
                                    return;
                                }

                                View incrementedView = getIncrementedView();
                                Animator animator = getAnimator(incrementedView, false);
                                animator.start();
                                if (DeviceSetting.getCoinVibration(mContext)) {
                                    incrementedView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                                }
                                if (DeviceSetting.getCoinSound(mContext)) {
                                    mAudioPlayer.playCollecting(mContext);
                                }

                                float ratio = aLong / ((float) 15);
                                // Example: tick 9 gives (int)(9/15·70) = 42 coins shown as moving;
                                // onComplete sets exactly 70.
                                coinTransferingUI = (int) (ratio * 70);

                                refreshCoinBadge();
                            }

                            @Override
                            public void onError(Throwable t) {
                                if (!AppBuildType.isOfficial()) {
                                    t.printStackTrace();
                                }
                                autoCollecting = false;
                            }

                            @Override
                            public void onComplete() {
                                autoCollecting = false;
                                coinTransferingUI = 70;
                            }
                        });
            }
        });
    }

    /**
     * Hides the button, badge and shadow after an auto run, or after the manual tap that took the
     * last coin, and then lets the monetization tool start its auto load.
     */
    private void lastMoveOfCoinCollecting(boolean isAutoMode, int available) {
        if (isAutoMode || available <= 1) {
            btn_collect.setVisibility(View.GONE);
            v_click_count.setVisibility(View.GONE);
            iv_collectShadow.setVisibility(View.GONE);
            monetizationTool.loadAuto();
        }
    }

    /**
     * Moves the next-ad threshold to the coins collected so far plus a random step for the user's
     * level. This happens when forced, when the server has reported more coins than the current
     * threshold, or when no threshold is set yet. Example: collected 20 including pending, random
     * step 8, threshold 28.
     */
    private void incrementCoinNextAd(boolean forceCoinMode) {
        if (mDBWalkDay != null && (forceCoinMode
            || mDBWalkDay.getCoinReported() > mDBWalkDay.getCoinNextAd()
            || mDBWalkDay.getCoinNextAd() == 0)) {

            int coinAdStep = CSize.getRandomAdClick(UserSetting.getTokenObject(mContext).getLevel());
            int finalTransferringCoins = mDBWalkDay.getCollectingCoin(
                coinTransferingUI + getTransferingCoins())
                + coinAdStep;

            int finalToday = mDBWalkDay.getDate();
            // The write is queued asynchronously on Realm's own background thread for the row of
            // the captured date.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransactionAsync(r -> {
                    DBWalkDay.getDBWalkDay(r, finalToday)
                        .setCoinNextAd(finalTransferringCoins);
                });
            }
        }
    }

    /**
     * Restores the collect button, badge and shadow at full opacity, hides the no-coin and mission
     * prompts, and starts floating. measureViews runs again so the coin flight path is taken from
     * the button's new layout.
     */
    private void showCoinCollector() {
        Mylog.d(TAG, "===== showCoinCollector() ====");
        iv_collectShadow.setAlpha(1);
        btn_collect.setAlpha(1);
        v_click_count.setAlpha(1);
        iv_collectShadow.setVisibility(View.VISIBLE);
        btn_collect.setVisibility(View.VISIBLE);
        v_click_count.setVisibility(View.VISIBLE);
        tv_no_coins.setVisibility(View.GONE);
        TutorialSetting.hideNoCoinMessage(mContext);
        v_go_to_mission.setVisibility(View.GONE);

        showCoinTutorial();

        startFloating();

        measureViews();
    }

    /**
     * The coin tutorial appears only while the row still has coins beyond those being animated and
     * the user has never collected one; otherwise it is hidden.
     */
    private void showCoinTutorial() {
        if (mDBWalkDay != null
            && mDBWalkDay.getCoinAvailable(coinTransferingUI) > 0
            && !TutorialSetting.getFirstCoinCollect(mContext)) {
            tutorialView_coin.setVisibility(View.VISIBLE);
            tutorialView_coin.setTextUp(TutorialView.ViewLocation.CENTER, mContext.getString(R.string.tutorial_coin_collecting));
        }
        else {
            tutorialView_coin.setVisibility(View.GONE);
        }
    }

    /**
     * The statistics hint appears only if it has not been seen, a previous day exists in the
     * activity's Realm, and the statistics button is actually on screen.
     */
    private void showStatisticsTutorial() {
        if (!TutorialSetting.getFirstStatistics(mContext)
            && DBWalkDay.getOnePrevious(getRealm()) != null
            && iv_statistics.isShown()) {
            tutorialView_statistics.setVisibility(View.VISIBLE);
            tutorialView_statistics.setTextUp(TutorialView.ViewLocation.CENTER, mContext.getString(R.string.tutorial_statistics));
        }
        else {
            tutorialView_statistics.setVisibility(View.GONE);
        }
    }

    /**
     * Places the bonus icon by the remainder of the next bonus step count modulo 10,000. Examples:
     * 10,000 gives 0, so the icon goes above the ring; 12,000 gives 2,000, right side at (120,
     * 190) dp; 17,000 gives 7,000, left side; 15,000 gives exactly 5,000, centered lower at 240
     * dp.
     */
    private void positionBonusTutorial(int nextBonus) {
        int delta = nextBonus % 10000;
        if (delta == 0) {
            iv_bonus.setTranslationX(UiTool.getSizeInDp(mContext, 0));
            iv_bonus.setTranslationY(UiTool.getSizeInDp(mContext, -45));
        }
        else {
            //5000 적으면 우 하단, 크면 좌 하단
            if (delta < 5000) {
                iv_bonus.setTranslationX(UiTool.getSizeInDp(mContext, 120));
                iv_bonus.setTranslationY(UiTool.getSizeInDp(mContext, 190));
            }
            else if (delta > 5000) {
                iv_bonus.setTranslationX(UiTool.getSizeInDp(mContext, -120));
                iv_bonus.setTranslationY(UiTool.getSizeInDp(mContext, 190));
            }
            else {
                iv_bonus.setTranslationX(UiTool.getSizeInDp(mContext, 0));
                iv_bonus.setTranslationY(UiTool.getSizeInDp(mContext, 240));
            }
        }
    }

    /**
     * Decides whether the step-bonus icon shows. Below MIN_BONUS_STEPS it is hidden. If today's
     * stored bonus record exists, its next threshold applies, and a threshold of 0 or one not yet
     * reached hides it. A record from another day is ignored, so the minimum threshold applies
     * again.
     */
    private void showBonusTutorial(int stepCount) {
        if (mContext == null) {
            return;
        }

        int nextBonus = UserStepCoinBonus.MIN_BONUS_STEPS;

        if (stepCount < nextBonus) {
            iv_bonus.setVisibility(View.GONE);
            iv_bonus.setOnClickListener(null);
            return;
        }

        UserStepCoinBonus userStepCoinBonus = UserSetting.getUserStepCoinBonus(mContext);
        if (userStepCoinBonus != null && userStepCoinBonus.getVideoViewableDay() == JodaTimeMaker.getToday()) {
            nextBonus = userStepCoinBonus.getNextBonusSteps();
            if (nextBonus == 0 || stepCount < nextBonus) {
                iv_bonus.setVisibility(View.GONE);
                iv_bonus.setOnClickListener(null);
                return;
            }
        }

        // Positioning, the cooldown timer and the click handler are set only when the icon becomes
        // visible, so repeated refreshes while it is showing do not rebind them.
        if (iv_bonus.getVisibility() == View.GONE) {
            positionBonusTutorial(nextBonus);
            iv_bonus.setVisibility(View.VISIBLE);
            startBonusCoinCoolTime();

            iv_bonus.setOnClickListener(v -> {
                if (mContext == null) {
                    return;
                }

                // No record yet means no cooldown, so the offer opens with the minimum step
                // threshold.
                UserStepCoinBonus userStepCoinBonus1 = UserSetting.getUserStepCoinBonus(mContext);
                if (userStepCoinBonus1 == null) {
                    showBonusCoinDialog(UserStepCoinBonus.MIN_BONUS_STEPS);
                    return;
                }
                long coolTime = userStepCoinBonus1.getNextVideoViewDateInUtc();
                long currentTimeInUtc = System.currentTimeMillis();

                // A cooldown time in the past opens the offer; otherwise a toast gives the wait in
                // minutes and the icon shakes with haptic feedback.
                if (coolTime < currentTimeInUtc) {
                    showBonusCoinDialog(userStepCoinBonus1.getNextBonusSteps());
                }
                else {
                    if (mToastyBonusCoin != null) {
                        mToastyBonusCoin.cancel();
                    }
                    // Whole minutes are rounded down and 1 is added. Example: 90 seconds left
                    // gives 1 + 1 = 2 minutes, and 30 seconds left gives 0 + 1 = 1.
                    int minutes = (int) ((coolTime - currentTimeInUtc) / 1000 / 60);
                    minutes += 1; //minimum 1 minute.
                    mToastyBonusCoin =
                        Toasty.normal(mContext, String.format(mContext.getString(R.string.step_coin_bonus_cooltime),
                            minutes), 1);
                    mToastyBonusCoin.show();
                    iv_bonus.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    shakeView(iv_bonus);
                }
            });
        }
    }

    /**
     * Polls the stored bonus record every second while the icon is visible. The icon is disabled
     * while the cooldown time is in the future. The timer stops and the icon is enabled once the
     * time passes or the record is gone. Any earlier timer is disposed first, so only one runs.
     */
    private void startBonusCoinCoolTime() {
        if (iv_bonus.getVisibility() == View.GONE) {
            return;
        }

        if (_disposableBonusCoin != null && !_disposableBonusCoin.isDisposed()) {
            _disposableBonusCoin.dispose();
        }

        // Ticks begin immediately and then come every second; each tick becomes a Boolean that the
        // subscriber ignores. Late ticks are dropped, and the UI work happens on the main thread.
        _disposableBonusCoin = Flowable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .flatMap(t -> Flowable.just(true))
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean refresh) {
                    if (mContext == null) {
                        return;
                    }

                    UserStepCoinBonus userStepCoinBonus = UserSetting.getUserStepCoinBonus(mContext);
                    if (userStepCoinBonus == null) {
                        if (_disposableBonusCoin != null && !_disposableBonusCoin.isDisposed()) {
                            _disposableBonusCoin.dispose();
                            _disposableBonusCoin = null;
                        }
                        UiTool.setEnabled(iv_bonus);
                        return;
                    }

                    long coolTime = userStepCoinBonus.getNextVideoViewDateInUtc();
                    if (coolTime < System.currentTimeMillis()) {
                        if (_disposableBonusCoin != null && !_disposableBonusCoin.isDisposed()) {
                            _disposableBonusCoin.dispose();
                            _disposableBonusCoin = null;
                        }
                        UiTool.setEnabled(iv_bonus);
                    }
                    else {
                        UiTool.setDisabled(iv_bonus);
                    }
                }

                @Override
                public void onError(Throwable t) {
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Sizes the layout from the root's measured width once a layout pass has happened. Most sizes
     * are fractions of that width. It then stores the coordinates that the coin flight animations
     * use. The listener removes itself at the end; if an exception is thrown before that, it stays
     * registered and runs again on the next layout.
     */
    public void measureViews() {
        btn_collect.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        if (mContext == null) {
                            return;
                        }

                        v_rootW = v_root.getMeasuredWidth();
                        v_rootH = v_root.getMeasuredHeight();

                        // The measured root size is taken from the layout pass that just finished;
                        // later layout params set here only apply on the next pass.
                        coinView.getSubCoin1(v_rootW);

                        RelativeLayout.LayoutParams v_coinView_loadingLP =
                            (RelativeLayout.LayoutParams) v_coinView_loading.getLayoutParams();

                        // Example: a 1080 px wide root gives a loading indicator of
                        // (int)(1080·0.09) = 97 px square, and the same size for the settings
                        // badge below.
                        v_coinView_loadingLP.width = (int) (v_rootW * 0.09f);
                        v_coinView_loadingLP.height = (int) (v_rootW * 0.09f);
                        v_coinView_loading.setLayoutParams(v_coinView_loadingLP);

                        RelativeLayout.LayoutParams v_settingSubLP =
                            (RelativeLayout.LayoutParams) v_settingSub.getLayoutParams();

                        v_settingSubLP.width = (int) (v_rootW * 0.09f);
                        v_settingSubLP.height = (int) (v_rootW * 0.09f);
                        v_settingSub.setLayoutParams(v_settingSubLP);

                        ConstraintLayout.LayoutParams v_titleBarLP =
                            (ConstraintLayout.LayoutParams) v_titleBar.getLayoutParams();
                        v_titleBarLP.height = (int) (CSize.TITLE_H * v_rootW);
                        v_titleBar.setLayoutParams(v_titleBarLP);

                        ConstraintLayout.LayoutParams v_coinBoxLP =
                            (ConstraintLayout.LayoutParams) v_coinBox.getLayoutParams();
                        v_coinBoxLP.height = (int) (0.12f * v_rootW);
                        v_coinBox.setLayoutParams(v_coinBoxLP);

                        // The ring's stroke is proportional to the root width. drawTracks runs
                        // right after and rebuilds the series only when their line width no longer
                        // matches this value.
                        borderSize = v_rootW * CSize.SIZE_LARGE_CIRCLE_STROKE;

                        drawTracks(viewStep);

                        ConstraintLayout.LayoutParams decoViewParams =
                            (ConstraintLayout.LayoutParams) decoView.getLayoutParams();
                        int deco = (int) (CSize.SIZE_LARGE_CIRCLE * v_rootW);
                        decoViewParams.width = deco;
                        decoViewParams.height = deco;
                        decoView.setLayoutParams(decoViewParams);

                        // The main blocks are made fully opaque in a posted runnable, after the
                        // layout params set above have been queued.
                        v_settingSub.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    coinView.setAlpha(1);
                                    v_titleBar.setAlpha(1);
                                    v_decoViewMain.setAlpha(1);
                                    v_time.setAlpha(1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        iv_statistics.setPadding((int) borderSize, (int) borderSize, (int) borderSize,
                            (int) (borderSize * 2));

                        RelativeLayout.LayoutParams walkInfoViewLayoutParams =
                            (RelativeLayout.LayoutParams) walkInfoView.getLayoutParams();
                        walkInfoViewLayoutParams.width = (int) (v_rootW * CSize.SIZE_LARGE_CIRCLE_INFO);
                        walkInfoView.setLayoutParams(walkInfoViewLayoutParams);

                        // The coin box position is the end point of every flying coin;
                        // getTranslationXAnimator and getTranslationYAnimator animate from the
                        // button center to here.
                        coinViewX = v_coinBox.getX();
                        coinViewY = v_coinBox.getY();
                        coinViewWidth = coinView.getMeasuredWidth();
                        coinViewHeight = coinView.getMeasuredHeight();

                        coinFixedY = btn_collect.getMeasuredWidth();
                        // Start point of a flying coin: the center of the collect button minus
                        // half a coin, so the coin's own center starts on the button's center.
                        coinX = btn_collect.getX() + btn_collect.getMeasuredWidth() / 2 - v_coin1.getMeasuredWidth() / 2;
                        coinY = btn_collect.getY() + btn_collect.getMeasuredHeight() / 2 - v_coin1.getMeasuredHeight() / 2;

                        currentWidth = v_coin1.getMeasuredWidth();
                        currentHeight = v_coin1.getMeasuredHeight();

                        shadowW = iv_collectShadow.getMeasuredWidth();
                        shadowH = iv_collectShadow.getMeasuredHeight();

                        // The clock area gets 55.75% of the height left after the coin box and the
                        // ring. Example: root 2000 px, coin box 130 px, ring 900 px gives
                        // (int)(970·0.5575) = 540 px.
                        int coinBoxHeight = v_coinBox.getMeasuredHeight();
                        float percent = 0.5575f;
                        int walkInfoHeightFixed = deco;
                        int meas = (int) ((v_root.getMeasuredHeight() - coinBoxHeight - walkInfoHeightFixed) * percent);

                        ConstraintLayout.LayoutParams v_timeLP =
                            (ConstraintLayout.LayoutParams) v_time.getLayoutParams();
                        v_timeLP.width = walkInfoHeightFixed;
                        v_timeLP.height = meas;
                        v_time.setLayoutParams(v_timeLP);

                        btn_collect.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    }

    /**
     * Hides the collector and its tutorial and stops floating. The space then shows the no-coin
     * message if it is still due, or otherwise the mission link when setGoToMissionText allows it.
     */
    private void hideCoinCollector() {
        btn_collect.setVisibility(View.GONE);
        iv_collectShadow.setVisibility(View.GONE);
        v_click_count.setVisibility(View.GONE);
        stopFloating();
        tutorialView_coin.setVisibility(View.GONE);
        if (TutorialSetting.shouldShowNoCoinMessage(mContext)) {
            tv_no_coins.setVisibility(View.VISIBLE);
        }
        else {
            setGoToMissionText();
        }
    }

    public void getStatisticsBtn() {
        iv_statistics.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the profile hint and records the click, so initView does not show the hint again.
     */
    public void hideProfileTutorialView() {
        tutorialView_leftTitleButton.setVisibility(GONE);
        UserSetting.setProfileShownByClick(mContext);
    }

    public void hideMainMenuTutorialView() {
        tutorialView_rightTitleButton.setVisibility(GONE);
        UserSetting.setMainMenuShownByClick(mContext);
    }

    /**
     * Centers the ring block vertically (bias 0.49), fills the distance unit and value from the
     * current row, and shows the walk info. It then re-measures, since the ring block has moved.
     */
    public void getHomeSort() {
        if (v_decoViewMain == null) {
            return;
        }

        ConstraintLayout.LayoutParams v_decoViewMainParams =
            (ConstraintLayout.LayoutParams) v_decoViewMain.getLayoutParams();
        v_decoViewMainParams.verticalBias = 0.49F;
        v_decoViewMainParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        v_decoViewMainParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        v_decoViewMain.setLayoutParams(v_decoViewMainParams);

        walkInfoView.setSub1Text(UserSetting.getDistance_unit_text(UserSetting.getDistanceUnit(mContext)));
        if (mDBWalkDay != null) {
            WalkData walkData = new WalkData(mDBWalkDay);
            walkInfoView.setMain1Text(walkData.getDistance(mContext) + "");
        }
        walkInfoView.setVisibility(View.VISIBLE);

        measureViews();
    }

    /**
     * The lock screen shows steps without coins, and its statistics button does not open anything.
     */
    public void getLockScreenSort() {
        coinView.setAlpha(0);
        v_coinView_loading.setVisibility(GONE);
        getHomeSort();
        iv_statistics.setVisibility(View.VISIBLE);
        iv_statistics.setEnabled(false);
    }

    /**
     * Same setup as the lock-screen arrangement, then replaces the data with a fake day of 5,000
     * steps.
     */
    public void getImagePickerSort() {
        coinView.setAlpha(0);
        v_coinView_loading.setVisibility(GONE);
        getHomeSort();
        iv_statistics.setVisibility(View.VISIBLE);
        iv_statistics.setEnabled(false);
        setUseFakeStepGalleryPicker(5000);
    }

    /**
     * Builds an in-memory DBWalkDay with the given steps and 136 active minutes and requests a
     * refresh. refreshCurrent then shows it without touching the database, and the collect button
     * stays hidden.
     */
    public void setUseFakeStepGalleryPicker(int plusSteps) {
        useFakeStep = new DBWalkDay();
        useFakeStep.setActivityData(mContext, plusSteps);
        useFakeStep.setActiveTimeInMilliseconds(TimeUnit.MINUTES.toMillis(136));
        refreshData(false);
    }

    /**
     * All refreshes go through the throttleFirst subject so that bursts collapse into one
     * refreshCurrent; before initView creates it, requests are dropped.
     */
    private void refreshData(boolean fromOnResume) {
        if (throttleFirstWalkData != null) {
            throttleFirstWalkData.onNext(fromOnResume);
        }
    }

    /**
     * Reloads today's row and drives the screen from it. It updates the tutorials and drawing,
     * picks which monetization load to start on resume, and then starts auto collection, launches
     * the auto service once, or syncs coins after a day change.
     */
    private void refreshCurrent(boolean fromOnResume) {
        showCoinTutorial();
        showStatisticsTutorial();
        // If the shown row is from an earlier day, the collector hides at once, before the new row
        // arrives.
        if (mDBWalkDay != null && mDBWalkDay.getDate() != JodaTimeMaker.getToday()) {
            hideCoinCollector();
        }
        // Only the latest query's result is applied; a slower earlier one is disposed.
        if (mDisposableRefresh != null && !mDisposableRefresh.isDisposed()) {
            mDisposableRefresh.dispose();
        }

        if (useFakeStep != null) {
            setCurrentUI(useFakeStep);
            return;
        }

        int finalToday = JodaTimeMaker.getToday();

        // The query runs on the activity's Realm; if it returns null, the refresh is skipped.
        Single single = DBWalkDay.getDBWalkDaySingle(getRealm(), finalToday);
        if (single == null) {
            return;
        }

        mDisposableRefresh = (Disposable) single
            .subscribeWith(new DisposableSingleObserver<RealmResults<DBWalkDay>>() {
                @Override
                public void onSuccess(RealmResults<DBWalkDay> stepDayList) {
                    // Compares the previous row's date with the previous refresh date. The first
                    // refresh, with mToday at -1, or a date rollover counts as a day change.
                    boolean dayChanged = true;
                    if (mDBWalkDay != null && mDBWalkDay.getDate() == mToday) {
                        dayChanged = false;
                    }
                    mToday = finalToday;

                    // A missing row is created synchronously in a separate default Realm before
                    // the first result is read.
                    if (stepDayList.size() == 0) {
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransaction(r -> {
                                DBWalkDay.createNewDay(mContext, r, finalToday);
                            });
                        }
                    }
                    DBWalkDay day0 = stepDayList.get(0);
                    // A row without a next-ad threshold gets one: a random step for the user's
                    // level, written asynchronously.
                    if (day0.getCoinNextAd() <= 0) {
                        int coinAdStep = CSize.getRandomAdClick(UserSetting.getTokenObject(mContext).getLevel());
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransactionAsync(r -> {
                                DBWalkDay.getDBWalkDay(r, mToday)
                                    .setCoinNextAd(coinAdStep);
                            });
                        }
                    }

                    setCurrentUI(day0);

                    // True when the coins left, after those being animated, are at or below the
                    // level's click-ad end threshold; together with auto mode it selects
                    // loadOnStartOnly on resume.
                    boolean shouldBeLoaded15Min = day0.getCoinAvailable(coinTransferingUI)
                        <= CSize.getClickAdEnd(UserSetting.getTokenObject(mContext).getLevel());
                    boolean isAutoMode = day0.isAutoCoinLocallyEnabled();
                    boolean experiencedUser = isExperiencedUser();
                    boolean needAdSoon = needAdSoon();

                    Mylog.d(TAG, "!isAutoMode: " + !isAutoMode
                        + ", isExperiencedUser:" + experiencedUser
                        + ", needAdSoon: " + needAdSoon);

                    boolean needToCollect = day0.getCoinAvailable(coinTransferingUI) > 0;

                    Mylog.d(TAG, "needToCollect: " + needToCollect + ",needToLoadMonetization:" + shouldBeLoaded15Min);

                    // Only a visible resume chooses an on-start load. Starting the app from the
                    // lottery skips auto loading for 15 minutes; with nothing to collect a full
                    // on-start load runs; with coins left, the on-start-only load runs when the
                    // threshold above or auto mode applies.
                    if (isVisibleToUser && fromOnResume) {
                        if (MasterApplication.getInstance().isStartingAppForLottery()) {
                            MasterApplication.getInstance().setStartingAppForLottery(false);
                            monetizationTool.skipAutoLoadingFor15Min();
                        }
                        else if (!needToCollect) {
                            monetizationTool.loadOnStart();
                        }
                        else {
                            if (shouldBeLoaded15Min || isAutoMode) {
                                monetizationTool.loadOnStartOnly();
                            }
                        }
                    }

                    // Experienced manual users who are about to reach the next ad threshold get
                    // the manual ad loaded in advance.
                    if (!isAutoMode && experiencedUser && needAdSoon) {
                        Mylog.i(TAG, "refreshCurrent() > monetizationTool.loadManual()");
                        monetizationTool.loadManual(false);
                    }

                    // Auto mode with coins pending sends an auto-collect request. Auto mode
                    // without coins launches the service once per view. Otherwise a day change
                    // triggers a coin sync, whose chain also reports steps.
                    if ((isAutoMode && needToCollect)) {
                        onceDay = true;
                        if (throttleLastAutoCoinCollection != null) {
                            throttleLastAutoCoinCollection.onNext(1);
                        }
                    }
                    else if (!onceDay && isAutoMode) {
                        onceDay = true;
                        AutoCoinCollectionService.launch(mContext, mDBWalkDay.getDate());
                    }
                    else if (dayChanged) {
                        getAPIUserCoins();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                }
            });
    }

    /**
     * Coins still available after subtracting both the on-screen pending count and every amount in
     * flight to the server.
     */
    private int getCurrentAvailable() {
        int updateMapCoins = 0;
        getCoinTransferMap();
        if (mCoinTransferMap != null
            && mCoinTransferMap.keySet() != null
            && mCoinTransferMap.keySet().size() > 0) {
            for (Long key : mCoinTransferMap.keySet()) {
                updateMapCoins += mCoinTransferMap.get(key);
            }
        }

        int coinAvailable = mDBWalkDay.getCoinAvailable(
            coinTransferingUI + updateMapCoins);
        return coinAvailable;
    }

    /**
     * Sums the amounts in mCoinTransferMap, which are the coins sent to the server whose reply has
     * not arrived. An empty map gives 0.
     */
    private int getTransferingCoins() {
        int updateMapCoins = 0;
        getCoinTransferMap();
        if (mCoinTransferMap != null
            && mCoinTransferMap.keySet() != null
            && mCoinTransferMap.keySet().size() > 0) {
            for (Long key : mCoinTransferMap.keySet()) {
                updateMapCoins += mCoinTransferMap.get(key);
            }
        }
        return updateMapCoins;
    }

    private boolean isExperiencedUser() {
        return CSize.isExperiencedUser(UserSetting.getTotalIncomeCoin(mContext));
    }

    /**
     * True when the next manual tap should bring an ad. If fewer coins are available than the
     * level's click-ad start, it is false. Otherwise the threshold is compared with collected plus
     * available coins. Example: threshold 40, collected 30, available 12 gives 40 − 42 = −2, so
     * true.
     */
    private boolean needAdSoon() {
        int coinAvailable = getCurrentAvailable();
        if (coinAvailable < CSize.getClickAdStart(UserSetting.getTokenObject(mContext).getLevel())) {
            return false;
        }

        int leftToAd = mDBWalkDay.getCoinNextAd() - (mDBWalkDay
            .getCollectingCoin(coinTransferingUI + getTransferingCoins()) + coinAvailable);
        return leftToAd <= 0;
    }

    /**
     * Makes the given day current and paints it: it rebuilds the ring and step subscription,
     * animates progress, fills the stats, sets the badge and launcher count, and shows or hides
     * the collector and bonus icon. It also warns about a manipulated clock.
     */
    private void setCurrentUI(DBWalkDay day) {
        mDBWalkDay = day;

        int viewSteps = day.getSteps();

        Mylog.d(TAG, "== addEvent.steps: " + viewSteps);

        createTracks(viewSteps);
        // Animates the progress series from its current position to today's steps over 500 ms.
        decoView.addEvent(new DecoEvent.Builder(viewSteps).setIndex(mSeries1Index).setDuration(500).build());

        WalkData walkData = new WalkData(day);
        walkInfoView.setMain1Text(walkData.getDistance(mContext) + "");
        walkInfoView.setMain2Text(walkData.getCalories(mContext) + "");
        walkInfoView.setMain3Text(TimeUnit.MILLISECONDS.toMinutes(day.getActiveTimeInMilliseconds()) + "");

        // This first count subtracts only coins in flight; showCoinIfneed below rewrites it with
        // the on-screen pending count also taken out. The launcher badge shows 0 while today's
        // auto collection is on.
        int displayCoin = day.getCoinAvailable(getTransferingCoins());
        tv_click_count.setText(displayCoin + "");
        ShortcutBadger.applyCount(mContext,
            UserSetting.isTodayAutoCoinEnabled(mContext) ? 0 : displayCoin);

        showCoinIfneed(day);

        if (!displayed && viewSteps >= 10000) {
            DialogFactory.getFirst1000Step(mContext);
            displayed = true;
        }

        showBonusTutorial(viewSteps);

        refreshStepDebug();

        // A sensor activation time later than the current sensor-local time means the clock was
        // changed. The warning toast and the DBTimeProblem record are limited to one every 30
        // seconds. Example: a toast at 12:00:00 blocks both until 12:00:30.
        if (day.getSensorActivatedAt() > JodaTimeMaker.getSensorLocalTime()
            && MasterApplication.getInstance().isAppShowing()) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis < showedToastAt + TimeUnit.SECONDS.toMillis(30)) {
                return;
            }
            if (mToast != null) {
                mToast.cancel();
            }

            mToast = Toasty.warning(mContext, mContext.getString(R.string.message_time_manipulated), 1, false);
            mToast.show();
            showedToastAt = System.currentTimeMillis();

            DBTimeProblem.create(mContext, day.getSensorActivatedAt());
        }
    }

    /**
     * Debug builds only. It writes day counters, ad state and the monetization tool's message to
     * the debug text view and the log.
     */
    public void refreshStepDebug() {
        if (!AppBuildType.isDebuging()) {
            return;
        }

        String debugMessage = "";
        debugMessage += "Day.CoinNextAd: " + isExperiencedUser() + "\n";
        debugMessage += "Day.CoinNextAd: " + mDBWalkDay.getCoinNextAd() + "\n";
        debugMessage += "Day.CollectingCoin: " + mDBWalkDay.getCollectingCoin(coinTransferingUI) + "\n";
        debugMessage += "Day.getCoinReported: " + mDBWalkDay.getCoinReported() + "\n";
        debugMessage += "Day.isAuto: " + mDBWalkDay.isAutoCoinLocallyEnabled() + "\n";
        debugMessage += "needAdSoon: " + needAdSoon();

        Mylog.d(TAG, "refreshStepDebug()\n" + debugMessage);
        if (monetizationTool != null) {
            debugMessage += "\n" + monetizationTool.getDebugMessage();
        }

        tv_step_debug.setText(debugMessage);
    }

    /**
     * Shakes a view sideways with offsets of 25, 15, then 6 px that settle at 0, over 500 ms after
     * a 200 ms delay. The offsets are added to the view's current translation, so it ends where it
     * started. A shake already pending is disposed first.
     */
    private void shakeView(View view) {
        final float[] values = new float[]{0, 25, -25, 25, -25, 15, -15, 6, -6, 0};

        if (mDisposableShake != null && !mDisposableShake.isDisposed()) {
            mDisposableShake.dispose();
        }
        final float currentTranslationX = view.getTranslationX();
        mDisposableShake = Single.just(500)
            .delay(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<Integer>() {
                @Override
                public void onSuccess(Integer time) {
                    final float[] newValues = new float[values.length];
                    for (int i = 0; i < values.length; i++) {
                        newValues[i] = currentTranslationX + values[i];
                    }
                    com.nineoldandroids.animation.Animator animator =
                        com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationX", newValues)
                            .setDuration(time);
                    animator.start();
                }

                @Override
                public void onError(Throwable e) {
                }
            });
    }

    Disposable mDisposableShake;

    /**
     * Shows the collector when coins remain after subtracting pending and in-flight amounts and no
     * fake day is in use; otherwise hides it.
     */
    private void showCoinIfneed(DBWalkDay day) {
        int updateMapCoins = 0;
        getCoinTransferMap();
        if (mCoinTransferMap != null
            && mCoinTransferMap.keySet() != null
            && mCoinTransferMap.keySet().size() > 0) {
            for (Long key : mCoinTransferMap.keySet()) {
                updateMapCoins += mCoinTransferMap.get(key);
            }
        }

        int coinAvailable = day.getCoinAvailable(
            coinTransferingUI + updateMapCoins);
        if (coinAvailable > 0
            && useFakeStep == null) {
            tv_click_count.setText(coinAvailable + "");
            ShortcutBadger.applyCount(mContext,
                UserSetting.isTodayAutoCoinEnabled(mContext) ? 0 : coinAvailable);
            showCoinCollector();
        }
        else {
            hideCoinCollector();
        }
    }

    /**
     * Draws the ring for the step count and, for real data, resubscribes to the step service bus.
     * Clearing first keeps exactly one subscription, even though this runs on every refresh.
     */
    private void createTracks(int viewStep) {
        drawTracks(viewStep);

        if (mStepServiceDisposables != null) {
            mStepServiceDisposables.clear();
        }
        if (useFakeStep == null) {
            ConnectableFlowable obsStepService = StepService.getRxBusSingleton().asFlowable().publish();
            mStepServiceDisposables.add(obsStepService
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Every step-service event reloads today's row before its type is checked.
                    mDBWalkDay = DBWalkDay.getToday();
                    try {
                        if (s instanceof WalkData) {
                            // A new step reading goes through refreshCurrent directly, not through
                            // the refresh throttle.
                            refreshCurrent(false);
                        }
                        else if (s instanceof DeviceSetting.AutoCoinCollection) {
                            // An auto-collection setting change moves every remaining coin to
                            // pending and queues a sync.
                            int available = mDBWalkDay.getCoinAvailable();
                            if (available > 0) {
                                coinTransferingUI = available;
                                refreshCoinBadge();
                                tryIncreasingCoin();
                            }
                        }
                        else if (s instanceof AutoCoinCollectionService.AutoCoinCollectionServiceResult) {
                            // A failed service sync clears the in-flight record and redraws the
                            // collector. A successful one, in the foreground with auto mode fully
                            // enabled, shows the bonus toast and moves any remaining coins to
                            // pending for a sync.
                            if (!((AutoCoinCollectionService.AutoCoinCollectionServiceResult) s)
                                .isNetworkSuccessful()) {
                                resetUIAfterNetworking();
                            }
                            else {
                                if (isForeground
                                    && mDBWalkDay != null
                                    && mDBWalkDay.isAutoCoinCompletelyEnabled()) {
                                    if (mToastyAuto2 != null) {
                                        mToastyAuto2.cancel();
                                    }
                                    mToastyAuto2 = Toasty.normal(mContext, String.format(
                                        mContext.getString(R.string.auto_coin_final_message),
                                        UserSetting.getTokenObject(mContext).getAutoCollectionBonusCoins()), 1);
                                    mToastyAuto2.show();

                                    int available = mDBWalkDay.getCoinAvailable();
                                    if (available > 0) {
                                        coinTransferingUI = available;
                                        refreshCoinBadge();
                                        tryIncreasingCoin();
                                    }
                                }
                                getBaseActivity().setAnalyticsUserProperty("auto_coin");
                            }
                        }
                        else if (s instanceof AutoCoinCollectionService.ServiceLoadingObj) {
                            // The service can block the screen with a strict loading overlay and
                            // release it with hideLoading.
                            if (((AutoCoinCollectionService.ServiceLoadingObj) s).isShowing()) {
                                getBaseActivity().showStrictLoading();
                            }
                            else {
                                getBaseActivity().hideLoading();
                            }
                        }
                        else if (s instanceof StepService.DebugMessage) {
                            stepServiceMessage = ((StepService.DebugMessage) s).getMessage();
                            refreshStepDebug();
                        }
                    } catch (Exception e) {
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                    }
                }));

            mStepServiceDisposables.add(obsStepService.connect());
        }
    }

    String stepServiceMessage;

    /**
     * Builds the two ring series: a background track and the progress arc. The rebuild is skipped
     * when the chart already holds series drawn with the current stroke width; measureViews
     * changes that width, and only then forces a redraw.
     */
    private void drawTracks(int viewStep) {
        this.viewStep = viewStep;

        DecoView decoView = getDecoView();
        if ((decoView == null || !decoView.isEmpty())
            && seriesItem1 != null
            && seriesItem1.getLineWidth() == borderSize) {
            return;
        }
        decoView.executeReset();
        decoView.deleteAll();

        decoView.configureAngles(360, 0);

        // The ring's maximum is the larger of the steps and TARGET_STEP, so a day past the target
        // shows a full ring instead of overflowing it.
        float initialSeriesMax =
            viewStep >= CSize.TARGET_STEP ? viewStep : CSize.TARGET_STEP;

        float initialSeriesProgress = viewStep;

        arcBackTrack =
            new SeriesItem.Builder(getAppColor().getOff())
                .setRange(0, initialSeriesMax, initialSeriesMax)
                .setInitialVisibility(true)
                .setLineWidth(borderSize)
                .setChartStyle(SeriesItem.ChartStyle.STYLE_DONUT)
                .build();
        mBackIndex = decoView.addSeries(arcBackTrack);

        seriesItem1 =
            new SeriesItem.Builder(getAppColor().getWhite(), getAppColor().getWhite())
                .setRange(0, initialSeriesMax, initialSeriesProgress)
                .setInitialVisibility(true)
                .setLineWidth(borderSize)
                .setSpinClockwise(mClockwise)
                .setCapRounded(mRounded)
                .setChartStyle(SeriesItem.ChartStyle.STYLE_DONUT)
                .build();

        mSeries1Index = decoView.addSeries(seriesItem1);

        if (textPercentage != null) {
            // Shows the step count with no decimals. On API 26 and later the text auto-sizes
            // between 60 and 80 dp in 5 dp steps.
            textPercentage.setText(String.format("%.0f", initialSeriesProgress));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textPercentage.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                textPercentage.setAutoSizeTextTypeUniformWithConfiguration(60, 80, 5, TypedValue.COMPLEX_UNIT_DIP);
            }
            addProgressListener(seriesItem1, textPercentage, "%.0f");
        }
    }

    /**
     * Used when the screen is shown inside a pager. Becoming visible with a view runs
     * onResumeLocal, and becoming hidden runs onPause.
     */
    public void setUserVisibleHint(View currentView, boolean isVisibleToUser) {
        Mylog.d(TAG, "==== setUserVisibleHint ==== isVisibleToUser:" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (currentView != null) {
                onResumeLocal();
            }
        }
        else {
            onPause();
        }
    }

    /**
     * Switches off the text listeners and empties a non-empty chart; drawTracks rebuilds it on the
     * next refresh.
     */
    public void clearGraph() {
        mUpdateListeners = false;

        DecoView decoView = getDecoView();
        if (decoView != null && !decoView.isEmpty()) {
            decoView.executeReset();
            decoView.deleteAll();
        }
    }

    /**
     * Wires the collect button, the statistics button and the floating-restart debounce into
     * _disposableGraph. onPause clears that group, so every resume must run this again. A new
     * restart subject replaces the old one each time.
     */
    public void createAnimation() {
        mUpdateListeners = true;

        if (_disposableGraph != null) {
            _disposableGraph.clear();
            Mylog.d(TAG, " ==== _disposableGraph.clear()1 ===");
        }

        // Each tap reloads today's row before collecting. throttleFirst keeps at most one tap per
        // 50 ms (400 ms on low-spec devices, which isLowSpecDevice never reports).
        _disposableGraph.add(RxView.clicks(btn_collect)
            .throttleFirst(isLowSpecDevice() ? 400 : 50, TimeUnit.MILLISECONDS)
            .subscribe(o -> {
                mDBWalkDay = DBWalkDay.getToday();
                collectCoin();
            }));

        _disposableGraph.add(RxView.clicks(iv_statistics)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(o -> {
                StatisticsActivity.launch(mContext);
                tutorialView_statistics.setVisibility(View.GONE);
            }));

        // Restarts the floating animation 3 seconds after the last manual collection.
        throttleLastStartFloating = PublishSubject.create();
        // debounce 3 seconds: tapping again within 3 seconds resets the wait, so floating resumes
        // only after the taps stop.
        _disposableGraph.add(throttleLastStartFloating.debounce(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    startFloating();
                }

                @Override
                public void onError(Throwable e) {
                    if (!AppBuildType.isOfficial()) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                }
            }));
    }

    /**
     * This method attaches a listener to Series which will update a given
     * TextView when a SeriesItem arc animation occurs.
     *
     * @param series    SeriesItem to listen to
     * @param view      TextView to update with value
     * @param format    Format for TextView
     */
    protected void addProgressListener(SeriesItem series, final TextView view, final String format) {
        if (format.length() <= 0) {
            throw new IllegalArgumentException("String formatter can not be empty");
        }

        series.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
            @Override
            public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {
                if (mUpdateListeners) {
                    // When a '%%' is detected in the format we show percentage, otherwise we show actual value
                    if (format.contains("%%")) {
                        // The fraction is the position within the series range. Example: range
                        // 0–10,000 at position 2,500 gives 25 for a "%.0f%%" format. With "%.0f"
                        // the raw value is shown, as drawTracks uses it.
                        float _percentFilled = ((currentPosition - series.getMinValue()) / (series.getMaxValue() - series.getMinValue()));
                        view.setText(String.format(format, _percentFilled * 100f));
                    } else {
                        view.setText(String.format(format, currentPosition));
                    }
                }
            }

            @Override
            public void onSeriesItemDisplayProgress(float percentComplete) {

            }
        });
    }

    /**
     * This method attaches a listener to Series which will update a given
     * TextView when a SeriesItem animation occurs. Instead of displaying the current
     * position, the position is subtracted from the start percentage so text
     * decreases instead of shows increase.
     *
     * @param series         SeriesItem to listen to
     * @param view           TextView to update with value
     * @param format         Format for TextView
     * @param startPercentage Start percentage
     */
    protected void addProgressRemainingListener(SeriesItem series,
                                                final TextView view, final String format, final float startPercentage) {
        if (format.length() <= 0) {
            throw new IllegalArgumentException("String formatter can not be empty");
        }

        series.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {

            @Override
            public void onSeriesItemDisplayProgress(float percentComplete) {
            }

            @Override
            public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {
                if (mUpdateListeners) {
                    // When a '%%' is detected in the format we show percentage, otherwise we show actual value
                    if (format.contains("%%")) {
                        // With a percent format the shown value counts down: max 200 at position
                        // 50 gives (1 − 0.25)·100 = 75. Otherwise it shows startPercentage minus
                        // the position, e.g. 100 − 30 = 70.
                        view.setText(String.format(format, (1f - currentPosition / series.getMaxValue()) * 100f));
                    } else {
                        view.setText(String.format(format, (startPercentage - currentPosition)));
                    }
                }
            }
        });
    }

    protected DecoView getDecoView() {
        return decoView;
    }

    /**
     * Support method to convert dp to pixels
     *
     * @param pixels value in dp to convert
     * @return pixels
     */
    protected float getDimension(float pixels) {
        // Example: 10 dp on a screen with density 3 gives 30 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            pixels, getResources().getDisplayMetrics());
    }

    /**
     * Leaving the screen stops floating and drops the click wiring. It also sets
     * isFirstAPISucceeded back to true, so the next sync with no coins to send fetches the balance
     * from the server again.
     */
    public void onPause() {
        Mylog.d(TAG, " ==== Pedometer.screen.onPause ===");
        isForeground = false;
        isFirstAPISucceeded = true;
        if (_disposableGraph != null)
        {
            _disposableGraph.clear();
        }
        stopFloating();
    }

    /**
     * Resume path used by setUserVisibleHint. Besides what onResume does, it may start the in-app
     * review flow and refreshes the main banner, but it does not record resumeTime.
     */
    private void onResumeLocal() {
        Mylog.d(TAG, "onResumeLocal()");
        if (mContext == null) {
            return;
        }

        isForeground = true;
        createAnimation();
        refreshData(true);

        showInAppReview();

        setMainBannerImage();

        if (monetizationTool != null) {
            monetizationTool.onResume();
        }
    }

    /**
     * Chooses between the banner image and the mission link. Nothing shows while the swipe hint is
     * due. Without isEnablesAdjoe only the mission link is considered. Otherwise, when UserSetting
     * asks for an update, the image URL is fetched and stored; if not, the stored URL is used. An
     * empty URL, or one UserSetting says not to show, falls back to the mission link.
     */
    private void setMainBannerImage() {
        if (mContext == null) {
            return;
        }

        if (!TutorialSetting.shouldShowSwipeToMainMenuMessage(mContext)) {
            RToken tokenObject = UserSetting.getTokenObject(mContext);
            if (tokenObject == null) {
                return;
            }

            if (!tokenObject.isEnablesAdjoe()) {
                setGoToMissionText();
            }
            else {
                // The mission link is tried first, so something shows while the banner request is
                // in flight; a successful banner hides it again.
                if (UserSetting.shouldUpdateMainBannerImage(mContext)) {
                    setGoToMissionText();

                    _disposableMainBanner.add(MasterApplication.getInstance()
                        .getApiObservable()
                        .subscribeOn(Schedulers.io())
                        .flatMap(b -> {
                            return MasterApplication.getInstance()
                                .createService(mContext, APICommon.class).getMainBannerImage();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RString>() {
                            @Override
                            public void onSuccess(RString rString) {
                                if (mContext == null) {
                                    return;
                                }

                                String imageUrl = rString.getResult();
                                UserSetting.setMainBannerImage(mContext, imageUrl);

                                if (TextUtils.isEmpty(imageUrl)) {
                                    iv_banner.setVisibility(View.GONE);
                                    return;
                                }

                                if (!UserSetting.shouldShowMainBannerImage(mContext)) {
                                    return;
                                }

                                Glide.with(mContext)
                                    .load(imageUrl)
                                    .into(iv_banner);

                                iv_banner.setVisibility(View.VISIBLE);
                                v_go_to_mission.setVisibility(View.GONE);
                                // Each banner load adds another click subscription to
                                // _disposablesBtn; they last until detach.
                                _disposablesBtn.add(RxView.clicks(iv_banner)
                                    .throttleFirst(1, TimeUnit.SECONDS)
                                    .subscribe(o -> {
                                        ((BaseActivity) mContext).clickOfferwall();
                                    }));
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!AppBuildType.isOfficial()) {
                                    e.printStackTrace();
                                }
                            }
                        }));
                }
                else {
                    if (mContext == null) {
                        return;
                    }

                    String imageUrl = UserSetting.getMainBannerImage(mContext);
                    if (TextUtils.isEmpty(imageUrl)) {
                        iv_banner.setVisibility(View.GONE);
                        setGoToMissionText();
                        return;
                    }

                    if (!UserSetting.shouldShowMainBannerImage(mContext)) {
                        setGoToMissionText();
                        return;
                    }

                    Glide.with(mContext)
                        .load(imageUrl)
                        .into(iv_banner);

                    iv_banner.setVisibility(View.VISIBLE);
                    v_go_to_mission.setVisibility(View.GONE);
                    _disposablesBtn.add(RxView.clicks(iv_banner)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            ((BaseActivity) mContext).clickOfferwall();
                        }));
                }
            }
        }
        else {
            iv_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the mission link only in the empty slot, when both the coin badge and the banner are
     * gone. It also needs a token, and TimeTool must report 24 hours past account creation. Each
     * time it shows, new click subscriptions are added for the text and the arrow.
     */
    private void setGoToMissionText() {
        if (mContext == null) {
            return;
        }

        if (v_click_count.getVisibility() == View.GONE
            && iv_banner.getVisibility() == View.GONE) {
            RToken tokenObject = UserSetting.getTokenObject(mContext);
            if (tokenObject == null) {
                return;
            }

            if (!TimeTool.isUserCreationTimePastInHours(tokenObject.getAddDate(), 24)) {
                return;
            }

            v_go_to_mission.setVisibility(View.VISIBLE);
            tv_go_to_mission.setText(mContext.getString(R.string.menu_mission));

            _disposablesBtn.add(RxView.clicks(tv_go_to_mission)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    ((BaseActivity) mContext).clickOfferwall();
                }));
            _disposablesBtn.add(RxView.clicks(iv_go_to_mission_arrow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    ((BaseActivity) mContext).clickOfferwall();
                }));
        }
        else {
            v_go_to_mission.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards the activity's onStart to the monetization tool.
     */
    public void onStart() {
        Mylog.d(TAG, "onStart()");
        if (monetizationTool != null) {
            monetizationTool.onStart();
        }
    }

    long resumeTime;

    /**
     * Resume path for the activity lifecycle: it records when the view resumed, marks it
     * foreground, rewires the clicks, and requests a refresh flagged as a resume.
     */
    public void onResume() {
        Mylog.d(TAG, "onResume()");
        resumeTime = System.currentTimeMillis();
        isForeground = true;
        createAnimation();
        refreshData(true);
        if (monetizationTool != null) {
            monetizationTool.onResume();
        }
    }

    /**
     * Runs the in-app review flow from the Play Core library when DeviceSetting says it is due. It
     * requests a ReviewInfo, launches the flow on the host activity, and marks the review as shown
     * when the flow completes. A failed request leaves the flag unset, so it is tried again on a
     * later resume.
     */
    private void showInAppReview() {
        if (mContext == null) {
            return;
        }

        if (!DeviceSetting.shouldShowInAppReview(mContext)) {
            return;
        }

        final ReviewManager manager = ReviewManagerFactory.create(mContext);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                if (mContext == null) {
                    return;
                }

                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow((BaseActivity) mContext, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    if (mContext == null) {
                        return;
                    }

                    DeviceSetting.setInAppReviewShown(mContext);
                });
            }
        });
    }

    /**
     * Prints the time as "H:mm" on 24-hour devices and "h:mm" otherwise, plus an abbreviated date
     * with the weekday. It remembers the minute in lastMinute.
     */
    private void showTime() {
        if (mContext == null) {
            return;
        }

        DateTime dateTime = DateTime.now();
        lastMinute = dateTime.get(DateTimeFieldType.minuteOfHour());

        if (DateFormat.is24HourFormat(mContext)) {
            tv_time.setText(DateTimeFormat.forPattern("H:mm").print(dateTime));
            tv_second.setVisibility(View.GONE);
        }
        else {
            tv_time.setText(DateTimeFormat.forPattern("h:mm").print(dateTime));
            tv_second.setVisibility(View.VISIBLE);
            tv_second.setVisibility(View.GONE);
        }
        tv_date.setText(DateUtils.formatDateTime(mContext, dateTime, DateUtils.FORMAT_ABBREV_ALL
            | DateUtils.FORMAT_SHOW_DATE
            | DateUtils.FORMAT_SHOW_WEEKDAY));
    }

    private void showSeconds() {
        DateTime dateTime = DateTime.now();
        // The second is appended without zero padding, e.g. a time text followed by ".7" at seven
        // seconds.
        tv_secondTemp.setText(DateUtils.formatDateTime(mContext, dateTime, DateUtils.FORMAT_SHOW_TIME)
            + "."
            + dateTime.get(DateTimeFieldType.secondOfMinute()));
    }

    /**
     * Sends the current pending count into the one-second debounce that ends in getAPIUserCoins;
     * before initView creates the subject, nothing is sent.
     */
    private void tryIncreasingCoin() {
        if (throttleLastPublishObject != null) {
            throttleLastPublishObject.onNext(coinTransferingUI);
        }
    }

    int increment, plus;
    long showedToastAt;
    float v_rootW, v_rootH;
    private float coinViewX, coinViewY, coinX, coinY, currentWidth, currentHeight;
    private float shadowW, shadowH, coinViewWidth, coinViewHeight, coinFixedY;
    private boolean coinInited;

    /**
     * Reset to true by onPause and set to false after a successful sync; getApi_refreshBalance
     * calls the balance API only while it is true and no coins are being sent.
     */
    boolean isFirstAPISucceeded = true;
    /**
     * Guards against overlapping auto-collection animations; it is cleared when the animation
     * completes or fails.
     */
    boolean autoCollecting;

    /**
     * Coins sent to the server and not yet confirmed, keyed by the millisecond the sync started.
     * Entries are removed when the coin reply arrives, or all at once when resetUIAfterNetworking
     * runs after a failure.
     */
    HashMap<Long, Integer> mCoinTransferMap;

    /**
     * Creates the map on first use, which also covers the null left by onDetachedFromWindow.
     */
    private HashMap<Long, Integer> getCoinTransferMap() {
        if (mCoinTransferMap == null) {
            mCoinTransferMap = new HashMap<>();
        }

        return mCoinTransferMap;
    }

    /**
     * Recomputes the remaining coins after pending and in-flight amounts and writes them to the
     * badge and the launcher icon. Zero or less hides the collector; a positive count shows the
     * loading indicator beside the coin box.
     */
    private void refreshCoinBadge() {
        if (mDBWalkDay == null || v_coinView_loading == null) {
            return;
        }

        int updateMapCoins = 0;
        getCoinTransferMap();
        if (mCoinTransferMap != null
            && mCoinTransferMap.keySet() != null
            && mCoinTransferMap.keySet().size() > 0) {
            for (Long key : mCoinTransferMap.keySet()) {
                updateMapCoins += mCoinTransferMap.get(key);
            }
        }

        int coinAvailable = mDBWalkDay.getCoinAvailable(
            coinTransferingUI + updateMapCoins);
        tv_click_count.setText(coinAvailable + "");
        ShortcutBadger.applyCount(mContext,
            UserSetting.isTodayAutoCoinEnabled(mContext) ? 0 : coinAvailable);

        if (coinAvailable <= 0) {
            hideCoinCollector();
        }
        if (coinAvailable > 0) {
            v_coinView_loading.setVisibility(View.VISIBLE);
        }
    }

    protected CompositeDisposable mStepServiceDisposables;

    /**
     * Sends pending coins and new steps to the server. It takes a snapshot of coinTransferingUI
     * and resets it, records the snapshot as in flight, and chains step update, coin update and
     * balance refresh. Without a context, a day row or internet it returns without touching the
     * pending count, so those coins stay on screen for a later try.
     */
    private void getAPIUserCoins() {
        if (mContext == null
            || mDBWalkDay == null
            || !MasterApplication.getInstance().hasInternetWithoutEvent()) {
            return;
        }

        final long currentTimeMillis = System.currentTimeMillis();

        // Resetting before the request lets new taps start a fresh count while this batch is in
        // flight; the snapshot is what the server receives.
        final int coinTransferringApi = coinTransferingUI;
        coinTransferingUI = 0;

        final int finalToday = mDBWalkDay.getDate();
        final int finalStepRecent = mDBWalkDay.getSteps();
        final long finalActiveTime = mDBWalkDay.getActiveTimeInMilliseconds();
        final int stepCountReported = mDBWalkDay.getStepReported();
        final int finalCoinAvailable = coinTransferringApi;

        // Only a real transfer shows the loading indicator and enters the in-flight map, so the
        // badge keeps excluding those coins until the reply.
        if (finalCoinAvailable > 0) {
            v_coinView_loading.setVisibility(View.VISIBLE);
            getCoinTransferMap().put(currentTimeMillis, coinTransferringApi);
        }

        // The update time is now, expressed for the row's date through JodaTimeMaker.
        long updatedAt = new BigDecimal(JodaTimeMaker.getDateTimeNow(mDBWalkDay.getDate()).getMillis())
            .longValue();

        Mylog.d(TAG, "getAPIUserCoins() ==== currentTimeMillis(): "
            + System.currentTimeMillis());
        Mylog.d(TAG, "getAPIUserCoins() ==== updatedAt: " + updatedAt);
        Mylog.d(TAG, "getAPIUserCoins() ==== coinTransferring: " + coinTransferringApi);
        Mylog.d(TAG, "getAPIUserCoins() ==== TimeZone.getDefault().getRawOffset(): "
            + TimeZone.getDefault().getRawOffset());
        long sensorLocalTime = JodaTimeMaker.getLocalTimestamp();
        // The chain runs on io threads and moves to the main thread before the balance step, which
        // touches views. Any exception thrown inside a step, including ManipulatedTimeException,
        // skips the rest of the chain and lands in onError.
        _disposableCoinUpdate.add(MasterApplication.getInstance()
            .getApiObservable()
            .subscribeOn(Schedulers.io())
            .flatMap(b -> {
                return getApi_updateStep(finalToday,
                    updatedAt,
                    finalStepRecent,
                    stepCountReported,
                    finalActiveTime,
                    sensorLocalTime);
            })
            .flatMap(o -> {
                return getApi_updateCoin(finalToday,
                    finalStepRecent,
                    coinTransferringApi,
                    currentTimeMillis,
                    sensorLocalTime);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(o -> {
                return getApi_refreshBalance(coinTransferringApi, sensorLocalTime);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<Boolean>() {
                @Override
                public void onSuccess(Boolean each) {
                    isFirstAPISucceeded = false;
                }

                // Sorts the failure into time manipulation, a server error affecting coins, or a
                // generic error. It then always clears the in-flight record and redraws the
                // collector, and reports the error through MasterApplication unless it was time
                // manipulation.
                @Override
                public void onError(Throwable e) {
                    if (!AppBuildType.isOfficial()) {
                        e.printStackTrace();
                    }

                    boolean isServerError = false;
                    boolean isManipulated = false;
                    if (e instanceof HttpException) {
                        HttpException httpException = (HttpException) e;
                        try {
                            // The request URL decides the message. A failed step update counts as
                            // a coin error only if coins were part of this sync; a failed coin
                            // update always counts.
                            String url = httpException.response()
                                .raw()
                                .networkResponse()
                                .request()
                                .url()
                                .url()
                                .toString();
                            if (url.indexOf("updateUserStep") > -1) {
                                if (coinTransferringApi > 0) {
                                    isServerError = true;
                                }
                            }
                            else if (url.indexOf("UpdateUserStepCoins") > -1) {
                                isServerError = true;
                            }
                        } catch (Exception e1) {
                            if (!AppBuildType.isOfficial()) {
                                e1.printStackTrace();
                            }
                        }
                    }
                    else if (e instanceof UnknownHostException) {
                        isServerError = true;
                    }
                    else if (e instanceof ManipulatedTimeException) {
                        isManipulated = true;

                        ManipulatedTimeException manipulatedTimeException = (ManipulatedTimeException) e;
                        if (manipulatedTimeException.getrSuper() != null
                            && manipulatedTimeException.getrSuper().isShowsMessage()) {
                            if (mToast != null) {
                                mToast.cancel();
                            }
                            mToast = Toasty.warning(mContext, manipulatedTimeException.getrSuper()
                                .getMessage(), 1, false);
                            mToast.show();
                        }

                        if (mDBWalkDay != null) {
                            DBTimeProblem.create(mContext, mDBWalkDay.getSensorActivatedAt());
                        }
                    }

                    resetUIAfterNetworking();

                    if (!isManipulated) {
                        if (isServerError) {
                            MasterApplication.getInstance().isServerError(mContext, e,
                                mContext.getString(R.string.error_500_msg_coin));
                        }
                        else {
                            MasterApplication.getInstance().isServerError(mContext, e);
                        }
                    }

                    Mylog.e(TAG, "==getProfile.onError===");
                }
            }));
    }

    /**
     * Claims the step bonus after the video. It reports steps, then asks for the bonus, stores the
     * next threshold and cooldown, and opens the scratch card with the won coins. It keeps a
     * loading overlay up during the requests and does nothing without a context, day row or
     * internet.
     */
    public void getAPIUserStepBonus() {
        if (mContext == null
            || mDBWalkDay == null
            || !MasterApplication.getInstance().hasInternetWithoutEvent()) {
            return;
        }

        final int finalToday = mDBWalkDay.getDate();
        final int finalStepRecent = mDBWalkDay.getSteps();
        final int stepCountReported = mDBWalkDay.getStepReported();
        final long finalActiveTime = mDBWalkDay.getActiveTimeInMilliseconds();

        long updatedAt = new BigDecimal(JodaTimeMaker.getDateTimeNow(mDBWalkDay.getDate()).getMillis())
            .longValue();

        long sensorLocalTime = JodaTimeMaker.getLocalTimestamp();

        ((BaseActivity) mContext).showLoading();
        _disposableCoinUpdate.add(MasterApplication.getInstance()
            .getApiObservable()
            .subscribeOn(Schedulers.io())
            .flatMap(b -> getApi_updateStep(finalToday, updatedAt, finalStepRecent, stepCountReported, finalActiveTime, sensorLocalTime))
            .flatMap(o -> getApi_addUserStepCoinBonus(sensorLocalTime))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<DUserStepCoinBonus>() {
                @Override
                public void onSuccess(DUserStepCoinBonus addUserStepCoinBonus) {
                    if (mContext == null) {
                        return;
                    }

                    ((BaseActivity) mContext).hideLoading();

                    int coin = addUserStepCoinBonus.getCoins();
                    int nextBonusSteps = addUserStepCoinBonus.getNextBonusSteps();
                    String nextBonusResetDate =
                        addUserStepCoinBonus.getNextVideoViewDate(); //cool down date

                    UserSetting.setUserStepCoinBonus(mContext, new UserStepCoinBonus(nextBonusSteps,
                        TimeTool.getDateInUnixTimestampInMilliseconds(nextBonusResetDate)));

                    openScratch(coin);

                    // If the steps already reach the next threshold, the icon stays, disabled and
                    // moved to its new spot, until the cooldown timer enables it; otherwise it is
                    // hidden with its click handler removed.
                    if (nextBonusSteps != 0 && finalStepRecent >= nextBonusSteps) {
                        UiTool.setDisabled(iv_bonus);

                        positionBonusTutorial(nextBonusSteps);
                        startBonusCoinCoolTime();
                    }
                    else {
                        iv_bonus.setVisibility(View.GONE);
                        iv_bonus.setOnClickListener(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mContext == null) {
                        return;
                    }

                    ((BaseActivity) mContext).hideLoading();

                    if (!AppBuildType.isOfficial()) {
                        e.printStackTrace();
                    }
                }
            }));
    }

    /**
     * Restores the screen after a failed sync: it hides the loading indicator, forgets all
     * in-flight coins so they count as available again, and redraws the collector from the current
     * row.
     */
    private void resetUIAfterNetworking() {
        v_coinView_loading.setVisibility(View.GONE);
        getCoinTransferMap().clear();
        showCoinIfneed(mDBWalkDay);
    }

    /**
     * Always writes the update time first. If the server already has this step count it returns
     * true without a request. Otherwise it posts steps, active time and sensor time, saves the
     * reported count on success, and throws ManipulatedTimeException on any unsuccessful reply.
     */
    private Single<Boolean> getApi_updateStep(final int finalToday,
                                              final long updatedAt,
                                              final int finalStepRecent,
                                              final int stepCountReported,
                                              final long finalActiveTime,
                                              final long sensorLocalTime) {
        refreshUpdatedAt(finalToday, updatedAt);

        if (finalStepRecent == stepCountReported) {
            return Single.just(true);
        }

        return MasterApplication.getInstance()
            .createService(mContext, APIUser.class)
            .updateUserStep(finalStepRecent,
                finalActiveTime,
                sensorLocalTime)
            .flatMap(number -> {
                if (number.isSuccessful()) {
                    saveStepReported(finalToday, finalStepRecent);
                    return Single.just(true);
                }
                else {
                    throw new ManipulatedTimeException(number);
                }
            });
    }

    /**
     * A zero date yields false and nothing to send yields true, both without a request. Otherwise
     * it posts the coins, removes their in-flight entry, and on success stores the new balance and
     * the day's reported coins. It logs a one-time first-collection analytics event and plays the
     * completion sound and coin animation on the main thread.
     */
    private Single<Boolean> getApi_updateCoin(final int finalToday,
                                              final int finalStepRecent,
                                              final int coinTransferring,
                                              final long currentTimeMillis,
                                              final long sensorLocalTime) {
        if (finalToday == 0) {
            return Single.just(false);
        }

        if (coinTransferring <= 0) {
            return Single.just(true);
        }

        return MasterApplication.getInstance()
            .createService(mContext, APIUser.class)
            .updateUserStepCoinsV2(coinTransferring, sensorLocalTime)
            .flatMap(adUserStepCoinsResult -> {
                // The entry is removed before success is checked, so a rejected transfer stops
                // counting as in flight as well.
                getCoinTransferMap().remove(currentTimeMillis);

                if (adUserStepCoinsResult.isSuccessful()) {
                    UserSetting.setCoin(mContext, adUserStepCoinsResult.getResult().getCoins());
                    saveCoinOnServer(finalToday,
                        finalStepRecent,
                        adUserStepCoinsResult.getResult().getCoinsToCollect());
                    if (!UserSetting.isCoinCollected(mContext)) {
                        RToken tokenObject = UserSetting.getTokenObject(mContext);
                        if (tokenObject != null) {
                            if (TimeTool.isUserCreatedAfterAgreeTosEventLogging(tokenObject.getAddDate())) {
                                ((BaseActivity) mContext).setAnalyticsLog(
                                    CFirebaseAnalyticsLog.getSimpleEvent("first_coin_collection"));
                            }
                            UserSetting.setCoinCollected(mContext);
                        }
                    }
                    return Single.just(coinTransferring)
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(coinTransferredInUI -> {
                            if (DeviceSetting.getCoinSound(mContext)) {
                                mAudioPlayer.playComplete(mContext);
                            }
                            coinView.startAnimation();
                            return Single.just(true);
                        });
                }
                else {
                    throw new ManipulatedTimeException(adUserStepCoinsResult);
                }
            });
    }

    /**
     * Wraps the bonus request and turns an unsuccessful reply into a plain Exception, so the
     * subscriber's onError handles it.
     */
    private Single<DUserStepCoinBonus> getApi_addUserStepCoinBonus(final long sensorLocalTime) {
        return MasterApplication.getInstance()
            .createService(mContext, APIUser.class)
            .addUserStepCoinBonus(sensorLocalTime)
            .flatMap(addUserStepCoinBonusR -> {
                if (!addUserStepCoinBonusR.isSuccessful()) {
                    throw new Exception();
                }

                return Single.just(addUserStepCoinBonusR.getResult());
            });
    }

    /**
     * Shows the scratch card for the won coins, replacing any open one. On dismissal it plays the
     * completion sound, animates the coin counter, refreshes the balance through
     * MasterApplication, and shows a toast with the amount.
     */
    private void openScratch(int coin) {
        if (mScratchStepBonusDialog != null) {
            mScratchStepBonusDialog.dismiss();
            mScratchStepBonusDialog = null;
        }

        mScratchStepBonusDialog = new ScratchStepBonusDialog(mContext, coin);
        mScratchStepBonusDialog.setOnDismissListener(dialogInterface -> {
            if (mContext == null) {
                return;
            }

            if (DeviceSetting.getCoinSound(mContext)) {
                mAudioPlayer.playComplete(mContext);
            }

            coinView.startAnimation();
            MasterApplication.getInstance().getUserCoins();

            Toasty.normal(mContext,
                String.format(mContext.getString(R.string.lottery_try_coin_message),
                    coin), 1).show();
        });
        mScratchStepBonusDialog.show();
    }

    /**
     * Runs on the main thread because it hides the loading indicator. A server balance is fetched
     * only on the first sync after a pause with no coins sent; it updates the stored coins and
     * notifies the title bar, and its result is true when the return value is 0. In every other
     * case the title bar is notified and the result is true.
     */
    private Single<Boolean> getApi_refreshBalance(final int coinTransferringOnAPI,
                                                  final long sensorLocalTime) throws Exception {
        v_coinView_loading.setVisibility(View.GONE);

        Mylog.d(TAG, " isFirstAPISucceeded: " + isFirstAPISucceeded + ", coinTransferring:" + coinTransferringOnAPI);
        if (isFirstAPISucceeded && coinTransferringOnAPI <= 0) {
            return MasterApplication.getInstance()
                .createService(mContext, APIUser.class)
                .getUserCoinsWithStepCoins(sensorLocalTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(user -> {
                    if (user.isSuccessful()) {
                        UserSetting.setCoin(mContext, user.getResult().getCoins());
                        if (MainActivity.getTitleBarCoinBus().hasObservers()) {
                            MainActivity.getTitleBarCoinBus().send(coinTransferringOnAPI);
                        }
                    }
                    else {
                        ((BaseActivity) mContext).dealWithError(user);
                    }
                    return Single.just(user.getReturnValue() == 0);
                });
        }
        else {
            if (MainActivity.getTitleBarCoinBus().hasObservers()) {
                MainActivity.getTitleBarCoinBus().send(coinTransferringOnAPI);
            }
            return Single.just(true);
        }
    }

    /**
     * Each Realm write opens its own default instance and closes it through try-with-resources;
     * executeTransaction commits before returning.
     */
    private void saveStepReported(final int finalToday, final int stepReportedOnAPI) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                DBWalkDay.getDBWalkDay(r, finalToday).setStepReported(stepReportedOnAPI);
            });
        }
    }

    private void saveCoinOnServer(final int finalToday, final int stepRecent, final int coinAvailable) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                DBWalkDay.getDBWalkDay(r, finalToday)
                    .setCoinReported(mContext, stepRecent, coinAvailable);
            });
        }
    }

    private void refreshUpdatedAt(final int today, final long updatedAt) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                DBWalkDay.getDBWalkDay(r, today).setUpdatedAt(updatedAt);
            });
        }
    }

    /**
     * Steps a counter that skips 1. Starting from 0 it returns 2, 3, 4, 5, and after 5 it resets
     * to 1 and returns 2 again.
     */
    private int getIncremented() {
        if (increment == 0
            || increment >= 5) {
            increment = 1;
        }

        increment += 1;
        return increment;
    }

    /**
     * Maps the counter to one of the flying-coin views, so consecutive coins use different views
     * and their animations can overlap.
     */
    private View getIncrementedView() {
        int increment = getIncremented();
        if (increment == 1) {
            return v_coin1;
        }
        else if (increment == 2) {
            return v_coin2;
        }
        else if (increment == 3) {
            return v_coin3;
        }
        else if (increment == 4) {
            return v_coin4;
        }
        else {
            return v_coin5;
        }
    }

    /**
     * Builds one coin flight from the button to the coin box. A random tension between 0.15 and
     * 0.85 is used for both interpolators, decelerating on X and accelerating on Y, so each coin
     * takes a slightly different curved path. Scale animators are added except on low-spec
     * devices, and the whole set runs 500 ms.
     */
    private Animator getAnimator(View v, boolean multipleAlpha) {
        AnimatorSet set = new AnimatorSet();

        // nextInt(100) gives 0–99, clamped to 15–85. Example: 7 becomes 15, so the tension is
        // 0.15; 92 becomes 85, so 0.85.
        int number = new Random().nextInt(100); //min: 0
        if (number < 15) {
            number = 15;
        }
        else if (number > 85) {
            number = 85;
        }
        float overshootTension = number / 100f;

        Interpolator interpolator0 = new DecelerateInterpolator(overshootTension);
        Interpolator interpolator1 = new AccelerateInterpolator(overshootTension);

        Animator animatorX = getTranslationXAnimator(v, interpolator0);
        Animator animatorY = getTranslationYAnimator(v, interpolator1);
        Animator animatorAlpha = getAlphaAnimator(v);

        if (isLowSpecDevice()) {
            set.playTogether(animatorX, animatorY, animatorAlpha);
        }
        else {
            set.playTogether(animatorX, animatorY, animatorAlpha, getScaleXAnimator(v, multipleAlpha), getScaleYAnimator(v, multipleAlpha));
        }
        set.setDuration(500);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        return set;
    }

    /**
     * Returns false, so the faster intervals and the full scale animation are used everywhere.
     */
    private boolean isLowSpecDevice() {
        return false;
    }

    /**
     * Starts the four looping animations: the button and the badge bob, and the shadow shrinks in
     * step. Each is created on first use and started only if not already running, so repeated
     * calls do not restart them mid-cycle.
     */
    private void startFloating() {
        if (mAnimatorFloating == null) {
            mAnimatorFloating = getFloatingAnimator(btn_collect);
        }
        if (!mAnimatorFloating.isStarted()) {
            mAnimatorFloating.start();
        }
        if (mAnimatorFloatingBadge == null) {
            mAnimatorFloatingBadge = getFloatingAnimator(v_click_count);
        }
        if (!mAnimatorFloatingBadge.isStarted()) {
            mAnimatorFloatingBadge.start();
        }
        if (mAnimatorFloatingShadowX == null) {
            mAnimatorFloatingShadowX = getShadowXAnimator(iv_collectShadow);
        }
        if (!mAnimatorFloatingShadowX.isStarted()) {
            mAnimatorFloatingShadowX.start();
        }
        if (mAnimatorFloatingShadowY == null) {
            mAnimatorFloatingShadowY = getShadowYAnimator(iv_collectShadow);
        }
        if (!mAnimatorFloatingShadowY.isStarted()) {
            mAnimatorFloatingShadowY.start();
        }
    }

    /**
     * Cancels and forgets all four animators, so the next startFloating builds fresh ones.
     */
    private void stopFloating() {
        if (mAnimatorFloating != null) {
            mAnimatorFloating.cancel();
        }
        mAnimatorFloating = null;
        if (mAnimatorFloatingBadge != null) {
            mAnimatorFloatingBadge.cancel();
        }
        mAnimatorFloatingBadge = null;
        if (mAnimatorFloatingShadowX != null) {
            mAnimatorFloatingShadowX.cancel();
        }
        mAnimatorFloatingShadowX = null;
        if (mAnimatorFloatingShadowY != null) {
            mAnimatorFloatingShadowY.cancel();
        }
        mAnimatorFloatingShadowY = null;
    }

    /**
     * Moves the view between +coin_jump and −coin_jump on Y, reversing forever, 500 ms each way.
     */
    private Animator getFloatingAnimator(View view) {
        int top = getResources().getDimensionPixelSize(R.dimen.coin_jump);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
            "translationY", top, -top);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setDuration(500);
        return animator;
    }

    /**
     * Shrinks the shadow to 70% width and back in time with the bounce, suggesting the button
     * rising away from it.
     */
    private Animator getShadowXAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
            "scaleX", 1.0f, 0.7f);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setDuration(500);
        return animator;
    }

    private Animator getShadowYAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
            "scaleY", 1.0f, 0.9f);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setDuration(500);
        return animator;
    }

    /**
     * For single coins (multi false, as every caller in this class passes) the coin holds at 1.2x
     * and then shrinks to 0.5x as it reaches the box.
     */
    private Animator getScaleXAnimator(View view, boolean multi) {
        if (multi) {
            return ObjectAnimator.ofFloat(view, "scaleX", 3.2f, 3.2f, 3.2f, 2.5f);
        }
        else {
            return ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1.2f, 1.2f, 0.5f);
        }
    }

    private Animator getScaleYAnimator(View view, boolean multi) {
        if (multi) {
            return ObjectAnimator.ofFloat(view, "scaleY", 3.2f, 3.2f, 3.2f, 2.5f);
        }
        else {
            return ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1.2f, 1.2f, 0.5f);
        }
    }

    /**
     * The coin fades in from 40%, stays opaque for most of the flight, and vanishes at the end.
     */
    private Animator getAlphaAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1f, 1f, 1f, 1f, 1f, 0f);
    }

    private Animator getTranslationXAnimator(View view, Interpolator interpolator) {
        Animator animator = ObjectAnimator.ofFloat(view, "translationX", coinX, coinViewX);
        animator.setInterpolator(interpolator);
        return animator;
    }

    private Animator getTranslationYAnimator(View view, Interpolator interpolator) {
        Animator animator = ObjectAnimator.ofFloat(view, "translationY", coinY, coinViewY);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * Same pattern as getIncremented but wrapping at 4: it returns 2, 3, 4, then 2 again.
     */
    private int getPlus() {
        if (plus == 0
            || plus >= 4) {
            plus = 1;
        }

        plus += 1;
        return plus;
    }
}
