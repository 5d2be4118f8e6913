/*
 * Turns the device flashlight on or off through CameraManager. setTorchEnabled records the
 * requested state in torchOn and then starts a one-shot AsyncTask. The background step does
 * nothing, so the real setTorchMode call runs in onPostExecute, on the main thread. Camera errors
 * are caught and only logged, so torchOn can report a state the hardware never reached.
 */
package app.torch;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.AsyncTask;
import android.util.Log;

import com.easy.apps.collection.find_my_lost_phone.R;

public final class TorchController {
    public Context context;
    /**
     * Records the last requested state, set before the camera call runs, not the confirmed state
     * of the flash.
     */
    public boolean torchOn = false;

    public TorchController(Context context) {
        this.context = context;
    }
    /**
     * Each AsyncTask instance can run only once, so setTorchEnabled creates a new task for every
     * call.
     */
    public final class TorchOnTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final Void doInBackground(Void... unused) {
            return null;
        }
        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // The string resource is used as the system service name. A null service skips the
                // call without an error.
                CameraManager cm = (CameraManager) TorchController.this.context.getSystemService(TorchController.this.context.getString(R.string.camera));
                if (cm != null) {
                    // Uses the first reported camera id. With no cameras the index throws
                    // ArrayIndexOutOfBoundsException, and a camera with no flash unit throws
                    // IllegalArgumentException; both are caught with CameraAccessException.
                    cm.setTorchMode(cm.getCameraIdList()[0], true);
                }
            } catch (CameraAccessException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                Log.e("TAG", e.toString());
            }
        }
    }

    /**
     * Example: setTorchEnabled(false) sets torchOn to false at once, then TorchOffTask turns the
     * torch off on camera id 0 once it runs on the main thread.
     */
    public final void setTorchEnabled(boolean enabled) {
        if (enabled) {
            this.torchOn = true;
            new TorchOnTask().execute();
            return;
        }
        this.torchOn = false;
        new TorchOffTask().execute();
    }

    public final class TorchOffTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final Void doInBackground(Void... unused) {
            return null;
        }
        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                CameraManager cm = (CameraManager) TorchController.this.context.getSystemService(TorchController.this.context.getString(R.string.camera));
                if (cm != null) {
                    // Same first-camera lookup and the same caught exceptions as TorchOnTask.
                    cm.setTorchMode(cm.getCameraIdList()[0], false);
                }
            } catch (CameraAccessException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                // Reports failures through printStackTrace, while TorchOnTask uses Log.e.
                e.printStackTrace();
            }
        }
    }
}
