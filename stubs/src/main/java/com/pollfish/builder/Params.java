// Stand-in for Pollfish's Params (com.pollfish isn't served here): holds the received/opened/closed listeners that the
// stand-in calls; the survey settings and other listeners have nothing to act on here.
package com.pollfish.builder;

import com.pollfish.callback.PollfishClosedListener;
import com.pollfish.callback.PollfishOpenedListener;
import com.pollfish.callback.PollfishSurveyCompletedListener;
import com.pollfish.callback.PollfishSurveyNotAvailableListener;
import com.pollfish.callback.PollfishSurveyReceivedListener;
import com.pollfish.callback.PollfishUserNotEligibleListener;

public class Params {
    public PollfishOpenedListener openedListener;
    public PollfishClosedListener closedListener;
    public PollfishSurveyReceivedListener surveyReceivedListener;

    public static class Builder {
        private final Params p = new Params();

        /**
         * The API key is ignored in this stub, whereas Pollfish's builder keeps it for its survey
         * requests.
         */
        public Builder(String apiKey) {
        }

        public Builder indicatorPadding(int padding) {
            return this;
        }

        public Builder requestUUID(String uuid) {
            return this;
        }

        public Builder rewardMode(boolean on) {
            return this;
        }

        public Builder offerwallMode(boolean on) {
            return this;
        }

        public Builder releaseMode(boolean on) {
            return this;
        }

        public Builder userProperties(UserProperties properties) {
            return this;
        }

        /**
         * This stub drops the completed listener, so it is never called, unlike Pollfish, which
         * calls it when a user finishes a survey.
         */
        public Builder pollfishSurveyCompletedListener(PollfishSurveyCompletedListener l) {
            return this;
        }

        public Builder pollfishOpenedListener(PollfishOpenedListener l) {
            p.openedListener = l;
            return this;
        }

        public Builder pollfishClosedListener(PollfishClosedListener l) {
            p.closedListener = l;
            return this;
        }

        public Builder pollfishSurveyReceivedListener(PollfishSurveyReceivedListener l) {
            p.surveyReceivedListener = l;
            return this;
        }

        public Builder pollfishSurveyNotAvailableListener(PollfishSurveyNotAvailableListener l) {
            return this;
        }

        public Builder pollfishUserNotEligibleListener(PollfishUserNotEligibleListener l) {
            return this;
        }

        public Params build() {
            return p;
        }
    }
}
