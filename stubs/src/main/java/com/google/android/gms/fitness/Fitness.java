// Stand-in for Google Fit (play-services-fitness isn't served and the Fit service can't be reached here). The sensors
// client reads the device's step counter: it passes each cumulative count to the listener and records the steps since
// the previous count in this process's history, which the history client reads and disableFit clears.
package com.google.android.gms.fitness;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Fitness {
    public static final Scope SCOPE_ACTIVITY_READ = new Scope("https://www.googleapis.com/auth/fitness.activity.read");

    private static final List<DataPoint> history = new ArrayList<>();
    private static final Map<OnDataPointListener, SensorEventListener> sensorListeners = new HashMap<>();

    public static SensorsClient getSensorsClient(Context context, GoogleSignInAccount account) {
        return new SensorsClient(context);
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient();
    }

    public static RecordingClient getRecordingClient(Context context, GoogleSignInAccount account) {
        return new RecordingClient();
    }

    public static ConfigClient getConfigClient(Context context, GoogleSignInAccount account) {
        return new ConfigClient();
    }

    public static class SensorsClient {
        private final Context context;
        private final SensorManager sensorManager;

        SensorsClient(Context context) {
            this.context = context.getApplicationContext();
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        public Task<Void> add(SensorRequest request, OnDataPointListener listener) {
            // The request's data type is ignored and the step counter is always read, unlike
            // Google Fit, which serves the type asked for.
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (sensor == null) return Tasks.forException(new IllegalStateException("No step counter"));
            DataSource source = new DataSource(context.getPackageName(), "");
            SensorEventListener sensorListener = new SensorEventListener() {
                int last = -1;

                @Override
                public void onSensorChanged(SensorEvent event) {
                    int count = (int) event.values[0];
                    long now = System.currentTimeMillis();
                    synchronized (history) {
                        // The first reading after add only sets the baseline, and a drop (the
                        // counter resets at reboot) records nothing, so fewer steps reach the
                        // history than Google Fit would record.
                        if (last >= 0 && count > last) history.add(new DataPoint(DataType.TYPE_STEP_COUNT_DELTA, now, count - last, source));
                    }
                    last = count;
                    listener.onDataPoint(new DataPoint(DataType.TYPE_STEP_COUNT_CUMULATIVE, now, count, source));
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
            remove(listener);
            sensorListeners.put(listener, sensorListener);
            sensorManager.registerListener(sensorListener, sensor, (int) request.samplingMicros);
            return Tasks.forResult(null);
        }

        public Task<Boolean> remove(OnDataPointListener listener) {
            SensorEventListener sensorListener = sensorListeners.remove(listener);
            if (sensorListener != null) sensorManager.unregisterListener(sensorListener);
            return Tasks.forResult(sensorListener != null);
        }
    }

    public static class HistoryClient {
        public Task<DataReadResponse> readData(DataReadRequest request) {
            List<DataPoint> points = new ArrayList<>();
            synchronized (history) {
                for (DataPoint p : history) {
                    long t = p.getTimestamp(TimeUnit.MILLISECONDS);
                    if (request.dataTypes.contains(p.getDataType()) && t >= request.startMillis && t <= request.endMillis) points.add(p);
                }
            }
            return Tasks.forResult(new DataReadResponse(points));
        }
    }

    public static class RecordingClient {
        /**
         * Subscribing records nothing here, unlike Google Fit, which records the type in the
         * background; steps reach the history only while a sensors listener is added.
         */
        public Task<Void> subscribe(DataType dataType) {
            return Tasks.forResult(null);
        }
    }

    public static class ConfigClient {
        public Task<Void> disableFit() {
            synchronized (history) {
                history.clear();
            }
            return Tasks.forResult(null);
        }
    }
}
