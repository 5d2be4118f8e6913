package pincode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.ArrayList;

/**
 * Shows one row per item with the item's name in the row's textViewName (item_country_list unless
 * a row layout is given). It reads the list it was given, so items appended to that list show after
 * notifyDataSetChanged.
 */
public abstract class NameListAdapter<T> extends BaseAdapter {
    public final ArrayList<T> items;
    public final LayoutInflater inflater;
    public final int rowLayout;

    protected NameListAdapter(Context context, ArrayList<T> items) {
        this(context, items, R.layout.item_country_list);
    }

    protected NameListAdapter(Context context, ArrayList<T> items, int rowLayout) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.rowLayout = rowLayout;
    }

    /** The text shown in the item's row. */
    protected abstract String nameOf(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(rowLayout, parent, false);
        }
        ((TextView) view.findViewById(R.id.textViewName)).setText(nameOf(items.get(position)));
        return view;
    }
}
