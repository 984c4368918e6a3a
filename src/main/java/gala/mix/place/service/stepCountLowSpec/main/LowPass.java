/*
 * Runs samples through one third-order Butterworth low-pass filter from iirj. Both overloads share
 * that filter's state, so each call continues from the previous sample.
 */
package gala.mix.place.service.stepCountLowSpec.main;

import java.util.ArrayList;
import java.util.List;

import uk.me.berndporr.iirj.Butterworth;

public class LowPass {
    Butterworth butterworth;

    public LowPass() {
        butterworth = new Butterworth();
        // 3rd order low pass, 50 Hz sample rate, 3.667 Hz cutoff
        butterworth.lowPass(3,50f,3.667f);
    }


    /**
     * Each output depends on every earlier input fed to this instance, whichever overload fed it.
     * An empty list gives an empty list.
     */
    public List<Double> butter_lowpass_filter(List<Double> w) {
        List<Double> list = new ArrayList<>();
        for (double v : w)  {
            list.add(butterworth .filter(v));
        }
        return list;
    }

    public double butter_lowpass_filter(double v) {
        return butterworth .filter(v);
    }
}
