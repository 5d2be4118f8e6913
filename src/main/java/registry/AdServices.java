package registry;

import overlay.OverlayLauncher;
import util.IntentStarter;

/**
 * The one set of services the ad helpers share.
 */
public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
    public final IntentStarter intentStarter = new IntentStarter();
}
