// Stand-in for Google Fit's DataPoint (play-services-fitness isn't served here): a step count at a time, from a source.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public class DataPoint {
    private final DataType dataType;
    private final long timeMillis;
    private final int steps;
    private final DataSource source;

    public DataPoint(DataType dataType, long timeMillis, int steps, DataSource source) {
        this.dataType = dataType;
        this.timeMillis = timeMillis;
        this.steps = steps;
        this.source = source;
    }

    public DataType getDataType() {
        return dataType;
    }

    public long getTimestamp(TimeUnit unit) {
        return unit.convert(timeMillis, TimeUnit.MILLISECONDS);
    }

    public DataSource getOriginalDataSource() {
        return source;
    }

    public Value getValue(Field field) {
        return new Value(steps);
    }
}
