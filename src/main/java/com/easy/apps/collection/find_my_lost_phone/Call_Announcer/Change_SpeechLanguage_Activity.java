package com.easy.apps.collection.find_my_lost_phone.Call_Announcer;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import java.util.ArrayList;
import java.util.Locale;

import app.listeners.ActivityClickListener;

import app.zalritor.LanguageAdapter;
import app.zalritor.PermissionActivity;

/**
 * Lists the languages the text-to-speech engine can use. The list is filled only once the engine
 * reports back in onInit, and until then the progress bar stays visible.
 */
public class Change_SpeechLanguage_Activity extends PermissionActivity implements TextToSpeech.OnInitListener
{
    public RecyclerView recyclerView;

    public ProgressBar progressBar;
    public TextToSpeech tts;

    public static final int DEFAULT_INT = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_speech_language);

        TextView titleText = findViewById(R.id.counter_text);
        titleText.setText("Language Setting");

        RelativeLayout backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new ActivityClickListener(2,this));

        AdManager adManager = new AdManager(this);
        adManager.loadBanner(AdPrefs.getGoogleAdId(this,"fb_banner1"),AdPrefs.getGoogleAdId(this,"second_a_banner"),
                AdPrefs.getGoogleAdId(this,"second_banner"),findViewById(R.id.banner_container),
                findViewById(R.id.adView));


        getSharedPreferences("SpeakCallerName", MODE_PRIVATE);


        progressBar = findViewById(R.id.progressBar);
         tts = new TextToSpeech(this, this);

        recyclerView = findViewById(R.id.listViewss);
    }

    @Override
    public final void onDestroy() {
        // The engine stays bound to its service until shutdown, so it is released with the screen.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }


    // Collects the display names of installed locales whose language the engine knows and that match one of the listed ISO 639-2 codes.
    @Override
    public final void onInit(int status)
    {
        Locale[] locales = Locale.getAvailableLocales();
        String lastLanguage = "";
        String[] languageCodes = new String[]{"afr", "ara", "bel", "ben", "bul", "zho", "hrv", "nld", "eng", "fil", "fra", "kat", "deu", "ell", "heb", "hin", "ita", "gle", "jpn", "kor", "lit", "mkd", "msa", "mya", "nep", "nob", "fas", "pol", "por", "rus", "spa", "sin", "slk", "slv", "swa", "tha", "tur", "urd", "vie"};

        ArrayList<String> languages = new ArrayList<>();

        for (Locale locale : locales)
        {
            // If a locale makes the engine throw, that locale is skipped and the loop moves on to
            // the next one.
            try
            {
                // LANG_AVAILABLE and LANG_MISSING_DATA get the same work. Locales reported as
                // available at country or variant level return other values and are not added.
                int availability = tts.isLanguageAvailable(locale);
                if (availability == TextToSpeech.LANG_AVAILABLE)
                {
                    // The name is compared only with the previous locale's language, so only
                    // consecutive repeats are skipped here; the list check below keeps a later
                    // repeat out. Because contains also matches substrings, a name inside the
                    // previous one is skipped too.
                    if (!lastLanguage.contains(locale.getDisplayLanguage()))
                    {
                        lastLanguage = locale.getDisplayLanguage();

                        // A name is added once, however many codes' display names it contains.
                        for (int j = 0; j < languageCodes.length; j++)
                        {
                            if (lastLanguage.contains(new Locale(languageCodes[j]).getDisplayLanguage())
                                    && !languages.contains(locale.getDisplayLanguage()))
                            {
                                languages.add(locale.getDisplayLanguage());
                            }
                        }
                    }
                }
                else if (availability == TextToSpeech.LANG_MISSING_DATA)
                {
                    if (!lastLanguage.contains(locale.getDisplayLanguage()))
                    {
                        lastLanguage = locale.getDisplayLanguage();

                        for (int j = 0; j < languageCodes.length; j++)
                        {
                            if (lastLanguage.contains(new Locale(languageCodes[j]).getDisplayLanguage())
                                    && !languages.contains(locale.getDisplayLanguage()))
                            {
                                languages.add(locale.getDisplayLanguage());
                            }
                        }
                    }
                }
            }

            catch (Exception e)
            {
            }

        }
        LanguageAdapter adapter = new LanguageAdapter(this, tts, languages);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // The progress bar is hidden only after the loop has gone through every installed locale.
        this.progressBar.setVisibility(View.INVISIBLE);
        this.recyclerView.setHasFixedSize(true);

        this.recyclerView.setAdapter(adapter);

    }
}
