// Stand-in for Google Fit's DataSet (play-services-fitness isn't served here): the data points of one type.
package com.google.android.gms.fitness.data;

import java.util.List;

public class DataSet {
    private final List<DataPoint> points;

    public DataSet(List<DataPoint> points) {
        this.points = points;
    }

    public List<DataPoint> getDataPoints() {
        return points;
    }
}
