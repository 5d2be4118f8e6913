/*
 * Single-method callback that is handed one untyped Object value.
 */
package app.internal;

public interface ValueReceiver {
    void receive(Object value);
}
