// Stand-in for Google Fit's DataReadResponse (play-services-fitness isn't served here): the data points read, by type.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public class DataReadResponse {
    private final List<DataPoint> points;

    public DataReadResponse(List<DataPoint> points) {
        this.points = points;
    }

    public DataSet getDataSet(DataType dataType) {
        List<DataPoint> set = new ArrayList<>();
        // A type that was not requested gives an empty set here, unlike Google Fit, which throws.
        for (DataPoint p : points) if (p.getDataType() == dataType) set.add(p);
        return new DataSet(set);
    }
}
