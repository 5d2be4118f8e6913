/*
 * Reacts to phone-state broadcasts by reading the intent's "state" extra. On RINGING it looks up
 * the caller's contact name, checks the battery level and the ringer mode against settings in the
 * "SpeakCallerName" preferences, writes a "sound_off" flag and may start MyServiceForCall. On IDLE
 * or OFFHOOK it stops that service and clears CALL_STATUS. The fields context and prefs are
 * assigned at the top of onReceive and later read by startCallService and isBatteryAboveThreshold,
 * so those methods rely on onReceive having run first on the same instance.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer.BroadCastFolder;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.core.content.ContextCompat;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.MyServiceForCall;
import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.Iterator;
import java.util.List;


import app.zalritor.PrefsHelper;

public class MyReceiverForCall extends BroadcastReceiver {
    /**
     * Static so other classes can read the name found for the latest ringing call: "Unknown" when
     * no contact matches, and reset to "" for any state other than RINGING, IDLE or OFFHOOK.
     */
    public static String callerName;
    /**
     * Shared by the ringer-mode switch and setCallStatus; each of them assigns a fresh editor
     * before writing.
     */
    public SharedPreferences.Editor editor;
    public String state;
    public AudioManager audioManager;
    public List<ActivityManager.RunningServiceInfo> runningServices;
    /**
     * Value of the "call" preference, 1 by default; on RINGING every ringer mode needs it to equal
     * 1 before the service is started.
     */
    public int callMode;
    public SharedPreferences prefs;
    public Context context;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        this.context = context;
        this.prefs = context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        final Intent callServiceIntent = new Intent(context, MyServiceForCall.class);
        // A missing "call" key counts as 1, so announcing is enabled until the preference is set
        // to another value.
        this.callMode = this.prefs.getInt("call", 1);
        try {
            this.state = intent.getExtras().getString("state");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        final String incomingNumber = intent.getExtras().getString("incoming_number");
        // State strings are compared exactly, so only the values RINGING, IDLE and OFFHOOK take
        // the named branches.
        if (this.state.equals("RINGING")) {
            this.audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
            // A stored true is written again as true; a false or missing CALL_STATUS is left
            // unchanged here.
            if (context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).getBoolean("CALL_STATUS", false)) {
                this.setCallStatus(context, true);
            }
            // Passing this lets the helper read the context field assigned at the top of
            // onReceive.
            final boolean batteryAboveThreshold = isBatteryAboveThreshold(this);
            if (batteryAboveThreshold) {
                String contactName = "Unknown";
                try {
                    // PhoneLookup matches the number against stored contacts; any failure in the
                    // query or cursor leaves the name as "Unknown".
                    final Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(incomingNumber));
                    final Cursor cursor = this.context.getContentResolver().query(lookupUri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
                    // When several contacts match, only the first row's display name is used.
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    }
                    cursor.close();
                } catch (Exception ignored) {
                }
                callerName = contactName;
                final int ringerMode = this.audioManager.getRingerMode();

                // Every case either sets editor or returns, so the commit below always has an
                // editor.
                switch (ringerMode) {
                    case AudioManager.RINGER_MODE_NORMAL: {
                        // Normal ringer mode stores sound_off as false, while vibrate and silent
                        // store true and each also needs its own Announce…Mode preference to equal
                        // 1.
                        if (callMode == 1) {
                            (this.editor = context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).edit()).putBoolean("sound_off", false);
                        } else {
                            return;
                        }
                    }
                    break;

                    case AudioManager.RINGER_MODE_VIBRATE: {
                        if (this.prefs.getInt("AnnounceVibratetMode", 0) == 1 && callMode == 1) {
                            (this.editor = context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).edit()).putBoolean("sound_off", true);
                        } else {
                            return;
                        }
                    }
                    break;

                    case AudioManager.RINGER_MODE_SILENT: {
                        // silent mode
                        if (this.prefs.getInt("AnnounceSilentMode", 0) == 1 && callMode == 1) {
                            (this.editor = context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).edit()).putBoolean("sound_off", true);
                        } else {
                            return;
                        }
                    }
                    break;

                    default:
                        return;
                }
                // commit writes synchronously, so sound_off is stored before startCallService
                // runs.
                this.editor.commit();
                startCallService(context);

            }
        } else if (this.state.equals("IDLE")) {
            // Resetting call_is_active to false here lets the next RINGING start the service again
            // when AnnounceCallActive is not 1.
            context.stopService(callServiceIntent);
            this.setCallStatus(context, false);
            PrefsHelper.instance.saveBoolean(context.getResources().getString(R.string.call_is_active), false, context);
        } else if (this.state.equals("OFFHOOK")) {
            // Unlike IDLE, this branch leaves call_is_active unchanged.
            context.stopService(callServiceIntent);
            this.setCallStatus(context, false);
        } else {
            callerName = "";
            if (isCallServiceRunning(context)) {
                // Strictly above O, so API 26 itself takes the stopService path; newer APIs
                // send a start with the "Orio" extra instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    Log.d("MyReceiverForCall", "stopCallService: STOP ORIO");
                    context.startService(new Intent(context, MyServiceForCall.class).putExtra("Orio", true));
                } else {
                    Log.d("MyReceiverForCall", "stopCallService: NOT_ORIO");
                    context.stopService(new Intent(context, MyServiceForCall.class));
                }
            }
        }
    }

    /**
     * Starts MyServiceForCall unless it is already running: from API 26 on through
     * startForegroundService, otherwise with startService. When AnnounceCallActive is 1 the stored
     * call_is_active is ignored; otherwise a start happens only while call_is_active reads false.
     * Example: with AnnounceCallActive 0 and call_is_active left true by an earlier ring, the
     * method returns without starting anything.
     */
    public final void startCallService(Context context) {
        int mode = this.prefs.getInt("AnnounceCallActive", 0);
        if (mode == 1) {
            if (this.isCallServiceRunning(context)) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d("MyReceiverForCall", "startCallService: ORIO");
                ContextCompat.startForegroundService(context, new Intent(context, MyServiceForCall.class));
            } else {
                Log.d("MyReceiverForCall", "startCallService: NOT_ORIO");
                context.startService(new Intent(context, MyServiceForCall.class));
            }

            PrefsHelper.instance.saveBoolean(context.getResources().getString(R.string.call_is_active), true, context);

        } else {
            PrefsHelper prefHelper = PrefsHelper.instance;
            String strCallisActive = context.getResources().getString(R.string.call_is_active);
            // PrefsHelper's prefs may not be loaded yet, so they are opened from the app_pref_name
            // file before call_is_active is read.
            if (prefHelper.prefs == null)
                prefHelper.prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
            boolean valCallisActive = prefHelper.prefs.getBoolean(strCallisActive, false);
            if (!valCallisActive) {
                if (this.isCallServiceRunning(context))
                    return;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.d("MyReceiverForCall", "startCallService: ORIO");
                    ContextCompat.startForegroundService(context, new Intent(context, MyServiceForCall.class));
                } else {
                    Log.d("MyReceiverForCall", "startCallService: NOT_ORIO");
                    context.startService(new Intent(context, MyServiceForCall.class));
                }

                PrefsHelper.instance.saveBoolean(context.getResources().getString(R.string.call_is_active), true, context);
            }
        }
    }

    /**
     * Matches the fully qualified class name of MyServiceForCall against each running service's
     * component; Integer.MAX_VALUE puts no limit on the list size. Any exception makes the result
     * false.
     */
    public final boolean isCallServiceRunning(Context context) {
        try {
            String packageName = context.getPackageName();
            this.runningServices = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE);
            Iterator<ActivityManager.RunningServiceInfo> iterator = this.runningServices.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningServiceInfo serviceInfo = iterator.next();
                if (MyServiceForCall.class.getName().equals(serviceInfo.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes CALL_STATUS with commit, replacing the editor field.
     */
    public final void setCallStatus(final Context context, final boolean callStatus) {
        this.editor = context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).edit();
        this.editor.putBoolean("CALL_STATUS", callStatus);
        this.editor.commit();
    }

    // Announce only while the battery level is above the configured percentage.
    private boolean isBatteryAboveThreshold(final MyReceiverForCall receiver) {
        // The default threshold is 15 and the level must be strictly greater, so a battery at
        // exactly 15 percent gives false.
        final int threshold;
        try {
            threshold = receiver.context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).getInt("battry_precent_pref", 15);
        } catch (RuntimeException ex) {
            return true;
        }

        try {
            // Registering a null receiver returns the sticky BATTERY_CHANGED intent without
            // registering anything; if the "level" extra is missing it reads -1, which fails any
            // threshold of -1 or more.
            return receiver.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("level", -1) > threshold;
        } catch (RuntimeException ex2) {
            // If the battery read throws, the result is true only when the stored threshold is
            // negative.
            return threshold < 0;
        }
    }
}
