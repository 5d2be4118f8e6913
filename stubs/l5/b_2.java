/*
 * Stand-in: Play services' IObjectWrapper (short name l5.b_2), the handle through which map
 * objects such as camera updates and icons travel; Stub a_2 is a local binder.
 */
package l5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface b_2 extends IInterface {

    abstract class a_2 extends Binder implements b_2 {
        private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The wrapper behind the binder; every wrapper here lives in this process.
         */
        public static b_2 a0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof b_2 ? (b_2) local : null;
        }
    }
}
