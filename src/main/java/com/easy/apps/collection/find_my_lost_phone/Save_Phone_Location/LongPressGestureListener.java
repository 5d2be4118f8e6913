/*
 * Gesture callbacks for the GestureDetector that RecyclerTouchListener creates. Returning true
 * from onSingleTapUp is what makes the detector report a tap as handled, and RecyclerTouchListener
 * turns that into an item click.
 */
package com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerTouchListener.ItemClickListener itemListener;
    public final RecyclerView recyclerView;

    public LongPressGestureListener(RecyclerView recyclerView, RecyclerTouchListener.ItemClickListener itemClickListener) {
        this.recyclerView = recyclerView;
        this.itemListener = itemClickListener;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // GestureDetector.onTouchEvent returns this value for the up event of a single tap, so
        // every tap is reported to RecyclerTouchListener.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // findChildViewUnder returns null when the press lands between rows or outside them.
        View childView = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && this.itemListener != null) {
            // a long press resolves the item but triggers no action
            this.recyclerView.getChildAdapterPosition(childView);
        }
    }
}
