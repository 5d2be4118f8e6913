/*
 * Stand-in: a short name for universal-image-loader's UnlimitedDiskCache; the class is the served one.
 */
package d9;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

public class b_2 extends UnlimitedDiskCache implements c9.a_2 {
    public b_2(File cacheDir) {
        super(cacheDir);
    }

    public b_2(File cacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, null, fileNameGenerator);
    }
}
