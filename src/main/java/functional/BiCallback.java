/*
 * Generic two-argument function that combines both arguments into one result.
 */
package functional;

public interface BiCallback<P1, P2, R> {
    R combine(P1 first, P2 second);
}
