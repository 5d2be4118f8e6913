package data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.ArrayList;

/**
 * One row per post office with all its details. The row's name, pincode, district and state texts
 * call the activity's onClickText (android:onClick in the row layout), so rows are inflated with
 * the activity as context.
 */
public class PostOfficeAdapter extends BaseAdapter {
    public final ArrayList<PostOffice> postOffices;
    public final LayoutInflater inflater;

    public PostOfficeAdapter(Context context, ArrayList<PostOffice> postOffices) {
        this.postOffices = postOffices;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return postOffices.size();
    }

    @Override
    public Object getItem(int position) {
        return postOffices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_post_office, parent, false);
        }
        PostOffice office = postOffices.get(position);
        ((TextView) view.findViewById(R.id.textViewName)).setText(office.officeName);
        ((TextView) view.findViewById(R.id.textViewPincode)).setText(office.pincode);
        ((TextView) view.findViewById(R.id.textViewDistrict)).setText(office.districtName);
        ((TextView) view.findViewById(R.id.textViewState)).setText(office.stateName);
        ((TextView) view.findViewById(R.id.textViewDetails)).setText(
                "Office type: " + office.officeType
                        + "\nDelivery: " + office.deliveryStatus
                        + "\nDivision: " + office.divisionName
                        + "\nRegion: " + office.regionName
                        + "\nCircle: " + office.circleName
                        + "\nTaluk: " + office.taluk
                        + "\nTelephone: " + office.telephone
                        + "\nRelated sub office: " + office.relatedSubOffice
                        + "\nRelated head office: " + office.relatedHeadOffice);
        return view;
    }
}
