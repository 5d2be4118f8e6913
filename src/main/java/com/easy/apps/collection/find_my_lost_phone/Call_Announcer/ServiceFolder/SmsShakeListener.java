/*
 * Adds nothing to ShakeMonitor; ServiceForSMS creates one and passes itself as the callback.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder;

import monitor.ShakeMonitor;

public final class SmsShakeListener extends ShakeMonitor {
    public SmsShakeListener(ShakeMonitor.Listener callback) {
        super(callback);
    }
}
