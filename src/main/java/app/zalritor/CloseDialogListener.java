/*
 * Closes the dialog given at construction when the view carrying this listener is clicked; nothing
 * else happens.
 */
package app.zalritor;

import android.app.AlertDialog;
import android.view.View;

public final class CloseDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CloseDialogListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
