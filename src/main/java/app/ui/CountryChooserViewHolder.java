/*
 * Holds the name text view and tick image view of one country row, looked up once when the row is
 * created so that binding does not search the view again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.R;

public final class CountryChooserViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkBox;
    public TextView textView;

    public CountryChooserViewHolder(View view) {
        super(view);
        textView = view.findViewById(R.id.my_text);
        checkBox = view.findViewById(R.id.cb_listview);
    }
}
