/*
 * Wraps the Play Integrity API in one call that returns the pending Task. Callers attach listeners
 * to it and send the token on.
 */
package gala.mix.place.utils;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

public class PlayIntegrityHelper {
    /**
     * Asks Play for an integrity token bound to nonce; the server decodes the verdict.
     */
    public static Task<IntegrityTokenResponse> requestIntegrityToken(Context context, String nonce, long cloudProjectNumber) {
        // The application context keeps the manager from holding the caller's activity.
        // cloudProjectNumber names the Google Cloud project the request is made for.
        return IntegrityManagerFactory.create(context.getApplicationContext())
                .requestIntegrityToken(IntegrityTokenRequest.builder()
                        .setNonce(nonce)
                        .setCloudProjectNumber(cloudProjectNumber)
                        .build());
    }
}
