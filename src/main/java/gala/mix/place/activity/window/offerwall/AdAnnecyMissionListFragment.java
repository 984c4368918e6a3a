/*
 * Lists offerwall offers in a RecyclerView and opens the tapped offer's tracking URL in a web
 * fragment. onActivityCreated runs initView, which builds the adapter (seeded with any offers
 * given to getInstance) and then calls loadFirstList. That method fetches the list from the
 * network only while the adapter is empty. After a successful fetch, getOffer stores the lazy-call
 * URLs and starts getLazyList(null) to prefetch a map of search/replace fields keyed by each
 * offer's lazy id. Taps also go through getLazyList: an offer opens at once if the map is ready,
 * otherwise it waits in mLazyOfferClicking and opens when the map arrives.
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.home.HomeAdapter;
import gala.mix.place.activity.home.SimpleDividerItemDecoration;
import gala.mix.place.activity.window.coupon.WebFragment;
import gala.mix.place.activity.window.offerwall.network.DAnnecyLazyFields;
import gala.mix.place.activity.window.offerwall.network.DAnnecyOffer;
import gala.mix.place.activity.window.offerwall.network.RAnnecyList;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CFyber;
import gala.mix.place.databinding.FragmentLotteryListBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APIOfferwall;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.rxObservable.ObOfferwall;
import gala.mix.place.utils.Mylog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdAnnecyMissionListFragment extends BaseMissionFragment  {

    @BindView(R.id.v_fragment_root) RelativeLayout v_fragment_root;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.v_list) RelativeLayout v_list;
    @BindView(R.id.v_scroll_shadow) View v_scroll_shadow;
    @BindView(R.id.v_scroll_shadow_bottom) View v_scroll_shadow_bottom;
    @BindView(R.id.tv_need_help) TextView tv_need_help;
    private Unbinder unbinder;
    /**
     * Log tag used while resolving a tapped offer's URL in goToSubPage.
     */
    final String TAG_ANNENCY = "TAG_ANNENCY";

    RecyclerView.OnScrollListener mOnScrollListener;
    HomeAdapter mAdapter;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Offers passed to getInstance(position, offers); they are copied into the adapter only when a
     * new adapter is built.
     */
    ArrayList<DAnnecyOffer> dAdSecondOffers;
    /**
     * Stays -1 unless setPosition is called; it is passed unchanged to HomeAdapter.
     */
    int position = -1;
    /**
     * Null until the lazy call emits. Each value holds a search text and a replace text for the
     * tracking URL of the offer whose lazy id is the key.
     */
    HashMap<String, DAnnecyLazyFields> lazyMap;
    /**
     * Set from the list response in getOffer and handed to getAnnecyLazyList.
     */
    ArrayList<String> lazyUrlList;
    /**
     * The latest offer tapped before lazyMap existed. A later tap overwrites it, so only the last
     * tap opens once the map arrives.
     */
    DAnnecyOffer mLazyOfferClicking;
    /**
     * Cleared only when the lazy call ends without a map, so the next tap requests it again. Taps
     * while that request runs only show the strict loading overlay.
     */
    boolean startedLoadingLazy;

    // 부가적인 화면 표현 //
    View remoteRetryView;

    public AdAnnecyMissionListFragment() {
    }

    public static BaseMissionFragment getInstance() {
        AdAnnecyMissionListFragment adFragement = new AdAnnecyMissionListFragment();
        return adFragement;
    }

    /**
     * Stores position and offers on the new instance before it is attached, so
     * initMainRecyclerView can read them.
     */
    public static BaseMissionFragment getInstance(int position, ArrayList<DAnnecyOffer> offers) {
        AdAnnecyMissionListFragment adFragement = new AdAnnecyMissionListFragment();
        adFragement.setPosition(position);
        adFragement.setOffers(offers);
        return adFragement;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOffers(ArrayList<DAnnecyOffer> offers) {
        this.dAdSecondOffers = offers;
    }

    @Override
    public String getTAG() {
        return AdAnnecyMissionListFragment.class.getCanonicalName();
    }

    @Override public String getTitle(Context context) {
        return context.getString(R.string.mission_annecy_title);
    }

    /**
     * The scroll listener and adapter are released before unbind(), because unbind sets the bound
     * view fields to null.
     */
    @Override public void onDestroyView() {
        if (recyclerView != null && mOnScrollListener != null) recyclerView.removeOnScrollListener(mOnScrollListener);

        if (mAdapter != null) mAdapter.clear();

        if (unbinder != null) unbinder.unbind();

        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Data binding inflates the layout so the app color can be set on it; ButterKnife then
        // binds its fields to the same root view.
        FragmentLotteryListBinding fragmentLotteryListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_list, container, false);
        fragmentLotteryListBinding.setAppColor(getBaseActivity().getAppColor());

        View view = fragmentLotteryListBinding.getRoot();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * initView needs the views bound in onCreateView and the host activity, both of which are
     * ready by this callback.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

        tv_need_help.setText(R.string.btn_offerwall_provider_annency);

        initMainRecyclerView();

        loadFirstList();
    }

    private void initMainRecyclerView() {

        // prevent blinking
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // throttleFirst(500 * 4 ms) = 2000 ms: after a tap that opens help, further taps within
        // two seconds are ignored.
        RxView.clicks(tv_need_help).throttleFirst(500 * 4, TimeUnit.MILLISECONDS).subscribe(o -> {
            goToHelpPage();
        });

        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The top shadow's alpha follows how far the list has scrolled vertically.
                setAlphaListShadow(v_scroll_shadow, recyclerView.computeVerticalScrollOffset());
            }
        };
        recyclerView.addOnScrollListener(mOnScrollListener);


        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mActivity));

        mLinearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        // The adapter outlives view recreation because the field stays on the fragment. When it
        // already exists, the list was loaded before, so the help button is shown right away
        // instead of after getOffer.
        if (mAdapter == null) {

            mAdapter = new HomeAdapter(getActivity().getApplicationContext(), GlideApp.with(this), mActivity.getAppColor(), position,
                    new HomeAdapter.OnAnnecyMissionClicked() {
                        @Override public void onAnnecyItemClicked(DAnnecyOffer clickingItem) {
                            getLazyList(clickingItem);
                        }
                    });

            // The given offers go in as one range starting at 0; for example, 5 offers notify
            // positions 0 to 4.
            if (dAdSecondOffers != null && dAdSecondOffers.size() > 0) {
                mAdapter.getList().addAll(dAdSecondOffers);
                mAdapter.notifyItemRangeInserted(0, mAdapter.getItemCount());
            }
        } else {
            enableHelpBtn();
        }

        recyclerView.setAdapter(mAdapter);
    }

    private void enableHelpBtn() {
        v_scroll_shadow_bottom.setVisibility(View.VISIBLE);
        tv_need_help.setVisibility(View.VISIBLE);
    }

    public ArrayList<Object> getList() {
        return mAdapter != null ? mAdapter.getList() : null;
    }

    @Override public void goToHelpPage() {
        mActivity.changeFragment(AdAnnecyReportFragment.getInstance());
    }

    @Override public boolean canUseHelpPage() {
        return true;
    }

    /**
     * Any existing item, from getInstance offers or an earlier load, skips the network call.
     * Posting to the RecyclerView runs getOffer later on the UI thread rather than inside this
     * call.
     */
    @Override public void loadFirstList() {
        if (mAdapter.getItemCount() > 0) return;

        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                getOffer();
            }
        });
    }

    public void getOffer() {


        // The delayed loading overlay appears only when there is nothing to show yet.
        if(mAdapter.getItemCount() == 0)showDelayedLoading(mActivity, mActivity.getAppColor(), v_list);

        // In this chain, flatMap throws after the offers-present case and after the empty-offers
        // case, so those end in onError. Only a null response or null data returns a further
        // request, whose result goes to onSuccess or onError.
        _disposables.add(ObOfferwall.getAnnecyList(mActivity)
                                 .flatMap(view -> {

                                     RAnnecyList response = view.body();

                                     hideInternalLoading();

                                     Mylog.i("FyberMissionListFragment", "view.code: " + view.code());

                                     if (response != null && response.getData() != null && response.getData().getOffers() != null && response.getData()
                                                                                                                                            .getOffers()
                                                                                                                                            .size() > 0) {

                                         // Saved before getLazyList(null), which passes this list
                                         // to the lazy request.
                                         lazyUrlList = response.getData().getLazy_calls();

                                         //insert list to UI
                                         mAdapter.getList().addAll(response.getData().getOffers());
                                         mAdapter.notifyItemRangeInserted(0, response.getData().getOffers().size());

                                         //get lazy second
                                         getLazyList(null);

                                     } else if (response == null || response.getData() == null) {
                                         // A null response or null data shows the empty view and
                                         // sends the response header text and raw body to
                                         // addMissionNoContentUrl.
                                         showNoDataView(mActivity, v_fragment_root, R.drawable.a_03shop_mission, R.string.no_mission_list);

                                         String rawBody = null;

                                         // On HTTP 200 the body is serialized again with Gson for
                                         // the report; for any other code the error body text is
                                         // sent instead.
                                         if (view.code() == 200) {
                                             Gson gson = new Gson();
                                             rawBody = gson.toJson(response);
                                             Mylog.i("FyberMissionListFragment", "view.body: " + rawBody);
                                         } else {
                                             rawBody = view.errorBody().string();
                                         }

                                         String addUrl2 = view.toString();
                                         // Keeps the text from the first '{' to the end; for
                                         // example, "Resp{a=1}" becomes "{a=1}". A string with no
                                         // brace, or one that starts with a brace, is kept whole.
                                         if (!TextUtils.isEmpty(addUrl2) && addUrl2.indexOf("{") > 0) addUrl2 = addUrl2.substring(addUrl2.indexOf("{"), addUrl2.length());
                                         Mylog.i("FyberMissionListFragment", "view.header: " + addUrl2);

                                         String addContent2 = rawBody;

                                         // A copy is needed because addUrl2 is reassigned, and the
                                         // lambda below may only capture effectively final
                                         // variables.
                                         String finalAddUrl = addUrl2;
                                         // Waits for getApiObservable, then posts the report on an
                                         // IO thread and delivers the result on the main thread.
                                         return MasterApplication.getInstance()
                                                        .getApiObservable()
                                                        .subscribeOn(Schedulers.io())
                                                        .flatMap(b -> MasterApplication.getInstance()
                                                                              .createService(mActivity, APIOfferwall.class)
                                                                              .addMissionNoContentUrl(finalAddUrl, addContent2))
                                                        .observeOn
                                                                       (AndroidSchedulers.mainThread());
                                     } else {
                                         // Data is present but the offer list is null or empty.
                                         showNoDataView(mActivity, v_fragment_root, R.drawable.a_03shop_mission, R.string.no_mission_list);
                                     }


                                     // Reached after the offers-present and the empty-offers
                                     // cases; the null-response case has already returned.
                                     enableHelpBtn();

                                     // The Single must end in a value or an error, so throwing
                                     // sends these cases to onError, which hides the loading
                                     // overlay again.
                                     throw new Exception();
                                 })
                                 .subscribeWith(new DisposableSingleObserver<RNumber>() {
                                     @Override public void onSuccess(@NonNull RNumber result) { }

                                     @Override public void onError(@NonNull Throwable e) {

                                         MasterApplication.getInstance().isServerError(mActivity, e);

                                         hideInternalLoading();

                                         if (!AppBuildType.isOfficial()) e.printStackTrace();


                                         // The retry view is added only when nothing is listed and
                                         // the host name could not be resolved. Other errors leave
                                         // the screen as it is.
                                         if (mAdapter.getItemCount() == 0 && e instanceof UnknownHostException) {
                                             addRetryView();
                                         }
                                     }

                                 }));

    }

    private void goToSubPage(DAnnecyOffer clickingItem) {

        Mylog.i(TAG_ANNENCY,"clickingItem.getLazy_id():" + clickingItem.getLazy_id());
        DAnnecyLazyFields fields = lazyMap.get(clickingItem.getLazy_id());
        
        if(fields != null) {
            Mylog.i(TAG_ANNENCY,"fields.getSearch() :"+ fields.getSearch());
            Mylog.i(TAG_ANNENCY,"fields.getReplace() :"+ fields.getReplace());
            Mylog.i(TAG_ANNENCY,"clickingItem.getTracking_url() before :"+ clickingItem.getTracking_url());
            mActivity.changeFragment(WebFragment.getInstanceDisposable(getTitle(), clickingItem.getTracking_url().replace(fields.getSearch(), fields.getReplace()) ));
            Mylog.i(TAG_ANNENCY,"clickingItem.getTracking_url() after :"+ clickingItem.getTracking_url());

        } else {
            Mylog.i(TAG_ANNENCY,"clickingItem.getTracking_url() :"+ clickingItem.getTracking_url());
            mActivity.changeFragment(WebFragment.getInstanceDisposable(getTitle(), clickingItem.getTracking_url() ));
        }

    }

    /**
     * Called with null to prefetch the map, and with an offer on each tap. The first branch only
     * applies to taps once the map is loaded.
     */
    public void getLazyList(DAnnecyOffer clickingItem) {

        if(lazyMap != null && clickingItem != null) {
            goToSubPage(clickingItem);
            mLazyOfferClicking = null;
            return;

        } else if(clickingItem != null){
            // The tap is remembered so onNext can open it once the map arrives.
            mLazyOfferClicking = clickingItem;
        }

        // While a request is running, a tap shows the strict loading overlay, which onNext,
        // onError or onComplete hide again. The null prefetch call simply returns.
        if(startedLoadingLazy) {
            if (clickingItem != null) mActivity.showStrictLoading();
            return;
        }

        // Set before subscribing, so calls made while the request runs do not start a second one.
        startedLoadingLazy = true;

        //lazy uri call
        _disposables.add(ObOfferwall.getAnnecyLazyList(mActivity, lazyUrlList)
                                 .subscribeWith(new DisposableObserver<HashMap<String, DAnnecyLazyFields>>() {

                                     @Override public void onNext(HashMap<String, DAnnecyLazyFields> map) {
                                         mActivity.hideLoading();
                                         // The map is stored before the waiting tap is handled, so
                                         // later taps take the direct branch above.
                                         lazyMap = map;

                                         // open the offer that was tapped while the lazy fields were loading
                                         if(mLazyOfferClicking != null) {
                                             DAnnecyOffer pendingItem = mLazyOfferClicking;
                                             mLazyOfferClicking = null;
                                             goToSubPage(pendingItem);
                                         }
                                     }

                                     @Override public void onError(Throwable e) {
                                         mActivity.hideLoading();
                                         // The flag resets only if no map was received, so the
                                         // next call requests it again. Once a map arrives, no
                                         // further lazy requests are made.
                                         if (lazyMap == null) startedLoadingLazy = false;
                                     }

                                     @Override public void onComplete() {
                                         mActivity.hideLoading();
                                         if (lazyMap == null) startedLoadingLazy = false;
                                     }

                                 }));
    }

    /**
     * Returns the first non-loopback address of the requested family across all interfaces, in
     * upper case. It returns "" when there is none or when enumeration throws. For IPv6,
     * "fe80::1%wlan0" becomes "FE80::1%WLAN0" and then "FE80::1".
     */
    public String getDeviceIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress().toUpperCase();
                        boolean isIPv4 = isValidIp4Address(sAddr);
                        if (useIPv4) {
                            if (isIPv4) return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop IP6 zone suffix
                                return delim < 0 ? sAddr : sAddr.substring(0, delim);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) e.printStackTrace();
        }
        return "";
    }
    
    /**
     * Returns true only when getByName yields an IPv4 address.
     */
    public boolean isValidIp4Address(String ipAddress) {

        boolean isValid = false;
        try {
            // An IPv6 literal parses to an Inet6Address, so the instanceof check fails. A name
            // that cannot be resolved throws and leaves the result false.
            InetAddress ip = Inet4Address.getByName(ipAddress);
            isValid = ip instanceof Inet4Address;
        } catch (UnknownHostException ex) {
        }
        return isValid;
    }

    /**
     * Sorts the caller's list in place by key, joins the pairs as "key=value" with '&', appends
     * '&' and the API key, and returns the lowercase SHA-1 hex. For example, [b=2, a=1] hashes
     * "a=1&b=2&" followed by the key. It returns null if SHA-1 or the charset is unavailable.
     */
    private String getHashKey(List<KeyValue> keyValueList) {

        Collections.sort(keyValueList, new AscCompare());

        StringBuilder unencryptedSB = new StringBuilder();

        for (KeyValue keyValue : keyValueList) {
            if (unencryptedSB.length() > 0) unencryptedSB.append("&");

            unencryptedSB.append(keyValue.key + "=" + keyValue.value);
        }

        String EncodedValue = null;
        try {
            Mylog.i(getTAG(), "hash plaine text : " + unencryptedSB.toString());
            EncodedValue = SHA1(unencryptedSB.toString() + "&" + CFyber.getAPIKey()).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            if (!AppBuildType.isOfficial()) e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            if (!AppBuildType.isOfficial()) e.printStackTrace();
        }

        return EncodedValue;
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first; the do-while runs exactly twice
     * for each byte. For the byte 0xA5 (-91), sign extension gives 0xFFFFFFA5, and ">>> 4" then "&
     * 0x0F" yields 0xA ('a'), then the low nibble 0x5 gives "a5".
     */
    private static String convertToHex(byte[] data) {

        StringBuilder buf = new StringBuilder();
        for (byte aData : data) {
            int halfbyte = (aData >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                buf.append(((0 <= halfbyte) && (halfbyte <= 9)) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                halfbyte = aData & 0x0F;
            } while (two_halfs++ < 1);
        }

        return buf.toString();
    }

    public String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {

        MessageDigest md;
        md = MessageDigest.getInstance("SHA-1");
        byte[] sha1hash;
        // ISO-8859-1 gives one byte per character up to U+00FF; characters outside it are replaced
        // before hashing.
        byte[] textBytes = text.getBytes("iso-8859-1");
        md.update(textBytes, 0, textBytes.length);
        sha1hash = md.digest();
        return convertToHex(sha1hash);
    }

    private class AscCompare implements Comparator<KeyValue> {

        @Override
        public int compare(KeyValue lhs, KeyValue rhs) {
            // String.valueOf turns a null key into the text "null" instead of throwing.
            return String.valueOf(lhs.key).compareTo(String.valueOf(rhs.key));
        }
    }

    /**
     * Screen size buckets are ordered small < normal < large < xlarge, so large and xlarge screens
     * return "tablet" and all others return "phone".
     */
    public static String isTablet(Context context) {
        return ( context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK ) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "phone";
    }

    class KeyValue {

        String key;
        String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Detaches the retry view if one is shown and clears the field, so it is harmless to call when
     * none exists.
     */
    private void remoteRetryView() {

        if(remoteRetryView != null) v_list.removeView(remoteRetryView);
        remoteRetryView = null;
    }

    /**
     * A tap on retry removes the view first, then calls loadFirstList, which fetches again only if
     * the adapter is still empty.
     */
    private void addRetryView() {

        remoteRetryView = showRetryButton(mActivity, mActivity.getAppColor(), v_list,
                                                 R.drawable.a_03shop_noimage_share, new DisposableObserver<Object>() {
            @Override
            public void onNext(@NonNull Object o) {
                remoteRetryView();
                loadFirstList();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Mylog.e(getTAG(), "error:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
