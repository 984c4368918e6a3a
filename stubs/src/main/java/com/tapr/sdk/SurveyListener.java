// Stand-in for TapResearch's SurveyListener (com.tapr.sdk isn't served here).
package com.tapr.sdk;

public interface SurveyListener {
    void onSurveyWallOpened();

    void onSurveyWallDismissed();
}
