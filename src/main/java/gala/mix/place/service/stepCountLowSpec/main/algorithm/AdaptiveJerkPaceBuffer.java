/*
 * Counts steps from filtered acceleration magnitudes. It finds slope turns, pairs each maximum
 * with the preceding minimum, and accepts a pair only when its height (jerk) and spacing (pace)
 * fit rolling averages of earlier accepted pairs. An accepted step must then be more than
 * stepInterval ms after the last one. Before walking starts, steps are held until max_initial_step
 * have built up over more than time_to_start ms; they are then released together, and later steps
 * pass straight through. That lasts until a later check falls more than time_to_stop ms after the
 * last gated step. An integer path applies the same gating to external step events. Timestamps are
 * divided by 1,000,000 and compared with millisecond settings, so they are in nanoseconds.
 */
package gala.mix.place.service.stepCountLowSpec.main.algorithm;

import android.content.Context;
import android.text.TextUtils;

import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.model.JerkPaceData;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.service.stepCountLowSpec.main.model.Potential;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdaptiveJerkPaceBuffer {


    /**
     * Defaults, which initValues may replace outside official builds. A minimum whose value is
     * above threshold is rejected.
     */
    double threshold = 9.5;
    int stepInterval = 300;
    int max_initial_step = 8;
    long time_to_start = 6000L;
    long time_to_stop = 3000L;
    /**
     * Detection state kept between samples: last_peak holds the latest "max" Potential and
     * last_trough the latest "min" one.
     */
    Potential last_peak= null;
    Potential last_trough = null;
    Double last_datum = null;
    String last_slope = null;
    StepDecider sd ;
    StepDeciderForInteger sdInteger;
    boolean disableLimit;

    /**
     * PACE is 400 ms in nanoseconds. Together with JERK it seeds the rolling buffers, which keep
     * at most 20 entries.
     */
    final double PACE = 400000000;
    final int PACE_BUFFER_MAX = 20;
    final double JERK = 2.5;
    final int JERK_BUFFER_MAX = 20;

    public AdaptiveJerkPaceBuffer(Context context)
    {
        sd = new StepDecider();
        sdInteger = new StepDeciderForInteger();
        initValues(context);
    }


    public AdaptiveJerkPaceBuffer(Context context,boolean disableLimit)
    {
        this.disableLimit = disableLimit;
        sd = new StepDecider();
        sdInteger = new StepDeciderForInteger();
        initValues(context);
    }

    public double getThreshold() { return threshold;}

    public int getStepInterval() { return stepInterval;}

    public int getMax_initial_step() { return max_initial_step;}

    public long getTime_to_start() { return time_to_start;}

    public long getTime_to_stop() { return time_to_stop;}

    /**
     * Official builds keep the defaults. Other builds take all five values from DeviceSetting when
     * it returns data.
     */
    private void initValues(Context context) {
        if(AppBuildType.isOfficial()) {
            return;
        }

        JerkPaceData jerkPaceData = DeviceSetting.getAccelSensorParam(context);
        if(jerkPaceData != null) {
            this.threshold = jerkPaceData.getThreshold();
            this.stepInterval = jerkPaceData.getStepInterval();
            this.max_initial_step = jerkPaceData.getMax_initial_step();
            this.time_to_start = jerkPaceData.getTime_to_start();
            this.time_to_stop = jerkPaceData.getTime_to_stop();

        }
    }

    /**
     * Sums the steps returned for each sample; t needs at least as many entries as w.
     */
    public int adaptive_jerk_pace_buffer(List<Double> w, List<Long> t) {
        int sum = 0;
        for (int i=0; i<w.size(); i++) {
            sum += this.adaptive_jerk_pace_buffer(w.get(i), t.get(i));
        }
        return sum;
    }

    /**
     * setIdelTime runs first, so a gap of more than time_to_stop ms ends walking and drops held
     * steps. The rate gate then returns 0 for a call within stepInterval ms of the last call that
     * passed it. While not walking, canEmitStep adds step to the held count. Once steps are
     * released, the return is the held count plus 1 for this call. E.g. with the defaults and step
     * 1 every 500 ms from 10 s: calls up to 16 s are held (13), and the call at 16.5 s returns 14.
     * With disableLimit every call returns 1.
     */
    public int adaptive_jerk_pace_buffer(int step, long time)
    {
        int returnStep = 0 ;
        sdInteger.setIdelTime (time);
        if(disableLimit || sdInteger.isNotOften(time)) {
            if( disableLimit || sdInteger.canEmitStep(step,time)) {
                int nTemp = sdInteger.getTempTrough();
                sdInteger.removeTempTrough();
                nTemp += 1;
                returnStep = nTemp;
            }
        }

        return returnStep;
    }

    /**
     * A rising-to-falling turn builds a "max" from the current sample and, if a "min" exists,
     * tests that pair for a step. A falling-to-rising turn builds a "min" and runs decide with the
     * last "max" only for its side effects on the averages. Returns the steps released by this
     * sample: usually 0 or 1, or the held count plus 1 when start-up ends.
     */
    public int adaptive_jerk_pace_buffer(double datum, long time) {
        String slope = null;
        int returnStep = 0 ;
        Potential cur_trough;
        Potential cur_peak;

        // Equal consecutive values give a null slope, which clears last_slope, so a turn at a flat
        // top or bottom is not examined.
        if( last_datum != null) {
            if (datum > last_datum ) {
                slope = "rising";
            }
            else if (datum < last_datum) {
                slope = "falling";
            }

            if (!TextUtils.isEmpty(last_slope) && !last_slope.equals(slope))
            {
                if( slope != null && slope.equals("falling")) {
                    cur_trough = new Potential(time, datum, "max");
                    if (last_trough != null)
                    {
                        // decide runs first and updates its averages, and the short-circuit skips
                        // the rate gate when the pair fails. A failed or too-early pair runs the
                        // idle check on the previous minimum instead.
                        if (sd.decide(cur_trough, last_trough) && ( disableLimit || sd.isNotOften(last_trough))) {
                            if( disableLimit || sd.canEmitStep(last_trough)) {
                                int nTemp = sd.getTempTrough().size();
                                sd.removeTempTrough();
                                nTemp += 1;
                                returnStep = nTemp;
                            }
                        }
                        else {
                            sd.setIdelTime(  last_trough);
                        }
                    }
                    last_peak = cur_trough;
                }
                if( slope != null && slope.equals("rising")) {
                    cur_peak = new Potential(time, datum, "min");
                    if (last_peak != null)
                        sd.decide(last_peak, cur_peak);
                    last_trough = cur_peak;
                }
            }
            last_slope = slope;
        }
        last_datum = datum;
        return returnStep;
    }

    /**
     * Integer counterpart of StepDecider: the same gating, but it holds a plain count instead of
     * Potentials.
     */
    class StepDeciderForInteger {
        List<Double> jerk_buffer;
        List<Double> pace_buffer;
        double prev_time;
        Potential last_trough, last_peak;
        double lastStepedAt = 0.0d;
        int troughs_temp;
        double stepEmittedAt = 0.0d;
        boolean isWalking ;

        public StepDeciderForInteger() {
            jerk_buffer = new ArrayList<Double>();
            jerk_buffer.add(JERK);
            pace_buffer = new ArrayList<Double>();
            pace_buffer.add(PACE);
            prev_time = 0.0d;
            lastStepedAt = 0.0d;
            stepEmittedAt = 0.0d;
            isWalking = false;
        }

        /**
         * Passes only when more than stepInterval ms have passed since the last passing call. The
         * long division truncates to whole ms, and the first call compares against 0.
         */
        private boolean isNotOften(long boot_timestamp) {
            double seconds = 1000000d;
            if ( boot_timestamp/1000000l > prev_time/seconds + stepInterval ) {
                prev_time = boot_timestamp;
                return true;
            }
            return false;

        }

        /**
         * lastStepedAt records every call for the idle check. A call made while the held count is
         * 0 starts the time_to_start window.
         */
        public boolean canEmitStep(int step,long boot_timestamp) {
            double my_second = 1000000d;
            double boot_ms_s = boot_timestamp/1000000l;
            double stepEmittedAt_ms = stepEmittedAt/my_second;
            lastStepedAt = boot_timestamp;
            int lenTroughs = troughs_temp;
            if (isWalking) {
                stepEmittedAt = boot_timestamp;
                return true;
            }
            else if (boot_ms_s > stepEmittedAt_ms + time_to_start && lenTroughs >= max_initial_step ) {
                isWalking = true;
                stepEmittedAt = boot_timestamp;
                return true;
            }

            if ( lenTroughs == 0) {
                stepEmittedAt = boot_timestamp;
            }
            troughs_temp = troughs_temp + step;

            return false;
        }

        public int getTempTrough() {
            return troughs_temp;
        }
        public void removeTempTrough() {
            troughs_temp = 0;
        }

        /**
         * Ends walking and drops the held count when this time is more than time_to_stop ms after
         * the last canEmitStep call.
         */
        public void setIdelTime(long boot_timestamp) {
            double my_second = 1000000d;
            double boot_ms_s = boot_timestamp/1000000l;
            double stepEmittedAt_ms = lastStepedAt/my_second;
            if (boot_ms_s > stepEmittedAt_ms + time_to_stop) {
                isWalking = false;
                this.removeTempTrough() ;
            }
        }

        private void append(List<Double> buffer, Double datum, int buffer_max) {
            if (buffer.size() == buffer_max)
                buffer.remove(0);
            buffer.add(datum);
        }

        private double sumF(List<Double> abc) {
            float a = 0;
            for(double c : abc) {
                a += c;
            }
            return a;
        }
        private double sumD(List<Double> abc) {
            double a = 0;
            for(double c : abc) {
                a += c;
            }
            return a;
        }
        private float len(List abc) {
            if (abc != null)
                return abc.size();
            else
                return 0.0f;
        }
    }

    /**
     * Judges max/min pairs against rolling averages of accepted jerk and pace, then gates accepted
     * steps like the integer decider, holding Potentials until walking starts.
     */
    class StepDecider {
        List<Double> jerk_buffer;
        List<Double> pace_buffer;
        double prev_time;
        Potential last_trough, last_peak;
        double lastStepedAt = 0.0d;
        List<Potential> troughs_temp;
        double stepEmittedAt = 0.0d;
        boolean isWalking ;

        public StepDecider() {
            jerk_buffer = new ArrayList<Double>();
            jerk_buffer.add(JERK);
            pace_buffer = new ArrayList<Double>();
            pace_buffer.add(PACE);
            prev_time = 0.0d;
            lastStepedAt = 0.0d;
            stepEmittedAt = 0.0d;
            isWalking = false;
            troughs_temp = new ArrayList<Potential>();
        }

        /**
         * The buffers always hold 1 to 20 entries, so the means never divide by zero. Consecutive
         * calls from adaptive_jerk_pace_buffer share one Potential, so one of the two gaps is zero
         * and pace is the other. The references update before any check, so rejected pairs still
         * count. E.g. with the seeds (mean jerk 2.5, mean pace 400 ms), a first pair of max 11.0
         * and min 9.0 passes: min ≤ 9.5, jerk 2.0 ≥ 1.25, and pace equals the mean. The pace
         * window stays at 200 to 800 ms while the mean is 400 ms.
         */
        public boolean decide(Potential peak, Potential trough) {
            int l_jerk_buffer = (int) len(jerk_buffer);
            double mean_jerk = sumD(jerk_buffer) / l_jerk_buffer;
            double mean_pace = sumD(pace_buffer) / len(pace_buffer);
            double jerk = peak.val - trough.val;
            double pace;
            if(last_peak != null && last_trough != null)
                pace =  Math.max(peak.ts - last_peak.ts,trough.ts - last_trough.ts) ;
            else
                pace = mean_pace;

            last_peak = peak; last_trough = trough;
            if ( trough.val > threshold) {
                return false;
            } else {
                if (jerk >= mean_jerk * 0.5d || jerk >= 5d) {
                    if ( 0.5d*mean_pace <= pace && pace <= 2.0d*mean_pace )
                    {
                        append(jerk_buffer, jerk, JERK_BUFFER_MAX);
                        append(pace_buffer, pace, PACE_BUFFER_MAX);
                        return true;
                    }
                    else {
                        return false;
                    }
                }
                else {
                    return false;
                }
            }
        }

        /**
         * Same rate gate as the integer version, keyed on the Potential's time.
         */
        private boolean isNotOften(Potential trough) {
            double seconds = 1000000d;
            if ( trough.ts/1000000l > prev_time/seconds + stepInterval ) {
                prev_time = trough.ts;
                return true;
            }
            return false;

        }

        /**
         * The count used for the start check is the list size before this trough is added.
         */
        public boolean canEmitStep(Potential trough) {
            double my_second = 1000000d;
            double boot_ms_s = trough.ts/1000000l;
            double stepEmittedAt_ms = stepEmittedAt/my_second;
            lastStepedAt = trough.ts;
            int lenTroughs = (int)len(troughs_temp);
            if (isWalking) {
                stepEmittedAt = trough.ts;
                return true;
            }
            else if (boot_ms_s > stepEmittedAt_ms + time_to_start && lenTroughs >= max_initial_step ) {
                isWalking = true;
                stepEmittedAt = trough.ts;
                return true;
            }

            if ( lenTroughs == 0) {
                stepEmittedAt = trough.ts;
            }
            troughs_temp.add(trough);

            return false;
        }

        public List<Potential> getTempTrough() { return troughs_temp;}
        public void removeTempTrough() {
            int count = (int) len(troughs_temp);
            if(count > 0)
                troughs_temp.clear();

        }

        /**
         * Idle check against the last canEmitStep call. It runs only when a pair fails decide or
         * the rate gate.
         */
        public void setIdelTime(Potential trough) {
            double my_second = 1000000d;
            double boot_ms_s = trough.ts/1000000l;
            double stepEmittedAt_ms = lastStepedAt/my_second;
            if (boot_ms_s > stepEmittedAt_ms + time_to_stop) {
                isWalking = false;
                this.removeTempTrough() ;
            }
        }

        /**
         * Keeps a fixed window: at buffer_max entries the oldest is dropped before appending.
         */
        private void append(List<Double> buffer, Double datum, int buffer_max) {
            if (buffer.size() == buffer_max)
                buffer.remove(0);
            buffer.add(datum);
        }

        /**
         * Accumulates in float and returns the result widened to double; decide uses sumD.
         */
        private double sumF(List<Double> abc) {
            float a = 0;
            for(double c : abc) {
                a += c;
            }
            return a;
        }
        private double sumD(List<Double> abc) {
            double a = 0;
            for(double c : abc) {
                a += c;
            }
            return a;
        }
        private float len(List abc) {
            if (abc != null)
                return abc.size();
            else
                return 0.0f;
        }
    }
}
