// Stand-in for Pollfish's PollfishSurveyNotAvailableListener (com.pollfish isn't served here).
package com.pollfish.callback;

public interface PollfishSurveyNotAvailableListener {
    void onPollfishSurveyNotAvailable();
}
