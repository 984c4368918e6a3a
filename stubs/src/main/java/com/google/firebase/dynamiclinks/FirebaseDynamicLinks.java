// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): the real library asks Google Play
// services to resolve the link, which can't answer here. This answers from the link the app was opened with, the
// intent's data URI (its deep link, the "link" parameter, when it is a long dynamic link); null when there is none.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) {
            return Tasks.forResult(null);
        }
        // A short link has no "link" parameter and is handed back unexpanded, unlike the library,
        // which resolves it.
        String link = uri.isHierarchical() ? uri.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(link != null ? Uri.parse(link) : uri));
    }
}
