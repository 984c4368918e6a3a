// Stand-in for TapResearch's TRPlacement (com.tapr.sdk isn't served and its survey service can't be reached here): the
// survey wall is available; showing it opens and then closes it, as it holds no surveys.
package com.tapr.sdk;

import android.os.Handler;
import android.os.Looper;

public class TRPlacement {
    private final int placementCode;

    TRPlacement(int placementCode) {
        this.placementCode = placementCode;
    }

    public int getPlacementCode() {
        return placementCode;
    }

    public boolean isSurveyWallAvailable() {
        return placementCode != -1;
    }

    public void showSurveyWall(SurveyListener listener) {
        listener.onSurveyWallOpened();
        new Handler(Looper.getMainLooper()).post(listener::onSurveyWallDismissed);
    }
}
