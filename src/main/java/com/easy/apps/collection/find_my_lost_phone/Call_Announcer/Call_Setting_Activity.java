/*
 * Runs the settings screen for caller and SMS announcements, backed by the "SpeakCallerName"
 * preferences file. onCreate binds the rows and sends most of their clicks to onClick, which opens
 * one dialog per row: four text dialogs prefilled with stored phrases, single-choice lists for
 * delay and repeat, a seek-bar dialog for the battery threshold, and a reset confirmation. Saving
 * is left to separate listener classes that receive this activity and the dialog. The edit texts,
 * counters, seek bar and choiceDialog fields are therefore state that onClick fills in before
 * those listeners read it.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import app.listeners.ChooserClickListener;
import app.listeners.AnnouncementSettingsClickListener;
import app.listeners.StdResultClickListener;
import app.listeners.StartClickListener;

import app.zalritor.AfterAnnouncementSaveListener;
import app.zalritor.AfterSmsSaveListener;
import zalritor.BatteryOkClickListener;
import app.zalritor.BatteryThresholdSeekListener;
import app.zalritor.BeforeAnnouncementSaveListener;
import app.zalritor.CancelDialogListener;
import app.zalritor.CloseDialogListener;
import app.zalritor.DelayOptionListener;
import app.zalritor.DismissAfterDialogListener;
import app.zalritor.DismissOnClickListener;
import app.zalritor.RepeatOptionListener;
import app.zalritor.SmsSaveClickListener;

public class Call_Setting_Activity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Holds the most recent delay or repeat list and is replaced each time either one opens.
     */
    public AlertDialog choiceDialog;
    public static final int DEFAULT_INT = 0;
    /**
     * Each edit-text field is reassigned to the current dialog's input every time its dialog
     * opens, so a save listener reads the dialog that is open now.
     */
    public EditText afterCallerEdit;
    public EditText afterSmsEdit;
    public AdManager adManager;
    public EditText beforeCallerEdit;
    public EditText beforeSmsEdit;
    /**
     * Passed as the parent when the dialog layouts are inflated.
     */
    public LinearLayout afterCallerRoot;
    public LinearLayout afterSmsRoot;
    public LinearLayout resetRoot;

    public RelativeLayout afterCallerRow;

    public RelativeLayout afterSmsRow;
    public LinearLayout announcementSettings;
    /**
     * Loaded from "Mycounter" with a default of 1 when the battery dialog opens.
     */
    public int batteryCounter = 1;
    public RelativeLayout batteryRow;
    public SeekBar batterySeekBar;
    /**
     * Battery percentage, read with a default of 15, used as the seek bar's starting progress and
     * in the two labels.
     */
    public int batteryThreshold;
    public TextView batteryPercentText;
    public TextView batteryMessageText;
    public RelativeLayout beforeCallerRow;
    public RelativeLayout beforeSmsRow;

    /**
     * Loaded when each text dialog opens, from "Mycounter1" to "Mycounter4" in the order before
     * caller, after caller, before SMS, after SMS, each with a default of 1.
     */
    public int beforeCallerCounter = 1;
    public int afterCallerCounter = 1;
    public int beforeSmsCounter = 1;
    public int afterSmsCounter = 1;

    public RelativeLayout delayRow;

    public LinearLayout editDialogRoot;
    public SharedPreferences.Editor editor;

    public LinearLayout ringtoneBtn;
    // Only logged by the save listeners; nothing sets it.
    public boolean debugInfo;
    public SharedPreferences prefs;
    public RelativeLayout repeatRow;
    public RelativeLayout resetRow;
    public LinearLayout volumeSettings;


    @Override
    public void onClick(View v)
    {
        // Dispatches on the clicked row's id; any other id, such as the announcement, volume or
        // ringtone rows, falls through to default and does nothing.
        switch (v.getId())
        {
            case (R.id.after_caller_name):
            {
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                // The default dialog frame is made transparent so only the inflated layout's own
                // background shows.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View dialogView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.edit_text_dialog_after_callername, this.afterCallerRoot);
                alertDialog.setView(dialogView);
                this.afterCallerEdit = dialogView.findViewById(R.id.edit_text_after_caller);
                // Falls back to "is calling you" when the key has never been saved or has been
                // cleared by a reset.
                this.afterCallerEdit.setText(this.prefs.getString("After_announcment_pref", "is calling you"));
                dialogView.findViewById(R.id.cancel_after).setOnClickListener(new CloseDialogListener(alertDialog));
                // The counter is loaded before the OK listener is attached, so the save listener
                // sees the current stored value.
                this.afterCallerCounter = this.prefs.getInt("Mycounter2", 1);
                dialogView.findViewById(R.id.ok_after).setOnClickListener(new AfterAnnouncementSaveListener(this, alertDialog));
                alertDialog.show();
                return;
            }
            case (R.id.after_sms_announment):
            {
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View dialogView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.edit_text_after_sms_dialog, this.afterSmsRoot);
                alertDialog.setView(dialogView);
                this.afterSmsEdit = dialogView.findViewById(R.id.edit_text_after_sms);
                this.afterSmsEdit.setText(this.prefs.getString("after_sms_announcment_pref", "and the message is"));
                // Each text dialog's cancel button uses a different listener class, each given
                // only the dialog.
                dialogView.findViewById(R.id.cancel_aftr_sms).setOnClickListener(new DismissOnClickListener(alertDialog));
                this.afterSmsCounter = this.prefs.getInt("Mycounter4", 1);
                dialogView.findViewById(R.id.ok_aftr_sms).setOnClickListener(new AfterSmsSaveListener(this, alertDialog));
                alertDialog.show();
                return;
            }
            case (R.id.before_caller_name):
            {
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View dialogView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.edit_texts_dialogs, this.editDialogRoot);
                alertDialog.setView(dialogView);
                this.beforeCallerEdit = dialogView.findViewById(R.id.edit_text);
                // Defaults to "Excuse Me", the phrase spoken before the caller's name.
                this.beforeCallerEdit.setText(this.prefs.getString("Before_announcment_pref", "Excuse Me"));
                dialogView.findViewById(R.id.cancel_button).setOnClickListener(new DismissAfterDialogListener(alertDialog));
                this.beforeCallerCounter = this.prefs.getInt("Mycounter1", 1);
                dialogView.findViewById(R.id.ok).setOnClickListener(new BeforeAnnouncementSaveListener(this, alertDialog));
                alertDialog.show();
                return;
            }
            case (R.id.before_sms_announcment):
            {
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View dialogView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.edit_text_before_sms_dialog, this.afterCallerRoot);
                alertDialog.setView(dialogView);
                this.beforeSmsEdit = dialogView.findViewById(R.id.edit_text_before_sms);
                // Defaults to "You have a message from" when nothing is stored.
                this.beforeSmsEdit.setText(this.prefs.getString("before_sms_announcment_pref", "You have a message from"));
                dialogView.findViewById(R.id.cancel_befr_sms).setOnClickListener(new CancelDialogListener(alertDialog));
                this.beforeSmsCounter = this.prefs.getInt("Mycounter3", 1);
                dialogView.findViewById(R.id.ok_befr_sms).setOnClickListener(new SmsSaveClickListener(this, alertDialog));
                alertDialog.show();
                return;
            }
            case (R.id.delay_btw_announment):
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.ChoiceItemss));
                builder.setTitle("Delay between Announcement");
                // The six labels map to indices 0 to 5, and the stored index preselects one; the
                // default 1 marks " 2 second ", and a stored 0 would mark " No delay ".
                builder.setSingleChoiceItems(new CharSequence[]{" No delay ", " 2 second ", " 3 seconds ", " 4 seconds ", " 5 seconds ", " 6 seconds "}, this.prefs.getInt("DelaySpeakingOption", 1), new DelayOptionListener(this));
                this.choiceDialog = builder.create();
                this.choiceDialog.show();
                return;
            }
            case (R.id.linear_battery_threshold):
            {
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View dialogView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.battrydialoug, this.editDialogRoot);
                alertDialog.setView(dialogView);
                this.batteryPercentText = dialogView.findViewById(R.id.batteryPercentCount);
                this.batteryMessageText = dialogView.findViewById(R.id.mybattry_txt);
                this.batterySeekBar = dialogView.findViewById(R.id.batterySeekbar);
                // For example, with nothing stored the dialog shows "No announcement on less than
                // 15%", "15%" and a seek bar at 15.
                this.batteryThreshold = this.prefs.getInt("battry_precent_pref", 15);
                this.batteryMessageText.setText("No announcement on less than " + this.batteryThreshold + "%");
                this.batteryPercentText.setText(this.batteryThreshold + "%");
                this.batterySeekBar.setProgress(this.batteryThreshold);
                // The seek listener gets the activity so it can reach the percent text, the
                // message text and batteryThreshold.
                this.batterySeekBar.setOnSeekBarChangeListener(new BatteryThresholdSeekListener(this));
                this.batteryCounter = this.prefs.getInt("Mycounter", 1);
                // The OK button's listener is given only the dialog.
                dialogView.findViewById(R.id.ok).setOnClickListener(new BatteryOkClickListener(alertDialog));
                alertDialog.show();
                return;
            }
            case (R.id.repeat_caller_announment):
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.ChoiceItemss));
                builder.setTitle("Repeat Caller Announcement");
                // The seven labels map to indices 0 to 6, where 0 is "Continuously Announce"; the
                // default 3 preselects " 4 ".
                builder.setSingleChoiceItems(new CharSequence[]{"Continuously Announce", " 1 ", " 2 ", " 4 ", " 5 ", " 8 ", " 10 "}, this.prefs.getInt("RepeatSpeakingOption", 3), new RepeatOptionListener(this));
                this.choiceDialog = builder.create();
                this.choiceDialog.show();
                return;
            }
            case (R.id.reset_to_default):
            {
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so back or a touch outside won't close it; only yes or no closes
                // it.
                alertDialog.setCancelable(false);
                View dialogView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.reset_to_default_settings_dialog, this.resetRoot);
                alertDialog.setView(dialogView);
                dialogView.findViewById(R.id.yes_btn).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // This removes every key in the file, not only the ones on this screen.
                        // commit writes synchronously, so dialogs opened afterwards show defaults
                        // such as delay index 1, repeat index 3 and threshold 15.
                        Call_Setting_Activity.this.getSharedPreferences("SpeakCallerName", MODE_PRIVATE).edit().clear().commit();
                        alertDialog.dismiss();
                    }
                });
                // No only dismisses the dialog and leaves the stored settings as they are.
                dialogView.findViewById(R.id.no_btn).setOnClickListener(new DismissDialogListener(alertDialog));
                alertDialog.show();
                return;
            }
            default:
        }
    }


    @Override
    public final void onBackPressed()
    {
        // Back finishes this screen directly rather than going through the superclass.
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_setting);
        ((TextView) findViewById(R.id.counter_text)).setText("Setting");

        // The back arrow is handled by ChooserClickListener rather than by onBackPressed.
        findViewById(R.id.imgBack).setOnClickListener(new ChooserClickListener(this,1));
        this.adManager = new AdManager(this);
        // Ad unit ids are looked up from AdPrefs under fixed keys, three per ad.
        this.adManager.loadBanner(AdPrefs.getGoogleAdId(this,"fb_banner1"),AdPrefs.getGoogleAdId(this,"second_a_banner"),
                AdPrefs.getGoogleAdId(this,"second_banner"),findViewById(R.id.banner_container),
                findViewById(R.id.adView));

        adManager.loadInterstitial(AdPrefs.getGoogleAdId(this,"fb_interstitial1"),AdPrefs.getGoogleAdId(this,"second_a_interstitial"),
                AdPrefs.getGoogleAdId(this,"second_interstitial"));



        this.announcementSettings = findViewById(R.id.announment_settings);
        this.volumeSettings = findViewById(R.id.linear_volume_settings);
        this.ringtoneBtn = findViewById(R.id.ringtone_btn);
        this.batteryRow = findViewById(R.id.linear_battery_threshold);
        this.editDialogRoot = findViewById(R.id.your_dialog_root_element_edit);
        this.afterCallerRoot = findViewById(R.id.your_dialog_after_caller);
        this.afterSmsRoot = findViewById(R.id.your_dialog_after_sms);
        this.resetRoot = findViewById(R.id.your_dialog_reset_to_default);
        this.beforeCallerRow = findViewById(R.id.before_caller_name);
        this.afterCallerRow = findViewById(R.id.after_caller_name);
        this.beforeSmsRow = findViewById(R.id.before_sms_announcment);
        this.afterSmsRow = findViewById(R.id.after_sms_announment);
        this.delayRow = findViewById(R.id.delay_btw_announment);
        this.repeatRow = findViewById(R.id.repeat_caller_announment);
        this.resetRow = findViewById(R.id.reset_to_default);
        // Opened before any listener is attached, since onClick reads it on the first click.
        this.prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        this.batteryRow.setOnClickListener(this);
        this.beforeCallerRow.setOnClickListener(this);
        this.afterCallerRow.setOnClickListener(this);
        this.beforeSmsRow.setOnClickListener(this);
        this.afterSmsRow.setOnClickListener(this);
        this.delayRow.setOnClickListener(this);
        // Android keeps a single click listener per view, so this one is replaced by the
        // StdResultClickListener set below, and the ringtone button never reaches onClick.
        this.ringtoneBtn.setOnClickListener(this);
        this.repeatRow.setOnClickListener(this);
        this.resetRow.setOnClickListener(this);

        // These three rows bypass onClick and go to their own listener classes.
        this.announcementSettings.setOnClickListener(new AnnouncementSettingsClickListener(this,1));
        this.ringtoneBtn.setOnClickListener(new StdResultClickListener(this,1));
        this.volumeSettings.setOnClickListener(new StartClickListener(this,2));
    }


    @Override
    public final void onStart()
    {
        super.onStart();
    }
}
