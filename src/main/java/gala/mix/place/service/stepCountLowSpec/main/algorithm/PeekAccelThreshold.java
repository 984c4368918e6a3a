/*
 * Finds the times at which a sampled signal crosses a fixed threshold.
 */
package gala.mix.place.service.stepCountLowSpec.main.algorithm;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class PeekAccelThreshold {

    /**
     * Returns one (time, threshold) pair per crossing. A value equal to threshold keeps the
     * previous side, and the start counts as below. E.g. threshold 10 and X = 9, 11, 10, 8 records
     * the times of samples 1 and 3. The string != works because every value is one of the two
     * literals.
     */
    public static List<Pair<Long, Float>> peak_accel_threshold(List<Double> X, List<Long> time, float threshold) {
        List<Pair<Long, Float>> lista = new ArrayList<>();

        String slope = "below";
        int i =0;

        while(i < X.size()) {
            String cur_slope;
            if(X.get(i) < threshold)
                cur_slope = "below";
            else if(X.get(i) > threshold)
                cur_slope = "above";
            else
                cur_slope = slope;
            // record each crossing of the threshold
            if(cur_slope != slope) {
                lista.add(new Pair<Long,Float>(time.get(i),threshold));
            }

            i += 1;
            slope = cur_slope;
        }
        return lista;
    }
}
