/*
 * Stand-in: Play in-app update's module that carries the context (short name j7.h_2).
 */
package j7;

import android.content.Context;

public final class h_2 {
    public h_2(Context context) {
    }
}
