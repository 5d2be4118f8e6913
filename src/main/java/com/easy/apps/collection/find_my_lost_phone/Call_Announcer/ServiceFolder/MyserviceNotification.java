/*
 * Speaks a fixed "new notification" phrase once the TextToSpeech engine is ready, then lets the
 * service stop. onCreate creates the engine, reads the prefix from the "SpeakCallerName"
 * preferences and starts shake detection; unlike the call and SMS services, it posts no foreground
 * notification. onInit checks the language and, when the "call" setting is 1, runs speakTask,
 * which sets rate and pitch and speaks. A shake (if "shake_device" is on) or onUtteranceCompleted
 * stops the service, and onDestroy shuts the engine and the shake monitor down.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import monitor.ShakeMonitor;

import speech.NotificationUtteranceListener;

public class MyserviceNotification extends Service implements
        TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener, ShakeMonitor.Listener {

    public String beforeAnnouncement;
    public MyserviceNotification selfService;
    public TextToSpeech tts;
    public int speakCount = 0;
    public int repeatCount;
    /**
     * Bound to the constructing thread's looper; onDestroy removes speakTask from it.
     */
    public Handler handler;
    public NotificationShakeListener shakeListener;

    public SharedPreferences prefs;

    public MyserviceNotification() {
        speakCount = 1;
        handler = new Handler();
    }

    /**
     * "shake_device" defaults to true, so a shake stops the service unless the setting is off. It
     * is a different key from the "StopWhileShakes" int used by the call and SMS services.
     */
    @Override
    public void onShake() {

        if (prefs.getBoolean("shake_device", true)) {
            stopSelf();
        }
    }

    /**
     * Stops the service for any utterance id it is called with.
     */
    @Override
    public void onUtteranceCompleted(String utteranceId) {
        stopSelf();
    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {

        this.selfService = this;
        tts = new TextToSpeech(this, this);
        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        int delayMillis = prefs.getInt("DelayInMilliSeconds", 2000);

        // The defaults here differ from the call service: 3 repeats and the prefix "Sir".
        repeatCount = prefs.getInt("RepeatSpeakCount", 3);

        beforeAnnouncement = prefs.getString("Before_announcment_pref", "Sir");
        String afterAnnouncement = prefs.getString("After_announcment_pref", "is calling you");

        SensorManager sensorManager;
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        shakeListener = new NotificationShakeListener(this);
        shakeListener.start(sensorManager);
    }

    /**
     * No space is added after the prefix. With the default "Sir", the spoken text is "SirYou have
     * new Notifcation".
     */
    public Runnable speakTask = new Runnable() {
        public void run() {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceID");
            tts.setSpeechRate(prefs.getFloat("rate", 1.0f));
            tts.setPitch(prefs.getFloat("pitch", 1.0f));
            tts.speak(beforeAnnouncement + "You have new Notifcation", TextToSpeech.QUEUE_FLUSH, map);
            // The listener is attached after the speak call and is given this service.
            tts.setOnUtteranceProgressListener(new NotificationUtteranceListener(MyserviceNotification.this));

        }
    };

    /**
     * Handles only SUCCESS and ERROR. Unavailable languages open the install screen, and an
     * unsupported language or missing data stops the service.
     */
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            try {
                Locale current = new Locale(prefs.getString("key1", "eng"));
                int result = tts.isLanguageAvailable(current);
                if (result != TextToSpeech.LANG_AVAILABLE) {
                    Intent installIntent = new Intent();
                    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(prefs.getString("key1", "eng"));
                    installIntent.putStringArrayListExtra(TextToSpeech.Engine.EXTRA_CHECK_VOICE_DATA_FOR, list);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(installIntent);
                }
                int languageResult = tts.setLanguage(current);

                if (languageResult == TextToSpeech.LANG_NOT_SUPPORTED || languageResult == TextToSpeech.LANG_MISSING_DATA) {
                    stopSelf();
                } else {
                    // This is gated by the same "call" preference that the call announcer uses.
                    if (prefs.getInt("call", 1) == 1) {
                        speakTask.run();
                    }
                    Intent installIntent = new Intent();
                    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    startActivity(installIntent);
                }
            } catch (Exception e) {
            }


        } else if (status == TextToSpeech.ERROR) {
            Log.e("Engine", "Unable to initialize Text-To-Speech engine");
            stopSelf();
        }

    }


    /**
     * Ignores the intent; START_STICKY asks the system to recreate the service if it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return START_STICKY;
    }

    /**
     * Stops speech before removing the task and shake monitor. The thread it starts only sleeps,
     * so destroy does not wait on it.
     */
    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        handler.removeCallbacks(speakTask);
        shakeListener.stop();
        Thread thread = new ShutdownDelayThread();
        thread.start();
        super.onDestroy();
    }


}
