/*
 * Shows country names as single-text rows, reusing a row view when the list passes one back.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.List;

public final class CountryListAdapter extends ArrayAdapter<String> {
    public List<String> countries;
    public LayoutInflater inflater;

    public CountryListAdapter(Activity activity, List list) {
        super(activity, R.layout.item_country_list, list);
        countries = list;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        // The count comes from the list held here, which is the same list handed to ArrayAdapter's
        // constructor.
        return countries.size();
    }

    @Override
    @SuppressLint("InflateParams")
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused as it is and only its text is reset, so the row layout must
        // contain textViewName.
        if (view == null) {
            view = inflater.inflate(R.layout.item_country_list, null);
        }
        ((TextView) view.findViewById(R.id.textViewName)).setText(countries.get(i));
        return view;
    }
}
