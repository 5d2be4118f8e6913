/*
 * Lists language names in a RecyclerView and ticks the row whose index is stored under "pos" in
 * the "SpeakCallerName" preferences. Each bound row gets a LanguageSelectListener that shares this
 * adapter's prefs, editor, text-to-speech engine and list. The listener writes the choice, and
 * this adapter redraws the ticks from it.
 */
package app.zalritor;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public SharedPreferences.Editor editor;
    /**
     * Row count and labels come straight from this list, so getItemCount throws
     * NullPointerException if it is null.
     */
    public ArrayList<String> languages;
    public SharedPreferences prefs;
    public TextToSpeech tts;

    public LanguageAdapter(Context context, TextToSpeech tts, ArrayList<String> languages) {
        this.context = context;
        this.tts = tts;
        this.languages = languages;
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ListItemHolder listItemHolder = (ListItemHolder) viewHolder;
        listItemHolder.label.setText(this.languages.get(i));
        // With no stored "pos", the default 0 ticks the first row; at most one row matches at a
        // time.
        if (this.prefs.getInt("pos", 0) == i) {
            listItemHolder.icon.setImageResource(R.drawable.lang_tick);
        } else {
            listItemHolder.icon.setImageResource(R.drawable.lang_untick);
        }
        listItemHolder.container.setOnClickListener(new LanguageSelectListener(this, i, listItemHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.text_view_layout, viewGroup, false);
        // The preferences are re-fetched for every holder created, and editor is replaced each
        // time.
        this.prefs = this.context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
        return new ListItemHolder(inflate);
    }
}
