/*
 * Stand-in: Play Core's OnSuccessListener (short name s7.c_2).
 */
package s7;

public interface c_2<ResultT> {
    void onSuccess(ResultT result);
}
