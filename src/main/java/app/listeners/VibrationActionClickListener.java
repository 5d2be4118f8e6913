/*
 * A click listener that dispatches on type and holds its target as an Object. Type 0 toggles the
 * clap screen's vibration setting, type 1 dismisses a Dialog, and type 2 sends a back press to
 * CheeckSavedLocation. Any other value opens PinMainActivity from PinCodeActivity through its ad
 * helper. Each branch casts target to its own class, so type and target must match or the click
 * throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Activity.Clap_To_Find_Activity;
import com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location.CheeckSavedLocation;
import com.easy.apps.collection.find_my_lost_phone.codes.PinCodeActivity;
import com.easy.apps.collection.find_my_lost_phone.codes.PinMainActivity;

import app.torch.PreferenceWriter;

public final class VibrationActionClickListener implements View.OnClickListener
{
    public final int type;
    public final Object target;

    public VibrationActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0:
                //Toggle vibration
                Clap_To_Find_Activity clap_to_find_activity = (Clap_To_Find_Activity)target;
                // Mirrors the flash toggle in ActionClickListener with its own keys: vibration_key
                // holds the boolean, while card3_key and text3_key hold PreferenceWriter color
                // constants, so vibrateOn, the card's look and all three stored values change
                // together.
                if(clap_to_find_activity.vibrateOn) {
                    clap_to_find_activity.vibrateOn = false;
                    clap_to_find_activity.vibrateCard.setCardBackgroundColor(Color.parseColor("#EFEFFF"));
                    clap_to_find_activity.vibrateText.setText("OFF");
                    clap_to_find_activity.vibrateText.setTextColor(Color.parseColor("#5768FF"));
                    clap_to_find_activity.settingsStore.saveBoolean("vibration_key", false);
                    clap_to_find_activity.settingsStore.saveInt(PreferenceWriter.VIBRATION_CARD_OFF, "card3_key");
                    clap_to_find_activity.settingsStore.saveInt(PreferenceWriter.VIBRATION_TEXT_OFF, "text3_key");
                } else {
                    clap_to_find_activity.vibrateOn = true;
                    clap_to_find_activity.vibrateCard.setCardBackgroundColor(Color.parseColor("#5768FF"));
                    clap_to_find_activity.vibrateText.setText("ON");
                    clap_to_find_activity.vibrateText.setTextColor(Color.parseColor("#FFFFFF"));
                    clap_to_find_activity.settingsStore.saveBoolean("vibration_key", true);
                    clap_to_find_activity.settingsStore.saveInt(PreferenceWriter.VIBRATION_CARD_ON, "card3_key");
                    clap_to_find_activity.settingsStore.saveInt(PreferenceWriter.VIBRATION_TEXT_ON, "text3_key");
                }
                break;

            case 1:
                //Dismiss dialog
                ((Dialog)target).dismiss();
                break;

            case 2:
                //Back
                CheeckSavedLocation cheeckSavedLocation = (CheeckSavedLocation)target;
                cheeckSavedLocation.onBackPressed();
                break;
                
            default:
                //PinDetail
                ((PinCodeActivity)target).adHelper.startActivityWithAd(new Intent(((PinCodeActivity)target), PinMainActivity.class));
                break;
        }
    }
}
