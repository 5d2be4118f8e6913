/*
 * Runs as a Runnable for a SearchClickListener. It reads the picked country code and number from
 * the owner's SearchNumberActivity, builds an Intent for UserDetailsActivity and starts it through
 * the activity's ad manager, then dismisses the progress dialog. The location extra is chosen by
 * parsing the full number with libphonenumber. For codes 92 and 91 it comes from the activity's
 * lookups on the national number, and codes 1 and 44 get fixed strings. Any other code, or a
 * number that fails to parse, leaves it empty.
 */
package app.phone.ui;

import android.content.Intent;
import android.util.Log;

import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.SearchNumberActivity;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.SearchNumberActivity.SearchClickListener;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.UserDetailsActivity;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

// Starts UserDetailsActivity with the entered number and a location looked up from its country code
public final class UserDetailsLauncher implements Runnable {
    public final SearchClickListener owner;

    public UserDetailsLauncher(SearchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SearchNumberActivity activity = owner.searchActivity;
        int selectedCountryCode = activity.countryPicker.getSelectedCountryCodeAsInt();
        String location = "";
        String conCode = selectedCountryCode + "";
        // The dial code is kept on the activity as text, e.g. 44 becomes "44", and is sent as the
        // concode extra.
        activity.dialCode = conCode;

        // Send user details to UserDetailsActivity
        Intent intent = new Intent(activity, UserDetailsActivity.class);
        intent.putExtra("phone", activity.countryPicker.getFormattedFullNumber());
        intent.putExtra("concode", activity.dialCode);
        intent.putExtra("onlyNumber", "" + activity.countryPicker.getFullNumber());
        String fullNumberWithPlus = activity.countryPicker.getFullNumberWithPlus();
        try {
            // The number is parsed twice, with the picker's selected region as the default, and
            // the country code is turned into text for the comparisons below; a number starting
            // +44 gives "44".
            String countryCode = "" + PhoneNumberUtil.getInstance().parse(fullNumberWithPlus, activity.countryPicker.getSelectedCountryCode()).getCountryCode();
            long nationalNumber = PhoneNumberUtil.getInstance().parse(fullNumberWithPlus, activity.countryPicker.getSelectedCountryCode()).getNationalNumber();
            // Each location joins a place and a carrier with '+', as in Karachi plus the carrier
            // found for the national number.
            if (countryCode.equals("92")) {
                location = "Karachi+" + activity.lookupPakistanCarrier("" + nationalNumber);
            } else if (countryCode.equals("91")) {
                String indiaLocation = activity.lookupIndianNetwork("" + nationalNumber);
                Log.v("qwe", indiaLocation);
                location = indiaLocation;
            } else if (countryCode.equals("1")) {
                location = "New York+Un Known";
            } else if (countryCode.equals("44")) {
                location = "London+Tesco Mobile";
            }
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
            Log.v("code", "False" + fullNumberWithPlus);
        }
        intent.putExtra("locationn", location);
        activity.adManager.startActivityWithAd(intent);

        // Dismiss the progress dialog
        owner.searchActivity.progressDialog.dismiss();
    }
}
