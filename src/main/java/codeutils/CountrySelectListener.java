package codeutils;

import com.easy.apps.collection.find_my_lost_phone.codes.ISDActivity;

import models.IsdCode;

import picker.OnCountrySelectedListener;

/**
 * Takes the country picked on the ISD screen: keeps its name and dial code for the search card and
 * shows the name in the country field.
 */
public final class CountrySelectListener implements OnCountrySelectedListener {
    public final ISDActivity activity;

    public CountrySelectListener(ISDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountrySelected(int index) {
        IsdCode country = activity.countries.get(index);
        activity.selectedName = country.countryName;
        activity.selectedCode = country.code;
        activity.countryNameText.setText(country.countryName);
    }
}
