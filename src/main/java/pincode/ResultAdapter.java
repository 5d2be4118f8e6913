package pincode;

import android.content.Context;

import java.util.ArrayList;

/** Shows one row per post office title; each loaded page shows after notifyDataSetChanged. */
public class ResultAdapter extends NameListAdapter<ResultItem> {
    public ResultAdapter(Context context, ArrayList<ResultItem> items) {
        super(context, items);
    }

    @Override
    protected String nameOf(ResultItem item) {
        return item.title;
    }
}
