/*
 * Stand-in: Play Core's TaskExecutors (short name s7.d_2); a is MAIN_THREAD.
 */
package s7;

public final class d_2 {
    public static final m_2 a = new m_2();

    private d_2() {
    }
}
