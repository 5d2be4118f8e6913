/*
 * Generic contract: resolve takes a nested no-argument Supplier and returns a value of its type.
 */
package app.resolve;

public interface Resolver {
    public interface Supplier<T> {
        T get();
    }

    <T> T resolve(Supplier<T> supplier);
}
