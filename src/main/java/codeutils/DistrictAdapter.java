package codeutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.ArrayList;

/**
 * Shows one row per district name, read from the list it was given.
 */
public class DistrictAdapter extends BaseAdapter {
    public final ArrayList<District> districts;
    public final LayoutInflater inflater;

    public DistrictAdapter(Context context, ArrayList<District> districts) {
        this.districts = districts;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return districts.size();
    }

    @Override
    public Object getItem(int position) {
        return districts.get(position);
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
        ((TextView) view.findViewById(R.id.textViewName)).setText(districts.get(position).districtName);
        return view;
    }
}
