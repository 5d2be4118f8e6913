/*
 * Handles a tap on a country row: it clears the activity's city names, loads the city file for the
 * tapped position, sets the shown country name, and then closes the chooser dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.codes.STDActivity;

import app.chooser.ChooserCallback;

public final class CountryDialogClickListener implements View.OnClickListener {
    public final CountryChooserAdapter.OnItemClickListener listener;
    public final int position;

    public CountryDialogClickListener(CountryChooserAdapter.OnItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChooserCallback chooserCallback = (ChooserCallback) listener;
        STDActivity activity = chooserCallback.activity;
        Dialog dialog = chooserCallback.dialog;
        // The cities are cleared before the branch, so a position above 3 leaves the list empty.
        // The old country name stays shown, and the dialog still closes.
        activity.cityNames.clear();
        // Positions map to a fixed order: 0 is India, 1 Pakistan, 2 USA and 3 UK. The adapter's
        // item order must match this, or the wrong file loads.
        if (position == 0) {
            activity.loadCities("india.json");
            activity.countryNameView.setText("India");
        } else if (position == 1) {
            activity.loadCities("pakistan.json");
            activity.countryNameView.setText("Pakistan");
        } else if (position == 2) {
            activity.loadCities("usacities.json");
            activity.countryNameView.setText("USA");
        } else if (position == 3) {
            activity.loadCities("uk.json");
            activity.countryNameView.setText("UK");
        }
        dialog.dismiss();
    }
}
