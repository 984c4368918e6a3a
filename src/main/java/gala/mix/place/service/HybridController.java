/*
 * Tracks two timestamps for switching between step sources. needToRestartHybridEveryHour returns
 * true once the 20-minute window since its last true has passed, and restamps itself when it does.
 * needAutoSensor reports whether 24 hours have passed since startToSwitchToAccelerometer, and the
 * reset methods zero either timestamp.
 */
package gala.mix.place.service;

import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.TimeTool;

import java.util.concurrent.TimeUnit;

public class HybridController {
    long sensorSwitchedAccelAt = 0;
    long detectedActivityUsedAt = 0;

    public void resetDetectedActivityUsedAt() {
        detectedActivityUsedAt = 0;
    }

    public void resetSensorSwitchedAccelAt() {
        sensorSwitchedAccelAt = 0;
    }

    public void startToSwitchToAccelerometer() {
        sensorSwitchedAccelAt = System.currentTimeMillis();
    }

    public boolean needToRestartHybridEveryHour() {
        if(TimeTool.isCacheTimeExpired(detectedActivityUsedAt, TimeUnit.MINUTES.toMillis(20))) {
            detectedActivityUsedAt = System.currentTimeMillis();
            Mylog.i("StepService_ori", "##### needToRestartHybridEveryHour(1 h): True");
            return true;
        }
        else {
            Mylog.i("StepService_ori", "##### needToRestartHybridEveryHour(1 h): False");
            return false;
        }
    }

    public boolean needAutoSensor() {
        return finishedHybridSystem();
    }

    public boolean finishedHybridSystem() {
        return TimeTool.isCacheTimeExpired(sensorSwitchedAccelAt, TimeUnit.HOURS.toMillis(24));
    }

}
