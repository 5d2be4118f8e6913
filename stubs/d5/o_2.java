/*
 * Stand-in: Play services' TaskApiCall (short name d5.o_2) and its Builder a_2: field a is the
 * remote call, d the method key; a() builds the call.
 */
package d5;

public final class o_2 {
    public final n5.m8_2 call;
    public final int methodKey;

    public o_2(n5.m8_2 call, int methodKey) {
        this.call = call;
        this.methodKey = methodKey;
    }

    public static final class a_2<A, ResultT> {
        public n5.m8_2 a;
        public int d;

        public final o_2 a() {
            return new o_2(this.a, this.d);
        }
    }
}
