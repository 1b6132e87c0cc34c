/*
 * Holds typed references to the views of the item_my_opus_published layout: a cover image and four
 * text views under a ConstraintLayout root. Both inflate overloads inflate without letting the
 * inflater attach, add the root to the parent themselves when asked, and pass the root to bind.
 * bind is the only path that creates an instance. It finds each required view by id in a fixed
 * order and throws NullPointerException naming the first id it cannot find, so a returned binding
 * never holds a null view.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_letmetalk.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * @see R.layout.item_my_opus_published
 */
public final class ItemMyOpusPublishedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final OutlineClipImageView coverImage;
    @NonNull
    public final TextView likeCounterText;
    @NonNull
    public final TextView liveSubjectText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView userNameText;
    private ItemMyOpusPublishedBinding(@NonNull ConstraintLayout root,
        @NonNull OutlineClipImageView coverImage,
        @NonNull TextView likeCounterText,
        @NonNull TextView liveSubjectText,
        @NonNull TextView titleText,
        @NonNull TextView userNameText) {
        this.rootView = root;
        this.coverImage = coverImage;
        this.likeCounterText = likeCounterText;
        this.liveSubjectText = liveSubjectText;
        this.titleText = titleText;
        this.userNameText = userNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyOpusPublishedBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout's root layout_ attributes have no parent to build
        // LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyOpusPublishedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutParams can be generated, but attachToRoot is false. With
        // true, the inflater would return the parent instead of the layout root, and bind would
        // search the wrong view.
        View root = inflater.inflate(R.layout.item_my_opus_published, parent, false);
        if (attachToParent) {
            // attachToParent set to true together with a null parent fails here with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyOpusPublishedBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the missing
        // view's id. The constructor call is reached only when all five views were found.
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tv_likecounter;
            TextView likeCounterText = rootView.findViewById(id);
            if (likeCounterText == null) {
                break missingId;
            }

            id = R.id.tv_liveSubject;
            TextView liveSubjectText = rootView.findViewById(id);
            if (liveSubjectText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_userName;
            TextView userNameText = rootView.findViewById(id);
            if (userNameText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ItemMyOpusPublishedBinding((ConstraintLayout) rootView, coverImage,
                likeCounterText, liveSubjectText, titleText, userNameText);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message
        // shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
