/*
 * Turns taps on RecyclerView rows into ItemClickListener calls with the row's adapter position.
 * Every touch event passes through onInterceptTouchEvent and is fed to the gesture detector, whose
 * LongPressGestureListener decides which event counts as a tap. The events are never intercepted,
 * so the rows still receive their own touches.
 */
package com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public ItemClickListener listener;
    public GestureDetector gestureDetector;

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The detector returns true only for the event it treats as handled, here the up event of
        // a tap, so one tap produces one click.
        if (child != null && this.listener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            // getChildAdapterPosition returns NO_POSITION (-1) for a row that is being removed or
            // laid out; the listener receives that value unchanged.
            this.listener.onClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false lets the event continue to the rows and the list's own scrolling.
        return false;
    }

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
        this.gestureDetector = new GestureDetector(context, new LongPressGestureListener(recyclerView, itemClickListener));
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ItemClickListener {
        void onClick(View view, int position);
    }
}
