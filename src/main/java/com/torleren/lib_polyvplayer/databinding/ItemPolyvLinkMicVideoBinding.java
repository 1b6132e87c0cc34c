/*
 * Gives typed access to the item_polyv_link_mic_video layout: a tag text, a nickname text and a
 * FrameLayout for the video, under a FrameLayout root. inflate hands the inflated root to bind.
 * bind finds the three children in order and throws a NullPointerException naming the first
 * missing id.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.lib_polyvplayer.R;

public final class ItemPolyvLinkMicVideoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView teacherTag;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final FrameLayout videoContainer;

    /**
     * Public constructor, so callers may build a binding from their own views; no presence check
     * runs.
     */
    public ItemPolyvLinkMicVideoBinding(@NonNull FrameLayout root, @NonNull TextView teacherTag,
                                        @NonNull TextView tvNick, @NonNull FrameLayout videoContainer) {
        this.root = root;
        this.teacherTag = teacherTag;
        this.tvNick = tvNick;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPolyvLinkMicVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent and attaching from addView below, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_polyv_link_mic_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPolyvLinkMicVideoBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out of this block leaves the missing view's
        // id; with teacher_tag and tv_nick both absent, only teacher_tag is reported.
        missingId:
        {
            id = R.id.teacher_tag;
            TextView teacherTag = ViewBindings.findChildViewById(rootView, id);
            if (teacherTag == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.video_container;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // Casting requires the layout root to be a FrameLayout.
            return new ItemPolyvLinkMicVideoBinding((FrameLayout) rootView, teacherTag, tvNick, videoContainer);
        }
        // Reached only through a break; the resource name tells which required view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
