/*
 * Feeds StepCalculator synthetic accelerometer magnitudes, as the comma-separated records
 * getStepRealTime takes, and collects the step count each record yields. move() keeps the sample
 * index n across calls, so a second call in the same test continues the timeline instead of
 * restarting at zero.
 */
package gala.mix.place.service.stepCountLowSpec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The accelerometer step rules: low-pass, jerk and pace gates, warm-up before walking. */
@RunWith(RobolectricTestRunner.class)
public class StepCalculatorTest {
    StepCalculator calc = new StepCalculator(RuntimeEnvironment.getApplication());
    /**
     * This is the running sample index; each sample's timestamp is n * 20 ms in nanoseconds.
     */
    long n;

    /** 50 Hz samples of |a| = base + amp * sin(2 pi hz t); returns each sample's step count. */
    List<Integer> move(double seconds, double base, double amp, double hz) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < seconds * 50; i++, n++) {
            double t = n / 50.0;
            // 20,000,000 ns per sample gives 50 Hz. Only the second field (time) and the fifth
            // (magnitude) vary; the others stay 0.
            out.add(calc.getStepRealTime("0," + (n * 20_000_000L) + ",0,0," + (float) (base + amp * Math.sin(2 * Math.PI * hz * t))));
        }
        return out;
    }

    static int sum(List<Integer> l) {
        return l.stream().mapToInt(Integer::intValue).sum();
    }

    @Test
    public void walkingCountsOnlyAfterAWarmUpThenEachStep() {
        // 15 s at 50 Hz gives 750 samples: a ±4 swing at 2 Hz around 9.8, so 30 full periods.
        List<Integer> steps = move(15, 9.8, 4, 2);
        int first = 0;
        while (steps.get(first) == 0) first++;
        // No step may appear before sample 300, that is, before 6 s of walking.
        assertTrue("first step at sample " + first, first > 6 * 50);
        assertTrue(steps.get(first) > 8); // the steps of the warm-up are counted when walking starts
        // After the first non-zero sample, every sample with steps reports exactly one.
        assertEquals(1, (int) steps.stream().filter(s -> s > 0).skip(1).mapToInt(Integer::intValue).max().getAsInt());
        // 29 steps over the 30 periods, the batch from the warm-up included.
        assertEquals(29, sum(steps));
    }

    @Test
    public void shakingOrSwayingIsNoWalk() {
        // The same swing at 6 Hz yields nothing. The next call, 2 Hz with only ±0.5, continues
        // from sample 750 and yields nothing either.
        assertEquals(0, sum(move(15, 9.8, 4, 6)));
        assertEquals(0, sum(move(15, 10.5, 0.5, 2)));
        // A record with only four fields, so no magnitude, gives 0.
        assertEquals(0, calc.getStepRealTime("0,1,2,3"));
    }
}
