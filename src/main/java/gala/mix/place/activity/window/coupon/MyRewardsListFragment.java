/*
 * Shows the user's rewards as a vertical list that opens a detail page when a row is tapped.
 * onCreateView inflates a data-bound layout and binds the view fields. onActivityCreated then sets
 * up the RecyclerView and starts loading. Loading renders the cached rewards from the activity's
 * Realm first and shows a loading indicator only if that produced no rows. It then runs the remote
 * step and, if that emits true, re-reads rewards from a default Realm instance and renders them
 * again. An empty list ends in a no-data view, or in a retry button when the host could not be
 * resolved.
 */
package gala.mix.place.activity.window.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import gala.mix.app_cache.realm.netModel.DUserReward;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.home.SimpleDividerItemDecoration;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.FragmentLotteryListBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.rxObservable.ObStore;
import gala.mix.place.utils.Mylog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;

import java.net.UnknownHostException;
import java.util.List;

/**
* 說明: 已發行優惠卷列表(我的優惠卷)
* Description: Already issued (My Coupons) -list page
 */
public class MyRewardsListFragment extends BaseContainerFragment {


    /**
     * Sets no arguments, so each call returns a fresh fragment with no bundle.
     */
    public static BaseContainerFragment getInstance() {
        MyRewardsListFragment fragment = new MyRewardsListFragment();
        return fragment;
    }

    @Override
    public String getTAG() {
        return MyRewardsListFragment.class.getCanonicalName();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.menu_mycoupon);
    }


    /**
     * Created in initMainRecyclerView; its item count decides whether the loading indicator, the
     * no-data view or the retry button is shown.
     */
    MyRewardsAdapter mAdapter;
    /**
     * Kept in a field so onDestroyView can remove this exact listener instance.
     */
    RecyclerView.OnScrollListener mOnScrollListener;
    final int GridCnt = 1;

    @Override
    public void onDestroyView() {
        // The adapter and the listener stay null if the view is destroyed before
        // initMainRecyclerView has run, so each is checked on its own.
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (recyclerView != null && mOnScrollListener != null) {
            recyclerView.removeOnScrollListener(mOnScrollListener);
        }
        // Unbinding sets every bound view field to null, including recyclerView, which the posted
        // load runnable checks before touching views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.v_fragment_root) RelativeLayout v_fragment_root;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.v_scroll_shadow) View v_scroll_shadow;
    @BindView(R.id.v_list) RelativeLayout v_list;
    @BindView(R.id.tv_disclaimer) TextView tv_disclaimer;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The app colour is set on the data binding before ButterKnife binds its fields to the
        // same root; passing false leaves attaching the view to the container.
        FragmentLotteryListBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_list, container, false);
        binding.setAppColor(getBaseActivity().getAppColor());
        View view = binding.getRoot();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are set up here, after onCreateView, because the setup reaches mActivity and
        // getActivity().
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    private void initView() {
        v_fragment_root.setPadding(0, 0 , 0, 0);
        // The adapter must exist before loadStoreList runs, since every loading step reads
        // mAdapter.getItemCount().
        initMainRecyclerView();
        loadStoreList();
    }

    private void initMainRecyclerView() {

        // Turning off change animations stops changed rows from cross-fading; it applies only when
        // the animator is a SimpleItemAnimator.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The vertical scroll offset in pixels goes to the base class, which sets the
                // shadow's alpha from it; at the top of the list the offset is 0.
                setAlphaListShadow(v_scroll_shadow, recyclerView.computeVerticalScrollOffset());
            }

        };

        recyclerView.addOnScrollListener(mOnScrollListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mActivity));


        // The click handler ignores the position and opens the detail fragment for the tapped
        // reward's id.
        mAdapter = new MyRewardsAdapter(
                getActivity().getApplicationContext(), GlideApp.with(this), mActivity.getAppColor(),
                (position, userReward) -> mActivity.changeFragment(MyRewardsDetailFragment.getInstance(userReward.getRewardId())));

        recyclerView.setAdapter(mAdapter);

    }


    private void loadStoreList() {

        // Posting runs the load on a later pass of the UI thread; by then the view may have been
        // unbound, which sets recyclerView to null, so the runnable returns early in that case.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView == null) {
                    return;
                }

                // The subscription goes into the base class's _disposables. Its steps run in
                // order: cached list, remote step, optional re-read, then success or error
                // handling.
                _disposables.add(ObStore.getUserRewardListCached(mActivity.getRealm())
                        .flatMap(new Function<List<DUserReward>, SingleSource<Boolean>>() {
                            @Override
                            public SingleSource<Boolean> apply(List<DUserReward> data) throws Exception {
                                // Cached rows are shown at once, so a filled list stays visible
                                // while the remote step runs; the loading indicator appears only
                                // when the cache gave no rows.
                                showProductsUI(data);
                                if (mAdapter.getItemCount() == 0) {
                                    showDelayedLoading(mActivity, mActivity.getAppColor(), v_list);
                                }
                                return ObStore.getUserRewardListRemote(mActivity);
                            }
                        })
                        .flatMap(new Function<Boolean, SingleSource<Boolean>>() {
                            @Override
                            public SingleSource<Boolean> apply(Boolean isConext) throws Exception {
                                // Only a true result from the remote step triggers a re-read from
                                // Realm; false skips straight to success and keeps the rows
                                // already shown.
                                if (isConext) {
                                    // The Realm instance is closed as soon as this apply method
                                    // returns the inner Single.
                                    try (Realm defaultInstance = Realm.getDefaultInstance()) {
                                        return DUserReward.getList(defaultInstance).flatMap(new Function<List<DUserReward>, SingleSource<Boolean>>() {
                                            @Override
                                            public SingleSource<Boolean> apply(List<DUserReward> data) throws Exception {
                                                // An empty re-read is not passed to showProductsUI,
                                                // which would clear the list first, so rows already
                                                // on screen stay.
                                                if (data.size() > 0) {
                                                    showProductsUI(data);
                                                }
                                                return Single.just(true);
                                            }
                                        });
                                    }
                                }
                                return Single.just(true);
                            }
                        })
                        .subscribeWith(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                // Both paths end in true, so the no-data view appears only when
                                // neither the cache nor the re-read produced rows.
                                hideInternalLoading();
                                if (mAdapter.getItemCount() == 0) {
                                    showNoDataView(mActivity, v_list, R.drawable.a_03shop_mycoupon, R.string.no_mycoupon);
                                }
                                Mylog.i("getRewardShops", "===getRewardListRemote.onNext ====");
                            }

                            @Override
                            public void onError(Throwable e) {
                                MasterApplication.getInstance().isServerError(mActivity, e);
                                Mylog.e("getRewardShops", "===getRewardListRemote.onError ====");
                                // The stack trace is printed only in builds that are not official.
                                if (!AppBuildType.isOfficial()) {
                                    e.printStackTrace();
                                }
                                hideInternalLoading();
                                // A retry button is added only when no rows are shown and the host
                                // name could not be resolved; other errors leave the screen as it
                                // is once the loader is hidden.
                                if (mAdapter.getItemCount() == 0 && e instanceof UnknownHostException) {
                                    addRetryView();
                                }
                            }
                        }));
            }
        });

    }


    /**
     * Replaces the adapter's contents. For example, with 3 old rows and 5 new ones, it reports a
     * removal of range 0 to 3, then an insertion of range 0 to 5. Null or empty data leaves the
     * list empty. The disclaimer is only ever made visible here, never hidden.
     */
    private void showProductsUI(List<DUserReward> data) {
        final int itemCount = mAdapter.getItemCount();
        if (itemCount > 0) {
            mAdapter.getList().clear();
            mAdapter.notifyItemRangeRemoved(0, itemCount);
        }

        if (data != null && data.size() > 0) {
            mAdapter.getList().addAll(data);
            mAdapter.notifyItemRangeInserted(0, data.size());

            tv_disclaimer.setVisibility(View.VISIBLE);

        }
    }



    /**
     * Holds the view returned by showRetryButton so it can be removed from v_list later.
     */
    View remoteRetryView;
    /**
     * Removes the current retry view, if there is one, and forgets it; with none shown, v_list is
     * left untouched.
     */
    private void remoteRetryView() {
        if (remoteRetryView != null) {
            v_list.removeView(remoteRetryView);
        }
        remoteRetryView = null;
    }

    private void addRetryView() {
        // A tap removes the button and runs the whole load again; if that load fails the same way,
        // a new button is added.
        remoteRetryView = showRetryButton(mActivity, mActivity.getAppColor(), v_list, R.drawable.a_03shop_noimage_share, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                remoteRetryView();
                loadStoreList();
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the retry click stream are only logged.
                Mylog.e(getTAG(), "error:" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
