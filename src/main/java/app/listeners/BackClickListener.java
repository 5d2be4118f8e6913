/*
 * Routes a back-arrow click to onBackPressed on one of three activities chosen by type: 0 casts to
 * Find_AddressActivity, 1 to SavedLocation, and any other value to PostOfficeActivity. The
 * activity is stored as AppCompatActivity and cast on each click, so a mismatched pairing throws
 * ClassCastException only then.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Find_AddressActivity;
import com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location.SavedLocation;
import com.easy.apps.collection.find_my_lost_phone.codes.PostOfficeActivity;

public final class BackClickListener implements View.OnClickListener
{
    public final int type;
    public final AppCompatActivity target;

    public BackClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0:
                //Back
                ((Find_AddressActivity)target).onBackPressed();
                break;

            case 1:
                //Back
                ((SavedLocation)target).onBackPressed();
                break;

            default:
                //Back
                ((PostOfficeActivity)target).onBackPressed();
                break;
        }
    }
}
