/*
 * Single-method callback that receives one untyped Object argument.
 */
package app.internal;

public interface DataConsumer {
    void accept(Object data);
}
