/*
 * Stand-in: Google Maps' remote delegate interface (short name t5.b_2) whose equality and hash are
 * computed on the other side of a binder, so both may throw RemoteException.
 */
package t5;

import android.os.RemoteException;

public interface b_2 {
    boolean a4(b_2 other) throws RemoteException;

    int c() throws RemoteException;
}
