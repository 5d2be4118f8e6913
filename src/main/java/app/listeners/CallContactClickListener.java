/*
 * Handles clicks for four screens chosen by type. Types 0, 2 and any other value send back presses
 * to Contacts_Activity, Save_Location_Option_Activity and PinMainActivity. Type 1 places a phone
 * call to the number that UserSearchRunnable stored on Search_Mobile_Activity. The cast to the
 * expected activity happens at click time, so the activity passed in must match its type.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Contacts_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Search_Mobile_Activity;
import com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location.Save_Location_Option_Activity;
import com.easy.apps.collection.find_my_lost_phone.codes.PinMainActivity;

public final class CallContactClickListener implements View.OnClickListener
{
    public final int type;
    public final AppCompatActivity target;

    public CallContactClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0:
                //BACK
                ((Contacts_Activity)target).onBackPressed();
                break;

            //Call
            case 1:
                Search_Mobile_Activity search_mobile_activity = (Search_Mobile_Activity)target;
                try {
                    // number holds the formatted number set by UserSearchRunnable; while it
                    // is null the click only shows a toast.
                    if (search_mobile_activity.number != null) {
                        // ACTION_CALL dials at once instead of opening the dialer and needs the
                        // call permission; a refusal or any other exception thrown here is caught
                        // by the surrounding try and ignored.
                        Intent intent = new Intent("android.intent.action.CALL");
                        intent.setData(Uri.parse("tel:" + search_mobile_activity.number));
                        search_mobile_activity.startActivity(intent);
                    } else {
                        Toast.makeText(search_mobile_activity.getApplicationContext(), "Unable to Get Number", Toast.LENGTH_LONG).show();
                    }
                } catch(Exception e) { }
                break;

            case 2:
                //BACK
                ((Save_Location_Option_Activity)target).onBackPressed();
                break;

            default:
                //PinMainActivity
                ((PinMainActivity)target).onBackPressed();
                break;
        }
    }
}
