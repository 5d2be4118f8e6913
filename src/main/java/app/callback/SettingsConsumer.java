package app.callback;

/**
 * Takes a settings object and applies it.
 */
public interface SettingsConsumer {
    void applySettings(Object settings);
}
