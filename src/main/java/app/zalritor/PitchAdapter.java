/*
 * Lists pitch names, or speech rates when rateList is set, in a RecyclerView and ticks the row
 * whose index is stored in "SpeakCallerName" under "pospitch" or "posrate". Each bound row gets a
 * PitchSelectListener that saves the tapped index and value through this adapter's shared prefs
 * and editor.
 */
package app.zalritor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.ArrayList;

public final class PitchAdapter extends RecyclerView.Adapter {
    public final Context context;
    public SharedPreferences.Editor editor;
    public ArrayList<String> pitchNames;
    public SharedPreferences prefs;
    /**
     * The rate list reuses this adapter. With this set, a row stores RATES[position] under
     * "rate" (the key the announcers read) and its tick under "posrate".
     */
    public boolean rateList;
    /**
     * In rate mode this array is indexed by row position, so the list can have at most five rows.
     * Position 2 stores the normal rate 1.0, and a tap on a sixth row would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final float[] RATES = {0.5f, 0.75f, 1.0f, 1.5f, 2.0f};

    public PitchAdapter(Context context, ArrayList<String> pitchNames) {
        this.context = context;
        this.pitchNames = pitchNames;
    }

    @Override
    public final int getItemCount() {
        return this.pitchNames.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ListItemHolder listItemHolder = (ListItemHolder) viewHolder;
        listItemHolder.label.setText(this.pitchNames.get(i));
        // The key depends on rateList at bind time, so the flag must be set before the first bind
        // for the ticks to read the right key. With nothing stored, row 0 is ticked.
        if (this.prefs.getInt(this.rateList ? "posrate" : "pospitch", 0) == i) {
            listItemHolder.icon.setImageResource(R.drawable.lang_tick);
        } else {
            listItemHolder.icon.setImageResource(R.drawable.lang_untick);
        }
        listItemHolder.container.setOnClickListener(new PitchSelectListener(this, i, listItemHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.text_view_layout, viewGroup, false);
        // The editor is replaced for every new holder.
        this.prefs = this.context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
        return new ListItemHolder(inflate);
    }
}
