/*
 * Coordinates several loaders for offer walls, surveys, a video lottery and a "need more" dialog:
 * it draws a random plan of provider ids from rates in the stored token, loads the plan's entries
 * one at a time, and shows the first ready loader in a fixed priority order. Loader callbacks
 * reach it through getAdListener(), which feeds three throttled PublishSubjects created in init();
 * these show on ready, report closes, or restart the loading chain on failure. The fields adMode,
 * advertisingBreak, loadStartedAt and displayedAt are shared by every path and decide what each
 * callback does. Call init() after construction and before any load, forward lifecycle calls, and
 * end with onDestroy().
 */
package gala.mix.place.widget.pedometer;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CPollfish;
import gala.mix.place.constant.CTapResearch;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.TimeTool;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.dialog.FragmentDialogBase;
import gala.mix.place.widget.dialog.MoreActionDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * One instance serves one BaseActivity; every loader it creates is built with that activity, and
 * onDestroy() drops the reference.
 */
public class MonetizationTool {
    private static final String TAG = "MonetizationTool";
    /**
     * Holds the three subscriptions made in init(); onDestroy() disposes them and sets the field
     * to null.
     */
    protected CompositeDisposable _disposables;
    BaseActivity mActivity;

    /**
     * Holds one of the AdMode values. As an int field it starts at 0, which is AdMode.onStart,
     * until a load or show method sets it.
     */
    int adMode;
    /**
     * Only matters in coin mode, where the ready callback shows only while this is true;
     * showManual() sets it and every successful show() clears it.
     */
    boolean advertisingBreak;
    /**
     * Read once in the constructor; while it is null, eligibleUser() and every probability getter
     * return false and the load methods that check it return early.
     */
    private RToken token;
    MonetizationListener monetizationListener;
    /**
     * onAdShown fires when a provider that isFromManual() accepts reports it is shown, and with
     * true when show() finds an overlay already open; onAdClosed fires after the throttled close
     * of such a provider.
     */
    public interface MonetizationListener {
        void onAdShown(boolean needCloseButton);
        void onAdClosed();
    }

    public void setMonetizationListener(MonetizationListener listener) {
        monetizationListener = listener;
    }

    /**
     * preLoad is the only negative value; the load methods then always take their load branch, and
     * canUseThisProvider() accepts no provider in that mode.
     */
    class AdMode {
        public static final int onStart = 0;
        public static final int auto = 1;
        public static final int coin = 2;
        public static final int preLoad = -1;
    }
    /**
     * Used only to tag debug lines; any value outside the four modes prints as "....".
     */
    private String getAdModeText() {
        if (adMode == AdMode.onStart) {
            return "onStart";
        } else if (adMode == AdMode.auto) {
            return "auto";
        } else if (adMode == AdMode.coin) {
            return "coin";
        } else if (adMode == AdMode.preLoad) {
            return "preLoad";
        }
        return "....";
    }

    /**
     * Does nothing outside debug builds. Each line is prefixed with the current mode, appended to
     * the buffer read by getDebugMessage(), and pushed to the debug listener as a single line
     * without the trailing newline.
     */
    private void makeDebug(String message) {
        if (!AppBuildType.isDebuging()) { return; }
        StringBuilder sb = new StringBuilder();
        sb.append("{" + getAdModeText() + "} ");
        sb.append(message);
        if (this.sb == null) { this.sb = new StringBuilder(); }
        this.sb.append(sb).append("\n");

        if (monetizeDebugListener != null) {
            monetizeDebugListener.onEventChanged(sb.toString());
        }
    }
    StringBuilder sb;
    /**
     * Returns every debug line recorded so far, or an empty string before the first one.
     */
    public String getDebugMessage() {
        if (sb == null) { return ""; }
        return sb.toString();
    }

    MonetizeDebugListener monetizeDebugListener;
    public interface MonetizeDebugListener {
        void onEventChanged(String message);
    }
    public void setMonetizeDebugListener(MonetizeDebugListener listener) {
        monetizeDebugListener = listener;
    }


    /**
     * With a null activity both mActivity and token stay null, so eligibility fails and the
     * loaders guarded by these fields are never created.
     */
    public MonetizationTool(BaseActivity activity) {
        if (activity == null) { return; }
        mActivity = activity;
        token = UserSetting.getTokenObject(activity);
    }

    /**
     * All three stay null until init() runs; the listener callbacks check for null, so loader
     * events that arrive earlier are dropped.
     */
    PublishSubject<Integer> callback_libReady;
    PublishSubject<Integer> callback_libClosed;
    PublishSubject<Integer> callback_libFailed;
    /**
     * Each subject is throttled and then moved to the main thread before its handler runs, so
     * handlers can touch dialogs and loaders safely from callbacks on any thread.
     */
    public void init() {
        _disposables = new CompositeDisposable();

        callback_libReady = PublishSubject.create();
        // throttleLast(1 s) keeps only the last ready event in each one-second window, so when two
        // loaders become ready together show() runs once. The provider id only labels debug
        // output, because show() picks its own provider.
        _disposables.add(callback_libReady
                .throttleLast(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer providerId) {
                        makeDebug(getProviderText(providerId) + ".onNext() from callback_libReady");
                        // onStart and auto show at once, coin shows only during an advertising
                        // break, and preLoad ignores the event so the loaded content waits for a
                        // later show().
                        if (adMode == AdMode.onStart) {
                            show(providerId);
                        } else if (adMode == AdMode.auto) {
                            show(providerId);
                        } else if (adMode == AdMode.coin) {
                            if (advertisingBreak) {
                                show(providerId);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (AppBuildType.isDebuging()) { e.printStackTrace(); }
                    }
                    @Override
                    public void onComplete() {
                    }
                })
        );

        callback_libClosed = PublishSubject.create();
        // A three-second throttle collapses repeated close reports into a single onAdClosed.
        _disposables.add(callback_libClosed
                .throttleLast(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer providerId) {
                        if (monetizationListener != null) {
                            monetizationListener.onAdClosed();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (AppBuildType.isDebuging()) { e.printStackTrace(); }
                    }
                    @Override
                    public void onComplete() {
                    }
                })
        );

        callback_libFailed = PublishSubject.create();
        // Failures and empty responses share this subject; after a three-second throttle the chain
        // for the current mode is restarted with the time check off. In preLoad mode nothing is
        // restarted.
        _disposables.add(callback_libFailed
                .throttleLast(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer providerId) {
                        // Passing false skips the loading-time gate in loadOnStart and does not
                        // refill an exhausted plan; an emptied plan then ends the chain for this
                        // call, and the next call draws a new plan.
                        if (adMode == AdMode.onStart) {
                            Mylog.d(TAG, "callback_libFailed > loadOnStart()");
                            loadOnStart(false);
                        } else if (adMode == AdMode.auto) {
                            Mylog.d(TAG, "callback_libFailed > loadAuto()");
                            loadAuto(false);
                        } else if (adMode == AdMode.coin) {
                            Mylog.d(TAG, "callback_libFailed > loadManual()");
                            loadManual(false);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (AppBuildType.isDebuging()) { e.printStackTrace(); }
                    }
                    @Override
                    public void onComplete() {
                    }
                })
        );
        Mylog.d(TAG, "init()");
    }



    /**
     * Returns a new listener on each call; every load method attaches one, tagged by the provider
     * id passed to setAdListener.
     */
    private BaseAdLoader.AdLoaderListener getAdListener() {
        Mylog.d(TAG, "getAdListener()");
        return new BaseAdLoader.AdLoaderListener() {
            @Override
            public void onRequesting(int providerId) {
                makeDebug(getProviderText(providerId) + ".onRequesting()");
            }
            @Override
            public void onReady(int providerId) {
                makeDebug(getProviderText(providerId) + ".onReady()");
                if (callback_libReady != null) {
                    callback_libReady.onNext(providerId);
                }
            }
            @Override
            public void onShown(int providerId, boolean needCloseButton) {
                makeDebug(getProviderText(providerId) + ".onShown(needCloseButton : " + needCloseButton + ")");
                // Only providers accepted by isFromManual() reach the outside listener here; other
                // providers' shown events are only logged.
                if (isFromManual(providerId)) {
                    if (monetizationListener != null) {
                        monetizationListener.onAdShown(needCloseButton);
                    }
                }
            }
            @Override
            public void onClosed(int providerId) {
                makeDebug(getProviderText(providerId) + ".onClosed()");
                if (callback_libClosed != null) {
                    // Closes from providers that isFromManual() rejects are logged but not
                    // forwarded.
                    if (!isFromManual(providerId)) { return; }
                    callback_libClosed.onNext(providerId);
                }
            }
            @Override
            public void onFailed(int providerId) {
                makeDebug(getProviderText(providerId) + ".onFailed()");
                // onFailed and onNoAd take the same path, so either one restarts the loading
                // chain.
                if (callback_libFailed != null) {
                    callback_libFailed.onNext(providerId);
                }
            }
            @Override
            public void onNoAd(int providerId) {
                makeDebug(getProviderText(providerId) + ".onNoAd()");
                if (callback_libFailed != null) {
                    callback_libFailed.onNext(providerId);
                }
            }
        };
    }



    /**
     * Each loader is created lazily by its load method and kept for reuse; they stay null until
     * then, which is why every use checks for null.
     */
    PollfishLoader mCPollfishLoader;
    TapResearchLoader tapResearchLoader;
    TapResearchLoader tapResearchLoaderOfFastpass;
    VideoLotteryLoader videoLotteryLoader;
    MoreActionDialog needMoreDialog;
    AdjoeLoader adjoeLoader;
    BitLabsLoader bitLabsLoader;
    CpxResearchLoader cpxResearchLoader;

    /**
     * Needs an activity, a token and the token's enable flag. A loader that can already show
     * outside preLoad mode is shown at once; otherwise it gets a fresh listener and loads, and the
     * application records the loading section as MAIN.
     */
    public void loadPollfish() {
        Mylog.d(TAG, "loadPollfish()");
        if (mActivity == null) { return; }
        if (token == null) { return; }
        if (!token.isEnablesPollfish()) {
            return;
        }
        if (mCPollfishLoader == null) {
            mCPollfishLoader = new PollfishLoader(mActivity);
        }
        if (mCPollfishLoader.canShowAdAnyway() && adMode != AdMode.preLoad ){
            mCPollfishLoader.show();
        } else {
            mCPollfishLoader.setAdListener(Providers.pollfish, getAdListener());
            mCPollfishLoader.load();
            ((MasterApplication) mActivity.getApplication()).setPollfishLoadingSection(CPollfish.LoadingSection.MAIN);
        }
    }
    /**
     * Same pattern as loadPollfish(), plus the placement identifier from CTapResearch, set before
     * load().
     */
    public void loadTapResearch() {
        Mylog.d(TAG, "loadTapresearch()");
        if (mActivity == null) { return; }
        if (token == null) { return; }
        if (!token.isEnablesTapResearch()) {
            return;
        }
        if (tapResearchLoader == null) {
            tapResearchLoader = new TapResearchLoader(mActivity);
        }
        if (tapResearchLoader.canShowAdAnyway() && adMode != AdMode.preLoad ){
            tapResearchLoader.show();
        } else {
            tapResearchLoader.setAdListener(Providers.tapResearch, getAdListener());
            tapResearchLoader.setPlacementIdentifier(CTapResearch.getIdentifier());
            tapResearchLoader.load();
        }
    }
    /**
     * A second TapResearchLoader with its own placement identifier and provider id, so its events
     * and visibility are tracked apart from tapResearchLoader.
     */
    public void loadTapResearchOfFastpass() {
        Mylog.d(TAG, "loadTapresearchOfFastpass()");
        if (mActivity == null) { return; }
        if (token == null) { return; }
        if (!token.isEnablesTapResearch()) {
            return;
        }
        if (tapResearchLoaderOfFastpass == null) {
            tapResearchLoaderOfFastpass = new TapResearchLoader(mActivity);
        }
        if (tapResearchLoaderOfFastpass.canShowAdAnyway() && adMode != AdMode.preLoad ){
            tapResearchLoaderOfFastpass.show();
        } else {
            tapResearchLoaderOfFastpass.setAdListener(Providers.tapResearchOfFastpass, getAdListener());
            tapResearchLoaderOfFastpass.setPlacementIdentifier(CTapResearch.getIdentifierOfFastpass());
            tapResearchLoaderOfFastpass.load();
        }
    }

    /**
     * Differs from the other loaders: the listener is attached and load() called only when the
     * loader is first created. Later calls can only show it, if it is ready and the mode is not
     * preLoad.
     */
    public void loadAdjoe() {
        Mylog.d(TAG, "loadAdjoe()");
        if (mActivity == null) { return; }
        if (token == null) { return; }
        if (!token.isEnablesAdjoe()) {
            return;
        }
        if (adjoeLoader == null) {
            adjoeLoader = new AdjoeLoader(mActivity);
            adjoeLoader.setAdListener(Providers.adjoe, getAdListener());
            adjoeLoader.load();
        }
        if (adjoeLoader.canShowAdAnyway() && adMode != AdMode.preLoad ){
            adjoeLoader.show();
        }
    }
    /**
     * Same pattern as loadPollfish(), gated by the token's bit-labs flag.
     */
    public void loadBitLabs() {
        Mylog.d(TAG, "loadBitLabs()");
        if (mActivity == null) { return; }
        if (token == null) { return; }
        if (!token.isEnablesBitLabs()) {
            return;
        }
        if (bitLabsLoader == null) {
            bitLabsLoader = new BitLabsLoader(mActivity);
        }
        if (bitLabsLoader.canShowAdAnyway() && adMode != AdMode.preLoad ){
            bitLabsLoader.show();
        } else {
            bitLabsLoader.setAdListener(Providers.bitLabs, getAdListener());
            bitLabsLoader.load();
        }
    }

    /**
     * Same pattern as loadPollfish(), gated by the token's CPX flag.
     */
    public void loadCpxResearch() {
        Mylog.d(TAG, "loadCpxResearch()");
        if (mActivity == null) { return; }
        if (token == null) { return; }
        if (!token.isEnablesCPX()) {
            return;
        }
        if (cpxResearchLoader == null) {
            cpxResearchLoader = new CpxResearchLoader(mActivity);
        }
        if (cpxResearchLoader.canShowAdAnyway() && adMode != AdMode.preLoad ){
            cpxResearchLoader.show();
        } else {
            cpxResearchLoader.setAdListener(Providers.cpxResearch, getAdListener());
            cpxResearchLoader.load();
        }
    }

    /**
     * Does nothing once markAutoCoinVideoWatched() has run. Unlike the token-gated loaders it
     * checks neither activity nor token, and a direct show here restarts the display window
     * through displayedAt.
     */
    public void loadVideoLottery() {
        Mylog.d(TAG, "loadVideoLottery()");
        if (!autoCoinVideoWatched) {
            if (videoLotteryLoader == null) {
                videoLotteryLoader = new VideoLotteryLoader(mActivity);
            }
            if (videoLotteryLoader.canShowAdAnyway() && adMode != AdMode.preLoad ){
                displayedAt = System.currentTimeMillis();
                videoLotteryLoader.show();
            } else {
                videoLotteryLoader.setAdListener(Providers.videoLottery, getAdListener());
                videoLotteryLoader.load();
            }
        }
    }
    /**
     * Skipped in preLoad mode. The dialog is logged as shown with needCloseButton false, matching
     * the debug format of real providers.
     */
    public void loadMoreCoin() {
        Mylog.d(TAG, "loadMoreCoin()");
        if (adMode == AdMode.preLoad) { return; }
        makeDebug(getProviderText(Providers.needMore) + ".onShown(needCloseButton : false)");
        needMoreDialog = MoreActionDialog.getInstance(mActivity, MoreActionDialog.Type.WITH_NOTHING, 0, new MoreActionDialog.ClickListener() {
            @Override
            public void onClickedMission() {
                mActivity.clickOfferwall();
            }

            @Override
            public void onClickedInvite() {
                ContainerActivity.launchShare(mActivity);
            }

            @Override
            public void onClickedSurvey() {
                // The survey button works only if loadPollfish() has already created the loader.
                if (mCPollfishLoader != null) {
                    mCPollfishLoader.openIfPossible();
                }
            }

            @Override
            public void onClickedPlayLottery() {
            }

            @Override
            public void onClickedWatchAd() {
            }
        });

        // Survey coins are put on the dialog only when a survey is ready; otherwise the dialog
        // keeps its default.
        if (mCPollfishLoader != null) {
            if (mCPollfishLoader.isSurveyReady()) {
                needMoreDialog.setSurveyCoins( mCPollfishLoader.getSurveyCoins() );
            }
        }

        needMoreDialog.setHasClose(true);
        // Back-press cancel is off, so the dialog closes only through its own close button or a
        // listener action; each dismissal is logged.
        needMoreDialog.setCancelable(false);
        needMoreDialog.show(mActivity.getSupportFragmentManager());
        needMoreDialog.setOnDismissedListener(new FragmentDialogBase.OnDismissedListener() {
            @Override
            public void onDismissed() {
                makeDebug(getProviderText(Providers.needMore) + ".onClosed()");
            }
        });
    }



    //overlay is opened
    public boolean isOpen() {
        // Checks five surfaces in turn: the two survey loaders, the fast-pass loader, the video
        // lottery and the "need more" dialog; the first visible one makes the result true.
        if (mCPollfishLoader != null) {
            if (mCPollfishLoader.isVisible()) { return true; }
        }
        if (tapResearchLoader != null) {
            if (tapResearchLoader.isVisible()) { return true; }
        }
        if (tapResearchLoaderOfFastpass != null) {
            if (tapResearchLoaderOfFastpass.isVisible()) { return true; }
        }
        if (videoLotteryLoader != null) {
            if (videoLotteryLoader.isVisible()) { return true; }
        }
        if (needMoreDialog != null) {
            if (needMoreDialog.isShowing()) { return true; }
        }
        return false;
    }




    /**
     * Once true it stays true for this instance; loadVideoLottery(), show() and
     * getVideoLotteryProbability() all skip the video lottery afterwards.
     */
    boolean autoCoinVideoWatched;
    /**
     * nextInt(4) gives 0 to 3, so the existing plan entries survive one time in four. Even then
     * loadVideoLottery() does nothing for them, so a kept entry only uses up a plan slot.
     */
    public void markAutoCoinVideoWatched() {
        autoCoinVideoWatched = true;
        Random rand = new Random(); //instance of random class
        int int_random = rand.nextInt(4);
        // one time in four the video lottery stays in the plans
        boolean keepAtmost1time = int_random == 0;
        if (keepAtmost1time) {
            return;
        }
        // remove(Integer.valueOf(...)) removes by value; a plain int would be taken as an index
        // into the list.
        if (startPlanlist != null) {
            if (startPlanlist.contains(Providers.videoLottery)) {
                startPlanlist.remove(Integer.valueOf(Providers.videoLottery));
            }
        }
        if (autoPlanlist != null) {
            if (autoPlanlist.contains(Providers.videoLottery)) {
                autoPlanlist.remove(Integer.valueOf(Providers.videoLottery));
            }
        }
    }



    /**
     * Time of the last successful show. It starts at 0, so the first display check finds the
     * window long past.
     */
    long displayedAt;
    /**
     * Enters coin mode with an advertising break. In coin mode show() returns true only through
     * its already-open branch, because canUseThisProvider() accepts only appLovinCoinBanner, which
     * show() does not test; otherwise loadManual(true) runs.
     */
    public boolean showManual() {
        adMode = AdMode.coin;
        advertisingBreak = true;
        boolean manualShown = show(0);
        if (manualShown == false) {
            Mylog.d(TAG, "showManual() > loadManual()");
            loadManual(true);
        }
        return manualShown;
    }
    Disposable disposable;

    /**
     * Set when loadOnStart or loadOnStartOnly starts, on every successful show(), and by
     * skipAutoLoadingFor15Min(); loadOnStart(true) and loadOnStartOnly() refuse to run until its
     * window has passed.
     */
    long loadStartedAt;
    /**
     * The window is 15 seconds in debug builds and 15 minutes otherwise; fromMethod only labels
     * the log line.
     */
    private boolean isLoadingExpired(String fromMethod) {
        Mylog.d(TAG, "isLoadingExpired() - " +fromMethod);
        long cacheTime = AppBuildType.isDebuging() ? TimeUnit.SECONDS.toMillis(15) : TimeUnit.MINUTES.toMillis(15);
        boolean expired = TimeTool.isCacheTimeExpired(loadStartedAt, cacheTime);
        // Used only in the debug text. For example, in a release build with loading started 10
        // minutes ago: 900000 − 600000 = 300000 ms, reported as 300 seconds left.
        long secondsLeft = (cacheTime - (System.currentTimeMillis() - loadStartedAt)) / 1000;
        if (!expired) {
            makeDebug("isLoadingExpired("+ fromMethod + ") : " + secondsLeft + " seconds left");
        } else {
            makeDebug("isLoadingExpired("+ fromMethod + ") : cache expired");
        }
        return expired;
    }

    /**
     * Same 15-second or 15-minute window as isLoadingExpired(), but measured from displayedAt;
     * while it is open, show() shows nothing and loadingNextByRemoving() loads nothing.
     */
    private boolean isDisplayExpired() {
        long cacheTime = AppBuildType.isDebuging() ? TimeUnit.SECONDS.toMillis(15) : TimeUnit.MINUTES.toMillis(15);
        boolean expired = TimeTool.isCacheTimeExpired(displayedAt, cacheTime);
        long secondsLeft = (cacheTime - (System.currentTimeMillis() - displayedAt)) / 1000;
        if (!expired) {
            makeDebug("isDisplayExpired() : " + secondsLeft + " seconds left");
        } else {
            makeDebug("isDisplayExpired() : cache expired");
        }
        return expired;
    }
    /**
     * The argument only labels log lines; which loader is shown depends on the mode, the display
     * window and each loader's readiness.
     */
    public boolean show(int providerId) {
        Mylog.d(TAG, "show(" + getProviderText(providerId) + ")");


        // Only onStart and auto mode accept videoLottery, so this branch runs when an overlay is
        // open in coin or preLoad mode. It reports a shown ad with a close button and returns true
        // without opening anything.
        if (isOpen() && !canUseThisProvider(Providers.videoLottery)) {
            if (monetizationListener != null) {
                monetizationListener.onAdShown(true);
            }
            makeDebug(getProviderText(providerId) + " - Opening stopped, Opened already!");
            return true;
        }
        // While DialogFactory reports the rating prompt, the call counts as handled and returns
        // true, so no ad competes with that prompt.
        if (isRatingDisplayed()) {
            Mylog.d(TAG, "show(" + getProviderText(providerId) + ") - isRatingDisplayed():true");
            return true;
        }
        // Computed once so every provider below uses the same answer; within the window none of
        // them can be shown.
        boolean expiredDisplay = isDisplayExpired();

        // Providers are tried in a fixed priority order: pollfish, tapResearch, fast pass, adjoe,
        // bitLabs, cpxResearch, then videoLottery. The first whose loader exists and can show
        // wins.
        if (expiredDisplay && canUseThisProvider(Providers.pollfish)) {
            if (mCPollfishLoader != null) {
                if (mCPollfishLoader.canShowAd()) {
                    mCPollfishLoader.show();
                    advertisingBreak = false;
                    // Resetting both timestamps opens a new window, which blocks further shows and
                    // the timed start loads for the next 15 minutes.
                    loadStartedAt = System.currentTimeMillis();
                    displayedAt = System.currentTimeMillis();
                    makeDebug( "mCPollfishLoader.show()");
                    return true;
                }
            }
        }
        if (expiredDisplay && canUseThisProvider(Providers.tapResearch)) {
            if (tapResearchLoader != null) {
                if (tapResearchLoader.canShowAd()) {
                    tapResearchLoader.show();
                    advertisingBreak = false;
                    loadStartedAt = System.currentTimeMillis();
                    displayedAt = System.currentTimeMillis();
                    makeDebug( "tapResearchLoader.show()");
                    return true;
                }
            }
        }
        if (expiredDisplay && canUseThisProvider(Providers.tapResearchOfFastpass)) {
            if (tapResearchLoaderOfFastpass != null) {
                if (tapResearchLoaderOfFastpass.canShowAd()) {
                    tapResearchLoaderOfFastpass.show();
                    advertisingBreak = false;
                    loadStartedAt = System.currentTimeMillis();
                    displayedAt = System.currentTimeMillis();
                    makeDebug( "tapResearchLoaderOfFastpass.show()");
                    return true;
                }
            }
        }
        
        if (expiredDisplay && canUseThisProvider(Providers.adjoe)) {
            if (adjoeLoader != null) {
                if (adjoeLoader.canShowAd()) {
                    adjoeLoader.show();
                    advertisingBreak = false;
                    loadStartedAt = System.currentTimeMillis();
                    displayedAt = System.currentTimeMillis();
                    makeDebug( "adjoeLoader.show()");
                    return true;
                }
            }
        }
        if (expiredDisplay && canUseThisProvider(Providers.bitLabs)) {
            if (bitLabsLoader != null) {
                if (bitLabsLoader.canShowAd()) {
                    bitLabsLoader.show();
                    advertisingBreak = false;
                    loadStartedAt = System.currentTimeMillis();
                    displayedAt = System.currentTimeMillis();
                    makeDebug( "bitLabsLoader.show()");
                    return true;
                }
            }
        }

        if (expiredDisplay && canUseThisProvider(Providers.cpxResearch)) {
            if (cpxResearchLoader != null) {
                if (cpxResearchLoader.canShowAd()) {
                    cpxResearchLoader.show();
                    advertisingBreak = false;
                    loadStartedAt = System.currentTimeMillis();
                    displayedAt = System.currentTimeMillis();
                    makeDebug( "cpxResearchLoader.show()");
                    return true;
                }
            }
        }


        if (expiredDisplay && canUseThisProvider(Providers.videoLottery)) {
            if (videoLotteryLoader != null) {
                // The watched flag is rechecked here because a video lottery loaded before
                // markAutoCoinVideoWatched() may still be ready.
                if (videoLotteryLoader.canShowAd() && !autoCoinVideoWatched) {
                    videoLotteryLoader.show();
                    advertisingBreak = false;
                    loadStartedAt = System.currentTimeMillis();
                    displayedAt = System.currentTimeMillis();
                    makeDebug( "videoLotteryLoader.show()");
                    return true;
                }
            }
        }


        // Reached when the display window is still open, when the mode accepts none of these
        // providers, or when no loader is ready.
        makeDebug( "MonetizationTool.show(" + getProviderText(providerId) + ") - no available provider");
        return false;
    }



    /**
     * Loads the first plan entry it recognises and removes that entry by index, returning true if
     * anything was removed. Inside the display window no branch matches, so the loop runs to the
     * end and the last entry is dropped without loading: [adjoe, pollfish] becomes [adjoe]. An
     * entry is removed even when its load method returns early because the provider is disabled.
     */
    private boolean loadingNextByRemoving(List<Integer> planlist) {
        if (planlist != null) {
            int providerId_tobeRemoved = -1;
            boolean expiredDisplay = isDisplayExpired();

            // planlist is the same object as startPlanlist or autoPlanlist, so this removal
            // shrinks the stored plan and later calls continue where this one stopped.
            for (int i = 0; i < planlist.size(); i++) {
                int _providerId = planlist.get(i);

                if (expiredDisplay && _providerId == Providers.pollfish) {
                    providerId_tobeRemoved = i;
                    loadPollfish();
                    break;
                }
                if (expiredDisplay && _providerId == Providers.tapResearch) {
                    providerId_tobeRemoved = i;
                    loadTapResearch();
                    break;
                }
                if (expiredDisplay && _providerId == Providers.tapResearchOfFastpass) {
                    providerId_tobeRemoved = i;
                    loadTapResearchOfFastpass();
                    break;
                }
                if (expiredDisplay && _providerId == Providers.adjoe) {
                    providerId_tobeRemoved = i;
                    loadAdjoe();
                    break;
                }
                if (expiredDisplay && _providerId == Providers.bitLabs) {
                    providerId_tobeRemoved = i;
                    loadBitLabs();
                    break;
                }
                if (expiredDisplay && _providerId == Providers.videoLottery) {
                    providerId_tobeRemoved = i;
                    loadVideoLottery();
                    break;
                }
                if (expiredDisplay && _providerId == Providers.needMore) {
                    providerId_tobeRemoved = i;
                    loadMoreCoin();
                    break;
                }
                if (expiredDisplay && _providerId == Providers.cpxResearch) {
                    providerId_tobeRemoved = i;
                    loadCpxResearch();
                    break;
                }
                // when nothing is loaded, the last checked entry gets removed
                providerId_tobeRemoved = i;
            }
            // The null check repeats the outer test; when the list is empty the loop never runs,
            // the index stays −1, and false is returned.
            if (planlist != null && providerId_tobeRemoved > -1) {
                planlist.remove(providerId_tobeRemoved);
                return true;
            }
        }
        return false;
    }

    /**
     * onStart and auto accept the eight plan providers; coin accepts only appLovinCoinBanner;
     * preLoad or any other mode accepts none.
     */
    public boolean canUseThisProvider(int providerId) {
        boolean flag = false;
        if (adMode == AdMode.onStart || adMode == AdMode.auto) {
            if (providerId == Providers.pollfish) { flag = true;
            } else if (providerId == Providers.tapResearch) { flag = true;
            } else if (providerId == Providers.tapResearchOfFastpass) { flag = true;
            } else if (providerId == Providers.adjoe) { flag = true;
            } else if (providerId == Providers.bitLabs) { flag = true;
            } else if (providerId == Providers.cpxResearch) { flag = true;
            } else if (providerId == Providers.videoLottery) { flag = true;
            } else if (providerId == Providers.needMore) { flag = true;
            }

        } else if (adMode == AdMode.coin) {
            if (providerId == Providers.appLovinCoinBanner) { flag = true;
            }
        }
        return flag;
    }



    /**
     * The rating check runs only in onStart and auto mode; in coin and preLoad mode it always
     * returns false.
     */
    public boolean isRatingDisplayed() {
        boolean flag = false;
        if (adMode == AdMode.onStart || adMode == AdMode.auto) {
            flag = DialogFactory.getRatingRecommendation_xDaysLoginUsers(mActivity);
        }
        return flag;
    }



    /**
     * Closes only the first visible loader among the two survey loaders, the fast-pass loader and
     * the video lottery, one per call, and never closes the "need more" dialog.
     */
    public void close() {
        if (mCPollfishLoader != null) {
            if (mCPollfishLoader.isVisible()) {
                mCPollfishLoader.close();
                return;
            }
        }
        if (tapResearchLoader != null) {
            if (tapResearchLoader.isVisible()) {
                tapResearchLoader.close();
                return;
            }
        }
        if (tapResearchLoaderOfFastpass != null) {
            if (tapResearchLoaderOfFastpass.isVisible()) {
                tapResearchLoaderOfFastpass.close();
                return;
            }
        }
        if (videoLotteryLoader != null) {
            if (videoLotteryLoader.isVisible()) {
                videoLotteryLoader.close();
                return;
            }
        }
    }

    /**
     * True when one of these four loaders is started but neither closed nor visible; the load
     * methods then show it instead of drawing a new plan.
     */
    public boolean isAutoStarted() {
        return isLibPlayable(mCPollfishLoader) || isLibPlayable(videoLotteryLoader)
                || isLibPlayable(tapResearchLoader) || isLibPlayable(tapResearchLoaderOfFastpass);
    }



    /**
     * The public entry always applies the loading-time gate; the failure path calls the private
     * overload with false.
     */
    public void loadOnStart() {
        loadOnStart(true);
    }


    /**
     * Kept across calls so the remaining entries carry over; it is rebuilt only when null, or when
     * empty and a refill is allowed.
     */
    List<Integer> startPlanlist;
    /**
     * Runs only when nothing is open and the user is eligible. The mode and timestamp are set
     * before the isAutoStarted() check, so even a call that only shows a waiting loader restarts
     * the loading window.
     */
    private void loadOnStart(boolean doubleCheckWithTime) {
        Mylog.d(TAG, "loadOnStart()");
        boolean isOpeningAny = isOpen();
        boolean isEligibleUser = eligibleUser();
        if (!isOpeningAny && isEligibleUser) {
            // With the gate on, a second call within 15 minutes (15 s in debug) of the last load
            // or show returns with no effect.
            if (doubleCheckWithTime) {
                if (!isLoadingExpired("loadOnStart")) { return; }
            }
            loadStartedAt = System.currentTimeMillis();
            adMode = AdMode.onStart;
            advertisingBreak = false;
            // A loader that is already loaded and waiting is shown instead of loading more.
            if (isAutoStarted()) {
                show(0 /* dummy */);
                return;
            }
            List<Integer> planlist = getStartPlan(doubleCheckWithTime);
            multiLoadingForAuto(planlist);
        }
    }
    /**
     * Restarting loadStartedAt blocks loadOnStart(true) and loadOnStartOnly() for one full window.
     */
    public void skipAutoLoadingFor15Min() {
        loadStartedAt = System.currentTimeMillis();
    }
    /**
     * Separate from startPlanlist, so auto and start loading consume their own randomly drawn
     * plans.
     */
    List<Integer> autoPlanlist;
    public void loadAuto() {

        loadAuto(true);
    }
    /**
     * Unlike loadOnStart, no time gate applies here and loadStartedAt is left alone; the flag only
     * controls whether an exhausted plan is refilled.
     */
    private void loadAuto(boolean doubleCheckWithTime) {
        Mylog.d(TAG, "loadAuto()");
        boolean isOpeningAny = isOpen();
        boolean isEligibleUser = eligibleUser();
        if (!isOpeningAny && isEligibleUser) {
            adMode = AdMode.auto;
            advertisingBreak = false;
            if (isAutoStarted()) {
                show(0 /* dummy */);
                return;
            }
            List<Integer> planlist = getAutoPlan(doubleCheckWithTime);
            multiLoadingForAuto(planlist);
        }
    }
    /**
     * Preloads from the start plan without showing: preLoad mode makes each load method load
     * rather than show and makes the ready callback ignore the result. It is skipped when a loader
     * is already waiting or the loading window has not passed.
     */
    public void loadOnStartOnly() {
        Mylog.d(TAG, "loadOnStartOnly()");
        if (!eligibleUser()) {
            return;
        }
        if (isAutoStarted()) {
            return;
        }
        if (!isLoadingExpired("loadOnStartOnly")) {
            return;
        }
        loadStartedAt = System.currentTimeMillis();
        adMode = AdMode.preLoad;
        List<Integer> planlist = getStartPlan(true);
        multiLoadingForAuto(planlist);
    }

    /**
     * Runs one loading pass per loader entry in the plan, with a minimum of one. Example: [adjoe,
     * needMore, pollfish] counts 2, since needMore is not a loader; with the display window
     * passed, pass one loads adjoe and pass two opens the dialog, leaving [pollfish] for a later
     * call.
     */
    private void multiLoadingForAuto(List<Integer> planlist) {
        int loopCount = 0;

        int realloops = 0;
        if (planlist != null && planlist.size() > 0) {
            for (int id : planlist) {
                if (id == Providers.videoLottery
                        || id == Providers.pollfish
                        || id == Providers.tapResearch
                        || id == Providers.tapResearchOfFastpass
                        || id == Providers.adjoe
                        || id == Providers.bitLabs
                        || id == Providers.cpxResearch
                ) {
                    realloops++;
                }
            }
        }
        // With no loader entries, including a null or empty plan, one pass still runs so
        // loadFromCommonList() can handle the end of the chain.
        loopCount = realloops == 0 ? 1 : realloops;
        while (loopCount-- > 0) {
            loadFromCommonList(planlist);
        }
    }
    /**
     * Each pass consumes at most one plan entry through loadingNextByRemoving().
     */
    private void loadFromCommonList(List<Integer> planlist) {
        Mylog.d(TAG, "loadFromCommonList()");
        boolean loadAgain = false;
        if (planlist != null && planlist.size() > 0) {
            loadAgain = loadingNextByRemoving(planlist);
        } else {
            makeDebug("Stopped !!");
            loadAgain = false;
        }

        // When nothing was removed, the four overlay loaders get resetClosed(), whose state
        // isLibPlayable() reads through isClosed().
        if (!loadAgain) {
            if (mCPollfishLoader != null) {
                mCPollfishLoader.resetClosed();
            }
            if (tapResearchLoader != null) {
                tapResearchLoader.resetClosed();
            }
            if (tapResearchLoaderOfFastpass != null) {
                tapResearchLoaderOfFastpass.resetClosed();
            }
            if (videoLotteryLoader != null) {
                videoLotteryLoader.resetClosed();
            }
        }
    }




    /**
     * Only changes state here: it enters coin mode and, when this is a user action, turns on the
     * advertising break; an existing break is never turned off.
     */
    public void loadManual(boolean userAction) {
        Mylog.i(TAG, "loadManual()#1");
        boolean isOpeningAny = isOpen();
        boolean isEligibleUser = eligibleUser();
        if (!isOpeningAny && isEligibleUser) {
            Mylog.i(TAG, "loadManual()#2");

            adMode = AdMode.coin;
            if (!advertisingBreak) { advertisingBreak = userAction;
            }

            // Without internet the method returns; with it, the only remaining step is the log
            // line.
            if (!MasterApplication.getInstance().hasInternetWithoutEvent()) {
                return;
            }
            Mylog.i(TAG, "loadManual()#3");
        }
    }



    private boolean getAdjoeProbability() {
        if (token == null) { return false; }
        return makeprobability(token.getRateOfAdjoe());
    }
    private boolean getPollfishProbability() {
        if (token == null) { return false; }
        return makeprobability(token.getRateOfPollfish());
    }
    private boolean getTapResearchProbability() {
        if (token == null) { return false; }
        return makeprobability(token.getRateOfTapResearch());
    }
    private boolean getTapResearchOfFastpassProbability() {
        if (token == null) { return false; }
        return makeprobability(token.getRateOfTapResearchFastpass());
    }
    private boolean getVideoLotteryProbability() {
        if (token == null) { return false; }
        return makeprobability(token.getRateOfVideoLottery()) && !MoreActionDialog.isInCoolTime(mActivity) && !autoCoinVideoWatched;
    }
    private boolean getBitLabsProbability() {
        if (token == null) { return false; }
        return makeprobability(token.getRateOfBitLabs());
    }
    private boolean getCpxResearchProbability() {
        if (token == null) { return false; }
        return makeprobability(token.getRateOfCpxResearch());
    }

    private boolean getNeedMoreProbability() {
        if (token == null) { return false; }
        return makeprobability(token.getRateOfNeedMore());
    }

    /**
     * nextInt(100) gives 0 to 99, so a rate of 30 succeeds for the 30 values 0 to 29, about 30% of
     * draws. A rate of 0 never succeeds and 100 or more always does.
     */
    private boolean makeprobability(int rate) {
        boolean isLucky = false;
        Random rand = new Random(); //instance of random class
        int int_random = rand.nextInt(100);
        isLucky = int_random < rate ? true : false;
        return isLucky;
    }

    private void printList(List<Integer> planlist) {
        StringBuilder providers = new StringBuilder();
        if (planlist != null) {
            for (Integer aPlanlist : planlist) {
                if (providers.length() > 0) {
                    providers.append(", ");
                }
                providers.append(this.getProviderText(aPlanlist));
            }
        }
        Mylog.d(TAG, "wating providers : [" + providers.toString() + "]");
        makeDebug("wating providers : [" + providers.toString() + "]");
    }

    /**
     * The order of the add calls below is the loading order, because loadingNextByRemoving()
     * always takes the first recognised entry. Each provider is drawn on its own, so a plan can
     * hold anywhere from none to all eight.
     */
    private List<Integer> getStartPlan(boolean spare) {
        // With a refill allowed, an exhausted plan is replaced by a fresh draw; without it the
        // empty list falls to the null check below and this call returns null.
        if (spare) {
            if (startPlanlist != null && startPlanlist.size() == 0) {
                startPlanlist = null;
            }
        }
        if (startPlanlist == null) {
            startPlanlist = new ArrayList<>();

            if (getAdjoeProbability()) {
                startPlanlist.add(Providers.adjoe);
            }
            if (getVideoLotteryProbability()) {
                startPlanlist.add(Providers.videoLottery);
            }
            if (getTapResearchOfFastpassProbability()) {
                startPlanlist.add(Providers.tapResearchOfFastpass);
            }
            if (getCpxResearchProbability()) {
                startPlanlist.add(Providers.cpxResearch);
            }
            if (getTapResearchProbability()) {
                startPlanlist.add(Providers.tapResearch);
            }
            if (getBitLabsProbability()) {
                startPlanlist.add(Providers.bitLabs);
            }
            if (getPollfishProbability()) {
                startPlanlist.add(Providers.pollfish);
            }
            if (getNeedMoreProbability()) {
                startPlanlist.add(Providers.needMore);
            }


            makeDebug("make providers, StartPlan");
        }
        // An empty result is stored as null, so the next call draws again instead of reusing an
        // empty plan.
        if (startPlanlist.size() == 0) {
            startPlanlist = null;
        }
        printList(startPlanlist);
        return startPlanlist;
    }
    /**
     * Same drawing rules and order as getStartPlan(), stored in autoPlanlist.
     */
    private List<Integer> getAutoPlan(boolean spare) {
        if (spare) {
            if (autoPlanlist != null && autoPlanlist.size() == 0) {
                autoPlanlist = null;
            }
        }
        if (autoPlanlist == null) {
            autoPlanlist = new ArrayList<>();
            if (getAdjoeProbability()) {
                autoPlanlist.add(Providers.adjoe);
            }
            if (getVideoLotteryProbability()) {
                autoPlanlist.add(Providers.videoLottery);
            }
            if (getTapResearchOfFastpassProbability()) {
                autoPlanlist.add(Providers.tapResearchOfFastpass);
            }
            if (getCpxResearchProbability()) {
                autoPlanlist.add(Providers.cpxResearch);
            }
            if (getTapResearchProbability()) {
                autoPlanlist.add(Providers.tapResearch);
            }
            if (getBitLabsProbability()) {
                autoPlanlist.add(Providers.bitLabs);
            }
            if (getPollfishProbability()) {
                autoPlanlist.add(Providers.pollfish);
            }
            if (getNeedMoreProbability()) {
                autoPlanlist.add(Providers.needMore);
            }
            makeDebug("make providers, AutoPlan");
        }
        if (autoPlanlist.size() == 0) {
            autoPlanlist = null;
        }
        printList(autoPlanlist);
        return autoPlanlist;
    }



    /**
     * Waiting means started, not closed and not on screen; a null loader never counts.
     */
    private boolean isLibPlayable(BaseAdLoader baseAdLoader) {
        return baseAdLoader == null ? false : baseAdLoader.isStarted() && !isClosed(baseAdLoader) && !isVisible(baseAdLoader);
    }
    private boolean isClosed(BaseAdLoader baseAdLoader) {
        return baseAdLoader == null ? false : baseAdLoader.isClosed();
    }
    private boolean isVisible(BaseAdLoader baseAdLoader) {
        return baseAdLoader == null ? false : baseAdLoader.isVisible();
    }


    /**
     * Only users above level 3 qualify: level 4 passes, level 3 does not, and a null token fails.
     */
    private boolean eligibleUser() {
        if (token == null) { return false; }
        boolean levelUser = token.getLevel() > 3;
        return levelUser;
    }



    /**
     * Only the pollfish loader receives onStart.
     */
    public void onStart(){
        if (mCPollfishLoader != null) {
            mCPollfishLoader.onStart();
        }
    }
    /**
     * Resume and pause reach the four overlay loaders; loaders created by loadAdjoe(),
     * loadBitLabs() and loadCpxResearch() are not called.
     */
    public void onResume(){
        if (mCPollfishLoader != null) {
            mCPollfishLoader.onResume();
        }
        if (tapResearchLoader != null) {
            tapResearchLoader.onResume();
        }
        if (tapResearchLoaderOfFastpass != null) {
            tapResearchLoaderOfFastpass.onResume();
        }
        if (videoLotteryLoader != null) {
            videoLotteryLoader.onResume();
        }
    }
    public void onPause(){
        if (mCPollfishLoader != null) {
            mCPollfishLoader.onPause();
        }
        if (tapResearchLoader != null) {
            tapResearchLoader.onPause();
        }
        if (tapResearchLoaderOfFastpass != null) {
            tapResearchLoaderOfFastpass.onPause();
        }
        if (videoLotteryLoader != null) {
            videoLotteryLoader.onPause();
        }
    }
    /**
     * After this, throttled events still pending in the subjects are not delivered, and the load
     * methods that check mActivity return early.
     */
    public void onDestroy() {
        if (mCPollfishLoader != null) {
            mCPollfishLoader.onDestroy();
        }
        if (tapResearchLoader != null) {
            tapResearchLoader.onDestroy();
        }
        if (tapResearchLoaderOfFastpass != null) {
            tapResearchLoaderOfFastpass.onDestroy();
        }
        if (videoLotteryLoader != null) {
            videoLotteryLoader.onDestroy();
        }
        monetizeDebugListener = null;
        // clear() and dispose() stop all three subscriptions; setting the field to null leaves the
        // subjects in place but no longer observed.
        if (_disposables != null) {
            _disposables.clear();
            _disposables.dispose();
            _disposables = null;
        }
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        mActivity = null;
        monetizationListener = null;
    }



    /**
     * Used only for log and debug text; ids that match no branch print as "empty".
     */
    String getProviderText(int providerId) {
        if (providerId == Providers.pollfish) {
            return "pollfish";
        } else if (providerId == Providers.tapResearch) {
            return "tapResearch";
        } else if (providerId == Providers.tapResearchOfFastpass) {
            return "tapResearchOfFastpass";
        } else if (providerId == Providers.adjoe) {
            return "adjoe";
        } else if (providerId == Providers.bitLabs) {
            return "bitLabs";
        } else if (providerId == Providers.needMore) {
            return "needMore";
        } else if (providerId == Providers.annecy) {
            return "annecy";
        } else if (providerId == Providers.videoLottery) {
            return "videoLottery";
        } else if (providerId == Providers.appLovinCoinBanner) {
            return "appLovinCoinBanner";
        } else if (providerId == Providers.cpxResearch) {
            return "cpxResearch";
        }
        return "empty";
    }



    /**
     * Only appLovinCoinBanner counts; it decides which shown and closed events reach the outside
     * listener.
     */
    public boolean isFromManual(int providerId) {
        if (providerId == Providers.appLovinCoinBanner) {
            return true;
        }
        return false;
    }

    public void showAd_WhenDoneCollecting() {
    }
}
