/*
 * A Glide cross-fade factory that turns off the fade for images from the memory cache. For any
 * other source it returns one CrossFadeTransition, created on first use and reused for every later
 * build call on this factory.
 */
package com.torleren.util.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;

public class CrossFadeRequestOptions extends DrawableCrossFadeFactory {

    public final int duration;
    public CrossFadeTransition crossFadeTransition;

    public CrossFadeRequestOptions(int duration) {
        // The duration and the true cross-fade flag go to the parent, and the same pair is reused
        // below for the custom transition.
        super(duration, true);
        this.duration = duration;
    }

    private Transition<Drawable> getCrossFadeTransition() {
        if (crossFadeTransition == null) {
            // Only null triggers creation; a value assigned to the public field is returned as it
            // is.
            crossFadeTransition = new CrossFadeTransition(duration, true);
        }
        return crossFadeTransition;
    }

    // Images served from the memory cache are shown without a fade.
    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Any other data source, such as disk or remote, gets the shared fade transition.
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get() : getCrossFadeTransition();
    }
}
