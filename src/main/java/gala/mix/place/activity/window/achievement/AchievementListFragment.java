/*
 * Shows the achievement screen: a two-column grid of AchievementListAdapter rows loaded from the
 * achievement API, where tapping an item opens an AchievementDetailDialog. onCreateView inflates
 * and binds the views, onActivityCreated sets up the RecyclerView and starts loading, and
 * onDestroyView removes the scroll listener and unbinds. A load shows a delayed loading view and
 * requests achievement types on an I/O thread. Back on the main thread it replaces the adapter
 * list, or adds a retry button when nothing is listed and the host could not be resolved. Setup
 * also records the visit in TutorialSetting.
 */
package gala.mix.place.activity.window.achievement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import gala.mix.app_cache.realm.netModel.DAchievement;
import gala.mix.app_cache.xml.TutorialSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.home.MarginDecoration;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.FragmentLotteryListBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APIAchievement;
import gala.mix.place.network.apiResult.RAchievement;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.dialog.AchievementDetailDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

public class AchievementListFragment extends BaseContainerFragment {
    public static BaseContainerFragment getInstance() {
        AchievementListFragment fragment = new AchievementListFragment();
        return fragment;
    }
    @Override
    public String getTAG() {
        return AchievementListFragment.class.getCanonicalName();
    }

    @BindView(R.id.v_fragment_root)
    RelativeLayout v_fragment_root;

    @BindView(R.id.v_list)
    RelativeLayout v_list;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.v_scroll_shadow)
    View v_scroll_shadow;
    /**
     * Retry button added to v_list after a failed load; null when none is shown.
     */
    View remoteRetryView;

    /**
     * Created once and kept when the view is recreated, so its list can still hold items loaded
     * for an earlier view.
     */
    AchievementListAdapter mAdapter;
    MarginDecoration mMarginDecoration;
    GridLayoutManager mGridLayoutManager;
    RecyclerView.OnScrollListener mOnScrollListener;

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.menu_achievement);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before unbinding because it reads v_scroll_shadow, which unbind
        // clears.
        if (recyclerView != null && mOnScrollListener != null) {
            recyclerView.removeOnScrollListener(mOnScrollListener);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The colour set is passed to the layout before ButterKnife fills the view fields from its
        // root.
        FragmentLotteryListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_list, container, false);
        binding.setAppColor(getBaseActivity().getAppColor());

        View view = binding.getRoot();
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup and loading start here, after onCreateView has created and bound the views.
        initView();
    }
    private void initView() {
        initMainRecyclerView();
        loadData();
        TutorialSetting.visitedAchievement(mActivity);
    }

    private void initMainRecyclerView() {
        // Turning off change animations keeps notifyDataSetChanged from cross-fading the rows.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The distance scrolled from the top sets the shadow's opacity through
                // setAlphaListShadow.
                int offsetY = recyclerView.computeVerticalScrollOffset();
                setAlphaListShadow(v_scroll_shadow, offsetY);
            }
        };
        recyclerView.addOnScrollListener(mOnScrollListener);

        // Two columns with every item one span wide, so each grid row holds two items; the
        // decoration uses the same column count.
        mGridLayoutManager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(mGridLayoutManager);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        mMarginDecoration = new MarginDecoration(
                mActivity,
                2,
                mActivity.getResources().getDimensionPixelSize(R.dimen.achievement_margin),
                true);
        recyclerView.addItemDecoration(mMarginDecoration);

        // isPopup is false, which gives the compact row styling, and the click callback opens a
        // detail dialog for the tapped item.
        if (mAdapter == null) {
            mAdapter = new AchievementListAdapter(mActivity, GlideApp.with(this),
                    this.mActivity.getAppColor(),
                    false,
                    this.mActivity.isLargeScreen(),
                    new AchievementListAdapter.OnMenuClicked() {
                        @Override
                        public void onMenuClicked(int position, DAchievement dAchievement) {
                            AchievementDetailDialog dialog = new AchievementDetailDialog(mActivity, dAchievement);
                            dialog.show();
                        }
                    });
        }
        recyclerView.setAdapter(mAdapter);
    }

    private void loadData() {
        // Posted to the RecyclerView so it runs later on the main thread; by then the views may be
        // unbound, and the v_list check stops the load in that case.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (null == v_list) {
                    return;
                }
                showDelayedLoading(mActivity, mActivity.getAppColor(), v_list);
                // The API observable starts on the I/O scheduler and its result is turned into the
                // achievement-types request. The observer runs on the main thread, and its
                // disposable is kept in _disposables.
                _disposables.add(MasterApplication.getInstance().getApiObservable()
                        .subscribeOn(Schedulers.io())
                        .flatMap(response ->
                                MasterApplication.getInstance().createService(mActivity, APIAchievement.class)
                                        .getAchievementTypes()
                                        .observeOn(AndroidSchedulers.mainThread())
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RAchievement>() {
                            @Override
                            public void onSuccess(RAchievement result) {
                                hideInternalLoading();
                                // An unsuccessful result leaves the current list unchanged.
                                if (result.isSuccessful()) {
                                    // The list is replaced, so items kept from an earlier view
                                    // are not shown twice.
                                    mAdapter.getList().clear();
                                    mAdapter.getList().addAll(result.getResult());
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are passed to isServerError, and the stack trace is
                                // printed only on non-official builds.
                                MasterApplication.getInstance().isServerError(mActivity, e);
                                if (!AppBuildType.isOfficial()) {
                                    e.printStackTrace();
                                }
                                hideInternalLoading();
                                // A retry button appears only when nothing is listed and the host
                                // name could not be resolved; other errors, or an existing list,
                                // add nothing.
                                if (mAdapter.getItemCount() == 0 && e instanceof UnknownHostException) {
                                    addRetryView();
                                }
                            }
                        }));
            }
        });
    }

    /**
     * Removes the retry button if one is shown and forgets it.
     */
    private void remoteRetryView() {
        if (null != remoteRetryView) {
            v_list.removeView(remoteRetryView);
        }
        remoteRetryView = null;
    }

    private void addRetryView() {
        // Clicking the button removes it before reloading, so a repeated failure leaves only the
        // one new button.
        remoteRetryView = showRetryButton(
                mActivity,
                mActivity.getAppColor(),
                v_list,
                R.drawable.a_03shop_noimage_share,
                new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object value) {
                        remoteRetryView();
                        loadData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the button's click stream are only logged.
                        Mylog.e(getTAG(), "error:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
