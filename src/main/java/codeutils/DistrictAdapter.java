/*
 * Gives NameListAdapter the text for each District: nameOf hands back the district's name, never
 * its path.
 */
package codeutils;

import android.content.Context;

import java.util.ArrayList;

import pincode.NameListAdapter;

/** Shows one row per district name. */
public class DistrictAdapter extends NameListAdapter<District> {
    public DistrictAdapter(Context context, ArrayList<District> items) {
        super(context, items);
    }

    @Override
    protected String nameOf(District item) {
        return item.districtName;
    }
}
