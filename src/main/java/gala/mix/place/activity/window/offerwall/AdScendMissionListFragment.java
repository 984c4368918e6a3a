/*
 * Shows a paged list of Adscend Media offers in a RecyclerView and opens a chosen offer's click
 * URL in a web fragment. Views are bound in onCreateView and set up in onActivityCreated, and the
 * first page is requested only if the adapter is still empty. Later pages come from the endless
 * scroll listener. Each response handler appends the offers at or under a payout cap and shows an
 * empty or retry view when needed. For mission URL types 1 and 2 it also reports empty or failed
 * responses to a second endpoint. Hashing and device-info helpers sit alongside.
 */
package gala.mix.place.activity.window.offerwall;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import gala.mix.place.activity.home.HomeAdapter;
import gala.mix.place.activity.home.SimpleDividerItemDecoration;
import gala.mix.place.activity.window.coupon.WebFragment;
import gala.mix.place.activity.window.offerwall.network.DAdScendOffer;
import gala.mix.place.activity.window.offerwall.network.RAdScendOfferwall;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CFyber;
import gala.mix.place.databinding.FragmentLotteryListBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APIOfferwall;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.rxObservable.ObOfferwall;
import gala.mix.place.utils.EndlessRecyclerViewScrollListener;
import gala.mix.place.utils.Mylog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

public class AdScendMissionListFragment extends BaseMissionFragment {

    /**
     * Creates an instance with position -1 and no preloaded offers, so the list starts empty and
     * the first page is fetched during setup.
     */
    public static BaseMissionFragment getInstance(){
        return new AdScendMissionListFragment();
    }
    /**
     * Creates an instance whose adapter, when first built, is pre-filled with the given offers; a
     * non-empty list makes loadFirstList skip the initial request.
     */
    public static BaseMissionFragment getInstance(int position, ArrayList<DAdScendOffer> dAdSecondOffers){
        AdScendMissionListFragment fragment = new AdScendMissionListFragment();
        fragment.setPosition(position);
        fragment.setdAdSecondOffers(dAdSecondOffers);
        return fragment;
    }
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stays -1 unless getInstance or setPosition sets it before the adapter is built; it is passed
     * straight to HomeAdapter.
     */
    int position = -1;

    public void setdAdSecondOffers(ArrayList<DAdScendOffer> dAdSecondOffers) {
        this.dAdSecondOffers = dAdSecondOffers;
    }

    ArrayList<DAdScendOffer> dAdSecondOffers;

    @Override
    public String getTitle(Context context) {
        return "Adscend Media";
    }

    @Override
    public boolean canUseHelpPage() {
        return true;
    }

    @BindView(R.id.v_fragment_root)
    RelativeLayout v_fragment_root;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.v_scroll_shadow)
    View v_scroll_shadow;

    @BindView(R.id.v_scroll_shadow_bottom)
    View v_scroll_shadow_bottom;

    @BindView(R.id.tv_need_help)
    TextView tv_need_help;

    @BindView(R.id.v_list)
    RelativeLayout v_list;

    LinearLayoutManager mLinearLayoutManager;

    /**
     * Outlives a single view: if it already exists when the view is recreated,
     * initMainRecyclerView reuses it instead of building a new one.
     */
    HomeAdapter mAdapter;

    // Offers received from the server but dropped by the payout filter.
    int skippedOffers = 0;

    /**
     * Calls getOffer when scrolling nears the end of the list; onDestroyView removes it again.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    private Unbinder unbinder;

    RecyclerView.OnScrollListener mOnScrollListener;

    @Override
    public String getTAG() {
        return AdScendMissionListFragment.class.getCanonicalName();
    }


    @Override
    public void onDestroyView() {
        // Both listeners are removed before unbinding, while recyclerView still refers to the
        // view; unbind sets that field to null.
        if (recyclerView != null && mOnScrollListener != null)
            recyclerView.removeOnScrollListener(mOnScrollListener);
        if (recyclerView != null && scrollListener != null)
            recyclerView.removeOnScrollListener(scrollListener);
        if (mAdapter != null)
            mAdapter.clear();
        // unbinding all bindings to avoid memory leaks. For example ButterKnife
        if (unbinder != null)
            unbinder.unbind();


        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through data binding so the app color can be set on it.
        // ButterKnife then binds the annotated fields on the same root, and the returned unbinder
        // is released in onDestroyView.
        FragmentLotteryListBinding layoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_list, container, false);
        layoutBinding.setAppColor(getBaseActivity().getAppColor());
        View root = layoutBinding.getRoot();

        // bind view with ButterKnife - Fragment
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs after onCreateView, so the bound views that initView uses are already in
        // place.
        initView();
    }

    private void initView() {
        tv_need_help.setText(R.string.btn_offerwall_provider_adscend);
        initMainRecyclerView();
        // Must follow initMainRecyclerView, because loadFirstList reads mAdapter, which is created
        // there.
        loadFirstList();

    }

    private void initMainRecyclerView() {
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // With change animations off, item updates are redrawn in place without the default
        // cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        // Only the first click in any two-second window opens the help page; later clicks in that
        // window are dropped.
        RxView.clicks(tv_need_help)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> goToHelpPage());

        mOnScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // The shadow's alpha follows the total vertical scroll offset, not the per-event
                // dy.
                setAlphaListShadow(v_scroll_shadow, recyclerView.computeVerticalScrollOffset());
            }
        };
        recyclerView.addOnScrollListener(mOnScrollListener);

        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mActivity));

        mLinearLayoutManager = new LinearLayoutManager(mActivity
                , LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(mLinearLayoutManager);

        // A non-null adapter means an earlier view of this fragment built it, so it is reused and
        // only the help button is shown again.
        if (mAdapter == null) {
            mAdapter = new HomeAdapter(
                    getActivity().getApplicationContext()
                    , GlideApp.with(this)
                    , mActivity.getAppColor()
                    , position
                    , new HomeAdapter.OnAdScendMissionClicked() {
                @Override
                public void onAdSecondItemClicked(DAdScendOffer offer) {
                    mActivity.changeFragment(WebFragment.getInstanceDisposable(getTitle(), offer.getClick_url()));
                }
            });
            // Preloaded offers are added only when the adapter is first created, and are announced
            // as one range starting at index 0.
            if(dAdSecondOffers != null && dAdSecondOffers.size() > 0) {
                mAdapter.getList().addAll(dAdSecondOffers);
                mAdapter.notifyItemRangeInserted(0, mAdapter.getItemCount());
            }
        } else {
            enableHelpBtn();
        }

        // Each time the listener decides more rows are needed, getOffer requests the next page.
        // The page argument is not used, because the offset comes from the adapter count.
        scrollListener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getOffer();
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(mAdapter);

    }

    private void enableHelpBtn() {
        v_scroll_shadow_bottom.setVisibility(View.VISIBLE);
        tv_need_help.setVisibility(View.VISIBLE);
    }

    @Override
    public ArrayList<Object> getList() {
        if (mAdapter != null)
            return mAdapter.getList();
        else
            return null;
    }

    @Override
    public void goToHelpPage() {
        mActivity.changeFragment(AdScendHistoryListFragment.getInstance());
    }

    @Override
    public void loadFirstList() {
        // Returns without a request when rows are already present, for example preloaded offers.
        if (mAdapter.getItemCount() > 0)
            return;

        // The request is posted to the RecyclerView's message queue, so it starts after the
        // current UI work instead of inside onActivityCreated.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                getOffer();
            }
        });
    }

    public void getOffer() {
        // An empty list marks a fresh load, so the skipped count restarts at zero and the loading
        // indicator is shown.
        if (mAdapter.getItemCount() == 0) {
            skippedOffers = 0;
            showDelayedLoading(mActivity, mActivity.getAppColor(), v_list);
        }

        // The offset is the number of items shown plus those dropped by payout filtering. With 20
        // rows listed and 2 dropped, the next request asks from 22.
        int page = mAdapter.getItemCount() + skippedOffers;
        // Read once per request, before the network call, and used afterwards to decide whether to
        // report the response.
        int urlType = UserSetting.getTokenObject(mActivity).getMissionUrlType();
        // The response is handled inside flatMap. Each branch that should not send a report ends
        // by throwing, which sends the chain to onError.
        _disposables.add(ObOfferwall.getAdSecondOffer(mActivity, page)
                .flatMap(view -> {
                    RAdScendOfferwall error = view.body();
                    String errorBody = null;
                    Mylog.i("FyberMissionListFragment", "view.code: " + view.code());

                    if (view.code() == 200) {
                        Mylog.i("FyberMissionListFragment", "view.body: " + new Gson().toJson(error));
                    } else {
                        // A 204 means no content. An empty list gets the no-data view, and the
                        // throw ends processing before the body is used.
                        if(view.code() == 204){
                            if (mAdapter.getItemCount() == 0)
                                showNoDataView(mActivity
                                        , v_fragment_root
                                        , R.drawable.a_03shop_mission
                                        , R.string.no_mission_list);
                            throw new Exception();
                        }else {
                            // For other non-200 codes the error body is read here so it can be
                            // sent in the report below.
                            errorBody = view.errorBody().string();
                            Mylog.e("FyberMissionListFragment", "view.error.body: " + errorBody);
                        }
                    }


                    Mylog.i("FyberMissionListFragment", "rFyberOfferwallResponse.toString(): " + view.toString());
                    // The loading indicator is hidden for every response that gets past the 204
                    // check.
                    hideInternalLoading();
                    if (error != null) {
                        if(error.getOffers() != null && error.getOffers().size() > 0){
                            // Removing through the iterator lets the list change while it is
                            // walked. Each removed offer raises skippedOffers, so later offsets
                            // count it too.
                            ListIterator<DAdScendOffer> iterator = error.getOffers().listIterator();
                            while( iterator.hasNext()){
                                DAdScendOffer offer = iterator.next();

                                // drop offers whose payout is above 40000
                                if(offer.getPayout().compareTo(new BigDecimal(ObOfferwall.MaxPrice)) == 1) {
                                    iterator.remove();
                                    skippedOffers++;
                                }
                            }
                        }

                        // Captured before appending so the insert notification starts at the first
                        // new row; with 20 rows and 5 new offers it reports positions 20 to 24.
                        int lastIndex = mAdapter.getItemCount();

                        if(error.getOffers() != null && error.getOffers().size() > 0) {
                            mAdapter.getList().addAll(error.getOffers());

                            mAdapter.notifyItemRangeInserted(lastIndex, error.getOffers().size());
                        }else if(lastIndex == 0){
                            showNoDataView(mActivity
                                    , v_fragment_root
                                    , R.drawable.a_03shop_mission
                                    , R.string.no_mission_list);
                        }

                        enableHelpBtn();
                    }


                    // A report is sent only for URL types 1 and 2, and only when the response was
                    // not a 200 with offers; every other case throws and ends in onError. The size
                    // is taken after filtering, so a 200 whose offers were all removed by the
                    // payout cap counts as empty and is reported.
                    if((urlType != 1 && urlType != 2) || (view.code() == 200 && error != null && error.getOffers().size() != 0) ) {

                        throw new Exception();
                    }

                    // report the failed or empty response to the no-content url

                    String body;
                    if(view.code() == 200) {
                        // A 200 is reported with its parsed body serialized back to JSON; other
                        // codes send the error body read earlier.
                        body = new Gson().toJson(error);
                        Mylog.i("FyberMissionListFragment", "view.body: " + body);
                    }else{
                        body = errorBody;
                    }

                    // Keeps the response text from the first '{' onward; if there is no '{', or it
                    // is the first character, the whole string is sent.
                    String headers = view.toString();
                    if(!TextUtils.isEmpty(headers) && headers.indexOf("{") > 0)
                        headers = headers.substring(headers.indexOf("{"), headers.length());

                    Mylog.i("FyberMissionListFragment", "view.header: " + headers);

                    String finalHeaders = headers;

                    // The report is sent on an io thread after the API observable emits a token,
                    // and its result comes back on the main thread.
                    return MasterApplication.getInstance().getApiObservable()
                            .subscribeOn(Schedulers.io())
                            .flatMap(token -> MasterApplication.getInstance()
                                    .createService(mActivity, APIOfferwall.class)
                                    .addMissionNoContentUrl(finalHeaders, body))
                            .observeOn(AndroidSchedulers.mainThread());
                })
                .subscribeWith(new DisposableSingleObserver<RNumber>() {

                    // Also receives the deliberate throws above. A retry view is added only when
                    // the list is empty and the failure was an UnknownHostException.
                    @Override
                    public void onError(Throwable e) {
                        MasterApplication.getInstance().isServerError(mActivity, e);
                        hideInternalLoading();
                        if (!AppBuildType.isOfficial())
                            e.printStackTrace();

                        if (mAdapter.getItemCount() == 0)
                            if (e instanceof UnknownHostException) {
                                addRetryView();
                            }
                    }

                    @Override
                    public void onSuccess(RNumber response) {
                    }


                }));
    }


    /**
     * Walks all network interfaces and returns the first non-loopback address of the requested
     * family, upper-cased. An IPv6 address loses its zone suffix, so FE80::1%WLAN0 becomes
     * FE80::1. Returns the empty string when nothing matches or enumeration throws.
     */
    public String getDeviceIPAddress(boolean useIPv4) {
        String result = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress().toUpperCase();
                        boolean isIPv4 = isValidIp4Address(sAddr);

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                return delim < 0 ? sAddr : sAddr.substring(0, delim);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
        return result;
    }


    /**
     * Parses the text with InetAddress.getByName and reports whether the result is an IPv4
     * address; text that cannot be resolved gives false.
     */
    public boolean isValidIp4Address(String hostname) {
        boolean isIp;
        try {
            InetAddress ipAddress = Inet4Address.getByName(hostname);
            isIp = ipAddress instanceof Inet4Address;
        } catch (UnknownHostException e) {
            isIp = false;
        }
        return isIp;
    }

    /**
     * Sorts the caller's list by key in place and joins the pairs as key=value separated by '&'.
     * It then appends '&' and the API key and returns the lowercase SHA-1 hex of that text. For
     * pairs b=2 and a=1, the hashed text is a=1&b=2& followed by the key. Returns null if SHA-1 or
     * the charset is unavailable.
     */
    private String getHashKey(List<KeyValue> uidKeyValue) {
        Collections.sort(uidKeyValue, new AscCompare());
        StringBuilder keyBuilder = new StringBuilder();

        for (KeyValue keyValue : uidKeyValue) {
            if (keyBuilder.length() > 0)
                keyBuilder.append("&");

            keyBuilder.append(keyValue.key + "=" + keyValue.value);
        }


        try {
            Mylog.i(getTAG(), "hash plaine text : " + keyBuilder.toString());
            String hash = SHA1(keyBuilder.toString() + "&" + CFyber.getAPIKey()).toLowerCase();

            return hash;
        } catch (NoSuchAlgorithmException ex) {
            if (!AppBuildType.isOfficial())
                ex.printStackTrace();
        } catch (UnsupportedEncodingException ex) {
            if (!AppBuildType.isOfficial())
                ex.printStackTrace();
        }

        return null;
    }


    class KeyValue {
        String key;
        String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    private class AscCompare implements Comparator<KeyValue> {

        @Override
        public int compare(KeyValue a, KeyValue b) {
            // String.valueOf turns a null key into the text "null", so a null key sorts as that
            // word instead of throwing.
            return String.valueOf(a.key).compareTo(String.valueOf(b.key));
        }

    }


    /**
     * Writes each byte as two lowercase hex digits, high half first, so a 20-byte SHA-1 digest
     * becomes 40 characters.
     */
    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte aData : data) {
            // The byte is sign-extended to int before the shift, so the mask is needed. For byte
            // 0xAF (-81), the shift alone leaves high bits set; the mask keeps just 0xA, which
            // gives a, then f from the low half.
            int halfByte = (aData >>> 4) & 0x0F;
            int twoHalves = 0;
            // The body runs exactly twice: first with the high half, then with the low half
            // assigned at the end of the first pass.
            do {
                if ((0 <= halfByte) && (halfByte <= 9))
                    buf.append((char) ('0' + halfByte));
                else
                    buf.append((char) ('a' + (halfByte - 10)));
                halfByte = aData & 0x0F;
            } while (twoHalves++ < 1);
        }
        return buf.toString();
    }


    public String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md;
        md = MessageDigest.getInstance("SHA-1");
        byte[] sha1hash;
        // The text is encoded as ISO-8859-1 before hashing, so each character becomes one byte.
        byte[] textBytes = text.getBytes("iso-8859-1");
        md.update(textBytes, 0, textBytes.length);
        sha1hash = md.digest();
        return convertToHex(sha1hash);
    }

    public static String isTablet(Context context) {
        // Both the large and extra-large size classes count as tablet, because the masked size
        // value is compared with >=.
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);

        return large ? "tablet" : "phone";
    }

    private void remoteRetryView() {
        // Leaves the layout unchanged when no retry view exists; the field is cleared either way.
        if (remoteRetryView != null)
            v_list.removeView(remoteRetryView);

        remoteRetryView = null;
    }


    View remoteRetryView;
    private void addRetryView() {
        // The returned view is kept so the retry handler can remove it before loading again.
        remoteRetryView = showRetryButton(mActivity
                , mActivity.getAppColor()
                , v_list
                , R.drawable.a_03shop_noimage_share
                , new DisposableObserver<Object>() {
                            @Override
                            public void onNext(Object value) {
                                // The retry view is removed first; loadFirstList then requests the
                                // first page, but only while the list is still empty.
                                remoteRetryView();
                                loadFirstList();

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
