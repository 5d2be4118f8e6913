/*
 * Cancels the dialog that reported the click, which also fires any cancel listener it has. The
 * button index is unused.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * The cancel button of Main_Activity's location dialog.
 */
public final class MainCancelDialogListener implements DialogInterface.OnClickListener {
    public MainCancelDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
