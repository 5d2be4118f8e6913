/*
 * Dismisses the AlertDialog handed in at construction on each click of the view that holds this
 * listener.
 */
package app.zalritor;

import android.app.AlertDialog;
import android.view.View;

public final class DismissAfterDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissAfterDialogListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
