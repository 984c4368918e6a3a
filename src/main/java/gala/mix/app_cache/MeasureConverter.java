/*
 * Static unit conversions and walking estimates. BigDecimal converters handle length and weight,
 * double converters handle km and miles, and other methods estimate step distance, calories and
 * speed. Every step-based figure goes through getStrideLengthInMeter, which takes a gender code
 * (-1 unknown, 0 male, any other value female) and a height in cm, where a negative height means
 * unknown. The DProfile overloads only unpack the profile and delegate to the primitive versions.
 * Feet and inches share one BigDecimal: whole feet before the point and inches as hundredths after
 * it.
 */
package gala.mix.app_cache;

import gala.mix.app_cache.realm.netModel.DProfile;

import java.math.BigDecimal;

public class MeasureConverter
{
    public static int millisecond_per_step = 600;
    public static float MAX_STEPS_PER_SEC = 7;
    public static float MIN_STEPS_PER_SEC = 1.3f;


    /**
     * Conversion factors: the metric-to-imperial methods multiply by them and the reverse methods
     * divide by them.
     */
    private static float ft_per_1meter = 3.28084f;
    private static float pound_per_1kg = 2.20462f;
    private static double mile_per_1km = 0.621371f;
    /**
     * Fixed stride lengths in metres, used only when the height is unknown.
     */
    private static float StrindeMale = (float) 0.73d;
    private static float StrindeFemale = (float) 0.67d;

    private static float inche_per_cm = 0.393701f; // 2.54cm per 1inch
    public static float weight_kg = (float) 70.0d;
    public static float height_meter = (float) 1.7d;

    public static BigDecimal getCmFromInch(BigDecimal ft)
    {
        // Dividing inches by inches-per-cm gives cm at scale 4, rounded away from zero; 6.93 gives
        // about 17.60.
        return ft.divide(new BigDecimal(MeasureConverter.inche_per_cm), 4, BigDecimal.ROUND_UP);
    }

    public static BigDecimal getInchFromFt(BigDecimal inches) {
        // Multiplies by 12, turning feet into inches; 0.5 gives 6.0.
        return inches.multiply(new BigDecimal(12));
    }

    public static BigDecimal getFtInchFromMeter(BigDecimal meter) {
        BigDecimal ft = getFtFromMeter(meter);
        BigDecimal inch = ft.subtract(ft.setScale(0, BigDecimal.ROUND_DOWN)); // fractional feet
        // The fractional feet become inches and are stored as hundredths after the whole feet: 1.7
        // m is about 5.5774 ft, 0.5774 × 12 ≈ 6.93 in, and the result is ≈ 5.0693.
        inch = getInchFromFt(inch);
        ft = ft.setScale(0, BigDecimal.ROUND_DOWN);
        ft = ft.add(inch.multiply(new BigDecimal(0.01)));

        return ft;
    }

    public static BigDecimal getMeterFromFtInch(BigDecimal ftInch) {
        // Reverses getFtInchFromMeter. The fraction times 100 recovers the inches (0.0693 → 6.93),
        // which go to cm and then metres, and these are added to the whole feet in metres; 5.0693
        // gives about 1.524 + 0.176 = 1.700 m.
        BigDecimal ft = ftInch.subtract(ftInch.setScale(0, BigDecimal.ROUND_DOWN));
        ft = ft.multiply(new BigDecimal(100));

        BigDecimal inch = getCmFromInch(ft);

        BigDecimal ret = getMeterFromFt(ftInch.setScale(0, BigDecimal.ROUND_DOWN));
        ret = ret.add(inch.divide(new BigDecimal(100.0), 4, BigDecimal.ROUND_UP));

        return ret;
    }

    // 킬로그램(kg) -> 파운드(lb) 변환
    public static BigDecimal getPoundFromKg(BigDecimal kg)
    {
        return kg.multiply(new BigDecimal(MeasureConverter.pound_per_1kg));
    }

    public static BigDecimal getKgFromPound(BigDecimal pound)
    {
        // The result is rounded half-up to 4 decimal places, the same rule getMeterFromFt uses.
        return pound.divide(new BigDecimal(MeasureConverter.pound_per_1kg), 4, BigDecimal.ROUND_HALF_UP);
    }

    // 미터(m) -> 피트(ft) 변환
    public static BigDecimal getFtFromMeter(BigDecimal meter)
    {
        return meter.multiply(new BigDecimal(ft_per_1meter));
    }

    public static BigDecimal getMeterFromFt(BigDecimal ft)
    {
        return ft.divide(new BigDecimal(MeasureConverter.ft_per_1meter), 4, BigDecimal.ROUND_HALF_UP);
    }

    public static double getMileFromKm(double km)
    {
        // 10 km gives about 6.214 miles; getKmFromMile divides by the same factor.
        return km * mile_per_1km;
    }

    public static double getKmFromMile(float mile)
    {
        return mile / mile_per_1km;
    }

    public static double getStrideLengthInMeter(int genderFemale1, double heightCm)
    {
        double strideLengthInMeter;
        // A negative height falls back to the fixed strides, and -1 picks their average, (0.73 +
        // 0.67) / 2 = 0.70 m.
        if(heightCm < 0)
        {
            if(-1 == genderFemale1)
            {
                strideLengthInMeter = (MeasureConverter.StrindeMale + MeasureConverter.StrindeFemale) / 2f;
            }
            else
            {
                strideLengthInMeter = 0 == genderFemale1 ? MeasureConverter.StrindeMale : MeasureConverter.StrindeFemale;
            }
        }
        else
        {
            if(-1 == genderFemale1)
            {
                strideLengthInMeter = 0.414f;
            }
            else
            {
                strideLengthInMeter = 0 == genderFemale1 ? 0.415f : 0.413f;
            }

            // A known height scales a gender-specific fraction: a male at 170 cm gives 0.415 ×
            // 1.70 ≈ 0.7055 m.
            strideLengthInMeter *= heightCm / 100.0d;
        }

        return strideLengthInMeter;
    }

    public static double getDistanceInMeter(float steps, DProfile profile)
    {
        // Gender and height are read from the profile, so profile must be non-null; the same holds
        // for the other DProfile overloads.
        return getDistanceInMeter(steps, profile.getGender(), profile.getHeightInCm());
    }

    public static double getDistanceInMeter(float steps, int genderFemale1, double heightCm)
    {
        double strideLength = getStrideLengthInMeter(genderFemale1, heightCm);
        // 1000 steps at a 0.7055 m stride give about 705.5 m.
        return steps * strideLength;
    }

    public static double getDistanceInKm(float steps, DProfile profile)
    {
        return getDistanceInKm(steps, profile.getGender(), profile.getHeightInCm());
    }

    public static double getDistanceInKm(float steps, int genderFemale1, double heightCm)
    {
        return MeasureConverter.getDistanceInMeter(steps, genderFemale1, heightCm) / 1000.0;
    }

    public static double getCalories(float steps, DProfile profile)
    {
        return getCalories(steps, profile.getWeightInKg(), profile.getGender(), profile.getHeightInCm());
    }

    public static double getCalories(float steps, double weight, int genderFemale1, double heightCm)
    {
        double strideLength = MeasureConverter.getStrideLengthInMeter(genderFemale1, heightCm);
        // Both branches use steps × kg × stride × a fixed factor / 1000; 1000 steps at 70 kg with
        // a 0.7055 m stride give ≈ 38.56.
        if(weight < 0)
        {
            // unknown weight: assume 70kg
            return steps * 70.0 * strideLength * 0.7808355093002319 / 1000.0;
        }
        else
        {
            return steps * weight * strideLength * 0.7808355093002319 / 1000.0;
        }
    }

    // 스피드 표시
    public static String getSpeed(int prefSpeedUnit, float stepsPerSec, float strideLength)
    {
        String ret = "";
        // 0 picks km/h and any other value picks mph. The km/h number is stepsPerSec × strideLength
        // × 3.6, for example 2 × 0.7 × 3.6 = 5.04, and mph is that converted to miles.
        if (prefSpeedUnit == 0)
        {
            float speed = stepsPerSec * strideLength * 3.6f;
            // The float is appended with Java's default float text, unrounded, so the number can
            // carry many digits.
            ret = speed + "(km/h)";
        }
        else
        {
            float speed = (float) getMileFromKm(stepsPerSec * strideLength * 3.6f);
            ret = speed + "(mph)";
        }
        return ret;
    }

    public static float getStepsPerSec(long milliSecond, float step)
    {
        // Divides steps by elapsed seconds: 3 steps in 1500 ms give 2.0. Because this is float
        // division, 0 ms yields Infinity, or NaN when step is also 0.
        return step / (milliSecond / 1000.0f);
    }
}
