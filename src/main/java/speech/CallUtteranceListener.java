package speech;

import android.content.Context;
import android.speech.tts.UtteranceProgressListener;
import android.telephony.TelephonyManager;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.MyServiceForCall;

/**
 * Repeats the caller announcement after the chosen delay while the phone still rings, until the
 * repeat count is reached, and then stops the call service.
 */
public final class CallUtteranceListener extends UtteranceProgressListener {
    private final MyServiceForCall service;

    public CallUtteranceListener(MyServiceForCall service) {
        this.service = service;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        // announceCount is one ahead of the announcements spoken (it starts at 1 and each run adds
        // one before speaking), so "<=" allows exactly repeatCount announcements.
        if (service.announceCount <= service.repeatCount && isRinging()) {
            // onDone comes on the engine's thread; the service's handler runs the next announcement
            // on the main thread, and onDestroy removes it if the call ends meanwhile.
            service.handler.postDelayed(service.announceTask, service.delayMillis);
        } else {
            service.stopSelf();
        }
    }

    @Override
    public void onError(String utteranceId) {
        service.stopSelf();
    }

    private boolean isRinging() {
        TelephonyManager telephonyManager = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getCallState() == TelephonyManager.CALL_STATE_RINGING;
    }
}
