/*
 * Stand-in: a short name for universal-image-loader's StorageUtils; hands on to the served class.
 */
package d;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public final class a_2 {
    private a_2() {
    }

    public static File b(Context context, boolean preferExternal) {
        return StorageUtils.getCacheDirectory(context, preferExternal);
    }
}
