/*
 * Stand-in: Play Core's OnSuccessListener (short name s7.c_2).
 */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
