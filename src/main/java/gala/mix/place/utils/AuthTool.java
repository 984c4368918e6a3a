/*
 * Gathers the login check and the Google Fit access teardown. canUseApp requires both a stored
 * privacy-policy agreement and a token whose access token is not empty. disableGoogleFit revokes
 * the sign-in access granted with the shared step-count fitness options and then disables Fit for
 * that account. Only the outcome of the revoke is logged.
 */
package gala.mix.place.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.MasterApplication;

public class AuthTool {

    private final static String TAG = "AuthTool";
    /**
     * Covers the cumulative and delta step-count data types, shared so that sign-in and revocation
     * use the same options.
     */
    public static final FitnessOptions fitnessOptions =
            FitnessOptions.builder()
                    .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                    .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                    .build();

    public static boolean canUseApp(Context context) {
        boolean agreePrivatePolicy = DeviceSetting.getPrivatePolicyAgreed(context);
        RToken token = UserSetting.getTokenObject(context);

        // A missing agreement, a null token or an empty access token each give false.
        return agreePrivatePolicy && token != null && !TextUtils.isEmpty(token.getAccess_token());
    }

    public static void disableGoogleFit() {
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder()
                .addExtension(fitnessOptions).build();
        MasterApplication app = MasterApplication.getInstance();

        GoogleSignInClient client = GoogleSignIn.getClient(app, signInOptions);
        // Revocation runs asynchronously and its result is only logged; the disable call below is
        // issued without waiting for it.
        client.revokeAccess()
                .addOnSuccessListener(aVoid -> Mylog.i(TAG, "Revoke Access of Google Fit - Success"))
                .addOnFailureListener(e -> Mylog.e(TAG, "Revoke Access of Google Fit - Failed - " + e.getMessage()));

        Fitness.getConfigClient(
                app,
                GoogleSignIn.getAccountForExtension(
                        app,
                        fitnessOptions))
                .disableFit();
    }
}
