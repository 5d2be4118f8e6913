/*
 * Dispatches clicks from several screens through one listener class: the int type chosen at
 * construction selects the branch, and target is cast to the class that branch expects. Type 0
 * flips the clap screen's flash setting in memory, on screen and in settingsStore. Type 1 checks
 * the entered number and, when online, shows the progress dialog and schedules UserSearchRunnable.
 * Type 2 dismisses a dialog, and type 3 or any other value sends a back press to its screen. A
 * target of the wrong class for its type fails with ClassCastException on the first click, not at
 * construction.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.easy.apps.collection.find_my_lost_phone.Activity.Clap_To_Find_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Search_Mobile_Activity;
import com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location.AddParkingMap;
import com.easy.apps.collection.find_my_lost_phone.codes.PinCodeActivity;

import ads.helpers.AppUtils;
import app.torch.PreferenceWriter;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Fixed at construction; every value other than 0 to 3 falls to the default branch, so a type
     * of 7 acts as a PinCodeActivity back press.
     */
    public final int type;
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0:
                //Toggle flash
                Clap_To_Find_Activity clap_to_find_activity = (Clap_To_Find_Activity)target;
                // flashOn is read and then flipped first, so the field, the card and text colors
                // and the three stored values all move to the same state; the ON card color is the
                // OFF text color.
                if(clap_to_find_activity.flashOn) {
                    clap_to_find_activity.flashOn = false;
                    clap_to_find_activity.flashCard.setCardBackgroundColor(Color.parseColor("#EFEFFF"));
                    clap_to_find_activity.flashText.setText("OFF");
                    clap_to_find_activity.flashText.setTextColor(Color.parseColor("#5768FF"));
                    // card_key and text_key hold PreferenceWriter color constants and flash_key
                    // the boolean, so all three are written in each branch to keep the stored
                    // state matching.
                    clap_to_find_activity.settingsStore.saveInt(PreferenceWriter.FLASH_CARD_OFF, "card_key");
                    clap_to_find_activity.settingsStore.saveBoolean("flash_key", false);
                    clap_to_find_activity.settingsStore.saveInt(PreferenceWriter.FLASH_TEXT_OFF, "text_key");
                } else {
                    clap_to_find_activity.flashOn = true;
                    clap_to_find_activity.flashCard.setCardBackgroundColor(Color.parseColor("#5768FF"));
                    clap_to_find_activity.flashText.setText("ON");
                    clap_to_find_activity.flashText.setTextColor(Color.parseColor("#FFFFFF"));
                    clap_to_find_activity.settingsStore.saveInt(PreferenceWriter.FLASH_CARD_ON, "card_key");
                    clap_to_find_activity.settingsStore.saveBoolean("flash_key", true);
                    clap_to_find_activity.settingsStore.saveInt(PreferenceWriter.FLASH_TEXT_ON, "text_key");
                }
                break;

            case 1:
                //Get Mobile Info
                final Search_Mobile_Activity search_mobile_activity = (Search_Mobile_Activity)target;
                // An invalid number stops here with a toast; no network check or search follows.
                if(!search_mobile_activity.ccp.isValidFullNumber()) {
                    Toast.makeText(search_mobile_activity, "Invalid Mobile Number.", Toast.LENGTH_SHORT).show();
                } else {
                    if(AppUtils.isNetworkAvailable(search_mobile_activity.getApplicationContext())) {
                        if(AppUtils.isNetworkAvailable(search_mobile_activity.getApplicationContext())) {
                            search_mobile_activity.progressDialog.show();
                            //Timer
                            new Handler().postDelayed(new UserSearchRunnable(search_mobile_activity), 1000L);

                        }
                    } else {
                        Toast.makeText(search_mobile_activity, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 2:
                //Dismiss dialog
                ((Dialog)target).dismiss();
                break;

            case 3:
                //Back
                AddParkingMap addParkingMap = (AddParkingMap)target;
                addParkingMap.onBackPressed();
                break;

            default:
                //PinCodeActivity
                ((PinCodeActivity)target).onBackPressed();
                break;
        }
    }
}
