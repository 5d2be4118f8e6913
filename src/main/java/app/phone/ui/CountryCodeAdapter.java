/*
 * Supplies CountryCode entries to an Android list view, one row per entry showing the dial code
 * and the country code. The constructor keeps the given list as countries and copies its elements
 * into filteredCountries. Count, item lookup and row binding all read countries. Rows are inflated
 * once and then recycled through a ViewHolder kept in the view's tag.
 */
package app.phone.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.ArrayList;
import java.util.List;

public final class CountryCodeAdapter extends BaseAdapter {
    public List<CountryCode> countries;
    public ArrayList<CountryCode> filteredCountries;
    public LayoutInflater inflater;


    /**
     * Caches a row's two TextViews so a recycled row is rebound without calling findViewById
     * again.
     */
    public final class ViewHolder {
        public TextView numberCodeView;
        public TextView countryCodeView;
    }
    public CountryCodeAdapter(final Context context, final ArrayList countries) {
        this.countries = countries;
        this.inflater = LayoutInflater.from(context);
        this.filteredCountries = new ArrayList<CountryCode>();
        this.filteredCountries.addAll(countries);
    }
    
    @Override
    public final int getCount() {
        return this.countries.size();
    }
    
    @Override
    public final Object getItem(final int n) {
        return this.countries.get(n);
    }
    
    @Override
    public final long getItemId(final int n) {
        // The position doubles as the id, so row 3 has id 3.
        return n;
    }
    
    @Override
    public final View getView(final int n, View view, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so one is inflated and its holder is
        // stored as the tag; otherwise the holder set here earlier is read back from the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = this.inflater.inflate(R.layout.custom_isd_codes, null);
            viewHolder.numberCodeView = view.findViewById(R.id.number_code);
            viewHolder.countryCodeView = view.findViewById(R.id.country_code);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder)view.getTag();
        }
        // Both text fields are overwritten on every call, so a recycled row never shows the values
        // of its earlier position.
        viewHolder.numberCodeView.setText(this.countries.get(n).dialCode);
        viewHolder.countryCodeView.setText(this.countries.get(n).countryCode);
        return view;
    }
}
