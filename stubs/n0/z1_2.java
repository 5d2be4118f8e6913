/*
 * Stand-in: a short name for androidx.core's WindowCompat (the API 30+ path of
 * setDecorFitsSystemWindows); hands on to the served class.
 */
package n0;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class z1_2 {
    private z1_2() {
    }

    public static void a(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
