/*
 * Builds the missions screen: a list of partner rows (rewarded video, survey, Adjoe, Adpopcorn,
 * Fyber offerwall, MMWall, Maf) with a rolling banner of recent winners above it.
 * onActivityCreated needs a stored token. It starts the partner SDKs, refreshes the cached mission
 * icons and calls initView, which loads the winner notice, sets up the RecyclerView and posts
 * getOffer(1) to append the rows. The video row shows a cool-time countdown driven by a one-second
 * timer, and a successful reward call to the server restarts that countdown. The banner rotation
 * and the countdown are held in shared Disposable fields, which onPause and onDestroyView stop.
 */
package gala.mix.place.activity.window.offerwall;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.igaworks.adpopcorn.Adpopcorn;
import com.jakewharton.rxbinding2.view.RxView;
import com.safedk.android.utils.Logger;

import es.dmoral.toasty.Toasty;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.constant.LotteryWinner;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.home.HomeAdapter;
import gala.mix.place.activity.home.SimpleDividerItemDecoration;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.coupon.WebFragment;
import gala.mix.place.activity.window.offerwall.network.DFyberInfo;
import gala.mix.place.activity.window.offerwall.network.DFyberOffer;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.constant.CAppLovin;
import gala.mix.place.constant.CFyber;
import gala.mix.place.constant.CMaf;
import gala.mix.place.databinding.AdapterAdjoeBinding;
import gala.mix.place.databinding.AdapterAdpopcornBinding;
import gala.mix.place.databinding.AdapterFacebookNativeAdBinding;
import gala.mix.place.databinding.AdapterFyberOfferewallBinding;
import gala.mix.place.databinding.AdapterMafBinding;
import gala.mix.place.databinding.AdapterMmWallBinding;
import gala.mix.place.databinding.AdapterSurveyBinding;
import gala.mix.place.databinding.AdapterVideoAdBinding;
import gala.mix.place.databinding.FragmentLotteryListBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APIOfferwall;
import gala.mix.place.network.constant.URLMaker;
import gala.mix.place.network.apiResult.RHashMap;
import gala.mix.place.network.apiResult.RUserFreeCoinForVideoMission;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.EndlessRecyclerViewScrollListener;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.TimeTool;
import gala.mix.place.widget.BannerAdView;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.dialog.SurveyDialog;
import gala.mix.place.widget.pedometer.AppLovinVideoLoader;
import gala.mix.place.widget.theme.IconImageView;

import io.adjoe.sdk.Adjoe;
import io.adjoe.sdk.AdjoeException;
import io.adjoe.sdk.AdjoeNotInitializedException;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Relies on mActivity and _disposables inherited from BaseMissionFragment. Most methods return
 * early when mActivity is null, so calls that arrive after the fragment detaches do nothing.
 */
public class FyberMissionListFragment extends BaseMissionFragment {

  /**
   * ButterKnife fills these fields in onCreateView and unbinder releases them in onDestroyView, so
   * they are only usable between those two callbacks.
   */
  @BindView(R.id.viewPager) ViewPager viewPager;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.v_scroll_shadow) View v_scroll_shadow;
  @BindView(R.id.v_scroll_shadow_bottom) View v_scroll_shadow_bottom;
  @BindView(R.id.tv_need_help) TextView tv_need_help;
  @BindView(R.id.v_fragment_root) RelativeLayout v_fragment_root;
  @BindView(R.id.v_notice) View v_notice;
  @BindView(R.id.v_list) RelativeLayout v_list;
  LinearLayoutManager mLinearLayoutManager;
  HomeAdapter mAdapter;
  /**
   * Subscription for the video cool-time countdown. It is nulled when the countdown reaches zero
   * and when the view is destroyed.
   */
  Disposable _disposableGraph;
  DFyberInfo mDFyberInfo;
  MyPagerAdapter myPagerAdapter;
  /**
   * Counts the MyPagerAdapter instances created so far. Each adapter copies the new value into the
   * upper 32 bits of its item ids.
   */
  private int pagerGeneration;
  RecyclerView.OnScrollListener mOnScrollListener;
  private BannerAdView bannerAdView;
  private AppLovinVideoLoader mAppLovinVideoLoader;
  /**
   * mIsListRendered becomes true at the end of getOffer. inflateAd does nothing before that, so an
   * ad is never placed into an empty list.
   */
  private boolean mIsListRendered, mIsNativeBannerPreloaded;
  View remoteRetryView;
  private Unbinder unbinder;
  private static final String TAG = "FyberMissionListFragment";
  private Intent offerwallIntent = null;

  /**
   * Row views, one per partner. Each is built by its create* method and kept so that click
   * handlers and the countdown can reach the row after it is added to the adapter.
   */
  LinearLayout
      mVideoMissionView,
      mAdjoeView,
      mSurveyView,
      mFyberOfferwallView,
      mMafView,
      mMMWallView,
      mAdpopcornView;
  /**
   * At most one rotation timer runs at a time, because startRollingBanner and getWinner dispose
   * this one before replacing it.
   */
  Disposable rollingDisposable;

  /**
   * While this is 0, loadFirstList posts getOffer and getOffer builds the partner rows. Any
   * positive value skips both.
   */
  int mFyberItemCount = 0;
  /**
   * Passed to HomeAdapter when the adapter is created. Stays -1 when the fragment comes from the
   * no-argument getInstance.
   */
  int position = -1;
  /**
   * -1 means inflateAd has not yet chosen the first ad slot. After each inserted ad it moves 10
   * rows further down.
   */
  private int mNativeAdPosition = -1;

  public static BaseMissionFragment getInstance() {
    return new FyberMissionListFragment();
  }

  /**
   * This page builds its own rows, so the offers are not used; only the position is kept.
   */
  public static BaseMissionFragment getInstance(int position, ArrayList<DFyberOffer> dFyberOffers) {
    FyberMissionListFragment fragment = new FyberMissionListFragment();
    fragment.setPosition(position);
    return fragment;
  }

  @Override
  public BaseContainerFragment.TitleImgBtn getTitleRightImage() {
    // The ranking button marks its tutorial as read before opening the ranking screen. Clicks that
    // arrive after detach are ignored.
    return new BaseContainerFragment.TitleImgBtn(
        R.drawable.a_00common_title_ranking,
        new DisposableObserver<Object>() {
          @Override
          public void onNext(Object o) {
            if (mActivity == null) {
              return;
            }

            mActivity.readTitleRightButtonTutorial();
            ContainerActivity.launchRanking(mActivity);
          }

          @Override
          public void onError(Throwable e) {
            Mylog.e(getTAG(), "error:" + e.getMessage());
          }

          @Override
          public void onComplete() {}
        });
  }

  public void setPosition(int position) {
    this.position = position;
  }

  @Override
  public String getTAG() {
    return FyberMissionListFragment.class.getCanonicalName();
  }

  @Override
  public String getTitle(Context context) {
    if (context == null) {
      return "";
    }
    return context.getString(R.string.menu_mission);
  }

  /**
   * The banner ad and the winner rotation are stopped while paused. onResume recreates the banner
   * and restarts the rotation only when the page is user-visible.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (bannerAdView != null) { bannerAdView.destroy(); }

    if (rollingDisposable != null && !rollingDisposable.isDisposed()) { rollingDisposable.dispose(); }
  }

  @Override
  public void onResume() {
    super.onResume();

    // OFFERWALL
    final RToken token = UserSetting.getTokenObject(mActivity);
    if (token != null) {
      Fyber.with(CFyber.getAppId(), mActivity)
              .withUserId(token.getUserId())
              .withSecurityToken(CFyber.getClientSecurityToken())
              .start();
    }


    if (getUserVisibleHint()) {
      startRollingBanner();
    }


    createBannerAd();


  }

  @Override
  public void onDestroyView() {

    if (mActivity != null) { mActivity.hideTitleRightButtonTutorial(); }

    if (recyclerView != null && mOnScrollListener != null) {
      recyclerView.removeOnScrollListener(mOnScrollListener);
    }

    if (rollingDisposable != null && !rollingDisposable.isDisposed()) { rollingDisposable.dispose(); }

    // Clearing the adapter drops the row views it holds. The next initMainRecyclerView then sees
    // an empty adapter and builds a new one.
    if (mAdapter != null) { mAdapter.clear(); }

    if (mAppLovinVideoLoader != null) {
      mAppLovinVideoLoader.onDestroy();
      mAppLovinVideoLoader = null;
    }

    if (_disposableGraph != null) {
      _disposableGraph.dispose();
      _disposableGraph = null;
    }

    if (bannerAdView != null) { bannerAdView.destroy(); }

    if (unbinder != null) { unbinder.unbind(); }

    super.onDestroyView();
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

    Mylog.i(TAG, "onCreateView()");
    FragmentLotteryListBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_list, container, false);
    binding.setAppColor(getBaseActivity().getAppColor());

    View v = binding.getRoot();
    unbinder = ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    Mylog.i(TAG, "onActivityCreated()");
    super.onActivityCreated(savedInstanceState);

    RToken token = UserSetting.getTokenObject(mActivity);

    if (token == null) {
      return;
    }

    // Partners are initialised with the token before any row is built, since the Adjoe and
    // offerwall clicks expect their SDKs to be ready.
    MasterApplication.getInstance().initPartners(token);

    fetchMissionIcons();

    initView();
  }

  /**
   * Downloads the mission icon map only when UserSetting says it is due, and stores it through
   * setMissionIcons. The rows built right after this call read whatever map is already cached,
   * because the request is asynchronous. Errors are ignored and the old icons remain.
   */
  private void fetchMissionIcons() {
    if (mActivity == null) {
      return;
    }

    if (!UserSetting.shouldUpdateMissionIcons(mActivity)) {
      return;
    }

    _disposables.add(
        MasterApplication.getInstance()
            .getApiObservable()
            .flatMap(
                b ->
                    MasterApplication.getInstance()
                        .createService(mActivity, APIOfferwall.class)
                        .getIcons())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                new DisposableSingleObserver<RHashMap>() {

                  @Override
                  public void onSuccess(RHashMap r) {
                    if (r.isSuccessful()) {
                      HashMap<String, String> map = r.getResult();
                      UserSetting.setMissionIcons(mActivity, map);
                    }
                  }

                  @Override
                  public void onError(Throwable e) {}
                }));
  }

  /**
   * Places a Facebook native ad into the list at mNativeAdPosition, using the activity's
   * native_banner_ad_container as a temporary parent. With loadMore it recurses to fill every
   * tenth slot. Example: with 25 rows and a first slot of 2, it inserts at 2 (count 26), then 12
   * (count 27), then 22; the next slot, 32, is past 27, so the container is emptied and recursion
   * stops.
   */
  private void inflateAd(NativeAdsManager adsManager, boolean loadMore) {
    if (mActivity == null) {
      return;
    }

    if (mAdapter == null) {
      return;
    }

    if (adsManager == null) {
      return;
    }

    if (!mIsListRendered) {
      return;
    }

    // The first slot is a random 1 to 3 when there are more than 3 rows. Otherwise the ad goes at
    // the end, for example slot 2 for a 2-row list.
    final int adapterItemCount = mAdapter.getItemCount();
    if (mNativeAdPosition == -1) {
      if (adapterItemCount > 3) {
        mNativeAdPosition = new Random().nextInt(3) + 1;
      } else {
        mNativeAdPosition = adapterItemCount;
      }
    }

    if (mNativeAdPosition > adapterItemCount) {
      return;
    }

    final NativeAd nativeAd = adsManager.nextNativeAd();
    if (nativeAd == null) {
      return;
    }

    if (!nativeAd.isAdLoaded()) {
      return;
    }

    if (nativeAd.isAdInvalidated()) {
      return;
    }
    // Releases any earlier view binding of this ad object before it is registered again on the new
    // view.
    nativeAd.unregisterView();

    NativeAdLayout layout = mActivity.findViewById(R.id.native_banner_ad_container);
    if (layout == null) {
      return;
    }

    LayoutInflater inflater = LayoutInflater.from(mActivity);
    AdapterFacebookNativeAdBinding ui =
        DataBindingUtil.inflate(inflater, R.layout.adapter_facebook_native_ad, layout, false);
    ui.setAppColor(AppThemeTool.getColors(mActivity));
    RelativeLayout adView = (RelativeLayout) ui.getRoot();
    // Alpha 51 out of 255 gives a white background at roughly 20% opacity.
    adView.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 51));

    // Add the Ad view into the ad container.
    layout.removeAllViews();
    layout.addView(adView);

    // Create native UI using the ad metadata.
    RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
    // The ad options icon is tied to the ad and its layout and drawn in the app's white color.
    AdOptionsView adOptionsView = new AdOptionsView(mActivity, nativeAd, layout);
    adOptionsView.setIconColor(mActivity.getAppColor().getWhite());
    adChoicesContainer.addView(adOptionsView, 0);

    // Set the Text.
    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
    MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
    nativeAdTitle.setText(nativeAd.getAdvertiserName());
    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

    // Register the icon, title and CTA button to listen for clicks.
    List<View> clickableViews = new ArrayList<>();
    clickableViews.add(nativeAdIconView);
    clickableViews.add(nativeAdTitle);
    clickableViews.add(nativeAdCallToAction);
    // Only the icon, the title and the call-to-action button react to clicks, not the whole card.
    nativeAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);

    if (mNativeAdPosition > adapterItemCount) {
      return;
    }

    // The ad view is inserted directly into the adapter's object list, and the adapter is told
    // about that single position.
    mAdapter.getList().add(mNativeAdPosition, adView);
    mAdapter.notifyItemInserted(mNativeAdPosition);

    // The next ad goes 10 rows further down. A one-shot call clears the temporary container at
    // once, while loadMore continues until the next slot passes the row count read at the start of
    // the call.
    mNativeAdPosition += 10;
    if (!loadMore) {
      layout.removeAllViews();
    } else {
      if (mNativeAdPosition <= adapterItemCount) {
        inflateAd(adsManager, true);
      } else {
        layout.removeAllViews();
      }
    }
  }

    /**
     * Order matters: the notice and the RecyclerView with its adapter are set up before
     * loadFirstList, because getOffer appends rows to mAdapter.
     */
    private void initView() {
    mActivity.showTitleRightButtonTutorial();

    loadNotice();

    initMainRecyclerView();

    loadFirstList();
  }

  /**
   * First renders the cached winners through getWinner, which also reports whether the cache is
   * stale. If it is stale, new winners are fetched, saved with the current time and rendered
   * again. If it is fresh, the chain ends by throwing, which lands in onError.
   */
  private void loadNotice() {
    _disposables.add(
        getWinner(DeviceSetting.getLotteryWinner(mActivity, DeviceSetting.PREF_KEY_MissionWinner))
            .subscribeOn(Schedulers.io())
            .flatMap(
                shoudUpdate -> {
                  // A fresh cache stops the chain here. The thrown exception is delivered to
                  // onError below rather than to onSuccess.
                  if (!shoudUpdate) {
                    throw new Exception();
                  }

                  return MasterApplication.getInstance()
                      .getApiObservable()
                      .subscribeOn(Schedulers.io())
                      .flatMap(
                          b ->
                              MasterApplication.getInstance()
                                  .createService(mActivity, APIOfferwall.class)
                                  .getUserFreeCoinWinners()
                                  .flatMap(
                                      response -> {
                                        // A failed response also ends the chain through onError,
                                        // and the cached winners stay on screen.
                                        if (!response.isSuccessful()) {
                                          throw new Exception();
                                        }

                                        // Stamping the winner with the current time makes
                                        // needToRefresh measure the cache age from this fetch.
                                        LotteryWinner lotteryWinner =
                                            new LotteryWinner(
                                                System.currentTimeMillis(), response.getResult());
                                        DeviceSetting.setLotteryWinner(
                                            mActivity, lotteryWinner, DeviceSetting.PREF_KEY_MissionWinner);
                                        return Single.just(lotteryWinner);
                                      }));
                })
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(this::getWinner)
            .subscribeWith(
                new DisposableSingleObserver<Boolean>() {
                  @Override
                  public void onSuccess(Boolean shoudUpdate) {}

                  @Override
                  public void onError(Throwable e) {
                    // Every error lands here, including the two thrown to end the chain, and is
                    // passed to isServerError.
                    MasterApplication.getInstance().isServerError(mActivity, e);
                    if (!AppBuildType.isOfficial()) {
                      e.printStackTrace();
                    }
                  }
                }));
  }

  /**
   * Splits the winner string with its own separator, pads short lists so the pager has at least
   * three pages, shuffles them and rebuilds the pager on the main thread. It returns needToRefresh
   * for the stored sync time. An empty winner string yields an empty list and leaves the pager
   * unchanged.
   */
  private Single<Boolean> getWinner(LotteryWinner lotteryWinner) {
    return Single.just(lotteryWinner)
        .subscribeOn(Schedulers.io())
        .flatMap(
            winner -> {
              ArrayList<String> list = new ArrayList<>();

              if (TextUtils.isEmpty(winner.getWinners())) {
                return Single.just(list);
              }

              Collections.addAll(
                  list, winner.getWinners().split(winner.getSpliter()));

              // The list is doubled until it reaches three entries. One name becomes 2 and then 4
              // entries, and two names become 4. A list that already has three or more entries is
              // left as it is.
              if (list.size() > 0 && list.size() < 3) {
                do {
                  list.addAll(list);
                } while (list.size() < 3);
              }

              Collections.shuffle(list);

              return Single.just(list);
            })
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(
            wi -> {
              if (wi != null && wi.size() > 0) {
                if (rollingDisposable != null && !rollingDisposable.isDisposed()) {
                  rollingDisposable.dispose();
                }

                // Any running rotation is stopped first so that the timer never advances a pager
                // whose adapter is being replaced.
                v_notice.setVisibility(View.VISIBLE);
                // A new adapter is built for each list. Its item ids differ from earlier
                // adapters, so the pager does not reuse their pages.
                myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), wi);

                // Setting the new adapter resets the pager, and the rotation is restarted against
                // it.
                viewPager.setAdapter(myPagerAdapter);

                startRollingBanner();
              }

              LotteryWinner winner =
                  DeviceSetting.getLotteryWinner(mActivity, DeviceSetting.PREF_KEY_MissionWinner);

              // Reads the winner back from settings rather than using the argument, so after a
              // fetch the new sync time decides whether another refresh is needed.
              return Single.just(AppUIControl.needToRefresh(mActivity, winner.getSyncTime()));
            });
  }

  /**
   * Advances the winner pager every 3 seconds while the fragment is visible. It does nothing
   * before the first adapter exists. Backpressure drops ticks that the main thread has not yet
   * handled.
   */
  private void startRollingBanner() {
    if (myPagerAdapter == null) {
      return;
    }

    if (isVisible()) {
      if (rollingDisposable != null && !rollingDisposable.isDisposed()) {
        rollingDisposable.dispose();
      }
      rollingDisposable =
          Flowable.interval(3000, 3000, TimeUnit.MILLISECONDS)
              .onBackpressureDrop()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                      // The pager moves one page forward and wraps to the first page without
                      // animation. Example: with 4 pages and the current page at 3, the target 4
                      // is not below the count 4, so the pager jumps back to 0.
                      int position = viewPager.getCurrentItem() + 1;

                      if (myPagerAdapter.getCount() > position) {
                        viewPager.setCurrentItem(position);
                      } else {
                        viewPager.setCurrentItem(0, false);
                      }
                    }

                    @Override
                    public void onError(Throwable t) {
                      Mylog.e(getTAG(), "error:" + t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                      Mylog.i(getTAG(), "onComplete:");
                    }
                  });
    }
  }

  /**
   * A 700 ms nudge for taps during cool time. The row rises 25 px over 100 ms, shakes sideways
   * with shrinking offsets for 500 ms starting at 100 ms, then drops back over 100 ms starting at
   * 600 ms.
   */
  private void shakeVideoMissionView() {
    _disposables.add(
        Observable.just(500)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                new DisposableObserver<Integer>() {
                  @Override
                  public void onNext(Integer timeShake) {
                    ObjectAnimator.ofFloat(mVideoMissionView, "translationY", 0, -25)
                        .setDuration(100)
                        .start();
                    ObjectAnimator animator =
                        ObjectAnimator.ofFloat(
                            mVideoMissionView,
                            "translationX",
                            0,
                            25,
                            -25,
                            25,
                            -25,
                            15,
                            -15,
                            6,
                            -6,
                            0)
                            .setDuration(timeShake);
                    animator.setStartDelay(100);
                    animator.start();
                    ObjectAnimator animator2 =
                        ObjectAnimator.ofFloat(mVideoMissionView, "translationY", -25, 0)
                            .setDuration(100);
                    animator2.setStartDelay(timeShake + 100);
                    animator2.start();
                  }

                  @Override
                  public void onError(Throwable e) {}

                  @Override
                  public void onComplete() {}
                }));
  }

  @SuppressLint("CheckResult")
  private void createVideoAd() {
    final RelativeLayout viewGroup = mActivity.findViewById(R.id.btn_video_menu_root);
    LayoutInflater inflater = LayoutInflater.from(mActivity);
    AdapterVideoAdBinding ui =
        DataBindingUtil.inflate(inflater, R.layout.adapter_video_ad, viewGroup, false);
    ui.setAppColor(AppThemeTool.getColors(mActivity));

    mVideoMissionView = (LinearLayout) ui.getRoot();
    CoinView coinView = mVideoMissionView.findViewById(R.id.coinView);
    coinView.getSubCoin3();
    IconImageView iv_icon = mVideoMissionView.findViewById(R.id.iv_icon);
    TextView tv_titleSub = mVideoMissionView.findViewById(R.id.tv_titleSub);
    iv_icon.setRoundColor(ui.getAppColor().getCircleA());
    // The subtitle is only set when no cool time is running. During cool time the countdown ticks
    // fill it instead.
    if (!isVideoMissionInCoolTime(mActivity)) {
      tv_titleSub.setText(UserSetting.getTokenObject(mActivity).getVideoMissionAdSubTitle());
    }

    final String iconUrl = UserSetting.getMissionIcon(mActivity, "video");
    if (!TextUtils.isEmpty(iconUrl) && isAdded()) {
      Glide.with(this)
              .load(iconUrl)
              .transform(new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.list_radius)))
              .into(iv_icon);
    }

    RxView.clicks(mVideoMissionView)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              // A tap during cool time only gives haptic feedback and a shake. Otherwise the
              // AppLovin loader is created on first use and asked to load the video placement.
              if (isVideoMissionInCoolTime(mActivity)) {
                mVideoMissionView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                shakeVideoMissionView();
              } else {
                if (mAppLovinVideoLoader == null) {
                  mAppLovinVideoLoader = new AppLovinVideoLoader(mActivity, this);
                }
                Mylog.i(TAG, "mAppLovinVideoLoader.load()");
                mAppLovinVideoLoader.load(CAppLovin.getVideoMissionsPlacementId());
              }
            });

    // Without the menu root the row is neither added nor listed, although its click subscription
    // already exists.
    if (viewGroup == null) {
      return;
    }

    viewGroup.addView(mVideoMissionView);

    // Rows are appended at the end, so the call order in getOffer fixes their order on screen.
    int videoPosition = mAdapter.getList().size();
    mAdapter.getList().add(videoPosition, mVideoMissionView);
    mAdapter.notifyItemInserted(videoPosition);

    setVideoMissionCoolTime();
  }

  @SuppressLint("CheckResult")
  private void createSurvey() {
    if (mActivity == null) {
      return;
    }

    final RelativeLayout viewGroup = mActivity.findViewById(R.id.btn_video_menu_root);
    LayoutInflater inflater = LayoutInflater.from(mActivity);
    AdapterSurveyBinding ui =
        DataBindingUtil.inflate(inflater, R.layout.adapter_survey, viewGroup, false);
    ui.setAppColor(AppThemeTool.getColors(mActivity));

    mSurveyView = (LinearLayout) ui.getRoot();
    CoinView coinView = mSurveyView.findViewById(R.id.coinView);
    coinView.getSubCoin3();
    IconImageView iv_icon = mSurveyView.findViewById(R.id.iv_icon);

    final String iconUrl = UserSetting.getMissionIcon(mActivity, "survey");
    if (!TextUtils.isEmpty(iconUrl) && isAdded()) {
      Glide.with(this)
              .load(iconUrl)
              .transform(new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.list_radius)))
              .into(iv_icon);
    }

    RxView.clicks(mSurveyView)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              showSurveyDialog();
            });

    if (viewGroup == null) {
      return;
    }

    viewGroup.addView(mSurveyView);

    int videoPosition = mAdapter.getList().size();
    mAdapter.getList().add(videoPosition, mSurveyView);
    mAdapter.notifyItemInserted(videoPosition);
  }

  /**
   * Each provider option re-checks mActivity because the dialog can outlive the fragment's
   * attachment.
   */
  public void showSurveyDialog() {
    if (mActivity == null) {
      return;
    }

    final SurveyDialog dialog =
        SurveyDialog.getInstance(
            mActivity,
            new SurveyDialog.ClickListener() {
              @Override
              public void onClickedTapResearch() {
                if (mActivity != null) {
                  mActivity.displayTapResearch();
                }
              }

              @Override
              public void onClickedBitLabs() {
                if (mActivity != null) {
                  mActivity.displayBitLabs();
                }
              }

              @Override
              public void onClickedCPXResearch() {
                if (mActivity != null) {
                  mActivity.displayCpxResearch();
                }
              }

              @Override
              public void onClickedPollfish() {
                if (mActivity != null) {
                  mActivity.displayPollfish();
                }
              }
            });

    dialog.show(mActivity.getSupportFragmentManager());
  }

  @SuppressLint("CheckResult")
  private void createAdjoe() {
    if (mActivity == null) {
      return;
    }

    RToken token = UserSetting.getTokenObject(mActivity);
    if (token == null) {
      return;
    }

    if (!token.isEnablesAdjoe()) {
      return;
    }

    final RelativeLayout viewGroup = mActivity.findViewById(R.id.btn_video_menu_root);
    LayoutInflater inflater = LayoutInflater.from(mActivity);
    AdapterAdjoeBinding ui =
        DataBindingUtil.inflate(inflater, R.layout.adapter_adjoe, viewGroup, false);
    ui.setAppColor(AppThemeTool.getColors(mActivity));

    mAdjoeView = (LinearLayout) ui.getRoot();
    CoinView coinView = mAdjoeView.findViewById(R.id.coinView);
    coinView.getSubCoin3();
    IconImageView iv_icon = mAdjoeView.findViewById(R.id.iv_icon);

    final String iconUrl = UserSetting.getMissionIcon(mActivity, "playtime");

    if (!TextUtils.isEmpty(iconUrl) && isAdded()) {
      Glide.with(this)
              .load(iconUrl)
              .transform(new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.list_radius)))
              .into(iv_icon);
    }

    RxView.clicks(mAdjoeView)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              try {
                Intent offerwallIntent = Adjoe.getOfferwallIntent(mActivity);
                safedk_ContainerActivity_startActivity_6c1879cb5d186715eb767c9a348a231f(mActivity, offerwallIntent);
              } catch (AdjoeNotInitializedException e) {
                Mylog.d(TAG, "Adjoe - notInitializedException: " + e.getMessage());
              } catch (AdjoeException e) {
                Mylog.d(TAG, "Adjoe - exception: " + e.getMessage());
              }
            });

    if (viewGroup == null) {
      return;
    }

    viewGroup.addView(mAdjoeView);

    int videoPosition = mAdapter.getList().size();
    mAdapter.getList().add(videoPosition, mAdjoeView);
    mAdapter.notifyItemInserted(videoPosition);
  }

  @SuppressLint("CheckResult")
  private void createFyberOfferwall() {
    if (mActivity == null) {
      return;
    }

    RToken token = UserSetting.getTokenObject(mActivity);
    if (token == null) {
      return;
    }

    if (!token.isEnablesFyber()) {
      return;
    }

    final RelativeLayout viewGroup = mActivity.findViewById(R.id.btn_video_menu_root);
    LayoutInflater inflater = LayoutInflater.from(mActivity);
    AdapterFyberOfferewallBinding ui =
            DataBindingUtil.inflate(inflater, R.layout.adapter_fyber_offerewall, viewGroup, false);
    ui.setAppColor(AppThemeTool.getColors(mActivity));

    mFyberOfferwallView = (LinearLayout) ui.getRoot();
    CoinView coinView = mFyberOfferwallView.findViewById(R.id.coinView);
    coinView.getSubCoin3();
    IconImageView iv_icon = mFyberOfferwallView.findViewById(R.id.iv_icon);

    final String iconUrl = UserSetting.getMissionIcon(mActivity, "fyber");
    if (!TextUtils.isEmpty(iconUrl) && isAdded()) {
      Glide.with(this)
              .load(iconUrl)
              .transform(new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.list_radius)))
              .into(iv_icon);
    }

    RxView.clicks(mFyberOfferwallView)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(
                    o -> OfferWallRequester
                            .create(requestCallback)
                            .request(mActivity));

    if (viewGroup == null) {
      return;
    }

    viewGroup.addView(mFyberOfferwallView);

    int videoPosition = mAdapter.getList().size();
    mAdapter.getList().add(videoPosition, mFyberOfferwallView);
    mAdapter.notifyItemInserted(videoPosition);
  }

  @SuppressLint("CheckResult")
  private void createMaf() {
    if (mActivity == null) {
      return;
    }

    RToken token = UserSetting.getTokenObject(mActivity);
    if (token == null) {
      return;
    }

    if (!token.isEnablesMaf()) {
      return;
    }

    final RelativeLayout viewGroup = mActivity.findViewById(R.id.btn_video_menu_root);
    LayoutInflater inflater = LayoutInflater.from(mActivity);
    AdapterMafBinding ui =
        DataBindingUtil.inflate(inflater, R.layout.adapter_maf, viewGroup, false);
    ui.setAppColor(AppThemeTool.getColors(mActivity));

    mMafView = (LinearLayout) ui.getRoot();
    CoinView coinView = mMafView.findViewById(R.id.coinView);
    coinView.getSubCoin3();
    IconImageView iv_icon = mMafView.findViewById(R.id.iv_icon);

    final String iconUrl = UserSetting.getMissionIcon(mActivity, "maf");

    if (!TextUtils.isEmpty(iconUrl) && isAdded()) {
      Glide.with(this)
              .load(iconUrl)
              .transform(new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.list_radius)))
              .into(iv_icon);
    }

    RxView.clicks(mMafView)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              if (mActivity == null) {
                return;
              }

              if (token == null) {
                return;
              }

              // The banner ad is destroyed and the tutorial hidden before this page is replaced by
              // the web page.
              bannerAdView.destroy();
              mActivity.hideTitleRightButtonTutorial();
              mActivity.changeFragment(
                      WebFragment.getInstance("", URLMaker.partnerUrl(CMaf.getUrl() + token.getUserId()), false, true),
                      false);
            });

    if (viewGroup == null) {
      return;
    }

    viewGroup.addView(mMafView);

    int videoPosition = mAdapter.getList().size();
    mAdapter.getList().add(videoPosition, mMafView);
    mAdapter.notifyItemInserted(videoPosition);
  }

  @SuppressLint("CheckResult")
  private void createMMWall() {
    if (mActivity == null) {
      return;
    }

    RToken token = UserSetting.getTokenObject(mActivity);
    if (token == null) {
      return;
    }

    if (!token.isEnablesMMWall()) {
      return;
    }

    final RelativeLayout viewGroup = mActivity.findViewById(R.id.btn_video_menu_root);
    LayoutInflater inflater = LayoutInflater.from(mActivity);
    AdapterMmWallBinding ui =
            DataBindingUtil.inflate(inflater, R.layout.adapter_mm_wall, viewGroup, false);
    ui.setAppColor(AppThemeTool.getColors(mActivity));

    mMMWallView = (LinearLayout) ui.getRoot();
    CoinView coinView = mMMWallView.findViewById(R.id.coinView);
    coinView.getSubCoin3();
    IconImageView iv_icon = mMMWallView.findViewById(R.id.iv_icon);

    final String iconUrl = UserSetting.getMissionIcon(mActivity, "mmwall");
    if (!TextUtils.isEmpty(iconUrl) && isAdded()) {
      Glide.with(this)
              .load(iconUrl)
              .transform(new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.list_radius)))
              .into(iv_icon);
    }

    RxView.clicks(mMMWallView)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(
                    o -> {
                      if (mActivity == null) {
                        return;
                      }

                      if (token == null) {
                        return;
                      }

                      String adid = UserSetting.getGaId(mActivity);
                      bannerAdView.destroy();
                      mActivity.hideTitleRightButtonTutorial();
                      mActivity.changeFragment(
                              WebFragment.getInstance("", URLMaker.partnerUrl("https://wall.make-money.top/?p=YOUR_PUBLISHER_ID&u=" + token.getUserId() + "&a=" + adid), false, true),
                              false);
                    });

    if (viewGroup == null) {
      return;
    }

    viewGroup.addView(mMMWallView);

    int videoPosition = mAdapter.getList().size();
    mAdapter.getList().add(videoPosition, mMMWallView);
    mAdapter.notifyItemInserted(videoPosition);
  }

  @SuppressLint("CheckResult")
  private void createAdpopcorn() {
    if (mActivity == null) {
      return;
    }

    RToken token = UserSetting.getTokenObject(mActivity);
    if (token == null) {
      return;
    }

    if (!token.isEnablesAdpopcorn()) {
      return;
    }

    final RelativeLayout viewGroup = mActivity.findViewById(R.id.btn_video_menu_root);
    LayoutInflater inflater = LayoutInflater.from(mActivity);
    AdapterAdpopcornBinding ui =
            DataBindingUtil.inflate(inflater, R.layout.adapter_adpopcorn, viewGroup, false);
    ui.setAppColor(AppThemeTool.getColors(mActivity));

    mAdpopcornView = (LinearLayout) ui.getRoot();
    CoinView coinView = mAdpopcornView.findViewById(R.id.coinView);
    coinView.getSubCoin3();
    IconImageView iv_icon = mAdpopcornView.findViewById(R.id.iv_icon);

    final String iconUrl = UserSetting.getMissionIcon(mActivity, "adpopcorn");
    if (!TextUtils.isEmpty(iconUrl) && isAdded()) {
      Glide.with(this)
              .load(iconUrl)
              .transform(new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.list_radius)))
              .into(iv_icon);
    }

    RxView.clicks(mAdpopcornView)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(
                    o -> {
                      if (mActivity == null) {
                        return;
                      }

                      Adpopcorn.openOfferWall(mActivity);
                    });

    if (viewGroup == null) {
      return;
    }

    viewGroup.addView(mAdpopcornView);

    int videoPosition = mAdapter.getList().size();
    mAdapter.getList().add(videoPosition, mAdpopcornView);
    mAdapter.notifyItemInserted(videoPosition);
  }

  private void initMainRecyclerView() {
    RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
    // With change animations off, notifying a changed row redraws it in place instead of
    // cross-fading it.
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }

    // The help link ignores repeat taps for 2 seconds.
    RxView.clicks(tv_need_help)
        .throttleFirst(2, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              goToHelpPage();
            });

    mOnScrollListener =
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The top shadow follows the vertical scroll offset, so it reflects how far the list
            // has moved from its top.
            setAlphaListShadow(
                v_scroll_shadow, recyclerView.computeVerticalScrollOffset());
          }
        };
    recyclerView.addOnScrollListener(mOnScrollListener);

    recyclerView.addItemDecoration(
        new SimpleDividerItemDecoration(mActivity));

    mLinearLayoutManager = new LinearLayoutManager(mActivity);
    mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(mLinearLayoutManager);

    // A new adapter is built only when none exists or the existing one is empty. A reused, filled
    // adapter also shows the help button and bottom shadow.
    if (mAdapter == null || mAdapter.getItemCount() == 0) {
      mAdapter =
          new HomeAdapter(
              getActivity().getApplicationContext(),
              GlideApp.with(this),
              mActivity.getAppColor(),
              position,
              new HomeAdapter.OnFyberMissionClicked() {
                @Override
                public void onFyberItemClicked(DFyberOffer offer) {
                    // An offer tap opens its link in a disposable web page titled with this
                    // fragment's title.
                    mActivity.changeFragment(WebFragment.getInstanceDisposable(
                            getTitle(), offer.getLink()));
                }
              });
    } else {
      enableHelpBtn();
    }

    EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener =
        new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
          // Loading more is a no-op; all rows are added in one pass by getOffer.
          @Override
          public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {}
        };
    recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);

    recyclerView.setAdapter(mAdapter);
  }

  private void enableHelpBtn() {
    v_scroll_shadow_bottom.setVisibility(View.VISIBLE);
    tv_need_help.setVisibility(View.VISIBLE);
  }

  @Override
  public ArrayList<Object> getList() {
    // Returns null when the view has not yet created an adapter.
    if (mAdapter != null) {
      return mAdapter.getList();
    }

    return null;
  }

  @Override
  public boolean canUseHelpPage() {
    // Help needs DFyberInfo with a non-empty support URL. goToHelpPage only checks for DFyberInfo,
    // not for the URL.
    return mDFyberInfo != null && !TextUtils.isEmpty(mDFyberInfo.getSupport_url());
  }

  @Override
  public void goToHelpPage() {
    if (mActivity == null) {
      return;
    }

    if (mDFyberInfo == null) {
      return;
    }

    // The help page is opened through the no-cache web fragment under the missions title.
    mActivity.changeFragment(
        WebFragment.getInstanceNocache(
            getString(R.string.menu_mission), mDFyberInfo.getSupport_url()));
  }

  @Override
  public void loadFirstList() {
    if (mFyberItemCount > 0) {
      return;
    }

    recyclerView.post(
        new Runnable() {
          @Override
          public void run() {
            getOffer(1);
          }
        });
  }

  /**
   * -1 means the page count is unknown, and getOffer then accepts any page.
   */
  int totalPages = -1;

  public void getOffer(final int page) {
    // A known count refuses later pages. Example: with totalPages 2, getOffer(3) returns at once.
    if (totalPages > -1 && totalPages < page) {
      return;
    }

    if (page == 1) {
      // The delayed loading indicator is shown only for the first page and is hidden again right
      // after.
      showDelayedLoading(mActivity, mActivity.getAppColor(), v_list);
    }

    hideInternalLoading();

    // The row builders run in this order, and each appends to the end of the list. The builders
    // checked against token flags add nothing when their partner is disabled.
    if (mFyberItemCount == 0) {
      createVideoAd();
      createAdjoe();
      createSurvey();
      createAdpopcorn();
      createFyberOfferwall();
      createMMWall();
      createMaf();
    }

    mIsListRendered = true;
  }

  private void remoteRetryView() {
    // Removes the retry view from the list container if one was added, then drops the reference.
    if (remoteRetryView != null) {
      v_list.removeView(remoteRetryView);
    }
    remoteRetryView = null;
  }

  /**
   * Static so other screens can ask the same question. A developer override disables cool time. A
   * missing token counts as cooling, a missing next-view date counts as ready, and otherwise cool
   * time lasts until the stored next-view date.
   */
  public static boolean isVideoMissionInCoolTime(final Context context) {
    if (CAppLovin.disableCooltimeForDev()) {
      return false;
    }

    RToken token = UserSetting.getTokenObject(context);
    if (token == null) {
      return true;
    }

    Date nextVideoDate = TimeTool.getLocalDate(token.getNextVideoMissionViewDate());
    if (nextVideoDate == null) {
      return false;
    }

    long diff = nextVideoDate.getTime() - System.currentTimeMillis();

    return diff > 0;
  }

  /**
   * Styles the video row from the token. While cooling it dims the icon and titles and starts a
   * per-second countdown in the subtitle. When ready it applies the normal colours. The reward
   * amount is written in both cases.
   */
  public void setVideoMissionCoolTime() {

    if (mActivity == null) {
      return;
    }

    if (mVideoMissionView == null) {
      return;
    }

    IconImageView iv_icon = mVideoMissionView.findViewById(R.id.iv_icon);
    AppCompatTextView tv_title = mVideoMissionView.findViewById(R.id.tv_title);
    TextView tv_titleSub = mVideoMissionView.findViewById(R.id.tv_titleSub);
    TextView tv_offer_type_1 = mVideoMissionView.findViewById(R.id.tv_offer_type_1);

    RToken token = UserSetting.getTokenObject(mActivity);
    if (token == null) {
      return;
    }

    tv_offer_type_1.setText(String.valueOf(token.getVideoMissionBonusCoins()));

    if (isVideoMissionInCoolTime(mActivity)) {
      CoinView coinView = mVideoMissionView.findViewById(R.id.coinView);
      coinView.getSubCoin3();
      iv_icon.setRoundColor(mActivity.getAppColor().getOff());
      tv_title.setTextColor(mActivity.getAppColor().getSub());
      tv_offer_type_1.setTextColor(mActivity.getAppColor().getSub());

      // Ticks every second to refresh the remaining cool time.
      _disposableGraph =
          Flowable.interval(0, 1, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.io())
              .flatMap(
                  c -> {
                    return Flowable.just(true);
                  })
              .onBackpressureDrop()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(
                  new DisposableSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {

                      if (mActivity == null) {
                        return;
                      }

                      if (mVideoMissionView == null) {
                        return;
                      }

                      if (!isAdded()) {
                        return;
                      }

                      if (aBoolean) {
                        RToken token = UserSetting.getTokenObject(mActivity);
                        if (token == null) {
                          return;
                        }

                        Date nextVideoDate =
                            TimeTool.getLocalDate(token.getNextVideoMissionViewDate());
                        if (nextVideoDate == null) {
                          return;
                        }

                        long diff = nextVideoDate.getTime() - System.currentTimeMillis();
                        if (isVideoMissionInCoolTime(mActivity)) {
                          // Splits the remaining milliseconds into h:mm:ss. Example: diff
                          // 3,725,000 ms is 3725 s, giving sec 5, min 62 % 60 = 2 and hour 1,
                          // shown as "1:02:05".
                          int sec = (int) (diff / 1000) % 60;
                          int min = (int) ((diff / 1000) / 60) % 60;
                          int hour = (int) (((diff / 1000) / 60) / 60);
                          String strTimer =
                              String.format(
                                  "%1$d:%2$s:%3$s",
                                  hour, String.format("%02d", min), String.format("%02d", sec));

                          tv_titleSub.setText(
                              String.format(
                                  mActivity.getString(R.string.video_mission_sub_title), strTimer));
                          iv_icon.setRoundColor(mActivity.getAppColor().getOff());
                          tv_title.setTextColor(mActivity.getAppColor().getSub());
                          tv_offer_type_1.setTextColor(mActivity.getAppColor().getSub());
                        } else {
                          // Cool time is over: stop the timer and restore the normal look.
                          if (_disposableGraph != null && !_disposableGraph.isDisposed()) {
                            _disposableGraph.dispose();
                            _disposableGraph = null;
                          }

                          // The subtitle goes back to the token's ad subtitle, the same text
                          // createVideoAd shows when there is no cool time.
                          iv_icon.setRoundColor(mActivity.getAppColor().getCircleA());
                          tv_title.setTextColor(mActivity.getAppColor().getWhite());
                          tv_titleSub.setText(
                              UserSetting.getTokenObject(mActivity).getVideoMissionAdSubTitle());
                          tv_offer_type_1.setTextColor(mActivity.getAppColor().getWhite());
                        }
                      }
                    }

                    @Override
                    public void onError(Throwable t) {}

                    @Override
                    public void onComplete() {}
                  });
    } else {
      iv_icon.setRoundColor(mActivity.getAppColor().getCircleA());
      tv_title.setTextColor(mActivity.getAppColor().getWhite());
      tv_offer_type_1.setTextColor(mActivity.getAppColor().getWhite());
    }
  }

  /**
   * Reports a finished rewarded video to the server. It is skipped unless a loader exists, and a
   * loader only exists after a video load was requested from the row. On success it saves the new
   * next-view date into the token, refreshes the coin balance, shows the earned coins and restarts
   * the countdown.
   */
  public void addUserFreeCoinForVideoMission() {

    Mylog.i(TAG, "addUserFreeCoinForVideoMission()");

    if (mActivity == null) {
      return;
    }

    if (mAppLovinVideoLoader == null) {
      return;
    }

    _disposables.add(
        MasterApplication.getInstance()
            .getApiObservable()
            .subscribeOn(Schedulers.io())
            .flatMap(
                b ->
                    MasterApplication.getInstance()
                        .createService(mActivity, APIOfferwall.class)
                        .addUserFreeCoinForVideoMission())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                new DisposableSingleObserver<RUserFreeCoinForVideoMission>() {
                  @Override
                  public void onSuccess(RUserFreeCoinForVideoMission response) {
                    Mylog.i(TAG, "addUserFreeCoinForVideoMission() > onSuccess#1");
                    if (mActivity == null) {
                      return;
                    }

                    mActivity.hideLoading();

                    Mylog.i(TAG, "addUserFreeCoinForVideoMission() > onSuccess#2");
                    // A return value of 0 means success. Any other value is handed to
                    // dealWithError after the activity re-registers its receiver.
                    if (response.getReturnValue() == 0) {
                      Mylog.i(TAG, "addUserFreeCoinForVideoMission() > onSuccess#3");
                      RToken myToken = UserSetting.getTokenObject(mActivity);
                      // The token is read, updated and written back so the cool-time checks see
                      // the new next-view date.
                      myToken.setNextVideoMissionViewDate(
                          response.getResult().getNextVideoViewDate());
                      UserSetting.setTokenObject(mActivity, myToken);

                      MasterApplication.getInstance().getUserCoins();

                      Toasty.normal(
                              mActivity,
                              String.format(
                                  getString(R.string.video_mission_final_message),
                                  response.getResult().getCoins()),
                              Toast.LENGTH_LONG)
                          .show();
                      setVideoMissionCoolTime();
                    } else {
                      Mylog.i(TAG, "addUserFreeCoinForVideoMission() > onSuccess#4");
                      mActivity.registerReceiverOnResume();
                      mActivity.dealWithError(response);
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    Mylog.e(TAG, "addUserFreeCoinForVideoMission() > onError#1");
                    if (mActivity == null) {
                      return;
                    }

                    Mylog.e(TAG, "addUserFreeCoinForVideoMission() > onError#2");
                    // Network failures take the same receiver and error path as a non-zero return,
                    // and the loading indicator is then hidden.
                    mActivity.registerReceiverOnResume();
                    MasterApplication.getInstance().isServerError(mActivity, e);
                    if (!AppBuildType.isOfficial()) {
                      e.printStackTrace();
                    }

                    mActivity.hideLoading();
                  }
                }));
  }

  /**
   * Feeds the winner strings to the rolling pager, one OfferwallStringFragment per entry. A null
   * list gives zero pages.
   */
  class MyPagerAdapter extends FragmentPagerAdapter {
    ArrayList<String> list;
    private final int generation;

    public MyPagerAdapter(FragmentManager fm, ArrayList<String> list) {
      super(fm);

      this.list = list;
      this.generation = ++pagerGeneration;
    }

    @Override
    public long getItemId(int position) {
      // Generation in the upper 32 bits keeps ids unique across adapters. Example: generation 2,
      // position 1 gives 2 × 2^32 + 1 = 8589934593.
      return ((long) generation << 32) + position;
    }

    @NonNull
    @Override
    public OfferwallStringFragment getItem(int position) {
      return OfferwallStringFragment.getInstance(list.get(position));
    }

    public ArrayList<String> getList() {
      return list;
    }

    @Override
    public int getCount() {
      return (list == null) ? 0 : list.size();
    }
  }

  /**
   * Reuses the existing banner view and calls create again, which lets onResume rebuild the banner
   * that onPause destroyed.
   */
  void createBannerAd() {
    if (mActivity == null) {
      return;
    }

    if (bannerAdView == null) {
      bannerAdView = new BannerAdView(mActivity);
    }

    bannerAdView.create();
  }

  /**
   * Handles the Fyber offerwall request started by the offerwall row. An available wall is stored
   * and launched immediately, and a missing wall or a request error clears the stored intent and
   * is only logged.
   */
  RequestCallback requestCallback = new RequestCallback() {
      @Override
      public void onAdAvailable(Intent intent) {
          offerwallIntent = intent;
          Mylog.d(TAG, "Offers are available");

          safedk_ContainerActivity_startActivity_6c1879cb5d186715eb767c9a348a231f(mActivity, offerwallIntent);
      }

      @Override
      public void onAdNotAvailable(AdFormat adFormat) {
          offerwallIntent = null;
          Mylog.d(TAG, "No ad available");
      }

      @Override
      public void onRequestError(RequestError requestError) {
          offerwallIntent = null;
          Mylog.d(TAG, "Something went wrong with the request: " + requestError.getDescription());
      }
  };

  // Starts the given intent from the activity, ignoring a missing intent.
  public static void safedk_ContainerActivity_startActivity_6c1879cb5d186715eb767c9a348a231f(ContainerActivity activity, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Lgala/mix/place/activity/window/ContainerActivity;->startActivity(Landroid/content/Intent;)V");
      if (intent == null){ return; }

      activity.startActivity(intent);
  }

}
