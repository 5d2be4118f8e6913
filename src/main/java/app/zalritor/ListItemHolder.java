package app.zalritor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.R;

/**
 * One row of R.layout.text_view_layout, shared by the language, rate and pitch lists: the label,
 * the tick icon and the clickable row.
 */
public final class ListItemHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final ImageView icon;
    public final View container;

    public ListItemHolder(View itemView) {
        super(itemView);
        this.label = itemView.findViewById(R.id.list_item_label);
        this.icon = itemView.findViewById(R.id.list_item_icon);
        this.container = itemView.findViewById(R.id.list_item_container);
    }
}
