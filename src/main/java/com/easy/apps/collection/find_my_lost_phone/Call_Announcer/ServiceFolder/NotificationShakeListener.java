/*
 * Adds nothing to ShakeMonitor; MyserviceNotification creates one and passes itself as the
 * callback.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder;

import monitor.ShakeMonitor;

public final class NotificationShakeListener extends ShakeMonitor {
    public NotificationShakeListener(ShakeMonitor.Listener callback) {
        super(callback);
    }
}
