package data;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ui.CountryListAdapter;

import java.util.ArrayList;
import java.util.Locale;

import picker.OnCountrySelectedListener;

/**
 * A searchable list dialog over a list of names. It keeps the list it was given (not a copy), so
 * names loaded into it later are offered the next time it opens. The listener is told the picked
 * name's index in that full list, whatever the search shows.
 */
public class CityListAdapter {
    public final Activity activity;
    public final ArrayList<String> names;
    public final String title;
    public OnCountrySelectedListener listener;
    public Dialog dialog;

    public CityListAdapter(Activity activity, ArrayList names, String title) {
        this.activity = activity;
        this.names = names;
        this.title = title;
    }

    /** Opens the dialog over the current names, with an empty search box. */
    public void refresh() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pick_list);
        ((TextView) dialog.findViewById(R.id.pick_title)).setText(title);
        EditText search = dialog.findViewById(R.id.pick_search);
        ListView list = dialog.findViewById(R.id.pick_list);
        final ArrayList<String> shown = new ArrayList<>(names);
        final CountryListAdapter adapter = new CountryListAdapter(activity, shown);
        list.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the names that contain the typed text, ignoring case.
                String typed = s.toString().toLowerCase(Locale.ROOT);
                shown.clear();
                for (String name : names) {
                    if (name.toLowerCase(Locale.ROOT).contains(typed)) {
                        shown.add(name);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            onPicked(names.indexOf(shown.get(position)));
            dialog.dismiss();
        });
        dialog.show();
    }

    /** Hands the picked index on to the listener. */
    public void onPicked(int index) {
        listener.onCountrySelected(index);
    }
}
