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
 * Shows one row per state name. It reads the list it was given, so rows appended to that list show
 * after notifyDataSetChanged.
 */
public class StateAdapter extends BaseAdapter {
    public final ArrayList<StateItem> states;
    public final LayoutInflater inflater;

    public StateAdapter(Context context, ArrayList<StateItem> states) {
        this.states = states;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return states.size();
    }

    @Override
    public Object getItem(int position) {
        return states.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_country_list, parent, false);
        }
        ((TextView) view.findViewById(R.id.textViewName)).setText(states.get(position).name);
        return view;
    }
}
