/*
 * Sleeps three seconds and returns, printing the trace if interrupted; MyserviceNotification
 * starts one on destroy.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder;

public final class ShutdownDelayThread extends Thread {
    @Override
    public final void run() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
