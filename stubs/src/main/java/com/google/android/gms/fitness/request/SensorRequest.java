// Stand-in for Google Fit's SensorRequest (play-services-fitness isn't served here): the type and sampling rate wanted.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public class SensorRequest {
    public DataType dataType;
    public long samplingMicros;

    public static class Builder {
        private final SensorRequest r = new SensorRequest();

        public Builder setDataType(DataType dataType) {
            r.dataType = dataType;
            return this;
        }

        public Builder setSamplingRate(long interval, TimeUnit unit) {
            r.samplingMicros = unit.toMicros(interval);
            return this;
        }

        public SensorRequest build() {
            // Builds with no check, unlike Google Fit, which throws when no data type or source
            // was set.
            return r;
        }
    }
}
