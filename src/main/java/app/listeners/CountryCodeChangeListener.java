/*
 * When another country is picked, clears the typed number and registers the field with the picker
 * again, so the validity check and formatting in the search flow use the new country.
 */
package app.listeners;

import com.easy.apps.collection.find_my_lost_phone.Activity.Search_Mobile_Activity;
import com.hbb20.CountryCodePicker;

public final class CountryCodeChangeListener implements CountryCodePicker.OnCountryChangeListener
{
    public final Search_Mobile_Activity activity;

    public CountryCodeChangeListener(Search_Mobile_Activity search_mobile_activity) {
        activity = search_mobile_activity;
    }

    @Override
    public final void onCountrySelected() {
        activity.editText.setText("");
        activity.ccp.registerCarrierNumberEditText(activity.editText);
    }
}
