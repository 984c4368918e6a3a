// Stand-in for Google Fit's DataReadRequest (play-services-fitness isn't served here): the types and time range to read.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataReadRequest {
    public final List<DataType> dataTypes = new ArrayList<>();
    public long startMillis, endMillis;

    public static class Builder {
        private final DataReadRequest r = new DataReadRequest();

        public Builder read(DataType dataType) {
            r.dataTypes.add(dataType);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            r.startMillis = unit.toMillis(start);
            r.endMillis = unit.toMillis(end);
            return this;
        }

        public DataReadRequest build() {
            // Builds with no check, unlike Google Fit, which throws when no data type or no valid
            // time range was set.
            return r;
        }
    }
}
