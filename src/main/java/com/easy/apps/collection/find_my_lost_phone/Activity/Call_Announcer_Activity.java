/*
 * Shows and saves the caller-name announcer settings: a screen of switches and checkboxes whose
 * on/off state is kept as 0/1 ints in the "SpeakCallerName" preferences. onCreate asks for
 * READ_CONTACTS and then READ_PHONE_STATE, starts ad loading, binds every settings row to onClick,
 * reads the stored values and sets each icon to match, then sets up the shared image loader. Each
 * tap in onClick flips one int, swaps its icon and writes the new value back right away. Turning
 * SMS announcing on needs notification listener access for ServiceNotificationForSMS; when access
 * is missing a dialog is shown, and onActivityResult and onResume check access again and set the
 * SMS switch icon to match.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdManager;
import app.ads.AdPrefs;
import app.zalritor.PermissionActivity;
import app.listeners.NotificationAccessListener;
import app.listeners.ResetImageClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.ToolsClickListener;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.ServiceNotificationForSMS;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * The activity is its own click listener, so every settings row lands in onClick and is told apart
 * by its view id, not by a separate listener per row.
 */
public class Call_Announcer_Activity extends PermissionActivity implements View.OnClickListener {
    public static final int FLAG_NONE = 0;
    public ImageView lowerRingtoneCheck;
    public ImageView stopShakeCheck;
    public ImageView stopSmsVolumeCheck;
    public ImageView callActiveCheck;
    public ImageView silentModeCheck;
    public LinearLayout stopSmsVolumeRow;
    public LinearLayout lowerRingtoneRow;
    public LinearLayout stopShakeRow;
    /**
     * Preference key for a launch counter that cycles through 1, 2 and 3 on each fresh creation of
     * this screen (see the end of onCreate).
     */
    public String countKey= "COUNT_BACK";
    /**
     * Bundle key under which the counter is saved across recreation, so a rotation restores the
     * value instead of advancing it again.
     */
    public String bundleKey= "myKEY";
    public CardView callSwitchCard;
    public ImageView callSwitch;
    public CardView smsSwitchCard;
    public ImageView smsSwitch;
    public LinearLayout callActiveRow;
    public LinearLayout silentModeRow;
    public LinearLayout vibrateModeRow;
    public ImageView vibrateCheck;
    /**
     * Holds "SpeakCallerName". The editor below is fetched again from it before every write rather
     * than kept open.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * These starting values match the defaults passed to getInt in onCreate: call, lower-tones,
     * stop-on-shake and stop-on-volume-key default to on (1); the rest default to off (0).
     */
    public int callOn = 1;
    public int callActive = 0;
    public int senderContactOn = 0;
    public int counter= 0;
    public LinearLayout smsPermissionContainer;
    /**
     * Set only when the SMS switch is turned on without listener access. It tells onActivityResult
     * and onResume that, once access shows up, the SMS icon should go to "on"; both clear it after
     * checking.
     */
    public boolean waitingForPermission = false;

    public TextView mediaVolumeAlert;
    public int lowerTonesOn= 1;
    public int stopShakeOn= 1;
    public int silentModeOn = 0;

    public CardView contactsSwitchCard;
    public ImageView contactsSwitch;
    public int smsOn = 0;
    public int stopSmsVolumeOn = 1;
    public int vibrateModeOn = 0;

    public AdManager adLoader;


    /**
     * Warns when the music stream is muted. It runs from onCreate and again from onResume, so the
     * warning clears or appears after the user changes the volume elsewhere and comes back.
     */
    public final void updateMediaVolumeAlert(){
        boolean mediaOn = true;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        int mediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Only an exact volume of 0 counts as off; any level from 1 up clears the text.
        if (mediaVolume == 0) {
            mediaOn = false;
        }

        if(!mediaOn){
            mediaVolumeAlert.setText("Alert ! Media volume is OFF");
        } else  {
            mediaVolumeAlert.setText("");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult", "onActivityResult:        "+requestCode+"            "+resultCode);
        // Only request code 444 is handled. For that code it looks up the listener access again
        // and sets the SMS icon to the result.
        if (requestCode == 444) {
            // Same lookup as isNotificationListenerEnabled: the secure setting lists the enabled
            // listener components as flattened names, and a substring match on this service's
            // flattened name counts as enabled. A null setting means no listener is enabled.
            String enabled = android.provider.Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
            if (enabled != null && enabled.contains(new ComponentName(activity, ServiceNotificationForSMS.class).flattenToString())) {
                // The icon is switched on only if this result follows a tap that set
                // waitingForPermission. A result arriving without that flag leaves the icon as it
                // is but still starts the service.
                if (waitingForPermission) {
                    smsSwitch.setImageResource(R.drawable.sw_onned);
                }
                waitingForPermission = false;
                activity.startService(new Intent(activity, ServiceNotificationForSMS.class));
            } else {
                // Without access the switch icon is forced back to off. The stored "sms" value
                // written by onClick is not changed here.
                waitingForPermission = false;
                smsSwitch.setImageResource(R.drawable.sw_offed);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Every case follows one pattern: flip a 0/1 field, set the icon to match, then write the
        // field under its own preference key. That key is what onCreate reads back, so a key
        // changed here must also change there.
        switch (v.getId()) {
            case R.id.linear_sw_contacts:
                if (this.senderContactOn == 0) {
                    this.senderContactOn = 1;
                    contactsSwitch.setImageResource(R.drawable.sw_onned);
                } else {
                    this.senderContactOn = 0;
                    contactsSwitch.setImageResource(R.drawable.sw_offed);
                }
                // commit() writes to storage before returning, so the value is saved even if the
                // activity is closed right after the tap.
                this.editor = this.prefs.edit();
                this.editor.putInt("sender_contact", this.senderContactOn);
                this.editor.commit();
                return;
            case R.id.linear_cb_silent_mode:
                if (this.silentModeOn == 0) {
                    this.silentModeOn = 1;
                    silentModeCheck.setImageResource(R.drawable.cb_tick);
                } else {
                    this.silentModeOn = 0;
                    silentModeCheck.setImageResource(R.drawable.cb_empty);
                }
                this.editor = this.prefs.edit();
                this.editor.putInt("AnnounceSilentMode", this.silentModeOn);
                this.editor.commit();
                return;
            case R.id.linear_cb_vibrate_mode:
                if (this.vibrateModeOn == 0) {
                    this.vibrateModeOn = 1;
                    vibrateCheck.setImageResource(R.drawable.cb_tick);
                } else {
                    this.vibrateModeOn = 0;
                    vibrateCheck.setImageResource(R.drawable.cb_empty);
                }
                this.editor = this.prefs.edit();
                this.editor.putInt("AnnounceVibratetMode", this.vibrateModeOn);
                this.editor.commit();
                return;
            case R.id.linear_announce_call_actives:
                if (this.callActive == 0) {
                    this.callActive = 1;
                    callActiveCheck.setImageResource(R.drawable.cb_tick);
                } else {
                    this.callActive = 0;
                    callActiveCheck.setImageResource(R.drawable.cb_empty);
                }
                this.editor = this.prefs.edit();
                this.editor.putInt("AnnounceCallActive", this.callActive);
                this.editor.commit();
                return;
            case R.id.linear_lower_ringtone:
                if(lowerTonesOn==1){
                    lowerTonesOn=0;
                    lowerRingtoneCheck.setImageResource(R.drawable.cb_empty);
                    this.editor = this.prefs.edit();
                    this.editor.putInt("AnnounceLowerTones", this.lowerTonesOn);
                    this.editor.commit();
                } else{
                    lowerTonesOn=1;
                    lowerRingtoneCheck.setImageResource(R.drawable.cb_tick);
                    this.editor = this.prefs.edit();
                    this.editor.putInt("AnnounceLowerTones", this.lowerTonesOn);
                    this.editor.commit();
                }
                return;
            case R.id.linear_stop_annou_shake:

                if(stopShakeOn==1){
                    stopShakeOn=0;
                    stopShakeCheck.setImageResource(R.drawable.cb_empty);
                    this.editor = this.prefs.edit();
                    this.editor.putInt("StopWhileShakes", this.stopShakeOn);
                    this.editor.commit();
                } else{
                    stopShakeOn=1;
                    stopShakeCheck.setImageResource(R.drawable.cb_tick);
                    this.editor = this.prefs.edit();
                    this.editor.putInt("StopWhileShakes", this.stopShakeOn);
                    this.editor.commit();
                }
                return;
            case R.id.linear_stop_sms_volme_key:
                if(stopSmsVolumeOn==1){
                    stopSmsVolumeOn=0;
                    stopSmsVolumeCheck.setImageResource(R.drawable.cb_empty);
                    this.editor = this.prefs.edit();
                    this.editor.putInt("StopSmsVolKey", this.stopSmsVolumeOn);
                    this.editor.commit();
                } else{
                    stopSmsVolumeOn=1;
                    stopSmsVolumeCheck.setImageResource(R.drawable.cb_tick);
                    this.editor = this.prefs.edit();
                    this.editor.putInt("StopSmsVolKey", this.stopSmsVolumeOn);
                    this.editor.commit();
                }
                return;
            case R.id.linear_sw_on_call:
                if (this.callOn == 0) {
                    this.callOn = 1;
                    callSwitch.setImageResource(R.drawable.sw_onned);
                    this.editor = this.prefs.edit();
                    this.editor.putInt("call", this.callOn);
                    // Turning calls on also resets "count" to 1. Turning them off leaves "count"
                    // as it is.
                    this.editor.putInt("count", 1);
                    this.editor.commit();
                } else {
                    this.callOn = 0;
                    callSwitch.setImageResource(R.drawable.sw_offed);
                    this.editor = this.prefs.edit();
                    this.editor.putInt("call", this.callOn);
                    this.editor.commit();
                }
                return;
            case R.id.linear_sw_on_sms:
                // The SMS switch also drives the sender-contact switch. Turning SMS on forces
                // sender-contact on and enables its card; turning SMS off forces it off and
                // disables the card, so that card can only be tapped while SMS is on.
                if (this.smsOn == 0) {
                    this.smsOn = 1;
                    this.senderContactOn = 1;
                    smsSwitch.setImageResource(R.drawable.sw_onned);
                    contactsSwitchCard.setEnabled(true);
                    contactsSwitch.setImageResource(R.drawable.sw_onned);
                    this.editor = this.prefs.edit();
                    this.editor.putInt("sms", this.smsOn);
                    this.editor.putInt("sender_contact", this.senderContactOn);
                    // This case saves with apply(), which writes in the background, unlike the
                    // commit() used by the other cases.
                    this.editor.apply();
                    // "sms" is already saved as 1 before access is checked, so the stored value is
                    // 1 even when the user goes on to refuse access.
                    if (isNotificationListenerEnabled()) {
                        Log.d("TAG", "AnnounceonSms: ");
                        startService(new Intent(this, ServiceNotificationForSMS.class));
                    } else {
                        // Marks the pending request so that onActivityResult or onResume switch
                        // the icon to on once access is confirmed, rather than resetting it to
                        // off.
                        waitingForPermission = true;
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        alertDialog.setCancelable(false);
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // The dialog layout is inflated into smsPermissionContainer. The window
                        // background is made transparent above so that the layout's own shape
                        // shows through.
                        View dialogLayout = inflater.inflate(R.layout.sms_permission_dialog, smsPermissionContainer);
                        alertDialog.setView(dialogLayout);
                        // The allow and refuse buttons get listeners that are handed this activity
                        // and the dialog. What they do is defined in those listener classes.
                        dialogLayout.findViewById(R.id.allow_btn).setOnClickListener(new NotificationAccessListener(this,alertDialog));
                        dialogLayout.findViewById(R.id.dont_btn).setOnClickListener(new ResetImageClickListener(this,alertDialog));
                        alertDialog.show();
                    }
                } else {
                    // Switching SMS off neither stops ServiceNotificationForSMS nor touches
                    // listener access. It only clears the flags and icons and saves them.
                    this.smsOn = 0;
                    smsSwitch.setImageResource(R.drawable.sw_offed);
                    this.senderContactOn = 0;
                    contactsSwitchCard.setEnabled(false);
                    contactsSwitch.setImageResource(R.drawable.sw_offed);
                    this.editor = this.prefs.edit();
                    this.editor.putInt("sender_contact", this.senderContactOn);
                    this.editor.putInt("sms", this.smsOn);
                    this.editor.apply();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_announcer);
        // Permission checks start before the views are found. Any dialog they open runs
        // asynchronously, so the rest of onCreate still completes first.
        checkPermissions();
        // Native and interstitial ads are loaded with ids looked up by name through AdPrefs. The
        // three views passed in are the ad container, the native layout and the loading shimmer
        // from this screen's layout.
        adLoader = new AdManager(this);
        adLoader.loadNativeAd(AdPrefs.getGoogleAdId(this,"fb_native2"),
                AdPrefs.getGoogleAdId(this,"third_a_native"),
                AdPrefs.getGoogleAdId(this,"third_native"),
                findViewById(R.id.native_ad_container),
                findViewById(R.id.google_native_lay1),
                findViewById(R.id.shimmer));
        adLoader.loadInterstitial(AdPrefs.getGoogleAdId(this,"fb_interstitial1"),
                AdPrefs.getGoogleAdId(this,"second_a_interstitial"),
                AdPrefs.getGoogleAdId(this,"second_interstitial"));

        ((TextView) findViewById(R.id.counter_text)).setText("Caller Name Announcer");
        // The back icon and the settings button each get their own listener class, built with this
        // activity and 0.
        findViewById(R.id.imgBack).setOnClickListener(new ToolsClickListener(this, 0));
        findViewById(R.id.btn_setting).setOnClickListener(new SettingsClickListener(this, 0));

        // The keys read below must match the keys written in onClick exactly, including the
        // spelling AnnounceVibratetMode.
        prefs = activity.getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        // The call, SMS and contacts switches are CardViews that take the tap, with the ImageView
        // inside showing the state. The checkbox rows are LinearLayouts used the same way.
        callSwitchCard = findViewById(R.id.linear_sw_on_call);
        callSwitch = findViewById(R.id.sw_call);
        smsSwitchCard = findViewById(R.id.linear_sw_on_sms);
        smsSwitch = findViewById(R.id.sw_sms);
        callActiveRow = findViewById(R.id.linear_announce_call_actives);
        contactsSwitchCard = findViewById(R.id.linear_sw_contacts);
        contactsSwitch = findViewById(R.id.sw_contactss);
        silentModeRow = findViewById(R.id.linear_cb_silent_mode);
        silentModeCheck = findViewById(R.id.cb_silent_mode);
        vibrateModeRow = findViewById(R.id.linear_cb_vibrate_mode);
        vibrateCheck = findViewById(R.id.cb_vibrate);
        smsPermissionContainer = findViewById(R.id.your_dialog_sms_permission);
        callActiveCheck = findViewById(R.id.cb_call_activess);
        stopSmsVolumeRow = findViewById(R.id.linear_stop_sms_volme_key);
        stopSmsVolumeCheck = findViewById(R.id.cb_stop_sms_volme_key);
        lowerRingtoneRow = findViewById(R.id.linear_lower_ringtone);
        lowerRingtoneCheck = findViewById(R.id.cb_lower_ringtone);
        stopShakeRow = findViewById(R.id.linear_stop_annou_shake);
        stopShakeCheck = findViewById(R.id.cb_stop_annou_shake);
        mediaVolumeAlert = findViewById(R.id.mediavolume_alert);
        // All nine rows share this activity as listener. Their ids must match the cases in
        // onClick, or taps fall into the default branch and do nothing.
        this.callSwitchCard.setOnClickListener(this);
        this.smsSwitchCard.setOnClickListener(this);
        this.contactsSwitchCard.setOnClickListener(this);
        this.silentModeRow.setOnClickListener(this);
        this.vibrateModeRow.setOnClickListener(this);
        this.callActiveRow.setOnClickListener(this);
        stopSmsVolumeRow.setOnClickListener(this);
        lowerRingtoneRow.setOnClickListener(this);
        stopShakeRow.setOnClickListener(this);
        SpannableString otherwiseUnknown = new SpannableString(getResources().getString(R.string.otherwise_unknown));
        otherwiseUnknown.setSpan(new UnderlineSpan(), 0, otherwiseUnknown.length(), 0);
        // Any non-zero stored value counts as on in the icon checks below. onClick's toggles,
        // though, test some fields against 0 and others against 1.
        this.callOn = this.prefs.getInt("call", 1);
        this.smsOn = this.prefs.getInt("sms", 0);
        this.senderContactOn = this.prefs.getInt("sender_contact", 0);
        this.silentModeOn = this.prefs.getInt("AnnounceSilentMode", 0);
        this.vibrateModeOn = this.prefs.getInt("AnnounceVibratetMode", 0);
        this.callActive = this.prefs.getInt("AnnounceCallActive", 0);
        this.stopSmsVolumeOn = this.prefs.getInt("StopSmsVolKey", 1);
        this.lowerTonesOn = this.prefs.getInt("AnnounceLowerTones", 1);
        this.stopShakeOn = this.prefs.getInt("StopWhileShakes", 1);

        // Each icon is set from the stored value, so the screen shows the saved state even before
        // the user taps anything.
        if (this.callOn == 0) {
            callSwitch.setImageResource(R.drawable.sw_offed);
        } else {
            callSwitch.setImageResource(R.drawable.sw_onned);
        }
        if (this.smsOn == 0) {
            smsSwitch.setImageResource(R.drawable.sw_offed);
        } else {
            smsSwitch.setImageResource(R.drawable.sw_onned);
        }
        if (this.senderContactOn == 0) {
            contactsSwitch.setImageResource(R.drawable.sw_offed);
        } else {
            contactsSwitch.setImageResource(R.drawable.sw_onned);
        }
        if (this.silentModeOn == 0) {
            silentModeCheck.setImageResource(R.drawable.cb_empty);
        } else {
            silentModeCheck.setImageResource(R.drawable.cb_tick);
        }
        if (this.vibrateModeOn == 0) {
            vibrateCheck.setImageResource(R.drawable.cb_empty);
        } else {
            vibrateCheck.setImageResource(R.drawable.cb_tick);
        }
        if (this.callActive == 0) {
            callActiveCheck.setImageResource(R.drawable.cb_empty);
        } else {
            callActiveCheck.setImageResource(R.drawable.cb_tick);
        }

        if (this.stopSmsVolumeOn == 0) {
            stopSmsVolumeCheck.setImageResource(R.drawable.cb_empty);
        } else {
            stopSmsVolumeCheck.setImageResource(R.drawable.cb_tick);
        }

        if (this.lowerTonesOn == 0) {
            lowerRingtoneCheck.setImageResource(R.drawable.cb_empty);
        } else {
            lowerRingtoneCheck.setImageResource(R.drawable.cb_tick);
        }

        if (this.stopShakeOn == 0) {
            stopShakeCheck.setImageResource(R.drawable.cb_empty);
        } else {
            stopShakeCheck.setImageResource(R.drawable.cb_tick);
        }

        // Shared image loader instance
        ImageLoader imageLoader = ImageLoader.getInstance();

        // Image loader configuration
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(activity);
        // Display options and configuration are built with the library's builders.
        // ImageLoader.getInstance() is a process-wide singleton, so the init call below configures
        // it for the whole app.
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.bitmapConfig(Bitmap.Config.ARGB_8888);
        configBuilder.defaultDisplayImageOptions(optionsBuilder.build());

        // A weak-reference memory cache lets bitmaps be reclaimed under memory pressure. The
        // percentage caps memory caching at 13 percent of the available memory.
        configBuilder.memoryCache(new WeakMemoryCache());
        configBuilder.memoryCacheSizePercentage(13);

        // Files go to the app's cache directory; the true argument asks for external storage when
        // it is available.
        configBuilder.diskCache(new UnlimitedDiskCache(StorageUtils.getCacheDirectory(activity, true)));
        configBuilder.threadPriority(3);
        configBuilder.threadPoolSize(3);
        // 104857600 bytes is 100 * 1024 * 1024, that is 100 MiB.
        configBuilder.diskCacheSize(104857600);
        configBuilder.diskCacheFileCount(100);
        configBuilder.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
        configBuilder.imageDownloader(new BaseImageDownloader(activity));
        configBuilder.imageDecoder(new BaseImageDecoder(false));
        configBuilder.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
        configBuilder.writeDebugLogs();

        // build() fills in defaults for anything left unset
        ImageLoaderConfiguration imageLoaderConfig = configBuilder.build();

        imageLoader.init(imageLoaderConfig);
        // A null bundle means a fresh start rather than a recreation, so only then is the stored
        // counter advanced and saved.
        if (savedInstanceState == null) {

            counter = prefs.getInt(countKey, 0);
            // The counter wraps after 3. For example, a stored 3 becomes 0 and then 1; a missing
            // key gives 0, which becomes 1; a stored 1 becomes 2.
            if (counter>2) counter = 0;
            counter++;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(countKey, counter);
            editor.commit();
        } else if (savedInstanceState.containsKey(bundleKey)) {
            // On recreation the value saved by onSaveInstanceState is used unchanged, without
            // touching preferences.
            counter = savedInstanceState.getInt(bundleKey);
        }
        // Run last, once mediaVolumeAlert has been found above.
        updateMediaVolumeAlert();
    }

    /**
     * Tells whether the user has granted notification listener access to
     * ServiceNotificationForSMS. onClick uses it to decide between starting the service and
     * showing the access dialog, and onResume uses it to correct the SMS icon.
     */
    public final boolean isNotificationListenerEnabled() {
        String enabled = android.provider.Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
        // A null setting returns false. A present setting passes only if it contains this
        // service's flattened component name.
        return enabled != null && enabled.contains(new ComponentName(activity, ServiceNotificationForSMS.class).flattenToString());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }



    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The three handled codes act the same way: a grant runs checkPermissions again to move on
        // to the next missing permission, and a refusal shows the explanation dialog. An empty
        // result array, as when the request is interrupted, counts as a refusal.
        switch (requestCode) {
            case 100: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissions();
                } else {
                    showPermissionDialog();
                }
                return;
            }
            case 200: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissions();
                } else {
                    showPermissionDialog();
                }
                return;
            }
            case 300: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissions();
                } else {
                    showPermissionDialog();
                }
                return;
            }
        }
    }

    @Override
    public final void onResume() {
        // On every return to the screen, the media volume warning and the SMS icon are refreshed.
        // This is where the app picks up a change made in system settings if no activity result
        // arrives.
        updateMediaVolumeAlert();
        if (isNotificationListenerEnabled()) {
            if (waitingForPermission) {
                smsSwitch.setImageResource(R.drawable.sw_onned);
            }
            waitingForPermission = false;
        } else {
            waitingForPermission = false;
            // Without listener access the SMS icon is shown off whatever "sms" holds, and any
            // pending wait is dropped.
            smsSwitch.setImageResource(R.drawable.sw_offed);
        }
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the counter so onCreate can restore it under bundleKey instead of advancing it.
        outState.putInt(bundleKey, counter);
    }


    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Asks for one permission at a time: READ_PHONE_STATE is looked at only after READ_CONTACTS
     * has been granted. Each grant comes back through onRequestPermissionsResult, which calls this
     * again for the next permission.
     */
    public final void checkPermissions() {
        if (ContextCompat.checkSelfPermission(this,

                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {

                // When the "ALLOWED" flag in "camera_pref" is true, the explanation dialog is
                // shown instead of the system request. If the flag is false or missing, the system
                // request is made with code 100.
                SharedPreferences pref = activity.getSharedPreferences("camera_pref", MODE_PRIVATE);
                Boolean isFirstTime = pref.getBoolean("ALLOWED", false);
                if (isFirstTime) {
                    showPermissionDialog();

                } else {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_CONTACTS)
                            != PackageManager.PERMISSION_GRANTED) {


                        // Both branches make the same request, so the rationale result does not
                        // change what happens.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.READ_CONTACTS},
                                    100);
                        } else {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.READ_CONTACTS},
                                    100);
                        }


                    }

                }
            }
        }

        else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Same flag check as for contacts. Here the system request uses code 300, which
                // onRequestPermissionsResult handles.
                SharedPreferences pref = activity.getSharedPreferences("camera_pref", MODE_PRIVATE);
                Boolean isFirstTime = pref.getBoolean("ALLOWED", false);
                if (isFirstTime) {
                    showPermissionDialog();

                } else {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED) {


                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.READ_PHONE_STATE},
                                    300);
                        } else {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.READ_PHONE_STATE},
                                    300);
                        }


                    }
                }
            }

        }

    }

    /**
     * Non-cancelable dialog that leaves the user only two ways out: close this screen or run the
     * permission checks again.
     */
    public final void showPermissionDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("App needs to access Permissions.");
        // Refusing finishes the activity, so the settings screen cannot be used without the
        // permissions.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "DONT ALLOW", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Call_Announcer_Activity.this.finish();
            }
        });

        // Allowing simply restarts checkPermissions, which asks for whichever permission is still
        // missing.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "ALLOW", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkPermissions();
            }
        });
        alertDialog.show();


    }


}
