package speech;

import android.speech.tts.UtteranceProgressListener;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.MyserviceNotification;

/**
 * Speaks the notification announcement again until it has been spoken repeatCount times, then
 * stops the notification service.
 */
public final class NotificationUtteranceListener extends UtteranceProgressListener {
    private final MyserviceNotification service;

    public NotificationUtteranceListener(MyserviceNotification service) {
        this.service = service;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        // speakCount starts at 1 for the first announcement and is counted here for each repeat.
        if (service.speakCount < service.repeatCount) {
            service.speakCount++;
            // onDone comes on the engine's thread; the next announcement runs on the main thread.
            service.handler.post(service.speakTask);
        } else {
            service.stopSelf();
        }
    }

    @Override
    public void onError(String utteranceId) {
        service.stopSelf();
    }
}
