/*
 * Sends a click to one of four actions by the int code fixed at construction, casting the target
 * to the activity that code expects. Code 0 goes back from the call announcer, and code 1 opens
 * the device info screen through Mobile_Tools_Activity's ad launcher. Code 2 builds and shows a
 * pitch-choice dialog over Announment_Setting_Activity, and any other value goes back from the
 * district screen.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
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

import com.easy.apps.collection.find_my_lost_phone.Activity.Call_Announcer_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Mobile_Tools_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Announment_Setting_Activity;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.codes.DistrictActivity;
import com.easy.apps.collection.find_my_lost_phone.mobiletools.InforActivity;

import java.util.ArrayList;

public final class ToolsClickListener implements View.OnClickListener {
    public final AppCompatActivity target;
    public final int action;


    public ToolsClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Call_Announcer_Activity call_Announcer_Activity = (Call_Announcer_Activity) target;
                call_Announcer_Activity.onBackPressed();
                return;
            }

            case 1: {
                Mobile_Tools_Activity mobile_Tools_Activity = (Mobile_Tools_Activity) target;
                mobile_Tools_Activity.adManager.startActivityWithAd(new Intent(mobile_Tools_Activity, InforActivity.class));
                return;
            }
            case 2: {
                Announment_Setting_Activity announment_Setting_Activity = (Announment_Setting_Activity) target;
                // A new Dialog is built on every click, so each click shows a fresh picker and
                // nothing carries over from the last one.
                final Dialog dialog = new Dialog(announment_Setting_Activity);
                // FEATURE_NO_TITLE must be requested before setContentView, or the framework
                // throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent window lets only the layout's own background show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.activity_change_speech_pitch);
                ((TextView) dialog.findViewById(R.id.tv_title)).setText("Change Pitch");
                // These views are looked up on the dialog, not the activity, because they exist
                // only in this content view; an id absent from the layout gives null and fails on
                // first use.
                RecyclerView rv_pitch = dialog.findViewById(R.id.rv_speech_rate);
                RelativeLayout rel_cancel = dialog.findViewById(R.id.rel_cancel);
                // Seven labels are read from string resources in ascending order, vlow through
                // vhigh, and handed with the activity to PitchAdapter.
                ArrayList<String> pitches = new ArrayList<>();
                pitches.add(announment_Setting_Activity.getResources().getString(R.string.vlow));
                pitches.add(announment_Setting_Activity.getResources().getString(R.string.lower));
                pitches.add(announment_Setting_Activity.getResources().getString(R.string.low));
                pitches.add(announment_Setting_Activity.getResources().getString(R.string.normal));
                pitches.add(announment_Setting_Activity.getResources().getString(R.string.high));
                pitches.add(announment_Setting_Activity.getResources().getString(R.string.higher));
                pitches.add(announment_Setting_Activity.getResources().getString(R.string.vhigh));
                PitchAdapter pitchRateAdapter = new PitchAdapter(announment_Setting_Activity, pitches);
                // A one-column GridLayoutManager lays the rows out as a plain vertical list.
                // setHasFixedSize tells RecyclerView that item changes do not resize the view
                // itself, which saves layout passes.
                rv_pitch.setLayoutManager(new GridLayoutManager(announment_Setting_Activity, 1));
                rv_pitch.setHasFixedSize(true);
                rv_pitch.setAdapter(pitchRateAdapter);
                // The cancel row gets a listener built with code 2 and this dialog as its target.
                // Because setCancelable(true) was set above, the back button also closes the
                // dialog.
                rel_cancel.setOnClickListener(new ActionClickListener(2, dialog));
                dialog.show();
                return;
            }
            default: {
                DistrictActivity districtActivity = (DistrictActivity) target;
                districtActivity.onBackPressed();
            }
        }
    }
}
