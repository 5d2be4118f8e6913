/*
 * Stand-in: a short name for androidx.core's NotificationCompat.Builder. The fields the app writes
 * (p.icon small icon, g content intent, f content text, h priority, l category) are handed on to
 * the served builder when a() builds.
 */
package b0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class p extends NotificationCompat.Builder {
    public Notification p = new Notification();
    public PendingIntent g;
    public CharSequence f;
    public int h;
    public String l;
    private int flags;

    public p(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public p c(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    /** Sets a Notification flag, e.g. FLAG_AUTO_CANCEL. */
    public p d(int flag) {
        flags |= flag;
        return this;
    }

    public Notification a() {
        setSmallIcon(p.icon);
        setContentIntent(g);
        setContentText(f);
        setPriority(h);
        setCategory(l);
        Notification notification = build();
        notification.flags |= flags;
        return notification;
    }
}
