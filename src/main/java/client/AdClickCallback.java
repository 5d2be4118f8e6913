package client;

/**
 * Told when the user clicks an ad.
 */
public interface AdClickCallback {
    void onAdClicked();
}
