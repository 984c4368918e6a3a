/*
 * Gives every Robolectric test its own app data folder, and leaves no digit in that folder's path.
 * All folders sit under one root per test process in the system temp folder. getDataDir builds a
 * test's folder the first time it is asked for. A shutdown hook deletes the whole root when the
 * JVM exits.
 */
package gala.mix.place;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The device keeps the app's data in .../data/user/0/gala.mix.place, as MainActivity's app-cloning check expects.
 * Robolectric's own data folder sits in a temporary folder with random digits in its name, which that check may read
 * as a cloned app's user id (999); here each test's folder has those digits spelled as letters.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowDeviceStorage extends ShadowContextImpl {
    /**
     * One root per JVM: the process id, with its digits turned into letters, keeps test processes
     * that run side by side apart.
     */
    private static final File ROOT = new File(System.getProperty("java.io.tmpdir"),
            "robolectric-device-" + letters(String.valueOf(ProcessHandle.current().pid())));

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try (Stream<Path> files = Files.walk(ROOT.toPath())) {
                // Reverse path order lists each child before its folder, so every folder is
                // already empty when its turn comes. If the root was never made, walk throws and
                // the error is ignored.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            } catch (IOException ignored) {
            }
        }));
    }

    @Implementation
    protected File getDataDir() {
        // The "device" temp folder's parent is Robolectric's temp folder for the running test, so
        // each test gets a distinct subfolder once that name's digits become letters.
        String test = letters(RuntimeEnvironment.getTempDirectory().createIfNotExists("device").getParent().getFileName().toString());
        File dir = new File(ROOT, test + "/data/user/0/" + R.class.getPackage().getName());
        if (!dir.isDirectory()) dir.mkdirs();
        return dir;
    }

    private static String letters(String name) {
        StringBuilder out = new StringBuilder();
        // Each ASCII digit becomes the letter at the same distance from 'a', so "4072" becomes
        // "eahc"; other characters pass through unchanged.
        for (char c : name.toCharArray()) out.append(Character.isDigit(c) ? (char) ('a' + c - '0') : c);
        return out.toString();
    }
}
