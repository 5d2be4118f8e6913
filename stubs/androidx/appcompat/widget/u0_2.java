/*
 * Stand-in: a short name for a compiler-outlined API 29 NotificationChannel call, taken as
 * setAllowBubbles(false) (the service channels carry no conversations).
 */
package androidx.appcompat.widget;

import android.app.NotificationChannel;

public final class u0_2 {
    private u0_2() {
    }

    public static void b(NotificationChannel channel) {
        channel.setAllowBubbles(false);
    }
}
