/*
 * Stand-in: Google Maps' IUiSettingsDelegate (short name z5.f_2); no controls are drawn here.
 */
package z5;

import android.os.RemoteException;

public final class f_2 {
    public final void o2() throws RemoteException {
    }
}
