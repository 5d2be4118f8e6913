/*
 * Handles a tap on a language row. It stores the row index as "pos", refreshes the list, and
 * restarts or stops the call and SMS services. It then matches the tapped label against the
 * default-locale display names of a fixed set of three-letter language codes. On a match it saves
 * the code, a second tag and an English name, points the shared TextToSpeech at the saved code
 * with the saved speech rate, and speaks a confirmation. All reads and writes go through the
 * adapter's prefs and editor, which exist only after the adapter has created a holder.
 */
package app.zalritor;

import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.MyServiceForCall;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.ServiceForSMS;
import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.Locale;

public final class LanguageSelectListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final ListItemHolder holder;
    /**
     * Adapter position captured at bind time; it indexes languages and is the value saved as
     * "pos".
     */
    public final int position;

    public LanguageSelectListener(LanguageAdapter adapter, int position, ListItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Log.d("TAG", new StringBuilder("onClick: ").append(this.position).toString());
        // This label drives every language check below; the checks are substring matches, not
        // equality.
        String label = this.adapter.languages.get(this.position);
        Log.d("TAG", "onClickss: " + label);
        if (this.adapter.languages != null) {
            // Whichever icon is set here, the position is saved next, so tapping the already
            // ticked row keeps it as "pos".
            if (this.adapter.prefs.getInt("pos", 0) == this.position) {
                this.holder.icon.setImageResource(R.drawable.lang_untick);
            } else {
                this.holder.icon.setImageResource(R.drawable.lang_tick);
            }
            // commit writes synchronously, so the rebind below already sees the new index.
            this.adapter.editor.putInt("pos", this.position).commit();
        }
        // Rebinding every row redraws each icon from the freshly stored "pos", so after the
        // refresh only the tapped row shows the tick.
        this.adapter.notifyDataSetChanged();
        // VERSION_CODES.O is API 26, so only API 27 and later start both services with the "Orio"
        // extra set to true; API 26 and earlier stop them instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            this.adapter.context.startService(new Intent(this.adapter.context, ServiceForSMS.class).putExtra("Orio", true));
            this.adapter.context.startService(new Intent(this.adapter.context, MyServiceForCall.class).putExtra("Orio", true));
        } else {
            this.adapter.context.stopService(new Intent(this.adapter.context, ServiceForSMS.class));
            this.adapter.context.stopService(new Intent(this.adapter.context, MyServiceForCall.class));
        }
        // getDisplayLanguage names the language in the device's default locale and is computed on
        // every tap, so what a label must contain follows the current default locale.
        if (label.contains(new Locale("nld").getDisplayLanguage())) {
            // A fresh editor replaces the adapter's shared one, so later writes through
            // adapter.editor anywhere use this new editor.
            this.adapter.editor = this.adapter.prefs.edit();
            this.adapter.editor.putString("key1", "nld");
            this.adapter.editor.putString("key2", "NED");
            this.adapter.editor.putString("lang", "Dutch");
            this.adapter.editor.commit();
            // SharedPreferences updates its in-memory map when the edit is committed, so this
            // getString returns the code just put and its default is not reached.
            this.adapter.tts.setLanguage(new Locale(this.adapter.prefs.getString("key1", "nld")));
            // The rate comes from "rate", which the rate list handled by PitchSelectListener
            // writes; with none saved, the normal rate 1.0 is used.
            this.adapter.tts.setSpeechRate(this.adapter.prefs.getFloat("rate", 1.0f));
            // The confirmation is the app's you_have_selected string, a space and the label, so
            // its text follows the app resources while the voice uses the newly set locale.
            StringBuilder sb = new StringBuilder();
            sb.append(this.adapter.context.getResources().getString(R.string.you_have_selected));
            sb.append(" ");
            sb.append(label);
            // QUEUE_FLUSH drops anything still queued. The spoken text is the localized prefix, a
            // space and the tapped label.
            this.adapter.tts.speak(sb.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
        // Each language check is its own if, not an else-if, so every block whose display name
        // occurs in the label runs in turn, and the last match's values stay in prefs.
        if (label.contains(new Locale("ara").getDisplayLanguage())) {
            this.adapter.editor = this.adapter.prefs.edit();
            this.adapter.editor.putString("key1", "ara");
            this.adapter.editor.putString("key2", "ARA");
            this.adapter.editor.putString("lang", "Arabic");
            this.adapter.editor.commit();
            this.adapter.tts.setLanguage(new Locale(this.adapter.prefs.getString("key1", "ara")));
            this.adapter.tts.setSpeechRate(this.adapter.prefs.getFloat("rate", 1.0f));
            StringBuilder sb = new StringBuilder();
            sb.append(this.adapter.context.getResources().getString(R.string.you_have_selected));
            sb.append(" ");
            sb.append(label);
            this.adapter.tts.speak(sb.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
        // Same steps as the block above: fresh editor, three string writes, one commit, then
        // engine locale, rate and spoken confirmation. Only the three stored strings differ
        // between blocks.
        if (label.contains(new Locale("bul").getDisplayLanguage())) {
            this.adapter.editor = this.adapter.prefs.edit();
            this.adapter.editor.putString("key1", "bul");
            this.adapter.editor.putString("key2", "BUL");
            this.adapter.editor.putString("lang", "Bulgarian");
            this.adapter.editor.commit();
            this.adapter.tts.setLanguage(new Locale(this.adapter.prefs.getString("key1", "bul")));
            this.adapter.tts.setSpeechRate(this.adapter.prefs.getFloat("rate", 1.0f));
            StringBuilder sb = new StringBuilder();
            sb.append(this.adapter.context.getResources().getString(R.string.you_have_selected));
            sb.append(" ");
            sb.append(label);
            this.adapter.tts.speak(sb.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
        // Putting all three values through one editor and a single commit writes them together, so
        // key1 from one language never sits beside lang from another after a tap.
        if (label.contains(new Locale("deu").getDisplayLanguage())) {
            this.adapter.editor = this.adapter.prefs.edit();
            this.adapter.editor.putString("key1", "deu");
            this.adapter.editor.putString("key2", "DEU");
            this.adapter.editor.putString("lang", "German");
            this.adapter.editor.commit();
            this.adapter.tts.setLanguage(new Locale(this.adapter.prefs.getString("key1", "deu")));
            this.adapter.tts.setSpeechRate(this.adapter.prefs.getFloat("rate", 1.0f));
            StringBuilder sb = new StringBuilder();
            sb.append(this.adapter.context.getResources().getString(R.string.you_have_selected));
            sb.append(" ");
            sb.append(label);
            this.adapter.tts.speak(sb.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
        // key2 is written as given and is not derived from key1; here it is "ESP" while key1 is
        // "spa".
        if (label.contains(new Locale("spa").getDisplayLanguage())) {
            this.adapter.editor = this.adapter.prefs.edit();
            this.adapter.editor.putString("key1", "spa");
            this.adapter.editor.putString("key2", "ESP");
            this.adapter.editor.putString("lang", "Spanish");
            this.adapter.editor.commit();
            this.adapter.tts.setLanguage(new Locale(this.adapter.prefs.getString("key1", "spa")));
            this.adapter.tts.setSpeechRate(this.adapter.prefs.getFloat("rate", 1.0f));
            StringBuilder sb = new StringBuilder();
            sb.append(this.adapter.context.getResources().getString(R.string.you_have_selected));
            sb.append(" ");
            sb.append(label);
            this.adapter.tts.speak(sb.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
        if (label.contains(new Locale("fra").getDisplayLanguage())) {
            this.adapter.editor = this.adapter.prefs.edit();
            this.adapter.editor.putString("key1", "fra");
            this.adapter.editor.putString("key2", "FRA");
            this.adapter.editor.putString("lang", "French");
            this.adapter.editor.commit();
            this.adapter.tts.setLanguage(new Locale(this.adapter.prefs.getString("key1", "fra")));
            this.adapter.tts.setSpeechRate(this.adapter.prefs.getFloat("rate", 1.0f));
            StringBuilder sb = new StringBuilder();
            sb.append(this.adapter.context.getResources().getString(R.string.you_have_selected));
            sb.append(" ");
            sb.append(label);
            this.adapter.tts.speak(sb.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
        // setLanguage and setSpeechRate change the engine passed to the adapter, so later speech
        // through that same engine keeps this language and rate.
        if (label.contains(new Locale("hin").getDisplayLanguage())) {
            this.adapter.editor = this.adapter.prefs.edit();
            this.adapter.editor.putString("key1", "hin");
            this.adapter.editor.putString("key2", "HIN");
            this.adapter.editor.putString("lang", "Hindi");
            this.adapter.editor.commit();
            this.adapter.tts.setLanguage(new Locale(this.adapter.prefs.getString("key1", "hin")));
            this.adapter.tts.setSpeechRate(this.adapter.prefs.getFloat("rate", 1.0f));
            StringBuilder sb = new StringBuilder();
            sb.append(this.adapter.context.getResources().getString(R.string.you_have_selected));
            sb.append(" ");
            sb.append(label);
            this.adapter.tts.speak(sb.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
        if (label.contains(new Locale("rus").getDisplayLanguage())) {
            this.adapter.editor = this.adapter.prefs.edit();
            this.adapter.editor.putString("key1", "rus");
            this.adapter.editor.putString("key2", "PYC");
            this.adapter.editor.putString("lang", "Russian");
            this.adapter.editor.commit();
            this.adapter.tts.setLanguage(new Locale(this.adapter.prefs.getString("key1", "rus")));
            this.adapter.tts.setSpeechRate(this.adapter.prefs.getFloat("rate", 1.0f));
            StringBuilder sb = new StringBuilder();
            sb.append(this.adapter.context.getResources().getString(R.string.you_have_selected));
            sb.append(" ");
            sb.append(label);
            this.adapter.tts.speak(sb.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
        // Example: if one label contains the display names of both nld and eng, the nld block runs
        // first. This block then overwrites key1, key2 and lang with the eng values, and its
        // QUEUE_FLUSH speak cuts off the earlier confirmation.
        if (label.contains(new Locale("eng").getDisplayLanguage())) {
            this.adapter.editor = this.adapter.prefs.edit();
            this.adapter.editor.putString("key1", "eng");
            this.adapter.editor.putString("key2", "ENG");
            this.adapter.editor.putString("lang", "English");
            this.adapter.editor.commit();
            this.adapter.tts.setLanguage(new Locale(this.adapter.prefs.getString("key1", "eng")));
            this.adapter.tts.setSpeechRate(this.adapter.prefs.getFloat("rate", 1.0f));
            StringBuilder sb = new StringBuilder();
            sb.append(this.adapter.context.getResources().getString(R.string.you_have_selected));
            sb.append(" ");
            sb.append(label);
            this.adapter.tts.speak(sb.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
        // If no block matches, only "pos" changes, the engine keeps its previous language, and
        // nothing is spoken.
        if (label.contains(new Locale("zho").getDisplayLanguage())) {
            this.adapter.editor = this.adapter.prefs.edit();
            this.adapter.editor.putString("key1", "zho");
            this.adapter.editor.putString("key2", "CHI");
            this.adapter.editor.putString("lang", "Chinese");
            this.adapter.editor.commit();
            this.adapter.tts.setLanguage(new Locale(this.adapter.prefs.getString("key1", "zho")));
            this.adapter.tts.setSpeechRate(this.adapter.prefs.getFloat("rate", 1.0f));
            StringBuilder sb = new StringBuilder();
            sb.append(this.adapter.context.getResources().getString(R.string.you_have_selected));
            sb.append(" ");
            sb.append(label);
            this.adapter.tts.speak(sb.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
        if (label.contains(new Locale("ita").getDisplayLanguage())) {
            this.adapter.editor = this.adapter.prefs.edit();
            this.adapter.editor.putString("key1", "ita");
            this.adapter.editor.putString("key2", "ITA");
            this.adapter.editor.putString("lang", "Italian");
            this.adapter.editor.commit();
            this.adapter.tts.setLanguage(new Locale(this.adapter.prefs.getString("key1", "ita")));
            this.adapter.tts.setSpeechRate(this.adapter.prefs.getFloat("rate", 1.0f));
            StringBuilder sb = new StringBuilder();
            sb.append(this.adapter.context.getResources().getString(R.string.you_have_selected));
            sb.append(" ");
            sb.append(label);
            this.adapter.tts.speak(sb.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
        // This is the final check; after it, onClick returns with no further work.
        if (label.contains(new Locale("kor").getDisplayLanguage())) {
            this.adapter.editor = this.adapter.prefs.edit();
            this.adapter.editor.putString("key1", "kor");
            this.adapter.editor.putString("key2", "KOR");
            this.adapter.editor.putString("lang", "Korean");
            this.adapter.editor.commit();
            this.adapter.tts.setLanguage(new Locale(this.adapter.prefs.getString("key1", "kor")));
            this.adapter.tts.setSpeechRate(this.adapter.prefs.getFloat("rate", 1.0f));
            StringBuilder sb = new StringBuilder();
            sb.append(this.adapter.context.getResources().getString(R.string.you_have_selected));
            sb.append(" ");
            sb.append(label);
            this.adapter.tts.speak(sb.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
