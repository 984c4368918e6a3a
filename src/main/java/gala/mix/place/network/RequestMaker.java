/*
 * Builds Retrofit instances over OkHttp for the app's API. The main path is createService. Its
 * first call lazily builds one shared client. That client's interceptor adds the bearer token and
 * device headers to every request and buffers each response body. It also reacts to 400 error
 * codes by sending an update notice or resetting the user. The client's authenticator renews the
 * token on a 401 and retries. The shared client, its dispatcher and the Retrofit builder live on
 * the instance, so services from one RequestMaker share connection limits. getRetrofit and the
 * static factories build separate clients without this token handling.
 */
package gala.mix.place.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.AppSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.model.UpdateInfo;
import gala.mix.place.MasterApplication;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.network.apiResult.RError;
import gala.mix.place.network.constant.URLMaker;
import gala.mix.place.network.rxObservable.ObAuth;
import gala.mix.place.utils.Mylog;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RequestMaker {

    /**
     * Timeouts are in seconds; every client built here uses these same three values.
     */
    private static final int timeout_read = 20;
    private static final int timeout_connect = 20;
    private static final int timeout_write = 30;
    
    /**
     * Built on the first createService call and reused for every later service created from this
     * instance.
     */
    private OkHttpClient okHttpClient;
    /**
     * Made in the constructor with the base URL, the RxJava2 adapter and the custom Gson;
     * createService attaches the shared client and builds a Retrofit from it each time.
     */
    private Retrofit.Builder builder;
    
    /**
     * Same object as the shared client's dispatcher; it stays null until getHttpClient runs.
     */
    Dispatcher dispatcher;
    
    public void setMaxRequestPerHost(int nums) {
        // Before the first createService call there is no dispatcher yet, so a limit set then is
        // dropped.
        if (dispatcher != null) {
            dispatcher.setMaxRequestsPerHost(nums);
        }
    }
    
    /**
     * Only the first call's context is captured by the authenticator and interceptor; later calls
     * return the cached client.
     */
    private OkHttpClient getHttpClient(final Context context) {
        if (okHttpClient == null) {
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(timeout_connect, TimeUnit.SECONDS);
            httpClient.readTimeout(timeout_read, TimeUnit.SECONDS);
            httpClient.writeTimeout(timeout_write, TimeUnit.SECONDS);
            httpClient.protocols(getProtocols());
            
            // The dispatcher is kept in a field so per-host concurrency can be changed later by
            // setMaxRequestPerHost and the authenticator.
            dispatcher = new Dispatcher();
            httpClient.dispatcher(dispatcher);
            httpClient.authenticator(new TokenAuthenticator(context));
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    return convertInterceptToResponse(context, chain);
                }
            });
            okHttpClient = httpClient.build();
        }
        return okHttpClient;
    }
    
    /**
     * OkHttp calls this after a 401 response; returning a request retries with it, returning null
     * hands the 401 back to the caller.
     */
    public class TokenAuthenticator implements Authenticator {
        Context mContext;
        
        public TokenAuthenticator(Context context) {
            this.mContext = context;
        }
        
        @Override
        public Request authenticate(Route route, Response response) throws IOException {
            String accessToken = null;
            boolean retry = true;
            Mylog.i("RequestMaker", "===http.status:" + response.code());
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // With one request per host allowed while the token renews, other calls to the
                // same host wait in the queue instead of going out with the stale token.
                okHttpClient.dispatcher().setMaxRequestsPerHost(1);
                try {
                    RToken rToken = UserSetting.getTokenObject(mContext);
                    if (rToken != null) {
                        rToken.setTokenNeededUpdating(true);
                        UserSetting.setTokenObject(mContext, rToken);
                    }
                    // re-authenticate synchronously; give up on this request if it fails
                    retry = (Boolean) ObAuth.startAuth(mContext, null, true).blockingGet();
                } finally {
                    // Back to 6, as after MasterApplication's token check. A saved value could be
                    // the 1 set by another renewal running at the same time.
                    okHttpClient.dispatcher().setMaxRequestsPerHost(6);
                }
            }
    
            // For any code other than 401, no renewal happens and the request is simply rebuilt
            // with the token currently stored. A missing or empty stored token leaves accessToken
            // null.
            if (retry) {
                RToken rToken = UserSetting.getTokenObject(mContext);
                if (rToken != null && !TextUtils.isEmpty(rToken.getAccess_token())) {
                    accessToken = rToken.getAccess_token();
                }
                // Builds from the failed request, so its old Authorization header is replaced by
                // the freshly loaded token and all other headers stay.
                return getRequest(response.request(), accessToken, false);
            }
            return null;
        }
    }
    
    /**
     * Runs for every call on the shared client. It reads the token from settings on each request,
     * so a renewal done by the authenticator is picked up by the next call. A body stream can be
     * read only once, so the body is read whole into a string, inspected, and then returned inside
     * a new body.
     */
    public Response convertInterceptToResponse(Context context, Interceptor.Chain chain) throws IOException {
        String accessToken = null;
        
        RToken rToken = UserSetting.getTokenObject(context);
        if (rToken != null && !TextUtils.isEmpty(rToken.getAccess_token())) {
            accessToken = rToken.getAccess_token();
        }
    
        Request request = chain.request();
        // Any URL containing "/Token" is sent without an Authorization header.
        boolean isTokenRequest = request.url().toString().contains("/Token");
        request = getRequest(request, accessToken, isTokenRequest);
        
        Response response = chain.proceed(request);
        String bodyJsonStr = "";
        ResponseBody body = response.body();
        // Reads the entire body into memory, consuming the original stream.
        bodyJsonStr = body.string();
    
        Mylog.i("addNetworkInterceptor", "**http-status:" + response.code());//check http.status
        // Only the error field of a 400 body drives action: invalid_client triggers the update
        // notice, invalid_grant resets to a new user. Other codes, or a body that won't parse,
        // pass through unchanged.
        if (response.code() == 400) {
            Gson gson = getGson();
            RError error = null;
            try {
                // A body that is not valid JSON throws JsonSyntaxException, which is printed only
                // in non-official builds and leaves error null.
                error = gson.fromJson(bodyJsonStr, RError.class);
            } catch (JsonSyntaxException e) {
                if (!AppBuildType.isOfficial()) {
                    e.printStackTrace();
                }
            }
            if (null != error) {
                if ("invalid_client".equals(error.getError())) {
                    showForceUpdateDialog(context, error);
                } else if ("invalid_grant".equals(error.getError())) {
                    MasterApplication.getInstance().becomeNewUser(true);
                }
            }
        } else if (response.code() == 404) {
            Gson gson = getGson();
            RError error = null;
            try {
                error = gson.fromJson(bodyJsonStr, RError.class);
            } catch (JsonSyntaxException e) {
                if (!AppBuildType.isOfficial()) {
                    e.printStackTrace();
                }
            }
            if (null != error) {
                if ("post_deleted".equals(error.getError())) {
                    return getResponse(response, body, bodyJsonStr);
                }
            }
        }
        return getResponse(response, body, bodyJsonStr);
    }
    
    /**
     * Copies the response, adding the device headers and a new body that holds the already-read
     * bytes under the original content type, so callers can still read it.
     */
    private Response getResponse(Response response, ResponseBody body, String bodyJsonStr) {
        return response.newBuilder()
                .header("X-WINWALK-DEVICE-MODEL", Build.MODEL)
                .header("X-WINWALK-DEVICE-VERSION", String.valueOf(Build.VERSION.RELEASE))
                .body(ResponseBody.create(body.contentType(), bodyJsonStr.getBytes()))
                .build();
    }
    
    /**
     * header() replaces any existing value. Calling this again on a prepared request, as the
     * authenticator does, therefore swaps the token instead of adding a second Authorization
     * header.
     */
    private Request getRequest(Request request, String accessToken, boolean isTokenRequest) {
        Request.Builder builder = request.newBuilder();
        if (!isTokenRequest) {
            builder.header("Authorization", "bearer " + accessToken);
        }
        builder.header("Accept", "application/json");
        builder.header("X-WINWALK-DEVICE-MODEL", Build.MODEL);
        builder.header("X-WINWALK-DEVICE-VERSION", String.valueOf(Build.VERSION.RELEASE));
        
        builder.method(request.method(), request.body());
        return builder.build();
    }
    
    /**
     * Splits the error description on "###". In official builds part[0] is the message and
     * part[1], when present, the update link: "msg###link" sends UpdateInfo("msg", "link"). Other
     * builds save part[2] or part[1] as the update URL: "a###b###c" saves c and sends (a, b),
     * while "a###b" saves b and sends only a. Any exception, such as a lone "a" in a non-official
     * build indexing part[1], lands in the catch, which sends the whole description. Nothing is
     * sent unless the update bus has observers.
     */
    private void showForceUpdateDialog(Context context, RError error) {
        try {
            String[] part = error.getError_description().split("###");
            boolean hasUrl;
            if (AppBuildType.isOfficial()) {
                hasUrl = part.length > 1;
            } else {
                hasUrl = part.length > 2;
            }
            if (AppBuildType.isOfficial()) {
                if (BaseActivity.getRxBusUpdate().hasObservers()) {
                    if (hasUrl) {
                        BaseActivity.getRxBusUpdate().send(new UpdateInfo(part[0], part[1]));
                    } else {
                        BaseActivity.getRxBusUpdate().send(new UpdateInfo(context, part[0]));
                    }
                }
            } else {
                if (hasUrl) {
                    AppSetting.setUpdateUrl(context, part[2]);
                    if (BaseActivity.getRxBusUpdate().hasObservers()) {
                        BaseActivity.getRxBusUpdate().send(new UpdateInfo(part[0], part[1]));
                    }
                } else {
                    AppSetting.setUpdateUrl(context, part[1]);
                    if (BaseActivity.getRxBusUpdate().hasObservers()) {
                        BaseActivity.getRxBusUpdate().send(new UpdateInfo(context, part[0]));
                    }
                }
            }
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
            if (BaseActivity.getRxBusUpdate().hasObservers()) {
                BaseActivity.getRxBusUpdate().send(new UpdateInfo(context, error.getError_description()));
            }
        }
    }
    
    /**
     * Builds a fresh client on every call with no token, authenticator or response rewriting; its
     * interceptor only logs the status code. It still uses the custom Gson.
     */
    public Retrofit getRetrofit() {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(timeout_connect, TimeUnit.SECONDS);
        httpClient.readTimeout(timeout_read, TimeUnit.SECONDS);
        httpClient.writeTimeout(timeout_write, TimeUnit.SECONDS);
        httpClient.protocols(getProtocols());
        
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request newRequest = chain.request();
                Response response = chain.proceed(newRequest);
                Mylog.i("", "###### http-status ###### :" + response.code());//check http.status
                return response;
            }
        });
        
        return new Retrofit.Builder()
                .baseUrl(URLMaker.getUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .client(httpClient.build())
                .build();
    }
    
    /**
     * UPPER_CAMEL_CASE maps a Java field such as accessToken to the JSON key AccessToken.
     * Excluding only static fields replaces Gson's default exclusion, so transient fields are
     * serialized too. Each call creates a new instance.
     */
    public static Gson getGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .excludeFieldsWithModifiers(Modifier.STATIC)
                .create();
    }
    
    public RequestMaker() {
        builder = new Retrofit.Builder()
                .baseUrl(URLMaker.getUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(getGson()));
    }
    
    /**
     * Passes the application context so the cached client never holds an activity. The builder is
     * shared and mutable, so each call sets the same client again before building.
     */
    public <S> S createService(Context context, Class<S> serviceClass) {
        OkHttpClient okHttpClient = getHttpClient(context.getApplicationContext());
        return builder.client(okHttpClient).build().create(serviceClass);
    }
    
    /**
     * HTTP/2 is preferred with HTTP/1.1 as the fallback; OkHttp requires HTTP/1.1 to be in this
     * list.
     */
    private ArrayList<Protocol> getProtocols() {
        ArrayList<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.HTTP_2);
        protocols.add(Protocol.HTTP_1_1);
        return protocols;
    }
    
    /**
     * The caller's interceptor is the only one added. No protocols are set, so OkHttp's defaults
     * apply, and default Gson naming is used instead of getGson.
     */
    public static Retrofit getRetrofitWithHeader(Context context, Interceptor interceptor) {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(timeout_connect, TimeUnit.SECONDS);
        httpClient.readTimeout(timeout_read, TimeUnit.SECONDS);
        httpClient.writeTimeout(timeout_write, TimeUnit.SECONDS);
        httpClient.addInterceptor(interceptor);
        
        return new Retrofit.Builder()
                .baseUrl(URLMaker.getUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
    }
    
    /**
     * Client with timeouts only; default Gson expects JSON keys to match Java field names exactly.
     */
    public static Retrofit getNewRetrofit(Context context) {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(timeout_connect, TimeUnit.SECONDS);
        httpClient.readTimeout(timeout_read, TimeUnit.SECONDS);
        httpClient.writeTimeout(timeout_write, TimeUnit.SECONDS);
        return new Retrofit.Builder()
                .baseUrl(URLMaker.getUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
    }
    
    /**
     * The scalars converter hands bodies back as String or primitives, so no JSON parsing happens.
     */
    public static Retrofit getNewStringRetrofit(Context context) {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(timeout_connect, TimeUnit.SECONDS);
        httpClient.readTimeout(timeout_read, TimeUnit.SECONDS);
        httpClient.writeTimeout(timeout_write, TimeUnit.SECONDS);
        return new Retrofit.Builder()
                .baseUrl(URLMaker.getUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(httpClient.build())
                .build();
    }
    
    private String getUserAgent(Context context) {
        return "";
    }
}
