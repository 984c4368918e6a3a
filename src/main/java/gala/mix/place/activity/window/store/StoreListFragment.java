/*
 * Runs a store screen with a horizontal strip of shops, a vertical product list for the selected
 * shop, a rolling pager of lottery-winner names, an optional native ad row and a banner ad. Shops
 * and products are read from the Realm cache through ObStore first. A remote request runs only
 * when the list is empty or AppUIControl.needToRefresh reports the first row's cache time as
 * stale, and the result is then re-read from Realm and shown. Product loads go into
 * _disposablesAd, which each getProducts call clears, while rollingDisposable holds the 3-second
 * pager timer that pause and destroy stop. onActivityCreated must create _disposablesAd before
 * initView, because initView ends in loadCategory, which can reach getProducts.
 */
package gala.mix.place.activity.window.store;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;

import gala.mix.app_cache.realm.netModel.DReward;
import gala.mix.app_cache.realm.netModel.DRewardShop;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.constant.LotteryWinner;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.home.HomeAdapter;
import gala.mix.place.activity.home.SimpleDividerItemDecoration;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.constant.CFirebaseAnalyticsLog;
import gala.mix.place.databinding.AdapterFacebookNativeAdBinding;
import gala.mix.place.databinding.FragmentStoreListBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APIReward;
import gala.mix.place.network.rxObservable.ObStore;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.BannerAdView;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class StoreListFragment extends BaseContainerFragment {

    private final String TAG = getClass().getSimpleName();

    public static BaseContainerFragment getInstance() {
        return new StoreListFragment();
    }

    @Override
    public String getTAG() {
        // Returns the fully qualified class name, unlike the TAG field, which holds the simple
        // name used by the product-list log lines.
        return StoreListFragment.class.getCanonicalName();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.menu_shoping);
    }

    @BindView(R.id.recyclerView_main) RecyclerView recyclerView_main;
    @BindView(R.id.recyclerView_retailer) RecyclerView recyclerView_retailer;
    @BindView(R.id.v_list_root) RelativeLayout v_list_root;
    @BindView(R.id.v_fragment_root) LinearLayout v_fragment_root;
    @BindView(R.id.tv_retailer) TextView tv_retailer;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.v_notice) View v_notice;
    @BindView(R.id.v_retailerTitle) View v_retailerTitle;

    SimpleDividerItemDecoration mDivider;

    /**
     * Rows in this adapter are DReward products, at most one native ad View and a trailing
     * "disclaimer" string. Whenever the list is non-empty, row 0 is a product.
     */
    HomeAdapter mProductAdapter;
    ProductRetailerAdapter mRetailerAdapter;
    MyPagerAdapter myPagerAdapter;
    /**
     * Counter that each MyPagerAdapter constructor increments, so the first adapter gets
     * generation 1, the next 2, and so on.
     */
    private int pagerGeneration;

    /**
     * Overlays added to v_list_root, kept so they can be removed later. Null means none is
     * currently shown.
     */
    View noDataView;
    View remoteRetryView;

    private Unbinder unbinder;
    /**
     * Set once the ad row has been inserted. After that, inflateAd returns at once, so later calls
     * add no second ad row.
     */
    private boolean isNativeBannerShown;
    private boolean mIsNativeBannerLoaded;
    /**
     * Chosen by showProductsUI. 0 means no list has been shown yet, and inflateAd then does
     * nothing.
     */
    private int mNativeAdPosition;

    private BannerAdView bannerAdView;

    /**
     * Holds only product-list loads, so clearing it in getProducts cancels a slower request for
     * the previously chosen shop before it can overwrite the new list.
     */
    protected CompositeDisposable _disposablesAd;
    Disposable rollingDisposable;

    @Override
    public void onPause() {
        super.onPause();
        // Stops the pager timer while paused. onResume starts it again when the fragment is
        // visible to the user.
        if (rollingDisposable != null && !rollingDisposable.isDisposed()) {
            rollingDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner ad is created again on every resume, but rolling restarts only when
        // getUserVisibleHint is true. startRollingBanner also requires isVisible.
        createBannerAd();
        if (getUserVisibleHint()) {
            startRollingBanner();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the adapters, stops the timer and the product loads, and destroys the banner
        // before unbinding views. ButterKnife's unbind nulls the bound fields, which is why the
        // posted runnables check recyclerView_main and recyclerView_retailer for null.
        if (mRetailerAdapter != null) {
            mRetailerAdapter.clear();
        }
        if (mProductAdapter != null) {
            mProductAdapter.clear();
        }

        if (rollingDisposable != null && !rollingDisposable.isDisposed()) {
            rollingDisposable.dispose();
        }
        // A disposed CompositeDisposable rejects new additions, so onActivityCreated builds a
        // fresh one when the view is created again.
        if (_disposablesAd != null && !_disposablesAd.isDisposed()) {
            _disposablesAd.clear();
            _disposablesAd.dispose();
        }

        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentStoreListBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_store_list, container, false);
        // The layout's data binding gets the activity's app color before ButterKnife binds the
        // bound fields to the same root view.
        b.setAppColor(getBaseActivity().getAppColor());
        View view = b.getRoot();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before initView, because loadCategory can call getProducts, which adds to this
        // container.
        _disposablesAd = new CompositeDisposable();

        initView();
    }

    private void inflateAd(NativeAdsManager nativeAdsManager) {
        if(isNativeBannerShown) return;

        if (mActivity == null) return;
        if (mProductAdapter == null) return;
        if (nativeAdsManager == null) return;
        // A position of 0 means no product list has been shown yet. Rejecting it also keeps the ad
        // off row 0, which getProducts reads as a DReward.
        if (mNativeAdPosition <= 0) return;

        NativeAd ad = nativeAdsManager.nextNativeAd();
        if (ad == null) return;
        if (!ad.isAdLoaded() || ad.isAdInvalidated()) return;
        // Detaches the ad from any view it was registered with before it is bound to the newly
        // inflated layout.
        ad.unregisterView(); //clear view

        NativeAdLayout container = (NativeAdLayout) mActivity.findViewById(R.id.native_banner_ad_container);
        if (container == null) return;
        LayoutInflater inflater = LayoutInflater.from(mActivity);

        // Inflated with attachToRoot false so the layout parameters come from the container, and
        // the view is added explicitly on the next lines.
        AdapterFacebookNativeAdBinding b_nativeAd = DataBindingUtil.inflate(inflater, R.layout.adapter_facebook_native_ad, container, false);
        b_nativeAd.setAppColor(AppThemeTool.getColors(mActivity));
        RelativeLayout adView = (RelativeLayout) b_nativeAd.getRoot();
        // An alpha of 51 out of 255 gives white at 20 % opacity behind the ad content.
        adView.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 51));
        container.addView(adView); //inflate ad view

        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        // The ad-choices icon is tinted with the app's white and placed as the first child of its
        // own holder, after any earlier children are removed.
        AdOptionsView adOptionsView = new AdOptionsView(mActivity, ad, container);
        adOptionsView.setIconColor(mActivity.getAppColor().getWhite());
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIcon = (MediaView) adView.findViewById(R.id.native_icon_view);

        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the icon, title and call-to-action button respond to clicks. The icon MediaView
        // also serves as the ad's icon view.
        ad.registerViewForInteraction(adView, nativeAdIcon, clickableViews);

        // Clamps the insert index to the current row count. For example, with 2 rows and a
        // position of 3, the ad is inserted at index 2, which is the end of the list.
        mNativeAdPosition = Math.min(mProductAdapter.getItemCount(),  mNativeAdPosition);
        // The inflated ad View itself becomes a list element of the product adapter.
        mProductAdapter.getList().add(mNativeAdPosition, adView);
        mProductAdapter.notifyItemInserted(mNativeAdPosition);
        isNativeBannerShown = true;
    }

    private void initView() {
        // Order matters here: both adapters must exist before loadCategory, which reads the
        // retailer count and may fill the product list. loadNotice depends on neither adapter.
        loadNotice();
        initMainRecyclerView();
        initBannerRecyclerView();
        loadCategory();
    }

    private void startRollingBanner() {
        // Does nothing without a pager adapter or while the fragment is hidden. getWinner and
        // onResume call it again later.
        if (myPagerAdapter == null) return;
        if (!isVisible()) return;

        // Disposes any previous timer so that only one interval advances the pager.
        if ((rollingDisposable != null) && !rollingDisposable.isDisposed()) {
            rollingDisposable.dispose();
        }

        // The first tick comes 3 s after subscribing and then every 3 s. Ticks are dropped if the
        // main thread falls behind.
        rollingDisposable = Flowable.interval(3000, 3000, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Advances by one page and wraps without animation. For example, with 4
                        // pages and the current page at 3, current becomes 4, and 4 > 4 is false,
                        // so the pager jumps back to page 0.
                        int current = viewPager.getCurrentItem() + 1;
                        if (myPagerAdapter.getCount() > current) viewPager.setCurrentItem(current);
                        else viewPager.setCurrentItem(0, false);

                        Mylog.e(getTAG(), "rollingDisposable#");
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

    private void loadNotice() {
        // Shows the cached winners first. If their sync time is stale, it fetches winners
        // remotely, stores them with the current time, and shows them again through the second
        // getWinner.
        _disposables.add(getWinner(DeviceSetting.getLotteryWinner(mActivity, DeviceSetting.PREF_KEY_StoreWinner))
                .subscribeOn(Schedulers.io())
                .flatMap(b -> {
                    // When the cache is still fresh, this throw ends the chain in onError without
                    // any network call. onError still passes this exception to isServerError.
                    if (!b) throw new Exception();

                    return MasterApplication.getInstance().getApiObservable()
                            .subscribeOn(Schedulers.io())
                            .flatMap(b1 -> MasterApplication.getInstance().createService(mActivity, APIReward.class)
                                    .getUserRewardWinners()
                                    .flatMap(model -> {
                                        if (!model.isSuccessful()) throw new Exception();
                                        // The store-screen key gets the fetch time as its sync
                                        // time, so the next needToRefresh check measures age from
                                        // this fetch.
                                        LotteryWinner winner = new LotteryWinner(System.currentTimeMillis(), model.getResult());
                                        DeviceSetting.setLotteryWinner(mActivity, winner, DeviceSetting.PREF_KEY_StoreWinner);
                                        return Single.just(winner);
                                    })
                            );
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::getWinner)
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MasterApplication.getInstance().isServerError(mActivity, e);
                        if (!AppBuildType.isOfficial()) e.printStackTrace();
                    }
                }));
    }

    /**
     * Splits the stored winner string by its separator, pads and shuffles the names, and installs
     * them in the pager on the main thread. It emits needToRefresh for the copy saved in
     * preferences, which it re-reads rather than using its argument.
     */
    private Single<Boolean> getWinner(LotteryWinner winner) {
        return Single.just(winner).subscribeOn(Schedulers.io())
                .flatMap(item -> {
                    ArrayList<String> stringList = new ArrayList<>();
                    // With no winners, an empty list is emitted and the pager and notice are left
                    // as they were.
                    if (TextUtils.isEmpty(item.getWinners())) return Single.just(stringList);

                    Collections.addAll(stringList, item.getWinners().split(item.getSpliter()));
                    // Doubles the list until it holds at least 3 names. For example, 1 name
                    // becomes 2 and then 4, and 2 names become 4. Lists that are already 3 or
                    // longer are left unchanged.
                    if (stringList.size() > 0 && stringList.size() < 3) {
                        while (true) {
                            stringList.addAll(stringList);
                            if (stringList.size() >= 3) break;
                        }
                    }
                    Collections.shuffle(stringList);
                    return Single.just(stringList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(stringList -> {
                    if (stringList != null && stringList.size() > 0) {
                        // Stops the old timer before the adapter is swapped. startRollingBanner
                        // then starts a new timer against the new adapter.
                        if ((rollingDisposable != null) && !rollingDisposable.isDisposed()) {
                            rollingDisposable.dispose();
                        }

                        v_notice.setVisibility(View.VISIBLE);
                        // A new adapter is built for each list. Its item ids differ from earlier
                        // adapters, so the pager does not reuse their pages.
                        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), stringList);
                        viewPager.setAdapter(myPagerAdapter);
                        startRollingBanner();
                    }
                    LotteryWinner lotteryWinner = DeviceSetting.getLotteryWinner(mActivity, DeviceSetting.PREF_KEY_StoreWinner);
                    return Single.just(AppUIControl.needToRefresh(mActivity, lotteryWinner.getSyncTime()));
                });
    }

    private void initMainRecyclerView() {
        RecyclerView.ItemAnimator itemAnimator = recyclerView_main.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false); //to prevent blinking
        }

        recyclerView_main.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mDivider = new SimpleDividerItemDecoration(mActivity);
        recyclerView_main.addItemDecoration(mDivider);

        // The click handler destroys the banner before switching to the product's detail fragment.
        // onResume later calls create() on the same BannerAdView.
        mProductAdapter = new HomeAdapter(
                getActivity().getApplicationContext(),
                GlideApp.with(this),
                mActivity.getAppColor(),
                new HomeAdapter.OnProductClicked() {
                    @Override
                    public void onItemClicked(int index, DReward item) {
                        if (bannerAdView != null) bannerAdView.destroy();
                        mActivity.changeFragment(StoreDetailFragment.getStoreInstance(item));
                    }
                });

        recyclerView_main.setAdapter(mProductAdapter);
    }

    private void initBannerRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_retailer.setLayoutManager(linearLayoutManager);

        // The adapter survives view recreation, so its shop list is kept, which loadCategory's
        // first branch relies on. getUserCoins runs only when the adapter is first created.
        if (mRetailerAdapter == null) {
            mRetailerAdapter = new ProductRetailerAdapter(
                    mActivity.getApplicationContext(),
                    GlideApp.with(this),
                    mActivity.getAppColor(),
                    new ProductRetailerAdapter.OnHomeMenuClicked() {

                        @Override
                        public void onMenuClicked(int position, DRewardShop item) {
                            Mylog.i("storeListClick", "===== 3 ===");
                            // Guards against clicks arriving after the views were unbound.
                            if ((tv_retailer == null) || (mProductAdapter == null)) return;
                            tv_retailer.setText(item.getName() + "");
                            int count = mProductAdapter.getItemCount();
                            if (count > 0) {
                                // Emptying the product list means that, if this shop has no cached
                                // products, getProducts finds zero rows, shows loading and goes to
                                // the network.
                                mProductAdapter.getList().clear();
                                mProductAdapter.notifyItemRangeRemoved(0, count);
                            }
                            // Removes any retry overlay before the new shop loads.
                            remoteRetryView();
                            getProducts(position, false);
                        }
                    });

            MasterApplication.getInstance().getUserCoins();

        }

        recyclerView_retailer.setAdapter(mRetailerAdapter);
    }

    private void loadCategory() {
        // Shops already present, because the adapter was kept, are reused without a network call.
        // With exactly one shop, the strip and its title are hidden.
        if (mRetailerAdapter.getItemCount() > 0) {
            if (mRetailerAdapter.getItemCount() == 1) {
                recyclerView_retailer.setVisibility(View.GONE);
                v_retailerTitle.setVisibility(View.GONE);
            }
            getProducts(mRetailerAdapter.getSelected(), false);
            DRewardShop DRewardShop = mRetailerAdapter.getList().get(mRetailerAdapter.getSelected());
            tv_retailer.setText(DRewardShop.getName() + "");
        } else {
            // Posted so it runs after the pending layout pass. The null check covers a view that
            // was unbound in the meantime.
            recyclerView_retailer.post(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView_retailer == null) return;
                    String countryCode = UserSetting.getTokenObject(mActivity).getCountryCode();
                    _disposables.add(
                            loadLocalData(0)
                                    .flatMap(b -> {
                                        // Fetches shops when none are cached or when the first
                                        // shop's listCachedAt is stale. The loading view appears
                                        // only when there is nothing on screen.
                                        if ((mRetailerAdapter.getItemCount() == 0) || AppUIControl.needToRefresh(mActivity, mRetailerAdapter.getList().get(0).getListCachedAt())) {

                                            if (mRetailerAdapter.getItemCount() <= 0) {
                                                showDelayedLoading(mActivity, mActivity.getAppColor(), v_list_root); //refresh on view
                                            }

                                            return getAllRemotely(countryCode);
                                        }
                                        // False means no remote fetch was made. The subscriber
                                        // still goes on to load products for position 0.
                                        return Single.just(false);
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(getRetailerSubscriber(0, true))
                    );
                }
            });
        }
    }

    private Single<Boolean> getAllRemotely(String countryCode) {
        // When the remote step emits true, shops are re-read from Realm for the user's country and
        // loaded into the strip if any exist. The Single emits true in every branch, so the
        // subscriber always proceeds.
        return ObStore.getRewardShopsRemote(mActivity, mActivity.isLargeScreen())
                .flatMap(b -> {
                    if (b) {
                        return DRewardShop.getList(mActivity.getRealm(), countryCode)
                                .flatMap(list -> {
                                    if (list.size() > 0) {
                                        loadCategoryList(list);
                                    }
                                    return Single.just(true);
                                });
                    }
                    return Single.just(true);
                });
    }

    /**
     * viewPagerPosition is an index into the shop list. presenterSearching is passed to
     * getProducts as busy, where true skips the cache read.
     */
    private DisposableSingleObserver<Boolean> getRetailerSubscriber(int viewPagerPosition, boolean presenterSearching) {
        return new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                // Loads products when at least one shop exists. Otherwise it replaces the loading
                // view with the no-shop view.
                if (mRetailerAdapter.getItemCount() > 0) {
                    getProducts(viewPagerPosition, presenterSearching);
                } else {
                    hideInternalLoading();
                    noDataView = showNoDataView(mActivity, v_list_root, R.drawable.a_03shop_shopping, R.string.no_shop_list);
                }

                if (mRetailerAdapter.getItemCount() > 1) {
                    recyclerView_retailer.setVisibility(View.VISIBLE);
                    v_retailerTitle.setVisibility(View.VISIBLE);
                } else {
                    recyclerView_retailer.setVisibility(View.GONE);
                    v_retailerTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                MasterApplication.getInstance().isServerError(mActivity, e);
                Mylog.e("getRewardShops", "===network error common ====");
                if (!AppBuildType.isOfficial()) e.printStackTrace();
                hideInternalLoading();

                // On an UnknownHostException, an empty strip is hidden, and the retry button
                // appears only when no products are shown.
                if ((mRetailerAdapter.getItemCount() == 0) && (e instanceof UnknownHostException)) recyclerView_retailer.setVisibility(View.GONE);

                if ((mProductAdapter.getItemCount() == 0) && (e instanceof UnknownHostException)) addRetryView();
            }
        };
    }

    private Single<Boolean> loadLocalData(int categoryViewPagerPosition) {
        // Puts the cached shops into the strip, then loads cached products for the given shop
        // index.
        return ObStore.getRewardShopsCached(mActivity, mActivity.getRealm())
                .flatMap(item -> {
                    loadCategoryList(item);
                    return Single.just(true);
                })
                .flatMap(aBoolean -> {
                    return loadLocalData_product(categoryViewPagerPosition);
                })
                .map(mapInt -> (mapInt > -1));
    }

    private Single<Integer> loadLocalData_product(int categoryViewPagerPosition) {
        int retailerId;
        // An index outside the list leaves the title unchanged and queries the product cache with
        // id -1.
        if (mRetailerAdapter.getItemCount() > categoryViewPagerPosition) {
            DRewardShop DRewardShop = mRetailerAdapter.getList().get(categoryViewPagerPosition);
            retailerId = DRewardShop.getRewardShopId();
            tv_retailer.setText(DRewardShop.getName() + "");
        } else retailerId = -1;

        int finalRetailerId = retailerId;
        return ObStore.getRewardCached(mActivity, mActivity.getRealm(), retailerId)
                .flatMap(item -> {
                    // An empty cache result leaves the current rows and any loading view
                    // untouched.
                    if (item.size() > 0) {
                        Mylog.i(TAG, "loadLocalData_product() > showProductsUI()");
                        showProductsUI(item);
                        hideInternalLoading();
                    }
                    return Single.just(finalRetailerId);
                });
    }

    private void loadCategoryList(List<DRewardShop> model) {
        // The title is set from the first new shop only when an existing list is being replaced.
        if (mRetailerAdapter.getItemCount() > 0) {
            DRewardShop DRewardShop = model.get(0);
            tv_retailer.setText(DRewardShop.getName() + "");

            int count = mRetailerAdapter.getItemCount();
            mRetailerAdapter.getList().clear();
            mRetailerAdapter.notifyItemRangeRemoved(0, count);
        }

        mRetailerAdapter.getList().addAll(model);
        // The whole new list is announced as inserted starting at row 0.
        mRetailerAdapter.notifyItemRangeInserted(0, mRetailerAdapter.getList().size());

        // A strip with zero or one shop is hidden along with its title.
        if (mRetailerAdapter.getItemCount() <= 1) {
            recyclerView_retailer.setVisibility(View.GONE);
            v_retailerTitle.setVisibility(View.GONE);
        } else {
            recyclerView_retailer.setVisibility(View.VISIBLE);
            v_retailerTitle.setVisibility(View.VISIBLE);
        }
    }

    private void getProducts(int categoryViewPagerPosition, boolean busy) {
        // Removes the no-data overlay from an earlier load before this one starts.
        if(v_list_root != null && noDataView !=null){
            v_list_root.removeView(noDataView);
            noDataView = null;
        }

        // Cancels any pending product load so that its result cannot land after this one.
        _disposablesAd.clear();

        // The index must be valid for the shop list, and the id is read now rather than inside the
        // posted runnable.
        DRewardShop DRewardShop = mRetailerAdapter.getList().get(categoryViewPagerPosition);
        int rewardShopId = DRewardShop.getRewardShopId();

        String countryCode = UserSetting.getTokenObject(mActivity).getCountryCode();
        recyclerView_main.post(new Runnable() {  //잠시 실행을 미루자.
            @Override
            public void run() {
                if (recyclerView_main == null) return;

                _disposablesAd.add(
                        (busy ? Single.just(0) : loadLocalData_product(categoryViewPagerPosition))
                                .flatMap(integer -> {
                                    // Row 0 is read as a DReward. inflateAd never puts the ad at
                                    // index 0, and the disclaimer follows the products, so a
                                    // non-empty list starts with a product.
                                    if ((mProductAdapter.getItemCount() == 0) || AppUIControl.needToRefresh(mActivity, ((DReward) mProductAdapter.getList().get(0)).getListCachedAt())) {

                                        if (mProductAdapter.getItemCount() <= 0) {
                                            showDelayedLoading(mActivity, mActivity.getAppColor(), v_list_root); //refresh on view
                                        }

                                        //새롱 내용을 가져오자.
                                        return ObStore.getRewardListRemote(mActivity, rewardShopId);
                                    }
                                    return Single.just(false);
                                })
                                .flatMap(b -> {
                                    // When the remote step emits true, products for this shop and
                                    // country are re-read from Realm and displayed.
                                    if (b) {
                                        return DReward.getListProduct(mActivity.getRealm(), rewardShopId, countryCode)
                                                .flatMap(list -> {
                                                    Mylog.i(TAG, "getProducts() > showProductsUI()");
                                                    showProductsUI(list);
                                                    return Single.just(true);
                                                });
                                    } else {
                                        // With no remote update and no rows, the no-data view is
                                        // shown instead.
                                        if (mProductAdapter.getItemCount() == 0) {
                                            noDataView = showNoDataView(mActivity, v_list_root, R.drawable.a_03shop_shopping, R.string.no_shop_list);
                                        }
                                    }
                                    return Single.just(true);
                                })
                                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean b) {
                                        hideInternalLoading();
                                        Mylog.i("getRewardShops", "===getRewardListRemote.onNext ====");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        MasterApplication.getInstance().isServerError(mActivity, e);
                                        Mylog.e("getRewardShops", "===getRewardListRemote.onError ====");
                                        if (!AppBuildType.isOfficial()) e.printStackTrace();

                                        hideInternalLoading();

                                        // Any error also hides an empty shop strip. The retry
                                        // button still needs an UnknownHostException and an empty
                                        // product list.
                                        if ((mRetailerAdapter.getItemCount() == 0)) recyclerView_retailer.setVisibility(View.GONE);
                                        if ((mProductAdapter.getItemCount() == 0) && (e instanceof UnknownHostException)) addRetryView();
                                    }
                                })
                );
            }
        });
    }

    private void showProductsUI(List<DReward> itemList) {
        // Replaces all rows. The removal is announced before the new items are inserted from row
        // 0.
        int count = mProductAdapter.getItemCount();
        if (count > 0) {
            mProductAdapter.getList().clear();
            mProductAdapter.notifyItemRangeRemoved(0, count);
        }

        if (itemList != null && itemList.size() > 0) {
            // The analytics event uses the name of the shop currently selected in the strip.
            mActivity.setAnalyticsLog(CFirebaseAnalyticsLog.viewItemList(mRetailerAdapter.getList().get(mRetailerAdapter.getSelected()).getName()));
            mProductAdapter.getList().addAll(itemList);
            mProductAdapter.notifyItemRangeInserted(0, itemList.size());

            initDisclaimerRecyclerView();
            // With more than 3 products, the ad slot is a random index from 1 to 3. Otherwise it
            // is the product count, for example 2 for 2 products, which places the ad after the
            // last product.
            mNativeAdPosition = itemList.size() > 3 ? new Random().nextInt(3) + 1 : itemList.size();
        } else noDataView = showNoDataView(mActivity, v_list_root, R.drawable.a_03shop_shopping, R.string.no_shop_list);
    }

    private void remoteRetryView() {
        // Despite the name, this only removes the retry overlay and forgets it.
        if (remoteRetryView != null) v_list_root.removeView(remoteRetryView);
        remoteRetryView = null;
    }

    private void addRetryView() {
        // Tapping the retry button removes the button and starts retry().
        remoteRetryView = showRetryButton(mActivity, mActivity.getAppColor(), v_list_root, R.drawable.a_03shop_noimage_share, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                remoteRetryView();
                retry();
            }

            @Override
            public void onError(Throwable t) {
                Mylog.e(getTAG(), "error:" + t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void retry() {
        // Fetches shops again only when none are loaded, then reloads products for the selected
        // shop, reading the cache first because busy is false.
        showDelayedLoading(mActivity, mActivity.getAppColor(), v_list_root);
        String countryCode = UserSetting.getTokenObject(mActivity).getCountryCode();
        _disposables.add(
                Single.just(true)
                        .flatMap(b -> {
                            if (mRetailerAdapter.getItemCount() == 0) {
                                return getAllRemotely(countryCode);
                            }
                            return Single.just(true);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(getRetailerSubscriber(mRetailerAdapter.getSelected(), false))
        );
    }

    private void initDisclaimerRecyclerView() {
        if (mActivity == null) return;

        // Appends a plain string marker as the last row after the products.
        mProductAdapter.getList().add("disclaimer");
        mProductAdapter.notifyItemInserted(mProductAdapter.getItemCount());
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        ArrayList<String> list;
        private final int generation;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> stringList) {
            super(fm);
            this.list = stringList;
            // Takes the next value of the fragment's counter, so every adapter built by this
            // fragment has a distinct generation.
            this.generation = ++pagerGeneration;
        }

        @Override
        public long getItemId(int position) {
            // Puts the generation in the upper 32 bits. For example, generation 2 and position 1
            // give 2 << 32 plus 1 = 8589934593.
            return ((long) generation << 32) + position;
        }

        @Override
        public StoreStringFragment getItem(int position) {
            // Each page is a fragment showing a single winner string.
            return StoreStringFragment.getInstance(list.get(position));
        }

        public ArrayList<String> getList() {
            return list;
        }

        @Override
        public int getCount() {
            if (list == null) return 0;
            return list.size();
        }
    }

    void createBannerAd() {
        if (mActivity == null) return;
        // The BannerAdView is built only once, but create() runs on every call.
        if (bannerAdView == null) bannerAdView = new BannerAdView(mActivity);
        bannerAdView.create();
    }
}
