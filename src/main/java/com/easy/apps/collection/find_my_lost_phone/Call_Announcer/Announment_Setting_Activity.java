/*
 * Shows the announcement settings screen, with four cards that hand their clicks to listener
 * classes for the language, speech rate, pitch and text-voice options, and loads an interstitial
 * and a native ad when it is created. It also starts a TextToSpeech engine with this activity as
 * its init callback. onInit asks for US English and enables the text-voice card only when that
 * language is usable. onDestroy stops and releases that engine, and releases tempTts when it has
 * been set.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import java.util.Locale;

import app.listeners.SpeechRateClickListener;
import app.listeners.ToolsClickListener;
import app.listeners.SettingsClickListener;
import app.zalritor.NavigationClickListener;
import app.zalritor.MenuClickListener;

public class Announment_Setting_Activity extends AppCompatActivity implements TextToSpeech.OnInitListener
{
    /**
     * Created in onCreate with this activity as the init listener; onInit calls setLanguage on it
     * and onDestroy stops and shuts it down.
     */
    public TextToSpeech tts;
    public SharedPreferences prefs;

    public AdManager adManager;
    public CardView languageCard;
    public TextToSpeech tempTts;
    public CardView pitchCard;

    public CardView rateCard;
    public CardView textVoiceCard;

    /**
     * Passed as the int argument to the back-button and language-card listeners.
     */
    public static final int DEFAULT_INT = 0;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announment_settings);

        adManager = new AdManager(this);
        adManager.loadInterstitial(AdPrefs.getGoogleAdId(this,"fb_interstitial1"),AdPrefs.getGoogleAdId(this,"second_a_interstitial"),
                AdPrefs.getGoogleAdId(this,"second_interstitial"));

        TextView titleText = findViewById(R.id.counter_text);
        titleText.setText("Announcement Setting");

        RelativeLayout backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new NavigationClickListener(this,DEFAULT_INT));

        // Opens the same "SpeakCallerName" file the other call-announcer screens use; nothing in
        // this class reads from it.
        prefs = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);

        languageCard = findViewById(R.id.linear_click_change_speech_language);
        rateCard = findViewById(R.id.linear_click_speech_rate);
        pitchCard = findViewById(R.id.linear_click_change_pitch);
        // The card is looked up before the engine is created, so onInit can enable it.
        textVoiceCard = findViewById(R.id.linear_click_text_voice);

        tts = new TextToSpeech(this, this);

        languageCard.setOnClickListener(new MenuClickListener(this,DEFAULT_INT));
        // Each listener gets this activity and its own int argument; the pitch and text-voice
        // cards both pass 2.
        rateCard.setOnClickListener(new SpeechRateClickListener(this,1));
        pitchCard.setOnClickListener(new ToolsClickListener(this,2));
        textVoiceCard.setOnClickListener(new SettingsClickListener(this,2));

        adManager.loadNativeAd(AdPrefs.getGoogleAdId(this,"fb_native2"),AdPrefs.getGoogleAdId(this,"third_a_native"),
                AdPrefs.getGoogleAdId(this,"third_native"),findViewById(R.id.native_ad_container),
                findViewById(R.id.google_native_lay1),findViewById(R.id.shimmer));
    }


    @Override
    public final void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // The language dialog's own engine.
        if (tempTts != null) {
            tempTts.shutdown();
        }
        super.onDestroy();
    }


    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // With missing data or an unsupported language the card is left in its layout state,
            // because this method only ever enables it.
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                Log.e("TTS", "This Language is not supported");
            } else {
                textVoiceCard.setEnabled(true);
            }

        } else {
            // On a failed init only an error is logged, and the engine is still released in
            // onDestroy.
            Log.e("TTS", "Initilization Failed!");
        }

    }

    @Override
    public final void onStart()
    {
        super.onStart();
    }
}
