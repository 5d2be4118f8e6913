package monitor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.ServiceForSMS;

/**
 * Watches the system settings while an SMS is read out. The volume keys change a "volume_*"
 * setting; when StopSmsVolKey is on, such a change stops the speech, removes the announcing
 * notification and stops the SMS service.
 */
public final class SettingsObserver extends ContentObserver {
    private final Context context;

    public SettingsObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Other system settings (brightness, for one) change on their own and must not cut speech.
        if (uri == null || uri.getLastPathSegment() == null || !uri.getLastPathSegment().startsWith("volume")) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        // Default 1, as Call_Announcer_Activity shows the option ticked until changed.
        if (prefs.getInt("StopSmsVolKey", 1) == 1) {
            // Stopping the service shuts its speech engine down in onDestroy.
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(111);
            context.stopService(new Intent(context, ServiceForSMS.class));
        }
    }
}
