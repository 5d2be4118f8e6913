/*
 * Opens with no layout, starts ServiceForSMS with "Orio" set to true on API 27 and later or stops
 * it on API 26 and earlier, then finishes at once.
 */
package app.zalritor;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.ServiceForSMS;

public final class SmsServiceStarterActivity extends Activity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            startService(new Intent(this, ServiceForSMS.class).putExtra("Orio", true));
        } else {
            stopService(new Intent(this, ServiceForSMS.class));
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        // Only calls through to super; the activity holds nothing to release.
        super.onDestroy();
    }
}
