/*
 * Mutable holder for step-detection tuning: a jerk threshold, a step interval, an initial step
 * cap, start and stop delays for walking, and activity-confidence cutoffs. Field initializers
 * supply the defaults, and a setter can replace each value.
 */
package gala.mix.app_cache.xml.model;

public class JerkPaceData {

    /**
     * Defaults to false and is set by neither constructor; only the setter changes it.
     */
    boolean forceToUseAccelerometer;

    // jerk
    double threshold = 9.5;

    int stepInterval = 300;

    // initial step count
    int max_initial_step = 8;

    // onWalk
    long time_to_start = 6000;
    long time_to_stop = 3000;


     // if DetectedActivity has (type: VEHICLE && confidence >= detectedActivityConfidence_vehicle)
    int detectedActivityConfidence_vehicle = 25;

    // if DetectedActivity has (type: any && confidence >= detectedActivityConfidence_total )
    int detectedActivityConfidence_total = 60;

    /**
     * Keeps every initializer default: threshold 9.5, stepInterval 300, max_initial_step 8,
     * time_to_start 6000, time_to_stop 3000, and confidences 25 and 60.
     */
    public JerkPaceData() {
    }
    /**
     * Overrides the five detection values only; forceToUseAccelerometer and both confidence
     * cutoffs keep their defaults (false, 25 and 60).
     */
    public JerkPaceData(double threshold, int stepInterval, int max_initial_step, long time_to_start, long time_to_stop) {
        this.threshold = threshold;
        this.stepInterval = stepInterval;
        this.max_initial_step = max_initial_step;
        this.time_to_start = time_to_start;
        this.time_to_stop = time_to_stop;
    }

    public boolean isForceToUseAccelerometer() {
        return forceToUseAccelerometer;
    }

    public void setForceToUseAccelerometer(boolean forceToUseAccelerometer) {
        this.forceToUseAccelerometer = forceToUseAccelerometer;
    }

    public double getThreshold() {
        return threshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public int getStepInterval() {
        return stepInterval;
    }

    public void setStepInterval(int stepInterval) {
        this.stepInterval = stepInterval;
    }

    public int getMax_initial_step() {
        return max_initial_step;
    }

    public void setMax_initial_step(int max_initial_step) {
        this.max_initial_step = max_initial_step;
    }

    public int getDetectedActivityConfidence_total() {
        return detectedActivityConfidence_total;
    }

    public void setDetectedActivityConfidence_total(int detectedActivityConfidence_total) {
        this.detectedActivityConfidence_total = detectedActivityConfidence_total;
    }

    public int getDetectedActivityConfidence_vehicle() {
        return detectedActivityConfidence_vehicle;
    }

    public void setDetectedActivityConfidence_vehicle(int detectedActivityConfidence_vehicle) {
        this.detectedActivityConfidence_vehicle = detectedActivityConfidence_vehicle;
    }

    public long getTime_to_start() {
        return time_to_start;
    }

    public void setTime_to_start(long time_to_start) {
        this.time_to_start = time_to_start;
    }

    public long getTime_to_stop() {
        return time_to_stop;
    }

    public void setTime_to_stop(long time_to_stop) {
        this.time_to_stop = time_to_stop;
    }
}
