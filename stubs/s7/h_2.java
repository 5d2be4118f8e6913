/*
 * Stand-in: Play Core's success listener entry of a task queue (short name s7.h_2): runs the
 * OnSuccessListener with the result on the given executor.
 */
package s7;

import java.util.concurrent.Executor;

public final class h_2<ResultT> implements j_2<ResultT> {
    private final Executor executor;
    private final c_2<? super ResultT> listener;

    public h_2(Executor executor, c_2<? super ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(final n_2<ResultT> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(task.result);
            }
        });
    }
}
