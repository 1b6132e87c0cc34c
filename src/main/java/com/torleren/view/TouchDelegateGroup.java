/*
 * Combines several TouchDelegates behind a single one. Each event is offered to the added
 * delegates in the order they were added, and the first one that returns true ends the search.
 */
package com.torleren.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 触摸代理组合。
 */
public class TouchDelegateGroup extends TouchDelegate {
    /**
     * Shared and empty, passed only to the superclass, whose own bounds check is bypassed by the
     * override below.
     */
    public final static Rect EMPTY_RECT = new Rect();
    /**
     * 代理集合。
     */
    public final List<TouchDelegate>
            delegates = new ArrayList<>(8);

    public TouchDelegateGroup(@NonNull final View view) {
        // We are passing an empty bound since this class overrides the onTouchEvent method to dispatch to
        // its TouchDelegates
        super(EMPTY_RECT, view);
    }

    /**
     * 添加一个TouchDelegate至集合中。
     */
    public void addDelegate(@NonNull TouchDelegate delegate) {
        this.delegates.add(delegate);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        boolean handled = false;

        for (final TouchDelegate td : delegates) {
            // The result is overwritten on each pass, so the method returns false when no delegate
            // handles the event or the list is empty.
            handled = td.onTouchEvent(event);
            if (handled) {
                break;
            }
        }
        return handled;
    }
}
