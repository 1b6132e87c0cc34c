/*
 * Holds typed references to the activity_welcome layout's children: image and video views, a
 * container, text views and buttons. inflate builds the tree from that layout and passes its root
 * to bind, which can also take an existing tree. bind resolves nine children by id and throws a
 * NullPointerException naming the first one absent. Otherwise it hands them, with the root cast to
 * ConstraintLayout, to the constructor, whose final fields stay fixed afterwards.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeCheckableImageButton;
import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.video.BannerVideoView;

public final class ActivityWelcomeBinding implements ViewBinding {
    /**
     * Unlike the other bindings in this package shown here, the root is a ConstraintLayout, and
     * getRoot returns that type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView adImage;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final CommonShapeTextView adBadgeText;

    @NonNull
    public final TextView thirdPartyLogoText;

    /**
     * The view at welcome_mute must be a CommonShapeCheckableImageButton, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final CommonShapeCheckableImageButton muteButton;

    @NonNull
    public final ImageView saveImage;

    @NonNull
    public final CommonShapeTextView skipButton;

    /**
     * The view at welcome_video must be a BannerVideoView; the same class requirement applies.
     */
    @NonNull
    public final BannerVideoView videoView;

    /**
     * adBadgeText and skipButton are both CommonShapeTextView, and several ImageView and TextView
     * parameters sit together, so a mis-ordered call still compiles; the positions follow bind's
     * lookups.
     */
    public ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonShapeTextView adBadgeText, @NonNull ImageView adImage,
            @NonNull FrameLayout adContainer, @NonNull TextView countdownText,
            @NonNull TextView thirdPartyLogoText, @NonNull CommonShapeCheckableImageButton muteButton,
            @NonNull ImageView saveImage, @NonNull CommonShapeTextView skipButton,
            @NonNull BannerVideoView videoView) {
        this.rootView = rootView;
        this.adBadgeText = adBadgeText;
        this.adImage = adImage;
        this.adContainer = adContainer;
        this.countdownText = countdownText;
        this.thirdPartyLogoText = thirdPartyLogoText;
        this.muteButton = muteButton;
        this.saveImage = saveImage;
        this.skipButton = skipButton;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, returning an unattached root without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the ConstraintLayout root that bind expects; the
        // parent, if any, receives it below.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // Looks up each required child; breaks out with the id of the first one missing.
        int id;
        // For example, if welcome_skip is absent, the seven lookups before it have succeeded and
        // id holds R.id.welcome_skip when control reaches the throw.
        missingId: {
            id = R.id.tv_adBadge;
            CommonShapeTextView adBadgeText = ViewBindings.findChildViewById(rootView, id);
            if (adBadgeText == null) {
                break missingId;
            }

            id = R.id.welcome_ad;
            ImageView adImage = ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.welcome_adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.welcome_countdown;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.welcome_logo_third;
            TextView thirdPartyLogoText = ViewBindings.findChildViewById(rootView, id);
            if (thirdPartyLogoText == null) {
                break missingId;
            }

            id = R.id.welcome_mute;
            CommonShapeCheckableImageButton muteButton = ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }

            id = R.id.welcome_save;
            ImageView saveImage = ViewBindings.findChildViewById(rootView, id);
            if (saveImage == null) {
                break missingId;
            }

            id = R.id.welcome_skip;
            CommonShapeTextView skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.welcome_video;
            BannerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout; nothing
            // checks the root's own id.
            return new ActivityWelcomeBinding((ConstraintLayout) rootView, adBadgeText, adImage,
                    adContainer, countdownText, thirdPartyLogoText, muteButton, saveImage, skipButton,
                    videoView);
        }
        // Converts the id to its package:id/entry name only on this failure path, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
