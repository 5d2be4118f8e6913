/*
 * Announces an incoming caller by voice while running as a started service. onCreate posts a
 * foreground notification on Android 8 and later, creates the TextToSpeech engine, loads the
 * announcement texts from the "SpeakCallerName" preferences and starts shake detection. When the
 * engine reports ready, onInit checks the chosen language and, if the "call" setting is 1, runs
 * AnnounceTask directly; the task turns the ringer down and speaks the prefix, the caller name and
 * the suffix. A shake (when enabled), an "Orio" start extra or onUtteranceCompleted stops the
 * service. onDestroy then releases the engine and the shake monitor and puts the ring volume back
 * three seconds later.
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
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.Log;



import androidx.core.app.NotificationCompat;
import com.easy.apps.collection.find_my_lost_phone.Activity.Call_Announcer_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.BroadCastFolder.MyReceiverForCall;
import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import monitor.ShakeMonitor;

import speech.CallUtteranceListener;

public class MyServiceForCall extends Service implements
        TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener, ShakeMonitor.Listener {
    /**
     * Ring stream volume captured by lowerVolume; onDestroy's delayed thread writes it back.
     */
    public int orignalVolume;
    /**
     * True once lowerVolume has captured orignalVolume; the restore in onDestroy checks it, so it
     * never writes a volume that was not read.
     */
    private boolean volumeSaved;
    /**
     * Prefix and suffix spoken around the caller name, loaded in onCreate with the defaults
     * "Excuse me " and "is calling you".
     */
    public String beforeAnnouncement;
    public String afterAnnouncement;
    public MyServiceForCall selfService;
    public TextToSpeech tts;
    /**
     * The constructor sets this to 1 and each AnnounceTask run adds one, so it is 2 after the
     * first announcement.
     */
    public int announceCount = 0;
    /**
     * Read in onCreate with defaults of 2000 and 4.
     */
    public int delayMillis;
    public AnnounceTask announceTask;
    public int repeatCount;
    /**
     * Set true in onCreate, before the engine can be ready, so by the time AnnounceTask calls
     * lowerVolume the ringer is set to level 1 rather than back to the saved value.
     */
    public boolean announcing = false;
    public Handler handler;
    /**
     * sound_off and announceLowerTones are reread on every AnnounceTask run. The ringer is lowered
     * only when announceLowerTones is 1 and sound_off is false, and onDestroy checks the same pair
     * before restoring.
     */
    public boolean sound_off;
    public int announceLowerTones;
    public CallShakeListener shakeListener;

    public SharedPreferences prefs;

    /**
     * Builds the task and a Handler bound to the looper of the thread constructing the service;
     * onDestroy removes the task from that handler.
     */
    public MyServiceForCall() {
        announceTask = new AnnounceTask(this);
        announceCount = 1;
        handler = new Handler();
    }

    /**
     * Stops the service for any utterance id it is called with; onDestroy then does the cleanup.
     */
    @Override
    public void onUtteranceCompleted(String utteranceId) {
        stopSelf();
    }

    /**
     * Speaks one announcement on behalf of owner, reading the caller name from MyReceiverForCall's
     * static callerName at the moment it runs.
     */
    public final class AnnounceTask implements Runnable {
        private MyServiceForCall owner;

        public AnnounceTask(MyServiceForCall owner) {
            this.owner = owner;
        }

        public void run() {
            try {
                owner.announceCount++;
                // If callerName is null, the equalsIgnoreCase call below throws; the catch prints
                // it, nothing is spoken, and the listener is still attached.
                String callerName = MyReceiverForCall.callerName;
                HashMap<String, String> map = new HashMap<>();
                // Tags the speech with the id "utteranceID" so progress callbacks can tell which
                // utterance finished.
                map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceID");
                owner.sound_off = owner.prefs.getBoolean("sound_off",
                        false);
                owner.announceLowerTones = owner.prefs.getInt("AnnounceLowerTones", 1);
                // A caller recorded as "Unknown", in any letter case, is spoken as the localized
                // an_unknown text instead of the raw word.
                if (callerName.equalsIgnoreCase("Unknown")) {
                    String unknownText = getResources().getString(R.string.an_unknown) + " ";
                    // With the defaults (AnnounceLowerTones 1, sound_off false) the ringer is
                    // lowered; any other value only logs.
                    if (owner.announceLowerTones == 1) {
                        if (!owner.sound_off) {
                            owner.lowerVolume();
                        }
                    } else {
                        Log.d("Volumer", "False");
                    }
                    // Rate and pitch are reread on every run, so a change in settings applies to
                    // the next announcement; 1.0 is the normal speed and pitch.
                    owner.tts.setSpeechRate(owner.prefs.getFloat("rate", 1.0f));
                    owner.tts.setPitch(owner.prefs.getFloat("pitch", 1.0f));
                    // QUEUE_FLUSH drops anything still queued or speaking, so this announcement
                    // replaces it.
                    owner.tts.speak(owner.beforeAnnouncement + " " + unknownText + " " + owner.afterAnnouncement, TextToSpeech.QUEUE_FLUSH, map);
                } else {
                    if (owner.announceLowerTones == 1) {
                        if (!owner.sound_off) {
                            owner.lowerVolume();
                        }
                    } else {
                        Log.d("Volumer", "False");
                    }
                    owner.tts.setSpeechRate(owner.prefs.getFloat("rate", 1.0f));
                    owner.tts.setPitch(owner.prefs.getFloat("pitch", 1.0f));
                    // Example with the defaults and a caller "John": "Excuse me " + " " + "John" +
                    // " " + "is calling you" gives "Excuse me  John is calling you".
                    owner.tts.speak(owner.beforeAnnouncement + " " + callerName + " " + owner.afterAnnouncement, TextToSpeech.QUEUE_FLUSH, map);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener is attached after each speak call and is given the service so it can
            // act on it.
            owner.tts.setOnUtteranceProgressListener(new CallUtteranceListener(owner));
        }
    }

    // Remembers the ring volume and turns the ringer down while the caller is announced.
    public void lowerVolume() {
        AudioManager am = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        // Saved before the change so onDestroy can put it back. Example: a ring volume of 5 is
        // saved, dropped to 1 while announcing is true, then set back to 5 three seconds after
        // destroy.
        // Only the first run saves it: later runs would save the already lowered volume.
        if (!volumeSaved) {
            orignalVolume = am.getStreamVolume(AudioManager.STREAM_RING);
            volumeSaved = true;
        }
        int musicVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        System.out.println("Music Volume:" + musicVolume);
        int temp = musicVolume * 300 / 100;
        // Flags 0 change the ring volume with no on-screen slider and no feedback sound.
        am.setStreamVolume(AudioManager.STREAM_RING, announcing ? 1 : orignalVolume, 0);
    }

    /**
     * Returns null, so clients can only start this service, not bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.d("TAG", "onCreate: CallSevice");
        this.selfService = this;
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;

        // On Android 8 and later a notification needs a channel. The channel id is the package
        // name, the same one ServiceForSMS uses.
        if (currentApiVersion >= Build.VERSION_CODES.O) {
            try {
                Intent settingsIntent = new Intent(this, Call_Announcer_Activity.class);
                final String CHANNEL_ID = getApplicationContext().getPackageName();
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.setLightColor(Color.BLUE);
                // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                if (currentApiVersion >= android.os.Build.VERSION_CODES.Q) {
                    // setAllowBubbles exists only from API 29, hence the extra version check.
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
                notificationBuilder.setContentText("Call service is running...");
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                notificationBuilder.setCategory(NotificationCompat.CATEGORY_EVENT);
                // Notification id 3, the same id ServiceForSMS passes to startForeground.
                startForeground(3, notificationBuilder.build());
            } catch (Exception e) {
                // If the notification setup fails, the trace is printed and the service goes on
                // without foreground status.
                e.printStackTrace();
            }

        }

        // The engine connects asynchronously and calls onInit on this service when it is ready or
        // has failed.
        tts = new TextToSpeech(this, this);

        announcing = true;
        // The same preference file is read by the notification and SMS services, so keys such as
        // "rate", "pitch" and "key1" are shared.
        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        delayMillis = prefs.getInt("DelayInMilliSeconds", 2000);
        repeatCount = prefs.getInt("RepeatSpeakCount", 4);
        beforeAnnouncement = prefs.getString("Before_announcment_pref", "Excuse me ");
        afterAnnouncement = prefs.getString("After_announcment_pref", "is calling you");

        SensorManager sensorManager;
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The service is the callback, so a detected shake calls onShake; onDestroy stops the
        // monitor.
        shakeListener = new CallShakeListener(this);
        shakeListener.start(sensorManager);

    }

    /**
     * Only SUCCESS and ERROR are handled; any other status leaves the service running and silent.
     */
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            try {

                // The locale is built from the "key1" preference as a language code, default
                // "eng".
                Locale current = new Locale(prefs.getString("key1", "eng"));
                int result = tts.isLanguageAvailable(current);
                // Any result other than LANG_AVAILABLE, including a result that only matches on
                // country or variant, opens the system install screen. FLAG_ACTIVITY_NEW_TASK is
                // required to start an activity from a service context.
                if (result != TextToSpeech.LANG_AVAILABLE) {
                    Intent installIntent = new Intent();
                    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(prefs.getString("key1", "eng"));
                    installIntent.putStringArrayListExtra(TextToSpeech.Engine.EXTRA_CHECK_VOICE_DATA_FOR, list);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(installIntent);
                }
                // setLanguage is still attempted after the install screen is launched; if the
                // language is unsupported or its data is missing, the service stops without
                // speaking.
                int languageResult = tts.setLanguage(current);
                if (languageResult == TextToSpeech.LANG_NOT_SUPPORTED || languageResult == TextToSpeech.LANG_MISSING_DATA) {
                    stopSelf();
                } else {
                    // Speaks only when the language is usable and "call" is 1; any exception here
                    // stops the service.
                    if (prefs.getInt("call", 1) == 1) {
                        // Runs the task at once on this thread instead of posting it to handler.
                        announceTask.run();
                        tts.setOnUtteranceProgressListener(new CallUtteranceListener(this));
                    }
                }
            } catch (Exception e) {
                stopSelf();
            }


        } else if (status == TextToSpeech.ERROR) {
            Log.e("Engine", "Unable to initialize Text-To-Speech engine");
            stopSelf();
        }

    }


    /**
     * START_STICKY lets the system recreate the service after a kill with a null intent, which the
     * null check allows for. An "Orio" extra of true is a request to stop.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null && intent.getExtras() != null) {
            if (intent.getBooleanExtra("Orio", false))
                stopSelf();
        }
        return START_STICKY;
    }

    /**
     * The engine is stopped and shut down first so speech ends at once, then the task and the
     * shake monitor are removed. The volume restore runs on its own thread so the three-second
     * wait does not hold up destroy.
     */
    @Override
    public void onDestroy() {

        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        handler.removeCallbacks(announceTask);
        shakeListener.stop();
        // Restores the ring volume a little after speech has stopped.
        Thread thread = new Thread() {

            public void run() {

                try {
                    // Waits three seconds before restoring the ring volume.
                    Thread.sleep(3000);
                    // Mirrors the AnnounceTask condition, so the volume is restored only if it was
                    // lowered and saved.
                    if (announceLowerTones != 1 || !volumeSaved) {
                        return;
                    } else {
                        if (!sound_off) {
                        } else {
                            return;
                        }
                    }
                    try {
                        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);

                        am.setStreamVolume(AudioManager.STREAM_RING, orignalVolume, 0);


                    } catch (Exception e) {

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        };
        thread.start();
        super.onDestroy();
    }

    /**
     * "StopWhileShakes" defaults to 1, so a shake stops the announcement unless it has been turned
     * off.
     */
    @Override
    public void onShake() {
        if (prefs.getInt("StopWhileShakes", 1) == 1) {
            stopSelf();
        }
    }
}
