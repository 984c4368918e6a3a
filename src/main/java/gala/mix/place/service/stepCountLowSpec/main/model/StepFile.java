/*
 * Builds two parallel lists in the order add is called, so index i of forces and of magnitudes
 * describes the same sample.
 */
package gala.mix.place.service.stepCountLowSpec.main.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Accelerometer samples read back from a recorded file: each sample as a ForceFile (its duration
 * is the time since the previous sample, 0 for the first) with its magnitude alongside.
 */
public class StepFile {
    List<ForceFile> forces = new ArrayList<>();
    List<Double> magnitudes = new ArrayList<>();

    public void add(float x, float y, float z, double magnitude, long timestamp) {
        // Example: timestamps 1000, 1020 and 1050 give durations 0, 20 and 30.
        long duration = forces.isEmpty() ? 0 : timestamp - forces.get(forces.size() - 1).timestamp;
        forces.add(new ForceFile(duration, timestamp, x, y, z));
        magnitudes.add(magnitude);
    }
}
