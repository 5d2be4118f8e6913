/*
 * Stand-in: Play in-app update's component (short name j7.e_2); a.zza_5() provides the
 * AppUpdateManager.
 */
package j7;

public final class e_2 {
    public final a_3 a;

    public e_2(h_2 module) {
        this.a = new a_3(new b_2());
    }

    public static final class a_3 {
        private final b_2 appUpdateManager;

        a_3(b_2 appUpdateManager) {
            this.appUpdateManager = appUpdateManager;
        }

        public Object zza_5() {
            return appUpdateManager;
        }
    }
}
