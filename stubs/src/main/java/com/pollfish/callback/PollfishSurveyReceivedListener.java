// Stand-in for Pollfish's PollfishSurveyReceivedListener (com.pollfish isn't served here).
package com.pollfish.callback;

public interface PollfishSurveyReceivedListener {
    void onPollfishSurveyReceived(SurveyInfo surveyInfo);
}
