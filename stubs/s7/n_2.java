/*
 * Stand-in: Play Core's Task (short name s7.n_2), made complete with its result; b is the listener
 * queue and b() tells the queued listeners.
 */
package s7;

public final class n_2<ResultT> {
    public final k_2<ResultT> b = new k_2<>();
    final ResultT result;

    public n_2(ResultT result) {
        this.result = result;
    }

    /** Flushes the listener queue; the task is already complete. */
    public void b() {
        b.b(this);
    }
}
