package com.torleren.testing;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own ViewAnimator shadow counts the shown child apart from the view's field, so an ImageSwitcher
 * puts every new image into the same child while it shows the other one; this shadow leaves ViewAnimator's own code in charge.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
