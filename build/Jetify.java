/*
 * Pairs the command-line arguments as input and output AAR files and runs the Jetifier processor
 * with its default configuration over all pairs in one call.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Rewrites support-library AARs to their AndroidX names: Jetify in1.aar out1.aar [in2.aar out2.aar ...]. */
public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        // Arguments are read two at a time, so a trailing unpaired one is ignored: with a.aar
        // b.aar c.aar only a.aar maps to b.aar.
        for (int i = 0; i + 1 < args.length; i += 2) files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null)
                .transform2(files, true, false);
    }
}
