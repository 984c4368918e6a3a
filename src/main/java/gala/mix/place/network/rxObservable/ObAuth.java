/*
 * Signs the device up and in against the server and caches the results in DeviceSetting,
 * UserSetting and the Realm database. startAuth is the entry chain. It signs up only when no
 * device UUID is stored and obtains a token when needed. It then re-sends the push message token
 * if it is flagged as changed, and loads the profile and country list if they are missing; once a
 * step emits false, every later step passes false along. The changed-token flag, the stored UUID
 * and the stored RToken are shared between these steps. The remaining methods fetch coins, a
 * resync flag, walk stats and today's steps, and write the results locally.
 */
package gala.mix.place.network.rxObservable;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.DCountry;
import gala.mix.app_cache.realm.netModel.DUserStepForToday;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.model.UpdateInfo;
import gala.mix.app_cache.xml.model.WalkData;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.MasterApplication;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CFirebaseAnalyticsLog;
import gala.mix.place.network.RequestMaker;
import gala.mix.place.network.SecurityEncryption;
import gala.mix.place.network.api.APIAuth;
import gala.mix.place.network.api.APIProfile;
import gala.mix.place.network.api.APIStat;
import gala.mix.place.network.api.APIUser;
import gala.mix.place.network.constant.ResultCode;
import gala.mix.place.service.StepService;
import gala.mix.place.utils.LocaleHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class ObAuth {
    /**
     * Sign-up type codes. getApiSignUp emits the server's result on success and 4 on failure;
     * startAuth uses 3 when a UUID is already stored.
     */
    public static int signupType_newUser = 1;
    public static int signupType_oldUser = 0;
    public static int signupType_tokenUser = 3;
    public static int signupType_fail = 4;

    /**
     * On a successful response the profile is stored and true is emitted; an unsuccessful response
     * gives false. A network error surfaces as an error of the Single, and the store runs on the
     * main thread.
     */
    public static Single<Boolean> getProfile(Context context){
        if(context == null) return Single.just(false);
        return MasterApplication.getInstance()
                .createService(context, APIProfile.class)
                .getUserProfileSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(
                        rProfile -> {
                            if(rProfile.isSuccessful()){
                                UserSetting.setProfile(context, rProfile.getResult());
                                return Single.just(true);
                            }else {
                                return Single.just(false);
                            }
                        }
                );
    }

    /**
     * With forceUpdate true, getApiToken is reached even when a token is stored, though
     * getApiToken still skips the request unless that token is empty or marked for updating.
     */
    public static Single<Boolean> startAuth(Context context, String referralToken, boolean forceUpdate) {
        if(context == null) return Single.just(false);
        return Single.just(
                DeviceSetting.getUUID(context)
        ).flatMap(uuid ->
                TextUtils.isEmpty(uuid) ? getApiSignUp(context, referralToken) : Single.just(signupType_tokenUser)
        ).flatMap(signupType -> {
            // Example: a stored UUID gives type 3, and with a stored access token and no
            // forceUpdate this emits true without any request. If sign-up failed (type 4) but an
            // old token is still stored, it emits false instead.
            if(signupType != signupType_oldUser &&
                    signupType != signupType_newUser &&
                    !forceUpdate &&
                    UserSetting.getTokenObject(context) != null &&
                    !TextUtils.isEmpty(UserSetting.getTokenObject(context).getAccess_token())) {

                boolean result = signupType == signupType_tokenUser;
                return Single.just(result);
            } else {
                // Only a server-reported new user triggers the icon prefetch, and that prefetch
                // passes the token result through.
                return getApiToken(context, null, signupType)
                        .flatMap(success -> signupType == signupType_newUser ? ObAchievement.downloadIconsForNewbe(context, success) : Single.just(success));
            }
        }).flatMap(success -> {
            if (success) {
                if(DeviceSetting.getChangedToken(context)) {
                    // The changed-token flag is set when a new token reports no message token, and
                    // cleared after sign-up or a successful update.
                    return getApiUpdateGCMToken(context);
                } else {
                    return Single.just(true);
                }
            } else {
                return Single.just(false);
            }
        }).flatMap(success -> {
            if (success) {
                if(UserSetting.getProfile(context) == null) {
                    // The profile is fetched only when none is cached.
                    return getProfile(context);
                } else {
                    return Single.just(true);
                }
            } else {
                return Single.just(false);
            }
        }).flatMap(success -> {
            if (success) {
                List<DCountry> dCountries = UserSetting.getCountryList(context);
                if (dCountries == null || dCountries.size() <= 0) {
                    // The country code comes from the stored token; the fetched list is discarded
                    // here and true is emitted.
                    return ObCountry.getCountryList(context, UserSetting.getTokenObject(context).getCountryCode()).flatMap(list -> Single.just(true));
                } else {
                    return Single.just(true);
                }
            } else {
                return Single.just(false);
            }
        });
    }

    /**
     * Keeps only features the device reports, strips everything up to the last dot and joins the
     * rest with commas. Example: "android.hardware.sensor.heartrate.ecg" becomes "ecg". Names
     * without a dot, or ending in one, are skipped.
     */
    private static String makeSensorString(Context context, List<String> sensorNameArray){
        if(context == null) return "";
        PackageManager pm = context.getPackageManager();
        StringBuilder sensors = new StringBuilder();
        for(String feature : sensorNameArray)
            if(pm.hasSystemFeature(feature) && feature.lastIndexOf(".")>-1 && feature.lastIndexOf(".") + 1 < feature.length()) {
                if(sensors.length() > 0)
                    sensors.append(",");
                sensors.append(feature.substring(feature.lastIndexOf(".") + 1, feature.length()));
            }
        return sensors.toString();
    }

    static Single<Integer> getApiSignUp(Context context, String referralToken) {
        if(context == null) return Single.just(signupType_fail);
        // Stored app data is reset before sign-up starts.
        MasterApplication.getInstance().resetStoredData();

        String gcmToken = DeviceSetting.getGCMToken(context);
        // Without a push token no request is made and sign-up fails.
        if(TextUtils.isEmpty(gcmToken)) return Single.just(signupType_fail);
        // A fresh random UUID is created here; it is persisted only after the server accepts the
        // sign-up.
        String uuid = UUID.randomUUID().toString();
        String device_android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is replaced with an empty string before encryption.
        if(device_android_id == null) device_android_id = "";

        List<String> sensorNameArray = new ArrayList<>();

        sensorNameArray.add(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
        sensorNameArray.add(PackageManager.FEATURE_SENSOR_COMPASS);
        sensorNameArray.add(PackageManager.FEATURE_SENSOR_GYROSCOPE);
        sensorNameArray.add(PackageManager.FEATURE_SENSOR_LIGHT);
        sensorNameArray.add(PackageManager.FEATURE_SENSOR_PROXIMITY);
        sensorNameArray.add(PackageManager.FEATURE_SENSOR_BAROMETER);
        sensorNameArray.add(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
        sensorNameArray.add(PackageManager.FEATURE_SENSOR_STEP_DETECTOR);
        sensorNameArray.add("android.hardware.sensor.relative_humidity" );
        sensorNameArray.add("android.hardware.sensor.ambient_temperature");
        sensorNameArray.add("android.hardware.sensor.heartrate");
        sensorNameArray.add("android.hardware.sensor.heartrate.ecg");

        SensorManager mSensorManager =( SensorManager ) context.getSystemService( Context.SENSOR_SERVICE ) ;

        // Added only when the device has a significant-motion sensor.
        if (mSensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION) != null) {
            sensorNameArray.add("significant_motion");
        }

        String sensorString = makeSensorString(context, sensorNameArray);

        // The serial, Android ID, UUID and push token are sent encrypted; the sensor list and
        // referral token are sent as plain text.
        return MasterApplication.getInstance()
                .createService(context, APIUser.class)
                .signUp2(SecurityEncryption.encrypt(Build.SERIAL)
                        , SecurityEncryption.encrypt(device_android_id)
                        , SecurityEncryption.encrypt(uuid)
                        , SecurityEncryption.encrypt(gcmToken)
                        , sensorString, referralToken
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    // A null response or any return value other than SUCCESS maps to the fail code
                    // instead of an error.
                    if(response == null || response.getReturnValue() != ResultCode.SUCCESS) {
                        return Single.just(signupType_fail);
                    } else {
                        // Sign-up already sent the push token, so the changed flag is cleared.
                        // Storing the UUID makes later startAuth calls skip sign-up.
                        DeviceSetting.setChangedToken(context, false);
                        DeviceSetting.setUUID(context, uuid);
                        DeviceSetting.setInstalledAt(context, System.currentTimeMillis());

                        // The server's result becomes the sign-up type that startAuth branches on.
                        return Single.just(response.getResult());
                    }
                });
    }

    /**
     * The RequestMaker is optional; when it is null the application's default service factory is
     * used.
     */
    public static Single<Boolean> getApiToken(Context context, RequestMaker maker, int signupType) {
        if(context == null) return Single.just(false);
        RToken originalRToken = UserSetting.getTokenObject(context);
        // A request is made only when there is no token, the access token is empty, or the token
        // is marked as needing an update. Otherwise true is emitted at once.
        if(originalRToken == null || TextUtils.isEmpty(originalRToken.getAccess_token()) || originalRToken.isTokenNeededUpdating()) {
            String uuid = DeviceSetting.getUUID(context);
            Locale systemLocale = Resources.getSystem().getConfiguration().locale;

            // The version code stays 0 if the package lookup fails.
            int versionCode = 0;
            try {
                final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
                versionCode = packageInfo.versionCode;
            }catch (PackageManager.NameNotFoundException e){
                if(!AppBuildType.isOfficial()) e.printStackTrace();
            }
            String recentLanguage = LocaleHelper.getLanguage(context);

            APIAuth networkService = null;
            if(maker != null) {
                networkService = maker.createService(context, APIAuth.class);
            } else {
                networkService = MasterApplication.getInstance().createService(context, APIAuth.class);
            }

            long localTimestamp = JodaTimeMaker.getLocalTimestamp();

            // Requests a password-grant token with the encrypted stored UUID, the app language,
            // the system locale, the version code and the local timestamp.
            return networkService.token("password"
                    , SecurityEncryption.encrypt(uuid)
                    , recentLanguage
                    , systemLocale.toString()
                    , versionCode
                    , localTimestamp)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(token -> {
                        // A missing or empty access token gives false, not an error.
                        if(token == null || TextUtils.isEmpty(token.getAccess_token())) {
                            return Single.just(false);
                        } else {
                            // If the server returns a different user id than the stored token, the
                            // app switches to a new user. The thrown exception then turns the
                            // Single into an error.
                            if(originalRToken != null
                                    && !TextUtils.isEmpty(originalRToken.getUserId())
                                    && !originalRToken.getUserId().equals(token.getUserId())
                                    ) {
                                MasterApplication.getInstance().becomeNewUser();
                                throw new Exception();
                            } else {
                                if (!token.isHasMessageToken()) {
                                    // Marks the push token for re-sending so that startAuth's next
                                    // step calls getApiUpdateGCMToken.
                                    DeviceSetting.setChangedToken(context, true);
                                }
                                DeviceSetting.setLanguage(context, recentLanguage);
                                // The update mark is cleared and the boot-relative time of receipt
                                // is stored with the token before saving, so the next call skips
                                // the request.
                                token.setTokenNeededUpdating(false);
                                token.setElapsedRealtime(SystemClock.elapsedRealtime());
                                UserSetting.setTokenObject(context, token);

                                // The update info goes out only when something listens on the bus.
                                if(BaseActivity.getRxBusUpdate().hasObservers()) {
                                    BaseActivity.getRxBusUpdate().send(new UpdateInfo(token.getApp_LatestAppVersion(),
                                            token.isApp_ShowsPopupForOptionalUpdateMessage(),
                                            token.getApp_OptionalUpdateMessage()));
                                }

                                //isGuest
                                UserSetting.setIsGuest(context, token.isGuest());

                                // A new user gets one level event, for the level the server
                                // reports.
                                if(signupType == signupType_newUser) {
                                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                                    CFirebaseAnalyticsLog.FireBaseEventParam fireBaseEventParam = CFirebaseAnalyticsLog.setLevel(token.getLevel());
                                    mFirebaseAnalytics.logEvent(fireBaseEventParam.getEvent(), fireBaseEventParam.getBundle());
                                    UserSetting.setUserLevel(context, token.getLevel());
                                } else if(signupType != signupType_oldUser){
                                    if (UserSetting.getUserLevel(context) == -1 && token.getLevel() > 0) {
                                        UserSetting.setUserLevel(context, token.getLevel());
                                    } else if (token.getLevel() > UserSetting.getUserLevel(context)) {
                                        int level = UserSetting.getUserLevel(context);
                                        // Reached with -1 only when the server level is 0: the
                                        // loop runs from 1 to 0, logs nothing, and level 0 is
                                        // stored.
                                        if (level == -1) level = 0;
                                        for (int i = level + 1; i <= token.getLevel(); i++) {
                                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                                            CFirebaseAnalyticsLog.FireBaseEventParam fireBaseEventParam = CFirebaseAnalyticsLog.setLevel(i);
                                            mFirebaseAnalytics.logEvent(fireBaseEventParam.getEvent(), fireBaseEventParam.getBundle());
                                        }
                                        UserSetting.setUserLevel(context, token.getLevel());
                                    }
                                }
                                return Single.just(true);
                            }
                        }
                    });
        } else {
            return Single.just(true);
        }
    }

    /**
     * On success the changed flag is cleared and the stored token is marked as having a message
     * token; the emitted value is that success.
     */
    public static Single<Boolean> getApiUpdateGCMToken(Context context) {
        if(context == null) return Single.just(false);
        return MasterApplication.getInstance()
                .createService(context, APIUser.class)
                .updateUserMessageToken(SecurityEncryption
                        .encrypt (DeviceSetting.getGCMToken(context)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    if (response != null && response.isSuccessful()) {

                        DeviceSetting.setChangedToken(context, false);

                        RToken rToken = UserSetting.getTokenObject(context);
                        if (rToken != null) {
                            rToken.setHasMessageToken(true);
                            UserSetting.setTokenObject(context, rToken);
                        }
                    }
                    return Single.just(response != null && response.isSuccessful());
                });
    }

    /**
     * On success the coins are stored and 0 is sent to the title-bar bus if it has observers. On
     * failure the context is cast to BaseActivity for error handling, so it must be one.
     */
    public static Single<Boolean> getUserCoins(Context context){
        if(context == null) return Single.just(false);
        return MasterApplication.getInstance()
                .createService(context, APIUser.class)
                .getUserCoins()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    if(response.getReturnValue() == ResultCode.SUCCESS){
                        UserSetting.setCoin(context, response.getResult());
                        if(MainActivity.getTitleBarCoinBus().hasObservers()){
                            MainActivity.getTitleBarCoinBus().send(0);
                        }
                    } else ((BaseActivity)context).dealWithError(response);
                    return Single.just(response.getReturnValue() == ResultCode.SUCCESS);
                });
    }

    ///for Realm DB
    public static Single<Boolean> isClientDbResyncRequired(Context context) {
        // No schedulers are set here, so the request runs wherever the caller subscribes. Any
        // return value other than SUCCESS gives false.
        return MasterApplication.getInstance()
                .createService(context, APIUser.class)
                .isClientDbRecreationRequired()
                .flatMap(response -> {
                    if(response.getReturnValue() == ResultCode.SUCCESS){
                        return Single.just(response.getResult());
                    } else {
                        return Single.just(false);
                    }
                });
    }

    /**
     * Requests the stats changed since lastSync and inserts them only when the list is non-empty.
     * It emits true whenever the response is successful or not.
     */
    public static Single<Boolean> syncUserStats(Context context, long lastSync) {
        if(context == null) return Single.just(false);
        return MasterApplication.getInstance()
                .createService(context, APIStat.class)
                .getUserStats(lastSync)
                .flatMap(response -> {
                    if(response.isSuccessful() && response.getResult().size() > 0) {
                        DBWalkDay.insertServerData(response.getResult(), true);
                    }
                    return Single.just(true);
                });
    }

    /**
     * Emits false only on an unsuccessful response. A missing result or zero steps emits true
     * without touching the database.
     */
    public static Single<Boolean> updateUserStepForToday( Context context, long lastSync) {
        if(context == null) return Single.just(false);
        return MasterApplication.getInstance()
                .createService(context, APIUser.class)
                .getUserStepForToday(lastSync)
                .flatMap(response -> {
                    if(!response.isSuccessful()) return Single.just(false);
                    DUserStepForToday rUserStepForToday = response.getResult();
                    if(rUserStepForToday == null) return Single.just(true);
                    int steps = rUserStepForToday.getSteps();
                    if(steps == 0) return Single.just(true);
                    // try-with-resources closes the Realm instance even when the transaction
                    // throws.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(realm1 -> {
                            int today = JodaTimeMaker.getToday();
                            DBWalkDay dbWalkDay = realm1.where(DBWalkDay.class).equalTo("date", today).findFirst();
                            // Without a row for today, nothing is written.
                            if(dbWalkDay == null) return;
                            // The local record only grows: server 5000 over local 4200 overwrites
                            // it, while server 3000 leaves it unchanged.
                            if(steps > dbWalkDay.getSteps()) {
                                long updatedAt = JodaTimeMaker.getSensorLocalTime();
                                int coinToUpdate = rUserStepForToday.getCoinsToCollect();

                                dbWalkDay.setActiveTimeInMilliseconds(rUserStepForToday.getActiveTimeInMilliseconds());
                                dbWalkDay.setCoinReported(context, steps, coinToUpdate);
                                dbWalkDay.setActivityData(context, steps);
                                dbWalkDay.setSteps(steps);
                                dbWalkDay.setSensorActivatedAt(updatedAt);
                                dbWalkDay.setUpdatedAt(updatedAt);

                                // The updated day is copied into WalkData and sent to the step
                                // service bus if it has observers.
                                WalkData walkData = new WalkData(dbWalkDay);

                                if (StepService.getRxBusSingleton().hasObservers())
                                    StepService.getRxBusSingleton().send(walkData);
                            }
                        });
                    } catch (Exception e) {
                        // An exception inside the transaction makes Realm cancel it; it is
                        // swallowed here, and true is still emitted.
                        if(!AppBuildType.isOfficial()) e.printStackTrace();
                    }
                    return Single.just(true);
                });
    }
}
