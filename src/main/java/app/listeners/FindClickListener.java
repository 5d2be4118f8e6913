/*
 * Serves as the back-button handler for two screens. Action 0 casts the target to
 * Clap_To_Find_Activity and any other value casts it to Search_Mobile_Activity. Either way the
 * click only calls onBackPressed, so the screen's own back handling decides the outcome. A target
 * of the wrong type throws ClassCastException at click time.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Clap_To_Find_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Search_Mobile_Activity;

public final class FindClickListener implements View.OnClickListener {
        public final AppCompatActivity target;
    public final int action;

    public FindClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Clap_To_Find_Activity clap_To_Find_Activity = (Clap_To_Find_Activity) target;
                clap_To_Find_Activity.onBackPressed();
                return;
            }
            default: {
                Search_Mobile_Activity search_Mobile_Activity = (Search_Mobile_Activity) target;
                search_Mobile_Activity.onBackPressed();
            }
        }
    }
}
