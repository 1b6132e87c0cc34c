/*
 * Binds a header layout rooted in a ConstraintLayout with seven required children: two layout
 * guides, two images and three text views, one of them an ExpandTextView. bind looks these up by
 * id in a fixed order and stops at the first absent one. It then throws an exception that names
 * that resource, so a binding only exists when every child was found. The inflate methods inflate
 * the layout and then pass it to bind. guide_bottom is held as a plain View, while guide_top is
 * typed as a ConstraintLayout Guideline.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

/**
 * This class is a Binding class for the layout file {@link R.layout#include_talker_detail_header}.
 * @see R.layout#include_talker_detail_header 
 */
@SuppressWarnings("unused")
public final class IncludeTalkerDetailHeaderBinding implements ViewBinding {

    

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View bottomGuide;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView backgroundImage;

    @NonNull
    public final com.torleren.widget.OutlineClipImageView headerImage;

    @NonNull
    public final android.widget.TextView briefText;

    @NonNull
    public final com.torleren.view.ExpandTextView infoText;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Stores the views unchanged. bind calls this only after all seven lookups have returned a
     * view.
     */
    public IncludeTalkerDetailHeaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.view.View bottomGuide, @NonNull androidx.constraintlayout.widget.Guideline topGuideline, @NonNull com.makeramen.roundedimageview.RoundedImageView backgroundImage, @NonNull com.torleren.widget.OutlineClipImageView headerImage, @NonNull android.widget.TextView briefText, @NonNull com.torleren.view.ExpandTextView infoText, @NonNull android.widget.TextView titleText) {
        this.rootLayout = rootLayout;
        this.bottomGuide = bottomGuide;
        this.topGuideline = topGuideline;
        this.backgroundImage = backgroundImage;
        this.headerImage = headerImage;
        this.briefText = briefText;
        this.infoText = infoText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IncludeTalkerDetailHeaderBinding bind(@NonNull View view) {
// Lives outside the labeled block so that, after a break, it still identifies the lookup that
// failed.
int id;
// Lookups run in the order guide_bottom, guide_top, iv_bg, iv_header, tv_brief, tv_info, tv_title.
// If iv_bg and tv_info are both missing, only iv_bg is reported, because the first break ends the
// search.
missingId: {
            id = R.id.guide_bottom;
            @Nullable android.view.View bottomGuide = ViewBindings.findChildViewById(view, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.guide_top;
            // The result is assigned to a Guideline variable, so a view with this id of another
            // type fails with ClassCastException rather than a missing-view error.
            @Nullable androidx.constraintlayout.widget.Guideline topGuideline = ViewBindings.findChildViewById(view, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            @Nullable com.makeramen.roundedimageview.RoundedImageView backgroundImage = ViewBindings.findChildViewById(view, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.iv_header;
            @Nullable com.torleren.widget.OutlineClipImageView headerImage = ViewBindings.findChildViewById(view, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.tv_brief;
            @Nullable android.widget.TextView briefText = ViewBindings.findChildViewById(view, id);
            if (briefText == null) {
                break missingId;
            }

            id = R.id.tv_info;
            @Nullable com.torleren.view.ExpandTextView infoText = ViewBindings.findChildViewById(view, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            @Nullable android.widget.TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check. A root of a different type
            // throws ClassCastException even when all children exist.
            return new IncludeTalkerDetailHeaderBinding((androidx.constraintlayout.widget.ConstraintLayout) view, bottomGuide, topGuideline, backgroundImage, headerImage, briefText, infoText, titleText);
        }
        // The failing id is turned into its resource name so the exception names the view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeTalkerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static IncludeTalkerDetailHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        
        // attachToRoot is false, so the inflater only uses parent to build layout params. The
        // explicit addView attaches the view and needs a non-null parent when attachToParent is
        // true.
        View _view = inflater.inflate(R.layout.include_talker_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(_view);
        }
        return bind(_view);
    }

}
