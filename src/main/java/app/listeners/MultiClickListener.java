/*
 * Runs one of three actions by kind, casting the host to match. It copies Find_AddressActivity's
 * address text, restarts Splash_Screen_Activity, or refreshes STDActivity's city adapter.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Find_AddressActivity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Splash_Screen_Activity;
import com.easy.apps.collection.find_my_lost_phone.codes.STDActivity;

// Click handler for several activities; the action depends on kind.
public final class MultiClickListener implements View.OnClickListener {
    public final AppCompatActivity host;
    public final int kind;

    public MultiClickListener(AppCompatActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Find_AddressActivity activity = (Find_AddressActivity) this.host;
                String message;
                // An empty address leaves the clipboard untouched, and one toast call reports
                // either outcome.
                if (activity.addressText.getText().toString().isEmpty()) {
                    message = "Something went wrong!";
                } else {
                    ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, activity.addressText.getText().toString()));
                    message = "Copied Successfully!";
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                Splash_Screen_Activity activity = (Splash_Screen_Activity) this.host;
                // Relaunches the splash with its own starting intent and then finishes this
                // instance, so a fresh copy takes its place. The progress bar is shown on the
                // instance that is closing.
                activity.startActivity(activity.getIntent());
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.finish();
                return;
            }
            default:
                ((STDActivity) this.host).cityAdapter.refresh();
                return;
        }
    }
}
