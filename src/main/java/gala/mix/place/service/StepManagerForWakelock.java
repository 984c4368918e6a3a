/*
 * Feeds accelerometer readings into a StepCalculator and forwards detected steps to a listener.
 * onSensorChanged formats each accelerometer event as a comma-separated line, and
 * processAccelSensor passes it to getStepRealTime. Any positive count goes to StepListener.onStep.
 * The caller must register this object as a SensorEventListener, since the shown code never
 * registers it.
 */
package gala.mix.place.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import gala.mix.place.service.stepCountLowSpec.main.StepCalculator;
import gala.mix.place.utils.Mylog;

import java.util.Calendar;

/**
 * Step count is calculated and if a step is detected {@link StepListener#onStep(int)} is called
 *
 */
public class StepManagerForWakelock implements SensorEventListener {

    StepListener mStepListener;
    StepCalculator mStepCalculator;
    boolean started;

    public void clear() {
    }


    public StepManagerForWakelock(Context context, StepListener stepListener) {
        mStepListener = stepListener;
        mStepCalculator = new StepCalculator(context, true);
    }


    private long getCurrentTime() {
        return Calendar.getInstance().getTimeInMillis();
    }

    // 정확도 변화 시 발생하는 이벤트
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }


    // 센서 값이 변할 때 발생하는 이벤트
    public void onSensorChanged(SensorEvent event)
    {
        // Events from other sensor types are ignored.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
        {
            long timestampInMilliSecond = getCurrentTime();

            long time = timestampInMilliSecond;
            double x = event.values[0];
            double y = event.values[1];
            double z = event.values[2];

            timestampInMilliSecond = event.timestamp;
            // Line layout is wall-clock milliseconds, the event's own timestamp (nanoseconds on
            // Android), then x, y and z acceleration, comma-separated; this is the text handed to
            // getStepRealTime.
            String line = String.valueOf(time)
                    + ","
                    + String.valueOf(timestampInMilliSecond)
                    + ","
                    + String.valueOf(x)
                    + ","
                    + String.valueOf(y)
                    + ","
                    + String.valueOf(z)
                    ;

            // Logs only on the first accelerometer event after construction.
            if(!started) {
                started = true;
                Mylog.i("StepService_ori", "== StepManagerForWakelock.started() ===");
            }
            processAccelSensor(line);
        }
    }


    private void processAccelSensor(String raw) {
        int countStep = 0;

        countStep = mStepCalculator.getStepRealTime(raw);

        // A count of zero means no step in this sample; a null listener drops counts silently.
        if (countStep > 0 && mStepListener != null) {
            mStepListener.onStep(countStep);
        }
    }


    /**
     * Called each time step threshold is reached
     */
    public interface StepListener {
        /**
         * Called each time step threshold is reached
         */
        void onStep(int mStep);
    }
}
