/*
 * Builds RxJava chains that request offer lists from several partner endpoints, plus the helpers
 * those requests need: country code, public IP, device type and a request signature. Blocking work
 * such as reading the advertising ID runs on the io scheduler. The chains that start from
 * MasterApplication's API observable, and the lazy-offer chain, switch to the Android main thread
 * before emitting. getAnnecyList waits for the country code first, and the two-argument
 * getAdSecondOffer waits for the IP first. getFyberOffer signs its parameters through getHashKey,
 * which sorts, joins, appends the API key and SHA-1 hex-encodes them.
 */
package gala.mix.place.network.rxObservable;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.model.InternetCountryCode;
import gala.mix.place.MasterApplication;
import gala.mix.place.activity.window.offerwall.network.DAnnecyLazyFields;
import gala.mix.place.activity.window.offerwall.network.DAnnecyLazyOffer;
import gala.mix.place.activity.window.offerwall.network.RAdScendOfferwall;
import gala.mix.place.activity.window.offerwall.network.RAnnecyList;
import gala.mix.place.activity.window.offerwall.network.RAnnecyListLazy;
import gala.mix.place.activity.window.offerwall.network.RFyberOfferwall;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CAdScendMedia;
import gala.mix.place.constant.CAnnecy;
import gala.mix.place.constant.CFyber;
import gala.mix.place.network.RequestMaker;
import gala.mix.place.network.api.API3Party;
import gala.mix.place.network.api.APICommon;
import gala.mix.place.network.api.APIOfferwall;
import gala.mix.place.network.constant.URLMaker;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.StringTool;
import gala.mix.place.utils.TimeTool;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ObOfferwall {

    public static final int MaxPrice = 40000;
    /**
     * Each call returns a new interceptor that rebuilds the outgoing request with a version header
     * and a bearer token header, keeping the original method and body.
     */
    public static Interceptor getAnnecyIntercepter() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request org = chain.request();

                Request.Builder builder = org.newBuilder();
                builder.header("API-Version", CAnnecy.getAPIVersion())
                        .header("Authorization", "Bearer " + CAnnecy.getToken())
                        .method(org.method(), org.body());

                return chain.proceed(builder.build());
            }
        };
    }

    /**
     * The API observable's value is ignored. The chain then fetches the country code, which is an
     * empty string if the lookup fails, and sends the list request with the system locale,
     * platform, advertising ID and user id.
     */
    public static Single<retrofit2.Response<RAnnecyList>> getAnnecyList(Context context) {

        return MasterApplication.getInstance().getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(result -> getCountryCode(context))
                .flatMap(strCountryCode -> {

                    // Reading the advertising ID blocks, which is why this runs on the io
                    // scheduler; any failure leaves idInfo null, so a null advertisingId is
                    // passed.
                    AdvertisingIdClient.Info idInfo = null;
                    try {
                        idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This uses the system-wide configuration rather than the app's resources, so
                    // an in-app locale override does not affect it.
                    String deviceLocale = Resources.getSystem().getConfiguration().locale.toString();
                    String advertisingId = (idInfo == null)? null : idInfo.getId();

                    String sub_id = UserSetting.getTokenObject(context).getUserId();

                    return RequestMaker.getRetrofitWithHeader(context, getAnnecyIntercepter())
                            .create(APIOfferwall.class).
                            getAnnecyOfferList(URLMaker.partnerUrl("https://api.annecy.media/offers"), strCountryCode, deviceLocale, "android", advertisingId, sub_id);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the offers for every lazy id concurrently, then maps each lazy id to its
     * "tracking_url" field entry.
     */
    public static Observable<HashMap<String, DAnnecyLazyFields>> getAnnecyLazyList(Context context, ArrayList<String> lazy_id) {

        return Observable.just(true).subscribeOn(Schedulers.io())
                .flatMap(started -> {

                    // A null or empty id list short-circuits to one empty list, so the subscriber
                    // gets a single empty map.
                    if(lazy_id != null && lazy_id.size() > 0) {
                        List<Observable<ArrayList<DAnnecyLazyOffer>>> tasks = new ArrayList<>();
                        for(String o : lazy_id) {
                            Observable<ArrayList<DAnnecyLazyOffer>> task = RequestMaker.getRetrofitWithHeader(context, getAnnecyIntercepter())
                                    .create(APIOfferwall.class).
                                    getAnnecyLazyOfferList(o)
                                    .flatMap(response -> {
                                        RAnnecyListLazy data = response.body();
                                        ArrayList<DAnnecyLazyOffer> result02 = new ArrayList<>();
                                        // A null body, missing data or empty offer list becomes an
                                        // empty list instead of an error, so one such response
                                        // does not end the merge.
                                        if(data != null && data.getData() != null && data.getData().getLazy_offers() != null && data.getData().getLazy_offers().size() > 0) {
                                            return Observable.just(data.getData().getLazy_offers());
                                        }
                                        return Observable.just(result02);
                                    });

                            tasks.add(task);
                        }

                        // merge subscribes to every request at once and emits each list as it
                        // completes. The next flatMap runs once per list, so the subscriber
                        // receives one map per lazy id request, not one combined map.
                        return Observable.merge(tasks);
                    }

                    ArrayList<DAnnecyLazyOffer> result = new ArrayList<>();
                    return Observable.just(result);
                })
                .flatMap(offers -> {

                    HashMap<String, DAnnecyLazyFields> result = new HashMap<>();

                    // When an offer has several tracking_url fields, or two offers share a lazy
                    // id, the last one put wins.
                    for(DAnnecyLazyOffer o : offers) {

                        if(o.getFields().size() > 0) {
                            for(DAnnecyLazyFields f : o.getFields()) {
                                if("tracking_url".equals(f.getField())) {
                                    result.put(o.getLazy_id(), f);
                                }
                            }
                        }
                    }

                    return Observable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Fetches the IP first (an empty string when getIp skips the lookup), then delegates to the
     * three-argument overload.
     */
    public static Single<retrofit2.Response<RAdScendOfferwall>> getAdSecondOffer(Context context, int page) {

        return MasterApplication.getInstance().getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(result -> getIp(context))
                .flatMap(strIP -> getAdSecondOffer(context, page, strIP))
                .observeOn(AndroidSchedulers.mainThread());

    }

    public static Single<retrofit2.Response<RAdScendOfferwall>> getAdSecondOffer(Context context, int page, String ip) {

        // Only non-empty values are trimmed, so a null ip stays null until the validity check
        // below.
        if(!TextUtils.isEmpty(ip)) {
            ip = ip.trim();
        }

        // Only these three checked exceptions are caught; any of them leaves idInfo null.
        AdvertisingIdClient.Info idInfo = null;
        try {
            idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }


        String appId = CFyber.getAppId();
        String uid = UserSetting.getTokenObject(context).getUserId();
        String locale = Resources.getSystem().getConfiguration().locale.toString();
        String os_version = Build.VERSION.RELEASE;
        // An address that fails validation is replaced by null rather than being sent as-is.
        if(!StringTool.isValidIp(ip)) {
            ip = null;
        }

        // Seconds since the epoch, the same unit as signup_timestamp.
        String timestamp = String.valueOf(System.currentTimeMillis()/1000);
        String google_ad_id = (idInfo == null)? null : idInfo.getId();
        String google_ad_id_limited_tracking_enabled = (idInfo == null)? null : String.valueOf(idInfo.isLimitAdTrackingEnabled());
        String device = isTablet(context);
        String signup_timestamp = String.valueOf(TimeTool.getUTCDate(UserSetting.getTokenObject(context).getAddDate()).getTime()/1000);

        // Requests a page size of 50 for the given page.
        return RequestMaker.getNewRetrofit(context).create(APIOfferwall.class)
                .getAdSecondMediaOffers(URLMaker.partnerUrl(CAdScendMedia.getOffersURL()), uid, 50, page, ip);
    }

    /**
     * Builds a signed offer-feed request. Parameters are collected into tempList, and getHashKey
     * sorts that list in place before hashing it.
     */
    public static Single<retrofit2.Response<RFyberOfferwall>> getFyberOffer(Context context, int page, String ip) {

        if(!TextUtils.isEmpty(ip)) {
            ip = ip.trim();
        }

        AdvertisingIdClient.Info idInfo = null;

        try {
            idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }


        String appId = CFyber.getAppId();
        String uid = UserSetting.getTokenObject(context).getUserId();
        String locale = Resources.getSystem().getConfiguration().locale.toString();
        String os_version = Build.VERSION.RELEASE;
        if(!StringTool.isValidIp(ip)) {
            ip = null;
        }

        String timestamp = String.valueOf(System.currentTimeMillis()/1000);
        String google_ad_id = (idInfo == null)? null : idInfo.getId();
        String google_ad_id_limited_tracking_enabled = (idInfo == null)? null : String.valueOf(idInfo.isLimitAdTrackingEnabled());
        String device = isTablet(context);
        String signup_timestamp = String.valueOf(TimeTool.getUTCDate(UserSetting.getTokenObject(context).getAddDate()).getTime()/1000);

        String pub0 = null;
        String pub1 = null;
        String sub_id = null;

        // hash_key is computed over exactly these pairs. A parameter sent in the request below but
        // not listed here is not covered by the hash. uid, ip and the ad id pair are added only
        // when non-null, matching how they are sent.
        List<Pair<String, String>> tempList = new ArrayList<>();
        tempList.add(new Pair<>("appid", appId));
        if(uid != null) {
            tempList.add(new Pair<>("uid", uid));
        }
        tempList.add(new Pair<>("locale", locale));
        tempList.add(new Pair<>("os_version", os_version));
        if(ip != null) {
            tempList.add(new Pair<>("ip", ip));
        }

        tempList.add(new Pair<>("timestamp", timestamp));
        if(idInfo != null) {
            tempList.add(new Pair<>("google_ad_id", google_ad_id));
            tempList.add(new Pair<>("google_ad_id_limited_tracking_enabled", google_ad_id_limited_tracking_enabled));
        }
        tempList.add(new Pair<>("device", device));
        // For example, page 2 is added as ("page", "2"), the same string that is sent in the
        // request.
        tempList.add(new Pair<>("page", String.valueOf(page)));


        // Null if SHA-1 or the ISO-8859-1 charset is unavailable; in that case the request is
        // still built with a null hash_key.
        String hash_key = getHashKey(tempList);

        return RequestMaker.getNewRetrofit(context).create(APIOfferwall.class)
                .getFyberOffers(URLMaker.partnerUrl("http://api.fyber.com/feed/v1/offers.json"), appId, uid, locale, os_version, timestamp, hash_key, google_ad_id, google_ad_id_limited_tracking_enabled, device, ip, pub0, String.valueOf(page), pub1, sub_id, null);
    }

    /**
     * Only mission URL type 1 queries the external IP service; every other type returns an empty
     * string at once, with no network call.
     */
    public static Single<String> getIp(Context context) {
        int type = UserSetting.getTokenObject(context).getMissionUrlType();

        if(type == 1) {
            return RequestMaker.getNewStringRetrofit(context)
                    .create(API3Party.class).getIPCheck(URLMaker.partnerUrl("https://ipinfo.io/ip"));
        }

        return Single.just("");
    }

    /**
     * Reads the IP from the app's own API and emits the response's result field.
     */
    public static Single<String> getIpFromWinwalkApi(Context context) {
        return MasterApplication.getInstance().createService(context, APICommon.class).getUserIp()
                .flatMap(result -> Single.just(result.getResult()));
    }

    /**
     * Fetches the country code: network errors become "" through onErrorReturn, and a non-empty
     * body is split on ';' with element 1 taken. For example, "a;b;c" gives "b".
     */
    public static Single<String> getCountryCode(Context context) {
        return RequestMaker.getNewStringRetrofit(context)
                .create(API3Party.class).getIPCheck(URLMaker.partnerUrl("https://ip2c.org/self"))
                .onErrorReturn(throwable -> "")
                .map(response -> {
                    if(response.equals("")) {
                        return "";
                    }

                    String result = "";
                    try {
                        String[] temp = response.split(";");

                        // A body with no ';' has only element 0, so this throws; the catch keeps
                        // result at "" and nothing is stored.
                        result = temp[1];
                        // Cached with the current time only when parsing succeeded.
                        DeviceSetting.setInternetCountryCode(context, new InternetCountryCode(System.currentTimeMillis(), result));
                    } catch (Exception e) {
                        if(!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                    }

                    return result;
                });
    }


    public static String isTablet(Context context) {
        // Masks out the size bits of screenLayout; both large and xlarge are at or above
        // SIZE_LARGE, so they report "tablet".
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
        return large ? "tablet" : "phone";
    }

    private static String getHashKey(List<Pair<String, String>> params) {

        // Sorts by key with String.compareTo, which puts uppercase letters before lowercase. For
        // example, (page,1),(appid,7) is joined as "appid=7&page=1".
        Collections.sort(params, new AscCompare());

        StringBuilder buf = new StringBuilder();
        for (Pair<String, String> param : params) {
            if (buf.length() > 0) {
                buf.append("&");
            }
            // A null value is concatenated as the text "null", so it is still part of the hashed
            // string.
            buf.append(param.first + "=" +param.second);
        }
        try {

            Mylog.i("", "hash plaine text : " + buf.toString());

            // The API key is appended after one more '&', so it is hashed but never sent as a
            // parameter.
            return SHA1(buf.toString() + "&" + CFyber.getAPIKey()).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            if(!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            if(!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Convert to Hex function a byte[] given as argument
     * @param data Byte array to convert
     * @return A String that is represents the byte[] in Hex-format
     */

    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte by : data) {
            // The byte is sign-extended to int first, and the mask isolates the high nibble. For
            // example, byte 0xA3 becomes 0xFFFFFFA3, >>> 4 gives 0x0FFFFFFA, and & 0x0F gives 0xA.
            int halfbyte = (by >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                // Values 0–9 map to '0'–'9' and 10–15 to 'a'–'f', so the output is always
                // lowercase.
                buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                halfbyte = by & 0x0F;
            } while (two_halfs++ < 1);
        }

        return buf.toString();
    }


    /**
     * A SHA1 implementation
     * @param text the text that needs to be hashed
     * @return A String representing the SHA1 hash in hex
     */

    public static String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md;
        md = MessageDigest.getInstance("SHA-1");
        byte[] sha1hash;
        // ISO-8859-1 encodes one byte per char; characters outside that range are replaced with
        // '?' before hashing.
        byte[] bytes = text.getBytes("iso-8859-1");
        md.update(bytes, 0, bytes.length);
        sha1hash = md.digest();
        // A SHA-1 digest is 20 bytes, so the result is always 40 hex characters.
        return convertToHex(sha1hash);
    }

    private static class AscCompare implements Comparator<Pair<String,String>> {

        @Override
        public int compare(Pair<String,String> o1, Pair<String,String> o2) {
            // String.valueOf lets a null key compare as "null". Collections.sort is stable, so
            // equal keys keep their insertion order.
            return String.valueOf(o1.first).compareTo(String.valueOf(o2.first));
        }
    }
}
