package gala.mix.place.activity.window.offerwall;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.home.SimpleDividerItemDecoration;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.activity.window.offerwall.network.DAdScendTransaction;
import gala.mix.place.activity.window.offerwall.network.RAdScendTransactions;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CAdScendMedia;
import gala.mix.place.databinding.FragmentAdsecondHistoryListBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.RequestMaker;
import gala.mix.place.network.api.APIOfferwall;
import gala.mix.place.network.constant.URLMaker;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.utils.Mylog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

/**
 * Lists transaction history in a RecyclerView and opens a report screen, either with no
 * transaction from the submit button or for a tapped row. onActivityCreated sets up the list. A
 * newly created adapter triggers getTransactions, while an adapter kept from an earlier view is
 * reattached without a new request. getTransactions waits for getApiObservable, fetches the
 * transactions on the io scheduler and handles the response on the main thread, appending rows or
 * showing an empty view. For missionUrlType 1 or 2 with an empty or failed result, it then posts
 * the response text through addMissionNoContentUrl. Every other outcome ends in onError, which can
 * add a retry button.
 */
public class AdScendHistoryListFragment extends BaseContainerFragment {

    @BindView(R.id.v_submit)
    View v_submit;
    @BindView(R.id.v_fragment_root)
    RelativeLayout v_fragment_root;
    @BindView(R.id.v_list)
    RelativeLayout v_list;
    @BindView(R.id.v_scroll_shadow)
    View v_scroll_shadow;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Not nulled in onDestroyView, so it survives view recreation; the reuse branch in
     * initMainRecyclerView depends on this.
     */
    AdScendHistoryAdapter mAdapter;
    LinearLayoutManager mLinearLayoutManager;

    private Unbinder unbinder;
    /**
     * The retry view currently placed in v_list, or null when none is shown.
     */
    View remoteRetryView;
    RecyclerView.OnScrollListener mOnScrollListener;

    public static BaseContainerFragment getInstance() {
        return new AdScendHistoryListFragment();
    }

    @Override
    public String getTAG() {
        return AdScendHistoryListFragment.class.getCanonicalName();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.offerwall_more);
    }

    @Override
    public void onDestroyView() {

        // The listener is removed while recyclerView is still bound, before the unbinder clears
        // the view fields.
        if (recyclerView != null && mOnScrollListener != null)
            recyclerView.removeOnScrollListener(mOnScrollListener);

        if (mAdapter != null)
            mAdapter.clear();

        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        FragmentAdsecondHistoryListBinding mBinding = DataBindingUtil.inflate(inflater, R.layout
                .fragment_adsecond_history_list, container, false);
        // Sets the layout's appColor variable from the activity before the view is returned.
        mBinding.setAppColor(getBaseActivity().getAppColor());
        View v = mBinding.getRoot();
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

        initMainRecyclerView();

    }

    private void initMainRecyclerView() {
        // Turning off change animations stops the cross-fade RecyclerView runs on item change
        // notifications.
        RecyclerView.ItemAnimator mItemAnimator = recyclerView.getItemAnimator();
        if (mItemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mItemAnimator).setSupportsChangeAnimations(false);
        }

        // Opens the report screen with no transaction, unlike a row click, which passes the chosen
        // item.
        _disposables.add(RxView.clicks(v_submit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Object o) -> mActivity.changeFragment(AdScendReportFragment.getInstance())));

        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Passes the current vertical scroll offset in pixels, so the shadow can follow
                // how far the list has scrolled from the top.
                setAlphaListShadow(v_scroll_shadow, recyclerView.computeVerticalScrollOffset());
            }
        };


        recyclerView.addOnScrollListener(mOnScrollListener);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mActivity, Color.parseColor("#e7eaef"),
                -1));

        mLinearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        if (mAdapter == null) {
            // The adapter holds the application context, while image loading is tied to this
            // fragment through GlideApp.with(this).
            mAdapter = new AdScendHistoryAdapter(getActivity().getApplicationContext(),
                    GlideApp.with(this),
                    mActivity.getAppColor(),
                    new AdScendHistoryAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClicked(int position, DAdScendTransaction item) {
                            mActivity.changeFragment(AdScendReportFragment.getInstance(item));
                        }
                    });
            recyclerView.setAdapter(mAdapter);
            // Data is fetched only when the adapter is first created; a recreated view reuses the
            // rows already loaded.
            getTransactions();
        } else {
            recyclerView.setAdapter(mAdapter);

            // A kept but empty adapter shows the no-history view straight away, with no new
            // request.
            if (mAdapter.getItemCount() == 0) {
                showNoDataView(mActivity,
                        ContextCompat.getColor(mActivity, R.color
                                .adscend_complaint_input_text),
                        v_fragment_root, R.drawable.a_03shop_lottery, R.string
                                .no_history);
            }
        }

    }

    public void getTransactions() {
        showDelayedLoading(mActivity,
                ContextCompat.getColor(mActivity, R.color
                        .adscend_complaint_input_text),
                v_list
        );
        // Read once per request and captured by the response lambda, where it decides whether the
        // response is forwarded through addMissionNoContentUrl.
        int missionUrlType = UserSetting.getTokenObject(mActivity).getMissionUrlType();

        // The request starts only after getApiObservable emits, on the io scheduler. The URL is
        // built from the user id through CAdScendMedia and URLMaker.partnerUrl.
        _disposables.add(MasterApplication.getInstance()
                .getApiObservable().subscribeOn(Schedulers.io())
                .flatMap(o -> RequestMaker.getNewRetrofit(mActivity).create(APIOfferwall.class)
                        .getAdSecondMediaTransctions(URLMaker.partnerUrl(CAdScendMedia.getTransactionsURL(
                                UserSetting.getTokenObject(mActivity).getUserId()))))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(rFyberOfferwallResponse -> {
                    RAdScendTransactions rAdScendTransactions = rFyberOfferwallResponse.body();
                    String sErrorBody = null;
                    Mylog.i("FyberMissionListFragment", "view.code: " + rFyberOfferwallResponse.code());
                    // Loading is hidden on any response code, before the branches below.
                    hideInternalLoading();

                    if (rFyberOfferwallResponse.code() == 200) {
                        Mylog.i("FyberMissionListFragment", "view.body: " + new Gson().toJson(rAdScendTransactions));
                        if (rAdScendTransactions != null) {

                            // The row count before appending becomes the start position of the
                            // insert.
                            int originalDataSize = mAdapter.getItemCount();

                            if (rAdScendTransactions.getTransactions() != null && rAdScendTransactions
                                    .getTransactions().size() > 0) {
                                // Rows are appended to the adapter's live list, so a repeated load
                                // adds to what is shown rather than replacing it.
                                mAdapter.getList().addAll(rAdScendTransactions.getTransactions());
                                mAdapter.notifyItemRangeInserted(originalDataSize, mAdapter.getItemCount());
                            } else if (originalDataSize == 0) {
                                showNoDataView(mActivity,
                                        ContextCompat.getColor(mActivity, R.color
                                                .adscend_complaint_input_text),
                                        v_fragment_root, R.drawable.a_03shop_lottery, R.string
                                                .no_history);
                            }

                        }
                    } else if (rFyberOfferwallResponse.code() == 204) {
                        showNoDataView(mActivity,
                                ContextCompat.getColor(mActivity, R.color
                                        .adscend_complaint_input_text),
                                v_fragment_root, R.drawable.a_03shop_lottery, R.string
                                        .no_history);
                        // A 204 shows the empty view and then throws to end the chain in onError.
                        // That error is not an UnknownHostException, so no retry button appears.
                        throw new Exception();
                    } else {
                        // For any other code, the error body is read as text for the log and for
                        // the report below.
                        sErrorBody = rFyberOfferwallResponse.errorBody().string();
                        Mylog.i("FyberMissionListFragment", "view.error.body: " + sErrorBody);
                    }

                    Mylog.i("FyberMissionListFragment", "rFyberOfferwallResponse.toString(): " + rFyberOfferwallResponse
                            .toString());

                    // The chain ends here unless missionUrlType is 1 or 2 and the load did not
                    // yield a non-empty 200. For example, type 1 with a 500 continues with the
                    // error body, type 1 with a 200 holding 3 rows throws, and type 3 always
                    // throws, so a normal load also finishes in onError.
                    if (!(missionUrlType == 1 || missionUrlType == 2) || (rFyberOfferwallResponse
                            .code() == 200 && rAdScendTransactions != null && rAdScendTransactions
                            .getTransactions() != null && rAdScendTransactions
                            .getTransactions().size() != 0)) {

                        throw new Exception();
                    }
                    String sBody;
                    // At this point the code is either 200 with a null or empty list, or neither
                    // 200 nor 204.
                    if (rFyberOfferwallResponse.code() == 200) {
                        sBody = new Gson().toJson(rAdScendTransactions);
                        Mylog.i("FyberMissionListFragment", "view.body: " + sBody);
                    } else
                        sBody = sErrorBody;

                    String sHearders = rFyberOfferwallResponse.toString();

                    // Keeps the text from the first '{' on; for example "Response{protocol=h2,
                    // code=500}" becomes "{protocol=h2, code=500}". A '{' at index 0, or no '{',
                    // leaves the text unchanged.
                    if (!TextUtils.isEmpty(sHearders) && sHearders.indexOf("{") > 0) {
                        sHearders = sHearders.substring(sHearders.indexOf("{"), sHearders.length());
                    }
                    Mylog.i("FyberMissionListFragment", "view.header: " + sHearders);

                    // Effectively final copies, needed because sBody and sHearders are assigned
                    // more than once and the lambda below cannot capture them.
                    String finalSBody = sBody;
                    String finalSHearders = sHearders;

                    // Posts the trimmed response text as headers and the body string, again after
                    // getApiObservable on io, and returns to the main thread.
                    return MasterApplication.getInstance().getApiObservable().subscribeOn(
                            Schedulers.io()).flatMap(o -> MasterApplication.getInstance().createService(mActivity,
                            APIOfferwall.class).addMissionNoContentUrl(finalSHearders, finalSBody))
                            .observeOn(AndroidSchedulers.mainThread());
                })
                .subscribeWith(new DisposableSingleObserver<RNumber>() {
                    @Override
                    public void onSuccess(RNumber number) {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Every failure, including the throws above, passes through isServerError
                        // and hides the loading view.
                        MasterApplication.getInstance().isServerError(mActivity, e);
                        hideInternalLoading();
                        // Stack traces print only in non-official builds.
                        if (!AppBuildType.isOfficial())
                            e.printStackTrace();

                        // The retry button appears only for a host lookup failure with no rows on
                        // screen; otherwise the existing rows stay.
                        if (mAdapter.getItemCount() == 0 &&
                                e instanceof UnknownHostException) {
                            addRetryView();
                        }
                    }
                }));

    }

    /**
     * Removes any shown retry view from v_list and forgets it, so a second call does nothing.
     */
    private void remoteRetryView() {
        if (remoteRetryView != null)
            v_list.removeView(remoteRetryView);

        remoteRetryView = null;
    }

    private void addRetryView() {
        // The returned view is stored so remoteRetryView can remove it before the next attempt.
        remoteRetryView = showRetryButton(mActivity,
                ContextCompat.getColor(mActivity, R.color
                        .adscend_complaint_input_text),
                v_list,
                R.drawable.a_03shop_noimage_share,
                new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Removes the button first, then starts a new request, which shows loading
                        // again.
                        remoteRetryView();
                        getTransactions();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the retry click stream are only logged.
                        Mylog.e(getTAG(), "error:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }
}
