// Stand-in for Pollfish's PollfishSurveyCompletedListener (com.pollfish isn't served here).
package com.pollfish.callback;

public interface PollfishSurveyCompletedListener {
    void onPollfishSurveyCompleted(SurveyInfo surveyInfo);
}
