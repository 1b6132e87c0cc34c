/*
 * Forwards touches to a target view with a slop margin. A gesture is claimed only when its
 * ACTION_DOWN lands inside `bounds`; later events are then judged against `expandedBounds`. Each
 * forwarded event is moved to the view's centre when it counts as a hit, or to a point well
 * outside the view when it does not, and then dispatched to the view. `pressed` carries the
 * gesture state from one call to the next.
 */
package com.torleren.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

public class ExpandedTouchDelegate extends TouchDelegate {
    public int touchSlop;
    public Rect expandedBounds;
    public Rect bounds;
    public boolean pressed;
    public View view;

    public ExpandedTouchDelegate(Rect bounds, View view) {
        super(bounds, view);
        this.bounds = bounds;
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        expandedBounds = new Rect(bounds);
        // A negative inset grows the rect on every side: bounds (100,100,200,200) with a slop of
        // 16 becomes (84,84,216,216).
        expandedBounds.inset(-touchSlop, -touchSlop);
        this.view = view;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean sendToDelegate = false;
        boolean hit = true;
        boolean handled = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside `bounds` clears `pressed`, so every later event of that gesture
                // is ignored.
                hit = bounds.contains(x, y);
                pressed = hit;
                sendToDelegate = hit;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                sendToDelegate = pressed;
                if (sendToDelegate) {
                    hit = expandedBounds.contains(x, y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                sendToDelegate = pressed;
                // The cancel is still forwarded so the view can drop its press, and `hit` stays
                // true, so it is sent at the centre.
                pressed = false;
                break;
        }
        if (sendToDelegate) {
            if (hit) {
                event.setLocation(view.getWidth() / 2, view.getHeight() / 2);
            } else {
                // At -(2 × slop) the point lies beyond the slop the view itself allows, so the
                // view reads the pointer as having left.
                event.setLocation(-(touchSlop * 2), -(touchSlop * 2));
            }
            handled = view.dispatchTouchEvent(event);
        }
        // Returning false for unclaimed events lets the host view handle them normally.
        return handled;
    }
}
