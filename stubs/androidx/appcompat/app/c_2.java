/*
 * Stand-in: a short name under which the app reaches AppCompat's AppCompatActivity; the class is the
 * served one.
 */
package androidx.appcompat.app;

public class c_2 extends AppCompatActivity {
}
