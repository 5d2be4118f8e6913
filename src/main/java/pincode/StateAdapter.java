/*
 * Lists states by display name through the shared name-row adapter, using its default
 * item_country_list row.
 */
package pincode;

import android.content.Context;

import java.util.ArrayList;

/** Shows one row per state name. */
public class StateAdapter extends NameListAdapter<StateItem> {
    public StateAdapter(Context context, ArrayList<StateItem> items) {
        super(context, items);
    }

    @Override
    protected String nameOf(StateItem item) {
        return item.name;
    }
}
