/*
 * Stand-in: Play Core's listener of a task's completion, as kept in the task's queue (short name
 * s7.j_2).
 */
package s7;

public interface j_2<ResultT> {
    void a(n_2<ResultT> task);
}
