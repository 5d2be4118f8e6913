/*
 * Listens to every posted status-bar notification and, for messaging apps, pulls the title and
 * text out of the notification extras as the sender and the message body. Both values go into the
 * static fields lastSender and lastMessage, which outlive any single callback. When the stored
 * "sms" setting equals 1, a ServiceForSMS start follows the capture, so that service runs after
 * the statics already hold the new message. Dialer notifications update the same statics but start
 * nothing.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.content.ContextCompat;
import java.util.Objects;


public class ServiceNotificationForSMS extends NotificationListenerService
{

    /**
     * Only lastMessage gets the empty-string start; lastSender stays null until the first matching
     * notification is captured.
     */
    public static String lastSender, lastMessage = "";
    public Intent serviceIntent;
    public SharedPreferences preferences;
    /**
     * Holds this listener itself, so later calls can use it as the Context for building and
     * starting the service intent.
     */
    public ServiceNotificationForSMS context;
    public int smsEnabled;

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.d("TAG", "onCreate: ");
        preferences = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        preferences.getString("Specific_name_4_unknown_sms", "an unknown ");
        preferences.getBoolean("Announce_unknow_pref_switch_sms", true);
        preferences.getString("Before_announcment_pref_sms", "You have a message from !");
        preferences.getString("After_announcment_pref_sms", "! and the message is ");
        preferences.getString("Specific_name_4_unknown_sms", "an unknown ");
        preferences.getBoolean("Announce_unknow_pref_switch_sms", true);
        context = this;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.d("TAG", "onNotification: ");
        // This is called when we receive a notification.

        Log.i("notification", "ID :" + sbn.getId() + " \t " + sbn.getNotification().tickerText + " \t " + sbn.getPackageName());

        // Read on every notification rather than once in onCreate, so a change to the "sms"
        // setting applies to the next message; any value but 1, including the default 0 when
        // absent, skips the announcement.
        smsEnabled = preferences.getInt("sms", 0);

        // Substring match on the package name: for example "com.android.mms" matches on "mms",
        // while a package with neither word falls through to the dialer check.
        if (sbn.getPackageName().contains("messaging") || sbn.getPackageName().contains("mms")) {
            Log.d("TAG", "onNotificationMsg: ");
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;

            Bundle extras;
            extras = sbn.getNotification().extras;

            Log.d("ServiceNotificationForSMS", "onNotificationPosted bundle=: " + extras);
            if (extras == null)
                return;
            try {
                // With the null default, a missing text or title extra yields a null string
                // instead of the text "null".
                String body = Objects.toString(sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT), null);
                String sender = Objects.toString(extras.getCharSequence(Notification.EXTRA_TITLE), null);
                lastSender = sender;
                lastMessage = body;

                Log.d("TAG", "onNotification:smsCheck ");
                if (smsEnabled == 1) {

                    Log.d("ServiceNotificationForSMS", "MSGSMSServices: " + lastMessage + " FROM: " + lastSender);

                    serviceIntent = new Intent(context, ServiceForSMS.class);
                    // From API 26 a background start must go through startForegroundService, and
                    // the started service then has to move itself to the foreground promptly;
                    // older versions use a plain startService.
                    if (currentapiVersion >= Build.VERSION_CODES.O) {
                        Log.d("ServiceNotificationForSMS", "onCallStateChanged: ORIO");
                        ContextCompat.startForegroundService(context, serviceIntent);
                    } else {
                        Log.d("ServiceNotificationForSMS", "onCallStateChanged: BelowOreo");
                        context.startService(serviceIntent);
                    }
                }
                Log.d("ServiceNotificationForSMS", "MSG: " + body + " FROM: " + sender);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (sbn.getPackageName().equals("com.google.android.dialer")) {
            Bundle extras = sbn.getNotification().extras;
            if (extras == null)
                return;
            try {
                String body = Objects.toString(sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT), null);
                String sender = Objects.toString(extras.getCharSequence(Notification.EXTRA_TITLE), null);
                lastSender = sender;
                lastMessage = body;

                Log.d("ServiceNotificationForSMS", "MSG: " + lastMessage + " FROM: " + lastSender);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Log.d("TAG", "onNotificationNotPOsted: ");
        }
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i("Msg", "Notification Removed");
    }

}
