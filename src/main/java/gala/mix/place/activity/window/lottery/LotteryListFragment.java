/*
 * Shows a lottery tab with a rolling strip of winner names in a ViewPager above a vertical list of
 * lottery rewards. After the list's first global layout, it loads the notice, builds the
 * RecyclerView and its adapter, and then loads the rewards, in that order, because loadStoreList
 * needs the adapter. Winner names come from a LotteryWinner stored in DeviceSetting and are
 * fetched again and stored back when the stored sync time calls for it. Rewards show from the
 * Realm cache first and are refreshed from the network when the list is empty or stale. A 3-second
 * interval advances the pager; it stops on pause and when the view is destroyed, and restarts on
 * resume.
 */
package gala.mix.place.activity.window.lottery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

import gala.mix.app_cache.realm.netModel.DReward;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.constant.LotteryWinner;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.home.HomeAdapter;
import gala.mix.place.activity.home.SimpleDividerItemDecoration;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.activity.window.store.StoreDetailFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.databinding.FragmentLotteryListBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APILottery;
import gala.mix.place.network.rxObservable.ObStore;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.BannerAdView;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LotteryListFragment extends BaseContainerFragment {

    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.v_fragment_root)
    RelativeLayout v_fragment_root;
    @BindView(R.id.v_fragment_sub)
    LinearLayout v_fragment_sub;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.v_scroll_shadow)
    View v_scroll_shadow;
    @BindView(R.id.v_notice)
    View v_notice;
    @BindView(R.id.v_list)
    RelativeLayout v_list;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Built lazily in onResume and reused; destroyed before opening a reward's detail and in
     * onDestroyView.
     */
    private BannerAdView bannerAdView;

    HomeAdapter mAdapter;
    RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * The pager's auto-advance interval; each new start disposes the previous one first.
     */
    Disposable rollingDisposable;

    MyPagerAdapter myPagerAdapter;
    /**
     * Counter bumped by every MyPagerAdapter constructor; it becomes the high 32 bits of that
     * adapter's item ids.
     */
    private int pagerGeneration;
    private Unbinder unbinder;


    public static BaseContainerFragment getInstance() {
        return new LotteryListFragment();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.menu_lottery);
    }

    @Override
    public String getTAG() {
        return LotteryListFragment.class.getCanonicalName();
    }



    /**
     * Steps that touch recyclerView and the views must run before unbind, which sets every bound
     * view field to null.
     */
    @Override
    public void onDestroyView() {
        if (mAdapter != null)
            mAdapter.clear();
        if (recyclerView != null && mOnScrollListener != null)
            recyclerView.removeOnScrollListener(mOnScrollListener);
        if (rollingDisposable != null && !rollingDisposable.isDisposed())
            rollingDisposable.dispose();
        if (bannerAdView != null)
            bannerAdView.destroy();
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Data binding inflates the layout and ButterKnife binds the same root; the Unbinder is
        // kept for onDestroyView.
        FragmentLotteryListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_list,
                container, false);
        binding.setAppColor(getBaseActivity().getAppColor());
        View view = binding.getRoot();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    private void initView() {
        // Work waits for the first global layout; the listener removes itself only after all three
        // steps succeed, so if one throws it runs again on the next layout.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        // The view may already be unbound when a layout pass arrives.
                        if (recyclerView == null)
                            return;
                        loadNotice();
                        initMainRecyclerView();
                        loadStoreList();

                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } catch (Exception e) {
                        if (!AppBuildType.isOfficial())
                            e.printStackTrace();
                    }
                }
            }
        );
    }

    private void loadNotice() {
        // Show cached winners first, then refresh them from the server when the cache is stale
        _disposables.add(getWinner(DeviceSetting.getLotteryWinner(mActivity, DeviceSetting.PREF_KEY_LotteryWinner))
            .subscribeOn(Schedulers.io())
            .flatMap(b -> {
                // A false result from getWinner means no refresh is due; the chain ends by
                // throwing, so it reaches onError instead of calling the API.
                if (!b) throw new Exception();
                return MasterApplication.getInstance().getApiObservable()
                    .subscribeOn(Schedulers.io())
                    .flatMap(b1 -> MasterApplication.getInstance()
                        .createService(mActivity, APILottery.class).getUserRewardLotteryWinners()
                        .flatMap(list -> {
                            // The new winners are saved with the current time before being shown,
                            // so the sync time getWinner reads back at its end is this fresh one.
                            if (!list.isSuccessful()) throw new Exception();
                            LotteryWinner lotteryWinner = new LotteryWinner(System.currentTimeMillis(),
                                list.getResult());
                            DeviceSetting.setLotteryWinner(mActivity, lotteryWinner, DeviceSetting.PREF_KEY_LotteryWinner);
                            return Single.just(lotteryWinner);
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
                    if (!AppBuildType.isOfficial())
                        e.printStackTrace();
                }
            })
        );
    }


    /**
     * Splits the winner string on the io thread, pads and shuffles it, installs a new pager
     * adapter on the main thread, and emits whether the stored winners need refreshing.
     * String.split treats the separator as a regular expression.
     */
    private Single<Boolean> getWinner(LotteryWinner winner) {
        return Single.just(winner)
            .subscribeOn(Schedulers.io())
            .flatMap(winner1 -> {
                ArrayList<String> list = new ArrayList<>();
                // Empty winners give an empty list: the notice and pager are left as they are.
                if (TextUtils.isEmpty(winner1.getWinners()))
                    return Single.just(list);

                Collections.addAll(list, winner1.getWinners().split(winner1.getSpliter()));

                // Repeat the names until there are at least three to roll through
                if (list.size() > 0 && list.size() < 3) {
                    // Each pass doubles the list: one name becomes 2 and then 4; two names become
                    // 4.
                    do {
                        list.addAll(list);
                    } while (list.size() < 3);
                }
                // The order is random on every load.
                Collections.shuffle(list);
                return Single.just(list);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(list -> {

                if (list != null && list.size() > 0) {
                    // The old interval is stopped before the adapter is swapped, so it cannot
                    // advance the new pager.
                    if (rollingDisposable != null && !rollingDisposable.isDisposed())
                        rollingDisposable.dispose();

                    v_notice.setVisibility(View.VISIBLE);
                    // A new adapter is built for each list. Its item ids differ from earlier
                    // adapters, so the pager does not reuse their pages.
                    myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), list);
                    viewPager.setAdapter(myPagerAdapter);
                    startRollingBanner();
                }
                // The flag comes from the stored winner, not from the argument, so after a
                // successful fetch it reflects the time just saved.
                LotteryWinner lotteryWinner = DeviceSetting.getLotteryWinner(mActivity, DeviceSetting.PREF_KEY_LotteryWinner);
                return Single.just(AppUIControl.needToRefresh(mActivity, lotteryWinner.getSyncTime()));
            })
            ;
    }


    private void startRollingBanner() {
        // Does nothing before the first winner list arrives or while the fragment is not visible.
        if (myPagerAdapter == null || !isVisible())
            return;

        if (rollingDisposable != null && !rollingDisposable.isDisposed())
            rollingDisposable.dispose();
        // Ticks every 3000 ms; a tick that arrives while the main thread is still busy is dropped,
        // not queued.
        rollingDisposable = Flowable.interval(3000, 3000, TimeUnit.MILLISECONDS)
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSubscriber<Long>() {
                @Override
                public void onNext(Long aLong) {
                    // With 4 pages and page 3 showing, the next index 4 is not below 4, so the
                    // pager jumps back to page 0 without animation.
                    int currItem = viewPager.getCurrentItem() + 1;
                    if (myPagerAdapter.getCount() > currItem) {
                        viewPager.setCurrentItem(currItem);
                    } else {
                        viewPager.setCurrentItem(0, false);
                    }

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




    private void initMainRecyclerView() {

        // Change animations are turned off so that notify calls on existing rows don't cross-fade.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The shadow's alpha follows the vertical scroll offset.
                setAlphaListShadow(v_scroll_shadow, recyclerView.computeVerticalScrollOffset());
            }
        };
        recyclerView.addOnScrollListener(mOnScrollListener);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mActivity));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // mAdapter is never set back to null, so the coin fetch happens only on the first setup in
        // this fragment instance, while the adapter itself is rebuilt on every call.
        if (mAdapter == null) {
            MasterApplication.getInstance().getUserCoins();
        }
        mAdapter = new HomeAdapter(getActivity().getApplicationContext(), GlideApp.with(this),
            mActivity.getAppColor(),
            new HomeAdapter.OnProductClicked() {
                @Override
                public void onItemClicked(int position, DReward reward) {
                    if(null != bannerAdView)
                        bannerAdView.destroy();
                    mActivity.changeFragment(StoreDetailFragment.getLotteryInstance(reward));
                }
            });
        recyclerView.setAdapter(mAdapter);
    }




    private void loadStoreList() {
        // A filled adapter means the rewards are already shown.
        if (mAdapter.getItemCount() > 0)
            return;

        // Posted so it runs after the current layout pass; the view can be unbound by then, hence
        // the null check.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView == null)
                    return;
                String countryCode = UserSetting.getTokenObject(mActivity).getCountryCode();

                _disposables.add(ObStore.getRewardLotteriesCached(mActivity.getRealm(), countryCode)
                    .flatMap(results -> {
                        showProductsUI(results);
                        // Item 0 is always a DReward when the list is non-empty, because
                        // showProductsUI adds the rewards first and the disclaimer string last.
                        if (mAdapter.getItemCount() == 0 ||
                            AppUIControl.needToRefresh(mActivity,
                                ((DReward) mAdapter.getList().get(0)).getListCachedAt()))
                        {
                            // The loading indicator appears only when there is nothing cached to
                            // show.
                            if (mAdapter.getItemCount() == 0)
                                showDelayedLoading(mActivity, mActivity.getAppColor(), v_list);
                            return ObStore.getRewardLotteryListRemote(mActivity);
                        } else {
                            return Single.just(false);
                        }
                    })
                    .flatMap(b -> {
                        // A true result from the remote call is followed by a second read from
                        // Realm, whose rows replace the list only if any exist.
                        if (b) {
                            return DReward.getListLottery(mActivity.getRealm(), countryCode).flatMap(results -> {
                                if (results.size() > 0)
                                    showProductsUI(results);
                                return Single.just(true);
                            });
                        }
                        return Single.just(true);
                    })
                    .subscribeWith(new DisposableSingleObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            hideInternalLoading();
                            // An empty adapter here means no rewards were found in either source.
                            if (mAdapter.getItemCount() == 0)
                                showNoDataView(mActivity, v_list, R.drawable.a_03shop_lottery, R.string.no_shop_list);
                            Mylog.i("getRewardShops", "===getRewardListRemote.onNext ====");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Mylog.e("getRewardShops", "===getRewardListRemote.onError ====");
                            MasterApplication.getInstance().isServerError(mActivity, e);
                            if (!AppBuildType.isOfficial())
                                e.printStackTrace();
                            hideInternalLoading();
                            // The retry button appears only when nothing is shown and the host
                            // name could not be resolved.
                            if (mAdapter.getItemCount() == 0 && e instanceof UnknownHostException)
                                addRetryView();
                        }
                    })
                );
            }
        });

    }

    /**
     * Replaces the whole list: for example, with 5 old rows and 3 new rewards it removes rows 0 to
     * 4, inserts 3, then appends the disclaimer, leaving 4. A null or empty list leaves the
     * adapter empty with no disclaimer.
     */
    private void showProductsUI(List<DReward> list) {
        int count = mAdapter.getItemCount();
        if (count > 0) {
            mAdapter.getList().clear();
            mAdapter.notifyItemRangeRemoved(0, count);
        }
        if (list != null && list.size() > 0) {
            mAdapter.getList().addAll(list);
            mAdapter.notifyItemRangeInserted(0, list.size());
            initDisclaimerRecyclerView();
        }
    }


    /**
     * The retry button added to v_list, or null when none is shown.
     */
    View remoteRetryView;

    /**
     * Removes the retry button from v_list and forgets it; does nothing to the view when none is
     * shown.
     */
    private void remoteRetryView() {
        if (remoteRetryView != null)
            v_list.removeView(remoteRetryView);
        remoteRetryView = null;
    }

    private void addRetryView() {
        remoteRetryView = showRetryButton(mActivity, mActivity.getAppColor(), v_list, R.drawable.a_03shop_noimage_share,
            new DisposableObserver<Object>() {
                @Override
                public void onNext(Object o) {
                    // The button goes first; the reload then proceeds because the adapter is still
                    // empty.
                    remoteRetryView();
                    loadStoreList();
                }

                @Override
                public void onError(Throwable e) {
                    Mylog.e(getTAG(), "error:" + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
    }


    @Override
    public void onPause() {
        super.onPause();
        // The pager stops advancing while the fragment is paused.
        if (rollingDisposable != null && !rollingDisposable.isDisposed())
            rollingDisposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is set up again on every resume, reusing one BannerAdView.
        createBannerAd();
        // Rolling restarts only when the fragment is user-visible.
        if (getUserVisibleHint())
            startRollingBanner();
    }



    private void initDisclaimerRecyclerView() {
        if (mActivity == null)
            return;
        // The adapter list holds mixed types: rewards, then this marker string as the last row.
        this.mAdapter.getList().add("disclaimer");
        mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
    }


    void createBannerAd() {
        if (mActivity == null)
            return;

        if (bannerAdView == null)
            bannerAdView = new BannerAdView(mActivity);
        bannerAdView.create();
    }



    /**
     * Each page is a LotteryStringFragment built from one name in the list.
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
            // Generation 2 and position 3 give (2 << 32) + 3 = 8589934595, so no two adapters
            // share an id.
            return ((long) generation << 32) + position;
        }

        @Override
        public LotteryStringFragment getItem(int position) {
            return LotteryStringFragment.getInstance(list.get(position));
        }

        public ArrayList<String> getList() {
            return list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }
    }
}
