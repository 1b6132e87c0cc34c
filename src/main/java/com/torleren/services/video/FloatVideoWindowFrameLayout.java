/*
 * Adds video controls to the draggable floating window. The first addView puts the content at
 * index 0 and a WindowController above it. The controller sits at the right edge, fills the height
 * and starts hidden. Its close and enter buttons send ACTION_CLOSE and ACTION_ENTER broadcasts
 * limited to the app package. interceptClick turns a tap into showing or hiding that controller.
 */
package com.torleren.services.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.torleren.base.app.AppConstants;
import com.torleren.services.ServiceActions;
import com.torleren.services.floatting.FloatWindowFrameLayout;

@SuppressLint("ViewConstructor")
class FloatVideoWindowFrameLayout extends FloatWindowFrameLayout {
    /**
     * Set by the first addView; null before that.
     */
    public WindowController windowController;

    public FloatVideoWindowFrameLayout(Context context, @NonNull WindowManager windowManager, @NonNull WindowManager.LayoutParams layoutParams) {
        super(context, windowManager, layoutParams);
    }

    @Override
    public boolean interceptClick(MotionEvent ev) {
        // A tap while the controller is hidden shows it.
        if (windowController.getVisibility() != View.VISIBLE) {
            windowController.show();
            return true;
        }
        // The touch x is in this layout's coordinates and getX is the controller's left edge, so a
        // tap left of the controller, over the video, hides it.
        if (windowController.getX() > ev.getX()) {
            windowController.hide();
            return true;
        }
        // Every path returns true, so the base class never calls dispatchClick for this window.
        return true;
    }

    private void sendCloseBroadcast(View v) {
        getContext().sendBroadcast(
                new Intent(ServiceActions.ACTION_CLOSE).setPackage(AppConstants.PACKAGE_NAME));
    }

    private void sendEnterBroadcast(View v) {
        getContext().sendBroadcast(
                new Intent(ServiceActions.ACTION_ENTER).setPackage(AppConstants.PACKAGE_NAME));
    }

    @Override
    public void addView(View child) {
        // Only one child may be added. The controller is added right after it, so any later call
        // finds a non-zero count.
        if (getChildCount() > 0) {
            throw new IllegalStateException("只能添加一次View");
        }
        super.addView(child, 0);
        windowController = new WindowController(getContext());
        windowController.setCloseListener(this::sendCloseBroadcast);
        windowController.setEnterListener(this::sendEnterBroadcast);
        super.addView(windowController);
        // The LayoutParams object that super.addView created is edited in place, before the window
        // is attached.
        LayoutParams layoutParams = (LayoutParams) windowController.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.END;

        windowController.setVisibility(View.GONE);

    }
}
