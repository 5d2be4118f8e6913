package app.zalritor;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Announment_Setting_Activity;

import java.util.ArrayList;
import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Announment_Setting_Activity activity;
    public final Activity context;
    public final RecyclerView list;
    public final ProgressBar progressBar;

    public TtsInitListener(Announment_Setting_Activity activity, Activity context, RecyclerView list, ProgressBar progressBar) {
        this.activity = activity;
        this.context = context;
        this.list = list;
        this.progressBar = progressBar;
    }

    @Override
    public final void onInit(int status) {
        // This holds only the last language handled, so a language that comes back after a
        // different one is checked again; the list check below keeps it from being added twice.
        String previousLanguage = "";
        ArrayList<String> languageNames = new ArrayList<String>();
        // status is not checked, so the scan runs even if the engine failed to start.
        Locale[] locales = Locale.getAvailableLocales();
        // ISO 639-2 standard abbreviations
        String[] languages = {"afr", "ara", "bel", "ben", "bul", "zho", "hrv", "nld", "eng", "fil", "fra", "kat", "deu", "ell", "heb", "hin", "ita", "gle", "jpn", "kor", "lit", "mkd", "msa", "mya", "nep", "nob", "fas", "pol", "por", "rus", "spa", "sin", "slk", "slv", "swa", "tha", "tur", "urd", "vie"};

        // Code to get Languages that are available for TTS
        for (Locale currentLocale : locales) {
            try {
                int textToSpeechResult = activity.tempTts.isLanguageAvailable(currentLocale); // this is how we check that our language is available or not
                // LANG_MISSING_DATA counts as usable, so languages whose voice data is not
                // installed are listed too.
                if (textToSpeechResult == TextToSpeech.LANG_AVAILABLE || textToSpeechResult == TextToSpeech.LANG_MISSING_DATA) {
                    // Locale lists a language once per country, so a language just handled is skipped
                    if (!previousLanguage.contains(currentLocale.getDisplayLanguage())) {
                        previousLanguage = currentLocale.getDisplayLanguage();
                        for (int i = 0; i < languages.length; i++) {
                            // This is a substring match on display names. A language is added once,
                            // however many codes' names it contains.
                            if (previousLanguage.contains(new Locale(languages[i]).getDisplayLanguage())
                                    && !languageNames.contains(currentLocale.getDisplayLanguage())) {
                                // The list holds display names in the device's default locale, not
                                // locale codes.
                                languageNames.add(currentLocale.getDisplayLanguage());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // a locale the engine cannot check is skipped
            }
        }

        LanguageAdapter languageAdapter = new LanguageAdapter(context, activity.tempTts, languageNames); // Custom adapter
        list.setLayoutManager(new GridLayoutManager(context, 1));
        // The progress bar is hidden only after the whole scan ends.
        progressBar.setVisibility(View.INVISIBLE);   // We are hiding the progress dialog here as we finish extracting the languages
        list.setHasFixedSize(true);
        list.setAdapter(languageAdapter);      // Setting adapter to the RecyclerView

    }
}
