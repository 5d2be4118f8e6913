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
 * Shows one row per post office title. It reads the list it was given, so each loaded page shows
 * after notifyDataSetChanged.
 */
public class ResultAdapter extends BaseAdapter {
    public final ArrayList<ResultItem> results;
    public final LayoutInflater inflater;

    public ResultAdapter(Context context, ArrayList<ResultItem> results) {
        this.results = results;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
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
        ((TextView) view.findViewById(R.id.textViewName)).setText(results.get(position).title);
        return view;
    }
}
