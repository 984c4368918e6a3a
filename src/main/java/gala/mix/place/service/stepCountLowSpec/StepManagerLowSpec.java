/*
 * Adapts Android's SensorEventListener onto a StepManagerLowSpec_main built from the given context
 * and Realm. Events are forwarded until clear() detaches the listener, releases the delegate and
 * drops it. Accuracy changes are ignored.
 */
package gala.mix.place.service.stepCountLowSpec;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import io.realm.Realm;

public class StepManagerLowSpec implements SensorEventListener {

    StepManagerLowSpec_main main;

    public StepManagerLowSpec(Context context, Realm realm) {
        this.main = new StepManagerLowSpec_main(context, realm);
    }

    public void clear() {
        if(this.main != null){
            this.main.addStepListener(null);
            this.main.clear();
            this.main = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if(this.main != null){
            this.main.onSensorChanged(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void addStepListener(StepManagerLowSpec_main.StepListener listener) {
        // Unlike the other methods, this one does not check main for null, so it must be called
        // before clear().
        this.main.addStepListener(listener);
    }

}
