package multidex;

import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.HashSet;

/**
 * The multidex support library's state, as MyApp reads it while attaching: the APKs already
 * patched, and whether the VM loads secondary dex files by itself.
 */
public final class MultiDexInstaller {
    public static final HashSet<File> installedApks = new HashSet<>();

    // ART (API 21 and later) loads every classes*.dex of the APK itself.
    public static final boolean vmHasMultidexSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    private MultiDexInstaller() {
    }

    /** Installs the APK's secondary dex files through the multidex library. */
    public static void install(Context context, File sourceApk, File dataDir) {
        MultiDex.install(context);
    }
}
