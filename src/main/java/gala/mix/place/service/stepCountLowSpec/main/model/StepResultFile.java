/*
 * Pairs a peaks list with a troughs list of Potential points; the getters hand back the same list
 * references passed to the constructor.
 */
package gala.mix.place.service.stepCountLowSpec.main.model;

import java.util.List;

public class StepResultFile {
    List<Potential> peaks;
    List<Potential> troughs;

    public StepResultFile(List<Potential> peaks, List<Potential> troughs) {
        this.peaks = peaks;
        this.troughs = troughs;
    }

    public List<Potential> getPeaks() {
        return peaks;
    }

    public List<Potential> getTroughs() {
        return troughs;
    }
}
