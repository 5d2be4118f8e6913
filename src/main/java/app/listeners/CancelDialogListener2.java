package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    public CancelDialogListener2() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // cancel() rather than dismiss(), so the dialog's cancel listener also fires.
        dialogInterface.cancel();
    }
}
