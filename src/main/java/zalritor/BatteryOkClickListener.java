package zalritor;

import android.app.AlertDialog;
import android.view.View;

/**
 * The battery dialog's ok button. The seek bar has already saved the threshold, so ok only closes
 * the dialog.
 */
public final class BatteryOkClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public BatteryOkClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
