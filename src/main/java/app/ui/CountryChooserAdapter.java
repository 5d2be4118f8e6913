/*
 * Shows country names in a RecyclerView, with a tick image on the row matching selectedItem and an
 * untick image on the rest. Each row's tap goes to a CountryDialogClickListener built with that
 * row's position and the callback stored here.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.codes.STDActivity;

import app.chooser.ChooserCallback;

import java.util.ArrayList;

public final class CountryChooserAdapter extends RecyclerView.Adapter<CountryChooserViewHolder> {
    public final Context context;
    public ArrayList<String> items;
    public OnItemClickListener listener;
    public String selectedItem;

    public interface OnItemClickListener {
    }

    public CountryChooserAdapter(STDActivity activity, ArrayList items, String selectedItem, ChooserCallback chooserCallback) {
        context = activity;
        this.items = items;
        this.selectedItem = selectedItem;
        // The callback is stored as the OnItemClickListener type, and CountryDialogClickListener
        // casts it back to ChooserCallback on click.
        listener = chooserCallback;
    }

    @Override
    public final CountryChooserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_speech_setting, viewGroup, false);
        return new CountryChooserViewHolder(inflate);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onBindViewHolder(CountryChooserViewHolder viewHolder, int i) {
        String item = items.get(i);
        // The position is captured at bind time, so if items change without a rebind, a click
        // reports the old position.
        viewHolder.itemView.setOnClickListener(new CountryDialogClickListener(listener, i));
        viewHolder.textView.setText(items.get(i));
        // The match ignores case, so a selectedItem of "india" ticks the row "India"; a null
        // selectedItem ticks no row.
        viewHolder.checkBox.setImageResource(item.equalsIgnoreCase(selectedItem) ? R.drawable.lang_tick : R.drawable.lang_untick);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
