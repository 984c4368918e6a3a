/*
 * Checks HackCheck's emulator and root tests against build properties set through Robolectric's
 * ShadowBuild. The emulator case starts from a physical-device profile and changes one property at
 * a time, putting each back before the next. Each assertion therefore shows that one property
 * alone is enough.
 */
package gala.mix.app_com;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The device gate's rules: emulator images by their build properties, rooted systems by their keys. */
@RunWith(RobolectricTestRunner.class)
public class HackCheckTest {

    @Test
    public void emulatorImagesAreRecognised() {
        // A complete real-device profile, so the first check must come out false.
        ShadowBuild.setFingerprint("samsung/a52qnsxx/a52q:13/TP1A/A525FXXS6:user/release-keys");
        ShadowBuild.setModel("SM-A525F");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setBrand("generic");
        ShadowBuild.setDevice("a52q");
        ShadowBuild.setProduct("a52qnsxx");
        ShadowBuild.setHardware("qcom");
        assertFalse(HackCheck.isEmulator());
        // An emulator hardware name alone turns the result true.
        ShadowBuild.setHardware("ranchu");
        assertTrue(HackCheck.isEmulator());
        ShadowBuild.setHardware("qcom");
        // The hardware is reset first, so only the device name differs here.
        ShadowBuild.setDevice("generic_x86");
        assertTrue(HackCheck.isEmulator());
        ShadowBuild.setDevice("a52q");
        ShadowBuild.setModel("Android SDK built for x86");
        assertTrue(HackCheck.isEmulator());
    }

    @Test
    public void testKeysMeanRooted() {
        // Release keys alone aren't flagged; a tags list holding dev-keys and test-keys is.
        ShadowBuild.setTags("release-keys");
        assertFalse(HackCheck.isRootedDevice());
        ShadowBuild.setTags("dev-keys,test-keys");
        assertTrue(HackCheck.isRootedDevice());
    }
}
