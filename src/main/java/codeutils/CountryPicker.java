package codeutils;

import android.app.Activity;

import java.util.ArrayList;

import data.CityListAdapter;

import picker.OnCountrySelectedListener;

/**
 * The ISD screen's country picker: the same searchable list dialog as the STD city picker, whose
 * choice goes to onSelectListener.
 */
public class CountryPicker extends CityListAdapter {
    public OnCountrySelectedListener onSelectListener;

    public CountryPicker(Activity activity, ArrayList names, String title) {
        super(activity, names, title);
    }

    @Override
    public void onPicked(int index) {
        onSelectListener.onCountrySelected(index);
    }
}
