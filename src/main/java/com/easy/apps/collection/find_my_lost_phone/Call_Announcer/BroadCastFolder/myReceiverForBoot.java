/*
 * Starts both ServiceForSMS and MyServiceForCall for any broadcast delivered here, without
 * checking the intent's action.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer.BroadCastFolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.MyServiceForCall;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.ServiceForSMS;


public class myReceiverForBoot extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // From API 26, startForegroundService requires each service to call startForeground
        // shortly after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, new Intent(context, ServiceForSMS.class));
            ContextCompat.startForegroundService(context, new Intent(context, MyServiceForCall.class));
        } else {
            // An IllegalArgumentException from the first start is swallowed, and the call service
            // is then not started either.
            try {
                context.startService(new Intent(context, ServiceForSMS.class));
                context.startService(new Intent(context, MyServiceForCall.class));
            } catch (IllegalArgumentException ex) {
            }
        }
    }
}
