// Stand-in for Google Fit's DataSource (play-services-fitness isn't served here): the app and stream a data point came from.
package com.google.android.gms.fitness.data;

public class DataSource {
    private final String appPackageName, streamName;

    public DataSource(String appPackageName, String streamName) {
        this.appPackageName = appPackageName;
        this.streamName = streamName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getStreamName() {
        return streamName;
    }
}
