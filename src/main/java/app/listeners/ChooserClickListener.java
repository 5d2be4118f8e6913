/*
 * Dispatches one click by the kind fixed at construction and casts the host to the activity that
 * kind expects, so a mismatched pair fails with ClassCastException on the first click. Three kinds
 * act on the host at once. The fallback builds a country chooser dialog whose picks go to a
 * ChooserCallback and whose cancel button reuses ObjectClickListener's dismiss branch.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CountryChooserAdapter;

import com.easy.apps.collection.find_my_lost_phone.Activity.Find_AddressActivity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.ISD_Codes_List;
import com.easy.apps.collection.find_my_lost_phone.codes.STDActivity;

import java.util.ArrayList;

import app.chooser.ChooserCallback;

// Click handler for several activities; the action depends on kind.
public final class ChooserClickListener implements View.OnClickListener {
    public final AppCompatActivity host;
    public final int kind;

    public ChooserClickListener(AppCompatActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 switches Find_AddressActivity's map to the normal type (1).
            case 0: {
                ((Find_AddressActivity) this.host).googleMap.setMapType(1);
                return;
            }
            // Kinds 1 and 2 only forward to the host's back handling.
            case 1: {
                ((Call_Setting_Activity) this.host).onBackPressed();
                return;
            }
            case 2: {
                ((ISD_Codes_List) this.host).onBackPressed();
                return;
            }
            // Any other kind, 3 included, treats the host as STDActivity.
            default:
                STDActivity activity = (STDActivity) this.host;
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent background removes the default dialog window fill behind the
                // content view.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                // The speech-rate dialog layout is reused here, and its list view holds the
                // countries.
                dialog.setContentView(R.layout.dialog_change_speechrate);
                RecyclerView countryList = dialog.findViewById(R.id.rv_speech_rate);
                View cancelButton = dialog.findViewById(R.id.rel_cancel);

                ArrayList<String> countries = new ArrayList<>();
                countries.add("India");
                countries.add("Pakistan");
                countries.add("USA");
                countries.add("UK");

                // The adapter receives the country text currently on screen as its current value,
                // and the callback is given both the activity and this dialog.
                CountryChooserAdapter chooserAdapter = new CountryChooserAdapter(activity, countries, activity.countryNameView.getText().toString(), new ChooserCallback(activity, dialog));

                countryList.setLayoutManager(new GridLayoutManager(activity, 1));
                countryList.setHasFixedSize(true);
                countryList.setAdapter(chooserAdapter);
                // Kind 3 reaches ObjectClickListener's default branch, which dismisses this
                // dialog.
                cancelButton.setOnClickListener(new ObjectClickListener(3, dialog));
                dialog.show();
        }
    }
}
