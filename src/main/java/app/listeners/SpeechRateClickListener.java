/*
 * Type 0 sends a back press to Mobile_Tools_Activity. Any other type builds and shows a
 * cancelable, untitled dialog on Announment_Setting_Activity that lists five speech rate labels in
 * a single column through a PitchAdapter switched into its rate mode. The labels come from the
 * vslow, slow, normal, fast and vfast string resources in that order. The dialog's cancel row uses
 * VibrationActionClickListener with type 1, which dismisses the dialog it is given; picking a rate
 * is handled by the adapter.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalritor.PitchAdapter;

import com.easy.apps.collection.find_my_lost_phone.Activity.Mobile_Tools_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Announment_Setting_Activity;
import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.ArrayList;

public final class SpeechRateClickListener implements View.OnClickListener
{
    public final int type;
    public final AppCompatActivity target;

    public SpeechRateClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0:
                //Back
                ((Mobile_Tools_Activity)target).onBackPressed();
                break;

            default:
                //SET SPEECH RATE
                Announment_Setting_Activity announment_setting_activity = (Announment_Setting_Activity)target;
                // A fresh Dialog and adapter are built on each click; this listener keeps nothing
                // between clicks.
                Dialog dialog = new Dialog(announment_setting_activity);
                // FEATURE_NO_TITLE must be requested before setContentView; the transparent window
                // lets the layout's own background show.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.activity_change_speech_rate);
                ((TextView)dialog.findViewById(R.id.tv_title)).setText("Change Speech Rate");
                RecyclerView recyclerView = dialog.findViewById(R.id.rv_speech_rate);
                RelativeLayout cancelButton = dialog.findViewById(R.id.rel_cancel);
                // The order of additions is the order of the rows, so each label's index here is
                // its row position in the adapter.
                ArrayList<String> rates = new ArrayList<>();
                rates.add(announment_setting_activity.getResources().getString(R.string.vslow));
                rates.add(announment_setting_activity.getResources().getString(R.string.slow));
                rates.add(announment_setting_activity.getResources().getString(R.string.normal));
                rates.add(announment_setting_activity.getResources().getString(R.string.fast));
                rates.add(announment_setting_activity.getResources().getString(R.string.vfast));
                PitchAdapter pitchAdapter = new PitchAdapter(announment_setting_activity, rates);
                // Set before setAdapter so the flag is already on when the RecyclerView first
                // binds rows.
                pitchAdapter.rateList = true;
                // A GridLayoutManager with span count 1 lays the rows out as one vertical column.
                recyclerView.setLayoutManager(new GridLayoutManager(announment_setting_activity, 1));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(pitchAdapter);
                cancelButton.setOnClickListener(new VibrationActionClickListener(1, dialog));
                dialog.show();
                break;
        }
    }
}
