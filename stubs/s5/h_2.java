/*
 * Stand-in: Google's FusedLocationProviderClient (short name s5.h_2), made for an activity.
 */
package s5;

import android.app.Activity;

public final class h_2 extends c5.d_2 {
    public h_2(Activity activity) {
        super(activity);
    }
}
