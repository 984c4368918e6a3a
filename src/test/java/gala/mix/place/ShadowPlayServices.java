/*
 * Makes Google Play services look present: every availability check in GoogleApiAvailability and
 * in its Light variant returns SUCCESS without looking at the context or the version asked for.
 * installAdvertisingIdService also registers the Play Store package and a binder that answers the
 * advertising id service's transactions. It must run for an application before that application
 * binds the service, or the bind finds no match.
 */
package gala.mix.place;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host device has Google Play services: Robolectric's device has no signed Play services package to verify. */
@Implements(GoogleApiAvailability.class)
public class ShadowPlayServices {
    /**
     * The fixed id the stub binder returns; the start-up tests compare the id stored on the server
     * against it.
     */
    public static final String ADVERTISING_ID = "38400000-8cf0-11bd-b23e-10b96e40000d";

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }

    /** The same Play services, as the advertising id client checks them. */
    @Implements(GoogleApiAvailabilityLight.class)
    public static class Light {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * Installs the Play Store and Play services' advertising id service, which AdvertisingIdClient binds to
     * (transaction 1 asks for the id, the other whether ad tracking is limited: it is not).
     */
    public static void installAdvertisingIdService(Application app) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Only the package name is set: no version or signature is registered for the store
        // package.
        shadowOf(app.getPackageManager()).installPackage(store);
        // Robolectric routes a bindService call whose intent has this action and this package to
        // the given component and binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdIdService"), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        // Every reply first carries the no-exception header, which the reading
                        // side checks before it reads any payload.
                        reply.writeNoException();
                        // Code 1 gets the id string; every other code gets 0, which reads as false
                        // when the client asks whether tracking is limited. Returning true marks
                        // the call as handled.
                        if (code == 1) reply.writeString(ADVERTISING_ID);
                        else reply.writeInt(0);
                        return true;
                    }
                });
    }
}
