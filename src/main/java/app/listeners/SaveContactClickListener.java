/*
 * Handles three click roles chosen by type. Type 0 opens the contacts insert screen, prefilled
 * from the last number search. Type 1 opens AddParkingMap from Save_Location_Option_Activity
 * through its ad manager. Any other value sends a back press to PinSearchActivity. The activity is
 * held as AppCompatActivity and cast on each click, so each type needs the matching class.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Search_Mobile_Activity;
import com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location.AddParkingMap;
import com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location.Save_Location_Option_Activity;
import com.easy.apps.collection.find_my_lost_phone.codes.PinSearchActivity;

public final class SaveContactClickListener implements View.OnClickListener
{
    public final int type;
    public final AppCompatActivity target;

    public SaveContactClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0:
                //Save
                Search_Mobile_Activity search_mobile_activity = (Search_Mobile_Activity)target;
                // Opens the contacts insert screen; "name" and "phone" are the
                // ContactsContract.Intents.Insert keys, so circle and the formatted number are
                // prefilled there.
                Intent intent = new Intent("android.intent.action.INSERT");
                // The dir contact MIME type with the insert action asks the contacts app for a
                // new-contact form; circle and number are read at click time, so they hold
                // whatever UserSearchRunnable last stored.
                intent.setType("vnd.android.cursor.dir/contact");
                intent.putExtra("name",search_mobile_activity.circle);
                intent.putExtra("phone",search_mobile_activity.number);
                search_mobile_activity.startActivity(intent);
                break;

            case 1:
                //MANUAL
                ((Save_Location_Option_Activity)target).adManager.startActivityWithAd(new Intent(target,AddParkingMap.class));
                break;
                
            default:
                //Back
                ((PinSearchActivity)target).onBackPressed();
                break;
        }
    }
}
