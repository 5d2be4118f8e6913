package data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.ArrayList;

import pincode.NameListAdapter;

/**
 * One row per post office with all its details. The row's name, pincode, district and state texts
 * call the activity's onClickText (android:onClick in the row layout), so rows are inflated with
 * the activity as context.
 */
public class PostOfficeAdapter extends NameListAdapter<PostOffice> {
    public PostOfficeAdapter(Context context, ArrayList<PostOffice> postOffices) {
        super(context, postOffices, R.layout.item_post_office);
    }

    @Override
    protected String nameOf(PostOffice office) {
        return office.officeName;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = super.getView(position, view, parent);
        PostOffice office = items.get(position);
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
