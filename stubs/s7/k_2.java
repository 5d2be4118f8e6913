/*
 * Stand-in: Play Core's task listener queue (short name s7.k_2): a(listener) adds, b(task) tells
 * every queued listener once.
 */
package s7;

import java.util.ArrayList;
import java.util.List;

public final class k_2<ResultT> {
    private final List<j_2<ResultT>> listeners = new ArrayList<>();

    public synchronized void a(j_2<ResultT> listener) {
        listeners.add(listener);
    }

    synchronized void b(n_2<ResultT> task) {
        for (j_2<ResultT> listener : listeners) {
            listener.a(task);
        }
        listeners.clear();
    }
}
