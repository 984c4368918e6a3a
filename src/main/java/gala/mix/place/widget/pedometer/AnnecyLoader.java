/*
 * Fills a RecyclerView with up to two offers from one of two offerwall sources and reports the
 * outcome through the BaseAdLoader callbacks. load() requests the first source and then the
 * second, and each response step stores its body in a field. A single observer then builds the
 * list from the first source if it has offers, or else from the second. Along the way it sets
 * adLoadType: 1 while requesting, 2 once a list is built, 0 when neither source has offers and 3
 * on error. Offer clicks hide parentView and open the mission screens, while getLazyList fetches a
 * lazy-field map once and caches it for rewriting tracking URLs.
 */
package gala.mix.place.widget.pedometer;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;

import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.home.HomeAdapter;
import gala.mix.place.activity.home.SimpleDividerItemDecoration;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.offerwall.network.DAdScendOffer;
import gala.mix.place.activity.window.offerwall.network.DAnnecyLazyFields;
import gala.mix.place.activity.window.offerwall.network.DAnnecyOffer;
import gala.mix.place.activity.window.offerwall.network.RAdScendOfferwall;
import gala.mix.place.activity.window.offerwall.network.RAnnecyList;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.rxObservable.ObOfferwall;
import gala.mix.place.utils.Mylog;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Random;

public class AnnecyLoader extends BaseAdLoader {

    /**
     * Must be set through the three-argument constructor before load() runs, because load()
     * dereferences it directly.
     */
    RecyclerView recyclerView;
    /**
     * Container shown by show() and hidden by close() and by either offer click; every use checks
     * it for null, and isVisible() is false while it is null.
     */
    View parentView;
    /**
     * Created on the first load() and reused, so later loads only swap its list contents.
     */
    HomeAdapter mAdapter;
    /**
     * Holds only the lazy-map request, which is the one subscription onDestroy() cancels and
     * getLazyList() replaces.
     */
    Disposable disposableNetwork;
    LinearLayoutManager mLinearLayoutManager;
    SimpleDividerItemDecoration mSimpleDividerItemDecoration;
    /**
     * Last non-null body from the first source, kept across loads because a null body does not
     * overwrite it; isAvailable() returns false until it is set.
     */
    RAnnecyList mRAnnecyList;
    /**
     * Last non-null body from the second source, kept the same way; its offer list is also the
     * list handed to the mission screen on a click.
     */
    RAdScendOfferwall mRAdSecondOfferwall;
    /**
     * URLs taken from the first source's response and sent with the lazy-map request.
     */
    ArrayList<String> lazyUrlList;
    /**
     * Lazy fields keyed by lazy id; once non-null, clicks navigate at once instead of fetching.
     */
    HashMap<String, DAnnecyLazyFields> lazyMap;
    /**
     * Offer remembered by getLazyList() while the map is unknown; cleared only when a click is
     * served from the cached map.
     */
    DAnnecyOffer mLazyOfferClicking;

    public AnnecyLoader(BaseActivity activity) {
        super(activity);
    }

    /**
     * Set by a getLazyList call without a lazy map, so only one lazy fetch runs at a time.
     * Later clicks while it runs only show the blocking loader. Cleared again if the fetch fails.
     */
    boolean startedLoadingLazy;



    @Override
    public void close() {
        if (parentView != null) {
            parentView.setVisibility(View.GONE);
        }
        super.onClosed();
    }

    public AnnecyLoader(BaseActivity activity, RecyclerView anchorForAnnecy, View parentView) {
        super(activity);
        recyclerView = anchorForAnnecy;
        this.parentView = parentView;
    }

    @Override
    public void onDestroy() {
        if (disposableNetwork != null && !disposableNetwork.isDisposed()) {
            disposableNetwork.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public boolean isVisible() {
        return parentView != null && parentView.isShown();
    }

    /**
     * True for state 2 (list built) and state 0 (finished with no offers), the two states where a
     * load ended without error.
     */
    private boolean hasAdLoadedSuccessfuly() {
        if (adLoadType == 2 || adLoadType == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns false until the first source has answered with a body. After a finished load it
     * answers true on only about a quarter of calls: nextInt(100) yields 0..99 and only 0..24
     * pass, 25 of 100 values. In any other state, requesting or error, it returns true.
     */
    public boolean isAvailable() {
        if (mRAnnecyList != null) {
            if (hasAdLoadedSuccessfuly()) {
                int rand = new Random().nextInt(100);
                if (rand <  25) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void load() {
        try {
            super.onRequesting();

            // Built once; change animations are turned off so item updates redraw without the
            // cross-fade.
            if (mAdapter == null) {
                RecyclerView.ItemAnimator animator =
                        recyclerView
                                .getItemAnimator();
                if (animator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) animator)
                            .setSupportsChangeAnimations(false);
                }
                mLinearLayoutManager = new LinearLayoutManager(
                        mActivity, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(mLinearLayoutManager);

                mAdapter = new HomeAdapter(
                        mActivity.getApplicationContext(),
                        GlideApp.with(mActivity),
                        mActivity.getAppColor(),
                        offer -> {
                            if (parentView != null) {
                                parentView.setVisibility(View.GONE);
                            }
                            AnnecyLoader.this.onClosed();
                            ContainerActivity.launchMissionSub(mActivity);
                        }, (HomeAdapter.OnAdScendMissionClicked) offer -> {
                            // Finds the clicked offer's position in the second source's list by
                            // offer id; if no id matches, index stays 0 and the mission screen
                            // opens at the first offer.
                            int index = 0;
                            for (int i = 0; i < mRAdSecondOfferwall.getOffers().size(); i++) {
                                if (mRAdSecondOfferwall.getOffers().get(i).getOffer_id() == offer.getOffer_id()) {
                                    index = i; break;
                                }
                            }
                            if (parentView != null) {
                                parentView.setVisibility(View.GONE);
                            }
                            AnnecyLoader.this.onClosed();
                            ContainerActivity.launchMission(mActivity, index, null, mRAdSecondOfferwall.getOffers());
                        });
            }
            recyclerView.setAdapter(mAdapter);

            // Marks the request in flight; isAvailable() treats this state like an error and
            // answers true.
            adLoadType = 1;

            // The second source is requested after the first. The returned observer is not kept,
            // so onDestroy cannot cancel these requests.
            getAnnecyOffer().flatMap(flag -> getAdSecondOffer()).subscribeWith(getOfferwallSubscriber());

        } catch (BaseAdLoader.AdLoadException e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs mRAnnecyList and mAdapter to be set, which onSuccess ensures by calling this only when
     * the first source has offers.
     */
    private void makeAnnecyList() {
        if (mActivity != null && recyclerView != null
                && mRAnnecyList.getData() != null
                && mRAnnecyList.getData().getOffers() != null) {
            try {
                // Only a divider this method added earlier is removed, taken to sit at index 0;
                // this keeps dividers from piling up across reloads.
                if (recyclerView.getItemDecorationCount() > 0
                        && mSimpleDividerItemDecoration != null) {
                    recyclerView.removeItemDecorationAt(0);
                }
            } catch (Exception e) {
                if (!AppBuildType.isOfficial()) {
                    e.printStackTrace();
                }
            }
            // The divider argument is min(offers, 2) minus 1, counted before the payout filter: 5
            // offers give 1, a single offer gives 0 and none gives -1.
            int size = 0;
            if (mRAnnecyList.getData().getOffers().size() > 0) {
                if (mRAnnecyList.getData().getOffers().size() < 2) {
                    size = mRAnnecyList.getData().getOffers().size();
                } else {
                    size = 2;
                }
            }
            mSimpleDividerItemDecoration = new SimpleDividerItemDecoration(
                    mActivity,
                    Color.parseColor("#f7f7f7"),
                    (size -1));
            recyclerView.addItemDecoration(mSimpleDividerItemDecoration);

            adLoadType = 2;

            if (mRAnnecyList.getData() != null
                    && mRAnnecyList.getData().getOffers() != null
                    && mRAnnecyList.getData().getOffers().size() > 0) {
                // Drops every offer whose payout is strictly above ObOfferwall.MaxPrice; compareTo
                // returns 1 only for greater, so an equal payout stays. Removal edits the stored
                // response list itself.
                ListIterator<DAnnecyOffer> iterator = mRAnnecyList.getData().getOffers().listIterator();
                while(iterator.hasNext()) {
                    final DAnnecyOffer obj = iterator.next();
                    if (obj.getPayout().compareTo(new BigDecimal(ObOfferwall.MaxPrice)) == 1) {
                        iterator.remove();
                    }
                }
            }

            // Clearing the adapter first keeps the display to at most two offers from this
            // response.
            int startingPosition = mAdapter.getItemCount();
            if (startingPosition > 0) {
                mAdapter.getList().clear();
                mAdapter.notifyItemRangeRemoved(0, startingPosition);
            }
            if (mRAnnecyList.getData().getOffers().size() == 1) {
                mAdapter.getList().addAll(mRAnnecyList.getData().getOffers());
                mAdapter.notifyItemRangeInserted(startingPosition, mRAnnecyList.getData().getOffers().size());
            } else if (mRAnnecyList.getData().getOffers().size() > 1) {
                // Picks a random adjacent pair: nextInt(n-1) yields 0..n-2, so with 5 offers the
                // start is 0..3 and the pair ends at index 4 at most. If filtering left no offers,
                // nothing is added.
                int startingPoss = new Random().nextInt(mRAnnecyList.getData().getOffers().size()-1);
                mAdapter.getList().add(mRAnnecyList.getData().getOffers().get(startingPoss));
                mAdapter.getList().add(mRAnnecyList.getData().getOffers().get(startingPoss+1));
                mAdapter.notifyItemRangeInserted(startingPoss, 2);

            }

        }
    }

    /**
     * Only reached when the first source is empty and hasOfferwall() is true, so
     * mRAdSecondOfferwall is non-null and has offers; no divider is touched here.
     */
    private void makeAdSecondList() {

        adLoadType = 2;

        if (mRAdSecondOfferwall.getOffers() != null && mRAdSecondOfferwall.getOffers().size() > 0) {
            ListIterator<DAdScendOffer> iterator = mRAdSecondOfferwall.getOffers().listIterator();
            while(iterator.hasNext()) {
                final DAdScendOffer obj = iterator.next();
                if (obj.getPayout().compareTo(new BigDecimal(ObOfferwall.MaxPrice)) == 1) {
                    iterator.remove();
                }
            }
        }


        int startingPosition = mAdapter.getItemCount();
        if (startingPosition > 0) {
            mAdapter.getList().clear();
            mAdapter.notifyItemRangeRemoved(0, startingPosition);
        }
        if (mRAdSecondOfferwall.getOffers().size() == 1) {
            mAdapter.getList().addAll(mRAdSecondOfferwall.getOffers());
            mAdapter.notifyItemRangeInserted(startingPosition, mRAdSecondOfferwall.getOffers().size());
        } else if (mRAdSecondOfferwall.getOffers().size() > 1) {
            // Same adjacent-pair choice as the first source: 3 offers give a start of 0 or 1.
            int startingPoss = new Random().nextInt(mRAdSecondOfferwall.getOffers().size()-1);
            mAdapter.getList().add(mRAdSecondOfferwall.getOffers().get(startingPoss));
            mAdapter.getList().add(mRAdSecondOfferwall.getOffers().get(startingPoss+1));
            mAdapter.notifyItemRangeInserted(startingPoss, 2);

        }
    }

    /**
     * Emits true whether or not the response code is 200, so a non-200 answer still moves the
     * chain on to the second source. A non-null body replaces the stored list and the lazy URLs,
     * which assumes getData() is non-null.
     */
    private Single<Boolean> getAnnecyOffer() {
        return ObOfferwall
                .getAnnecyList(mActivity)
                .flatMap(view -> {
                    final RAnnecyList rAnnecyList = view.body();
                    if(view.code() == 200) {
                        Mylog.i("FyberMissionListFragment", "view.body: " + new Gson().toJson(rAnnecyList));
                    } else {
                        // An IOException from reading the error body ends the chain through
                        // onError, and the second source is then never requested.
                        Mylog.i("FyberMissionListFragment", "view.error.body: " + view.errorBody().string());
                    }
                    Mylog.i("FyberMissionListFragment", "rFyberOfferwallResponse.toString(): " + view.toString());

                    if (rAnnecyList != null) {
                        mRAnnecyList = rAnnecyList;
                        lazyUrlList = rAnnecyList.getData().getLazy_calls();
                    }

                    return Single.just(true);
                });
    }

    /**
     * Requests the second source with 0 as the second argument and, like getAnnecyOffer, always
     * emits true, storing the body only when it is non-null.
     */
    private Single<Boolean> getAdSecondOffer() {
        return ObOfferwall
                .getAdSecondOffer(mActivity, 0)
                .flatMap(view -> {
                    final RAdScendOfferwall obj = view.body();
                    if(view.code() == 200) {
                        Mylog.i("FyberMissionListFragment", "view.body: " + new Gson().toJson(obj));
                    } else {
                        Mylog.i("FyberMissionListFragment", "view.error.body: " + view.errorBody().string());
                    }
                    Mylog.i("FyberMissionListFragment", "rFyberOfferwallResponse.toString(): " + view.toString());

                    if (obj != null) {
                        mRAdSecondOfferwall = obj;
                    }

                    return Single.just(true);
                });
    }

    private SingleObserver<Boolean> getOfferwallSubscriber() {
        return new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Boolean flag) {
                Mylog.i("", "== getOfferwallSubscriber.onSuccess ==");
                // Either source having offers counts as success, and the first source's list is
                // built when it has offers. Otherwise the state becomes 0 and no callback fires.
                if (hasOfferwall()) {
                    if (mRAnnecyList != null && mRAnnecyList.getData() != null
                            && mRAnnecyList.getData().getOffers() != null
                            && mRAnnecyList.getData().getOffers().size() > 0) {
                        makeAnnecyList();
                    } else {
                        makeAdSecondList();
                    }
                    onReady();
                } else {
                    adLoadType = 0;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!AppBuildType.isOfficial()) {
                    e.printStackTrace();
                }
                // Reports failure only if neither stored response has offers, so data kept from an
                // earlier load stops an error from failing the loader.
                adLoadType = 3;
                if (!hasOfferwall()) {
                    onFailed();
                }
            }
        };
    }

    /**
     * False only when both sources lack offers; each counts as empty if it, its data or its offer
     * list is null, or the list has no items.
     */
    private boolean hasOfferwall() {
        if ((mRAnnecyList == null
                || mRAnnecyList.getData()== null
                || mRAnnecyList.getData().getOffers() == null
                || mRAnnecyList.getData().getOffers().size() <= 0)
                && (mRAdSecondOfferwall == null
                || mRAdSecondOfferwall.getOffers()== null
                || mRAdSecondOfferwall.getOffers().size() <= 0)) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Does nothing until lazyMap exists. If the offer's lazy id has fields, every literal
     * occurrence of their search text in the tracking URL is replaced before the web screen opens;
     * otherwise the URL is used unchanged.
     */
    private void goToSubPage(DAnnecyOffer clickingItem) {
        if (lazyMap != null && clickingItem != null) {
            DAnnecyLazyFields lazy = lazyMap.get(clickingItem.getLazy_id());
            String url;
            if (lazy != null) {
                url = clickingItem.getTracking_url().replace(lazy.getSearch(), lazy.getReplace());
            } else {
                url = clickingItem.getTracking_url();
            }
            ContainerActivity.launchWeb(mActivity,
                    mActivity.getString(R.string.menu_mission),
                    url);
        }
    }

    /**
     * With a cached map, navigates at once. Otherwise the first call starts the map request and
     * keeps the clicked offer, and a successful response opens the offer passed to that first
     * call. On error the flag resets so the next click retries.
     */
    public void getLazyList(DAnnecyOffer clickingItem) {
        if (lazyMap != null) {
            goToSubPage(clickingItem);
            mLazyOfferClicking = null;
        } else {
            mLazyOfferClicking = clickingItem;
            if (startedLoadingLazy) {
                mActivity.showStrictLoading();
            } else {
                startedLoadingLazy = true;

                // Cancels any earlier lazy request before its handle is overwritten.
                if (disposableNetwork != null && !disposableNetwork.isDisposed()) {
                    disposableNetwork.dispose();
                }
                disposableNetwork = ObOfferwall
                        .getAnnecyLazyList(mActivity, lazyUrlList)
                        .subscribeWith(new DisposableObserver<HashMap<String, DAnnecyLazyFields>>() {
                            @Override
                            public void onNext(HashMap<String, DAnnecyLazyFields> obj) {
                                mActivity.hideLoading();
                                lazyMap = obj;
                                if (mLazyOfferClicking != null) {
                                    goToSubPage(clickingItem);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                mActivity.hideLoading();
                                startedLoadingLazy = false;
                            }

                            @Override
                            public void onComplete() {
                                mActivity.hideLoading();
                            }
                        });
            }
        }
    }

    @Override
    public void show() {
        // Without parentView nothing is shown and onShown is not reported.
        if (parentView != null) {
            parentView.setVisibility(View.VISIBLE);
            super.onShown(true);
        }
    }

}
