/*
 * Stand-in: Google Mobile Ads' AdView (short name d4.g_2).
 */
package d4;

import android.content.Context;

public final class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
