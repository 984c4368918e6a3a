/*
 * Checks that MeasureConverter's metre-to-feet/inches and kilogram-to-pound conversions undo each
 * other within a small tolerance.
 */
package gala.mix.app_cache;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import org.junit.Test;

public class MeasureConverterTest {

    @Test
    public void heightInFeetAndInchesRoundTrips() {
        BigDecimal packed = MeasureConverter.getFtInchFromMeter(new BigDecimal("1.7"));
        // 1.7 m is 5 ft 6.93 in, and the expected 5.0693 holds the feet in the whole part and the
        // inches in the fraction.
        assertEquals(5.0693, packed.doubleValue(), 0.001);
        assertEquals(1.70, MeasureConverter.getMeterFromFtInch(packed).doubleValue(), 0.001);
    }

    @Test
    public void weightInPoundsRoundTrips() {
        BigDecimal pounds = MeasureConverter.getPoundFromKg(new BigDecimal("70"));
        // 70 kg at about 2.2046 lb per kg gives 154.32, and converting back must return 70 within
        // 0.001.
        assertEquals(154.32, pounds.doubleValue(), 0.01);
        assertEquals(70.0, MeasureConverter.getKgFromPound(pounds).doubleValue(), 0.001);
    }
}
