package app.provider;

/**
 * Makes a new settings object.
 */
public interface SettingsFactory {
    Object createSettings();
}
