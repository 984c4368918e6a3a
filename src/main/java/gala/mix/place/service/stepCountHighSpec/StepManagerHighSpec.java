/*
 * Forwards Android step-sensor callbacks to one StepManagerHighSpec_main instance, which the
 * constructor builds and which does all of the counting. Sensor changes reach it only until
 * clear() releases and drops it. Accuracy changes are ignored, and flush completion is only
 * logged.
 */
package gala.mix.place.service.stepCountHighSpec;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener2;

import gala.mix.place.utils.Mylog;

import io.realm.Realm;

public class StepManagerHighSpec implements SensorEventListener2 {


    StepManagerHighSpec_main main;


    WalkTimeListener mWalkTimeListener;

    public StepManagerHighSpec(Context context, Realm mRealm, StepManagerHighSpec_main.StepListener mStepListener) {
        main = new StepManagerHighSpec_main(context, mRealm, mWalkTimeListener, mStepListener);
    }

    /**
     * Removes main's listeners and nulls the reference, so a second call does nothing.
     */
    public void clear() {
        if (main != null) {
            main.clear();
            main = null;
        }
    }

    @Override
    public void onFlushCompleted(Sensor sensor) {
        Mylog.i("StepService_ori", "##### highSpec.onFlushCompleted(): " + sensor);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // After clear() the reference is null, so events still arriving are dropped.
        if(main != null)
            main.onSensorChanged(event);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setHybridListener(StepManagerHighSpec_main.HybridListener mHybridListener) {
        main.setHybridListener(mHybridListener);
    }

    /**
     * Callback that main invokes first on every step event.
     */
    interface WalkTimeListener {
        void walked();
    }
}
