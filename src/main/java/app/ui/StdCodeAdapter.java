/*
 * Lists STD codes, showing each entry's code with a leading zero beside its name. Rows are
 * recycled, and their two text views are cached in a CodeViewHolder kept as the view's tag.
 * Counting, item lookup and binding read only codes; filteredCodes is a copy of the starting
 * entries made at construction.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.phone.ui.StdCode;

import java.util.ArrayList;
import java.util.List;

public final class StdCodeAdapter extends BaseAdapter {
    public List<StdCode> codes;
    public ArrayList<StdCode> filteredCodes;
    public LayoutInflater inflater;

    public final class CodeViewHolder {
        public TextView numberCodeView;
        public TextView stdCodeView;
    }

    public StdCodeAdapter(Context context, ArrayList<StdCode> arrayList) {
        codes = arrayList;
        inflater = LayoutInflater.from(context);
        filteredCodes = new ArrayList<>();
        filteredCodes.addAll(arrayList);
    }

    @Override
    public final int getCount() {
        return codes.size();
    }

    @Override
    public final Object getItem(int i) {
        return codes.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final View getView(int i, View view, ViewGroup viewGroup) {
        CodeViewHolder codeViewHolder;
        // The tag is set only on views inflated here, so a recycled view must come from this
        // adapter for the cast to the holder to succeed.
        if (view == null) {
            codeViewHolder = new CodeViewHolder();
            view = inflater.inflate(R.layout.custom_std_codes, null);
            codeViewHolder.numberCodeView = view.findViewById(R.id.number_code);
            codeViewHolder.stdCodeView = view.findViewById(R.id.std_code);
            view.setTag(codeViewHolder);
        } else {
            codeViewHolder = (CodeViewHolder) view.getTag();
        }
        // The zero is prepended to the code as text: a code of 22 shows as "022".
        codeViewHolder.numberCodeView.setText("0" + codes.get(i).code);
        codeViewHolder.stdCodeView.setText(codes.get(i).name);
        return view;
    }
}
