/*
 * Stand-in: Play in-app update's AppUpdateManager (short name j7.b_2): a() is getAppUpdateInfo(),
 * which always reports no update available.
 */
package j7;

import android.app.Activity;
import android.content.IntentSender;

import s7.n_2;

public final class b_2 {
    public n_2<a_2> a() {
        return new n_2<>(new a_2());
    }

    /** There is never an update, so there is no flow to start. */
    public boolean startUpdateFlowForResult(a_2 appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return false;
    }
}
