/*
 * Reads out the sender, and optionally the text, of the last SMS kept in
 * ServiceNotificationForSMS's static fields. onCreate posts a foreground notification on Android 8
 * and later, stores the NotificationManager, creates the TextToSpeech engine, registers a settings
 * observer and starts shake detection. Once the engine is ready, onInit installs a progress
 * listener, checks the language and calls speakSms when the "sms" or "sender_contact" preference
 * is 1. Speech is tagged with notificationId, so when it finishes, the listener can cancel the
 * "announcing" notification and stop the service. A shake (if enabled) or an "Orio" start extra
 * also stops the service.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;



import androidx.core.app.NotificationCompat;
import com.easy.apps.collection.find_my_lost_phone.Activity.Call_Announcer_Activity;
import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.zalritor.SmsServiceStarterActivity;

import monitor.SettingsObserver;
import monitor.ShakeMonitor;

public class ServiceForSMS extends Service implements
        TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener, ShakeMonitor.Listener {

    public TextToSpeech tts;

    public SharedPreferences prefs;
    public String beforeSms;
    public String afterSms;
    /**
     * Static and set in onCreate; onShake, onUtteranceCompleted, the progress listener and
     * showAnnouncingNotification all use it.
     */
    public static NotificationManager notificationManager;
    /**
     * Serves as the id of the "announcing" notification and, as the string "111", as the utterance
     * id, so finished speech can be matched to its notification and cancelled.
     */
    public int notificationId = 111;
    /**
     * Registered on Settings.System with descendants in onCreate and unregistered in onDestroy.
     */
    public SettingsObserver smsObserver;
    public SmsShakeListener shakeListener;

    public ServiceForSMS() {
    }


    /**
     * Posts on the channel whose id is the package name, which onCreate creates only on Android 8
     * and later. Tapping the notification opens SmsServiceStarterActivity and removes the
     * notification. Reposting with the same id replaces the earlier one.
     */
    public void showAnnouncingNotification() {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getApplicationContext().getPackageName());
        notificationBuilder.setSmallIcon(R.drawable.app_logo);
        notificationBuilder.setContentTitle(getResources().getString(R.string.announcing));
        notificationBuilder.setContentText(getResources().getString(R.string.remove_tab));
        notificationBuilder.setAutoCancel(true);

        Intent resultIntent = new Intent(this, SmsServiceStarterActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the parent activities declared for SmsServiceStarterActivity, so Back from it leads
        // through them.
        stackBuilder.addParentStack(SmsServiceStarterActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // The request code is notificationId; FLAG_UPDATE_CURRENT reuses a matching PendingIntent
        // and replaces its extras.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        notificationId,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        notificationBuilder.setContentIntent(resultPendingIntent);

        Notification notification = notificationBuilder.build();
        // FLAG_ONLY_ALERT_ONCE keeps a repost with the same id from sounding or vibrating again.
        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
        notificationManager.notify(notificationId, notification);
    }


    @Override
    public void onCreate() {

        super.onCreate();


        Log.d("ServiceForSMS", "onCreate: ");
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.O) {
            Log.d("ServiceForSMS", "getting_orieo_notification: ");
            if (currentApiVersion >= Build.VERSION_CODES.O) {
                try {
                    Intent settingsIntent = new Intent(this, Call_Announcer_Activity.class);
                    final String CHANNEL_ID = getApplicationContext().getPackageName();
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);

                    notificationChannel.setLightColor(Color.BLUE);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                    if (currentApiVersion >= android.os.Build.VERSION_CODES.Q) {
                        notificationChannel.setAllowBubbles(false);
                    }
                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    manager.createNotificationChannel(notificationChannel);

                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

                    notificationBuilder.setSmallIcon(R.drawable.app_logo);
                    String appName = getResources().getString(R.string.app_name);

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                    stackBuilder.addNextIntent(settingsIntent);
                    // Tapping the notification opens the announcer settings.
                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationBuilder.setContentIntent(resultPendingIntent);
                    notificationBuilder.setContentTitle(appName);
                    notificationBuilder.setContentText("Sms service running...");
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    notificationBuilder.setCategory(NotificationCompat.CATEGORY_EVENT);
                    // Notification id 3, the same id the call service passes to startForeground.
                    startForeground(3, notificationBuilder.build());
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        }

        // Assigned on every API level, after the foreground setup, and before any speech can call
        // showAnnouncingNotification.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // prefs is assigned before the engine is created; onInit reads it.
        this.prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        tts = new TextToSpeech(this, this);


        // Defaults give, for sender "555-0100" with the full message, "You have a message from 555
        // 0100 and the message is " followed by the text.
        beforeSms = this.prefs.getString("before_sms_announcment_pref", "You have a message from");
        afterSms = this.prefs.getString("after_sms_announcment_pref", "and the message is");

        // The observer is given this service and a Handler on the current thread's looper for
        // delivering changes.
        smsObserver = new SettingsObserver(this, new Handler());
        getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, smsObserver);
        SensorManager sensorManager;
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        shakeListener = new SmsShakeListener(this);
        shakeListener.start(sensorManager);
    }

    /**
     * Cancels the announcing notification only for the utterance id "111", then stops the service.
     */
    @Override
    public void onUtteranceCompleted(String utteranceId) {
        if (utteranceId.equals("" + notificationId)) {
            notificationManager.cancel(notificationId);
        }
        Log.d("ServiceForSMS", "onUtteranceCompleted: ");
        // SDK_INT > O means API 27 and up; at API 26 and below, the service is stopped through
        // stopService with an explicit intent. Either way, onDestroy follows.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
            stopSelf();
        else {
            Intent myIntent = new Intent(this, ServiceForSMS.class);
            stopService(myIntent);
        }
    }

    /**
     * Shuts the engine down before stopping so speech is cut off at once, and removes the
     * announcing notification. A NullPointerException from any step is ignored.
     */
    @Override
    public void onShake() {
        try {
            if (prefs.getInt("StopWhileShakes", 1) == 1) {
                if (this.tts != null) {
                    this.tts.stop();
                    this.tts.shutdown();
                }
                notificationManager.cancel(notificationId);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
                    stopSelf();
                else {
                    Intent myIntent = new Intent(this, ServiceForSMS.class);
                    stopService(myIntent);
                }
            } else {
                return;
            }
        } catch (NullPointerException ex) {

        }
    }


    /**
     * The progress listener is installed before any speak call, so its onDone is there for the
     * first utterance.
     */
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            try {
                this.tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onDone(String utteranceId) {
                        // Every finished utterance stops the service; only id "111" also cancels
                        // the notification.
                        if (utteranceId.equals("" + notificationId)) {
                            notificationManager.cancel(notificationId);

                            Log.d("testing", utteranceId);

                        }
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
                            stopSelf();
                        else {
                            Intent myIntent = new Intent(ServiceForSMS.this, ServiceForSMS.class);
                            stopService(myIntent);
                        }
                    }

                    // Errors are ignored here, so a failed utterance does not stop the service
                    // through this listener.
                    @Override
                    public void onError(String utteranceId) {
                    }

                    @Override
                    public void onStart(String utteranceId) {
                    }
                });
                Locale current = new Locale(this.prefs.getString("key1", "eng"));
                int result = this.tts.isLanguageAvailable(current);
                // Any result other than LANG_AVAILABLE opens the system install screen;
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a service.
                if (result != TextToSpeech.LANG_AVAILABLE) {
                    Intent installIntent = new Intent();
                    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    ArrayList<String> list = new ArrayList();
                    list.add(this.prefs.getString("key1", "eng"));
                    installIntent.putStringArrayListExtra(TextToSpeech.Engine.EXTRA_CHECK_VOICE_DATA_FOR, list);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(installIntent);
                }


                int languageResult;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    languageResult = this.tts.setLanguage(current);
                } else {
                    languageResult = this.tts.setLanguage(current);
                }

                if (languageResult == TextToSpeech.LANG_NOT_SUPPORTED || languageResult == TextToSpeech.LANG_MISSING_DATA) {
                    Log.i("Language: ", "Language is not Available");
                    // Nothing can be spoken, so the service stops.
                    stopSelf();
                    return;
                }
                // "sender_contact" defaults to 0 and "sms" to 1, so by default only the sender is
                // read.
                int senderContactPref = this.prefs.getInt("sender_contact", 0);
                int smsPref = this.prefs.getInt("sms", 1);
                Log.d("TAG", "onInitSpeakinggggggggg: ");
                if (smsPref == 1 || senderContactPref == 1) {
                    speakSms();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (status == TextToSpeech.ERROR) {
            Log.i("Not Initialize: ", "Text-To-Speech engine");
            stopSelf();
        }

    }


    /**
     * The two blocks run independently. If both preferences are 1, the second speak call uses
     * QUEUE_FLUSH and replaces the first, so only the sender-and-message text is heard. Both calls
     * share utterance id "111".
     */
    public void speakSms() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "" + notificationId);

            if (prefs.getInt("sms", 1) == 1){
                // Reads static fields filled elsewhere; a null sender makes equalsIgnoreCase
                // throw, which the catch below prints, and nothing is spoken.
                String sender = ServiceNotificationForSMS.lastSender;
                if (sender.equalsIgnoreCase("Unknown")) {
                    String unknownText = getResources().getString(R.string.unknown_number);
                    this.tts.setSpeechRate(this.prefs.getFloat("rate", 1.0f));
                    this.tts.setPitch(this.prefs.getFloat("pitch", 1.0f));
                    // Dashes become spaces so a number is read in groups. Example: "555-0100" is
                    // spoken as "555 0100".
                    this.tts.speak(this.beforeSms + " " + unknownText.replace("-", " "), TextToSpeech.QUEUE_FLUSH, map);
                } else {
                    this.tts.setSpeechRate(this.prefs.getFloat("rate", 1.0f));
                    this.tts.setPitch(this.prefs.getFloat("pitch", 1.0f));
                    this.tts.speak(this.beforeSms + " " + sender.replace("-", " "), TextToSpeech.QUEUE_FLUSH, map);
                }
            }
            if (prefs.getInt("sender_contact", 0) == 1){
                String sender = ServiceNotificationForSMS.lastSender;
                String smsMessage = ServiceNotificationForSMS.lastMessage;
                if (sender.equalsIgnoreCase("Unknown")) {
                    String unknownText = getResources().getString(R.string.unknown_number);
                    this.tts.setSpeechRate(this.prefs.getFloat("rate", 1.0f));
                    this.tts.setPitch(this.prefs.getFloat("pitch", 1.0f));
                    this.tts.speak(this.beforeSms + " " + unknownText.replace("-", " ") + " " + this.afterSms + " " + smsMessage, TextToSpeech.QUEUE_FLUSH, map);
                    // Only the sender-and-message path posts the announcing notification, right
                    // after speech is queued.
                    showAnnouncingNotification();
                } else {
                    this.tts.setSpeechRate(this.prefs.getFloat("rate", 1.0f));
                    this.tts.setPitch(this.prefs.getFloat("pitch", 1.0f));
                    this.tts.speak(this.beforeSms + " " + sender.replace("-", " ") + " " + this.afterSms + " " + smsMessage, TextToSpeech.QUEUE_FLUSH, map);
                    showAnnouncingNotification();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * START_STICKY may recreate the service with a null intent, hence the null check; an "Orio"
     * extra of true stops it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("ServiceForSMS", "onStartCommand: ");

        if (intent != null && intent.getExtras() != null) {
            boolean stopRequested = intent.getBooleanExtra("Orio", false);
            Log.d("ServiceForSMS", "onStartCommand: " + stopRequested);

            if (stopRequested)
                stopSelf();
        }
        return START_STICKY;
    }

    /**
     * Stops and shuts down the engine, unregisters the settings observer, then stops the shake
     * monitor. A failure to unregister is printed and cleanup continues.
     */
    @Override
    public void onDestroy() {
        Log.d("TAG", "onDestroy: ");

        if (tts != null) {
            tts.stop();
            tts.shutdown();
            super.onDestroy();
            stopSelf();

        }
        try {
            getContentResolver().unregisterContentObserver(smsObserver);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        shakeListener.stop();

        Log.d("testing", "onDestroy: ");
        super.onDestroy();

    }


}
