package app.zalritor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ToggleClickListener;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Announment_Setting_Activity;
import com.easy.apps.collection.find_my_lost_phone.LocationDetails;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.MapDetails;
import com.easy.apps.collection.find_my_lost_phone.codes.CodesActivity;
import com.easy.apps.collection.find_my_lost_phone.codes.PinMainActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity host;

    public MenuClickListener(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // kind decides which activity host is cast to, so a mismatched host throws
        // ClassCastException. Any kind other than 0 or 1 is treated as CodesActivity.
        switch (kind) {
            case 0:
                // Opens the dialog for choosing the speech language
                Announment_Setting_Activity settingActivity = (Announment_Setting_Activity) host;
                final Dialog dialog = new Dialog(settingActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // by giving above command we are hiding the title of our dialog
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
                // transparent window background, so only the layout's own shape is drawn
                dialog.setCancelable(true);
                // we also enable our dialog to be cancelled

                dialog.setContentView(R.layout.activity_change_speech_language);
                // Getting widgets reference of layout file
                RecyclerView languageList = dialog.findViewById(R.id.listViewss);
                // findViewById returns null if the dialog layout lacks this id, and the later
                // calls would then throw.
                ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
                RelativeLayout cancelLanguage = dialog.findViewById(R.id.rel_cancel);
                // The language list is filled once the text-to-speech engine is ready. The engine of
                // an earlier opening is released first.
                if (settingActivity.tempTts != null) {
                    settingActivity.tempTts.shutdown();
                }
                settingActivity.tempTts = new TextToSpeech(settingActivity, new TtsInitListener(settingActivity, settingActivity, languageList, progressBar));
                cancelLanguage.setOnClickListener(new ToggleClickListener(1, dialog));
                // The dialog opens with the progress bar showing, and the list is empty until
                // onInit fills it.
                dialog.show();
                return;

            case 1:
                LocationDetails locationActivity = (LocationDetails) host;
                // Both screens start through the host's adHelper and not through startActivity.
                locationActivity.adHelper.startActivityWithAd(new Intent(locationActivity, MapDetails.class));
                return;

            default:
                CodesActivity codesActivity = (CodesActivity) host;
                codesActivity.adHelper.startActivityWithAd(new Intent(codesActivity, PinMainActivity.class));
                return;
        }
    }
}
