// Stand-in for Play In-App Review (com.google.android.play:review): the review card is run by the Play Store app, which
// isn't here, so the flow is answered as Play answers it when it shows no card: it completes, telling nothing of a
// review.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
