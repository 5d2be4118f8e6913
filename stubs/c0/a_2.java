/*
 * Stand-in: a short name for androidx.core's ContextCompat; hands on to the served class.
 */
package c0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
