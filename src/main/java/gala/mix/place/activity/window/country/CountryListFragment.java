/*
 * Lets the user pick a country from a server list and save it as their country code. When the
 * activity is ready, the fragment builds the adapter once, shows a delayed loader and fetches the
 * list. Row taps only move the highlight, and the button sends the highlighted country's code and
 * then closes the activity. A failed first load caused by an unknown host shows a retry view,
 * which reloads when tapped. Subscriptions go into the base class's _disposables, and the view
 * bindings are released in onDestroyView.
 */
package gala.mix.place.activity.window.country;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.DCountry;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.FragmentCountryListBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.apiResult.RCountryList;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.rxObservable.ObCountry;
import gala.mix.place.utils.Mylog;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

public class CountryListFragment extends BaseContainerFragment {
    public static BaseContainerFragment getInstance(){
        return new CountryListFragment();
    }
    private Unbinder unbinder;
    CountryAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_button)
    View btn_button;
    @BindView(R.id.v_recyclerView)
    RelativeLayout v_recyclerView;
    /**
     * Holds a loading subscription so onDestroyView can dispose it; nothing in this class assigns
     * it.
     */
    Disposable loadingDesposable;
    /**
     * Retry view currently attached to v_recyclerView, or null if none is shown.
     */
    View remoteRetryView;
    @Override
    public BaseContainerFragment.TitleImgBtn getTitleRightImage() {
        // The close button on the right of the title bar finishes the host activity instead of
        // popping the fragment.
        return new BaseContainerFragment.TitleImgBtn(R.drawable.a_00common_close,
                new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        mActivity.finish();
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
    public String getTAG() {
        return CountryListFragment.class.getCanonicalName();
    }
    @Override
    public String getTitle(Context context) {
        return "";
    }
    @Override
    public void onDestroyView() {
        // The subscription is disposed before unbinding so its callbacks cannot touch views whose
        // fields are about to become null.
        if (loadingDesposable != null && !loadingDesposable.isDisposed()) {
            loadingDesposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through data binding for colours, then bound with ButterKnife; both work on the
        // same root view.
        FragmentCountryListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_country_list, container, false);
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
        // Its result is ignored here; the same call gates the submit button below.
        MasterApplication.getInstance().getConnectivityShowingToast();
        RxView.clicks(btn_button)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    boolean result = MasterApplication.getInstance().getConnectivityShowingToast();
                    // With no connectivity the tap is dropped and no request is sent.
                    if (!result) return;
                    updateUserCountryCode();
                });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter lives on the fragment, so when the view is recreated the existing list is
        // reused and loadCountry() is not called again.
        if (mAdapter == null) {
            mAdapter = new CountryAdapter(getActivity().getApplicationContext(), GlideApp.with(this), mActivity.getAppColor(), new CountryAdapter.OnItemClicked() {
                @Override
                public void onMenuClicked(int position, DCountry entry) {
                    // The previous and new rows are both refreshed, so the old highlight clears
                    // and the new one appears; tapping the selected row refreshes it twice.
                    int from = mAdapter.getSelectedIndex();
                    mAdapter.setSelectedIndex(position);
                    mAdapter.notifyItemChanged(from);
                    mAdapter.notifyItemChanged(position);
                }
            });
            loadCountry();
        }
        recyclerView.setAdapter(mAdapter);
    }

    private void loadCountry(){
        showDelayedLoading(mActivity, mActivity.getAppColor(), v_recyclerView);
        // The request starts after the current layout pass, once the loader has been added to
        // v_recyclerView.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // If the disposable container is gone, the request is skipped so its result has
                // nowhere to be tracked.
                if(_disposables==null)return;
                _disposables.add(ObCountry.getCountryList(mActivity).subscribeWith(new DisposableSingleObserver<RCountryList>() {
                    @Override
                    public void onSuccess(RCountryList response) {
                        hideInternalLoading();
                        if(response.isSuccessful()){
                            mAdapter.getList().addAll(response.getResult());
                            // The inserted range starts at 0 and covers the whole list; for 12
                            // countries, rows 0 to 11 are announced.
                            mAdapter.notifyItemRangeInserted(0, mAdapter.getItemCount());
                        }else{
                            mActivity.dealWithError(response);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MasterApplication.getInstance().isServerError(mActivity,e);
                        if (!AppBuildType.isOfficial()) e.printStackTrace();
                        hideInternalLoading();
                        // A retry view is added only when nothing is loaded and the host could not
                        // be resolved; other errors leave an empty list.
                        if (mAdapter.getItemCount() == 0) {
                            if (e instanceof UnknownHostException) {
                                addRetryView();
                            }
                        }
                    }
                }));
            }
        });
    }

    private void updateUserCountryCode(){
        // With an empty list there is nothing to send, and the tap does nothing.
        DCountry countryInfo = mAdapter.getSelectedCountry();
        if(countryInfo==null)return;
        // A blocking loader prevents further input until the request ends; both callbacks hide it.
        mActivity.showStrictLoading();
        String countryCode = countryInfo.getCountryCode();
        _disposables.add(ObCountry.updateUserCountryCode(mActivity, countryCode).subscribeWith(new DisposableSingleObserver<RNumber>() {
            @Override
            public void onSuccess(RNumber response) {
                mActivity.hideLoading();
                if(response.isSuccessful()){
                    // When the GDPR consent setting is on, a successful update records consent
                    // with AppLovin and in user settings before the activity closes.
                    if (UserSetting.isGdprConsentEnabled(mActivity)) {
                        AppLovinPrivacySettings.setHasUserConsent(true, mActivity);
                        UserSetting.setGdprConsent(mActivity, true);
                    }
                    mActivity.finish();
                }else{
                    mActivity.dealWithError(response);
                }
            }
            @Override
            public void onError(Throwable e) {
                MasterApplication.getInstance().isServerError(mActivity,e);
                mActivity.hideLoading();
                if (!AppBuildType.isOfficial()) e.printStackTrace();
            }
        }));
    }


    /**
     * Removes the retry view if one exists and forgets it, so a later failure can add a new one.
     */
    private void remoteRetryView() {
        if (remoteRetryView != null) {
            v_recyclerView.removeView(remoteRetryView);
        }
        remoteRetryView = null;
    }
    private void addRetryView() {
        // A tap removes the retry view first, then starts a new load with its own loader.
        remoteRetryView = showRetryButton(mActivity, mActivity.getAppColor(), v_recyclerView, R.drawable.a_03shop_noimage_share, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                remoteRetryView();
                loadCountry();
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
}
