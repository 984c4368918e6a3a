// Build tool: rewrites the support-library AARs in args[0] to AndroidX, into args[1] (run by build/aar.sh).
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // Loads the mapping of support-library classes to AndroidX that ships with Jetifier.
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        Set<FileMapping> files = new HashSet<>();
        // Each file in the args[0] directory maps to a file of the same name in args[1]; listFiles
        // returns null when args[0] is not a readable directory.
        for (File in : new File(args[0]).listFiles()) {
            files.add(new FileMapping(in, new File(args[1], in.getName())));
        }
        // The whole set of files is rewritten in one call, each to its mapped output.
        processor.transform2(files, true, false);
    }
}
