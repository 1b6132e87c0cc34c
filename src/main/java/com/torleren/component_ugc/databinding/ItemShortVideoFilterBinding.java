/*
 * Binds one filter list item: a LinearLayout root holding a cover image of type
 * OutlineClipImageView and a name text. bind looks up iv_cover, then tv_name, and throws a
 * NullPointerException naming whichever is missing first. The inflate overloads inflate
 * item_short_video_filter and lead into bind.
 */
package com.torleren.component_ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_ugc.R;
import com.torleren.widget.OutlineClipImageView;

@SuppressWarnings("all")
public final class ItemShortVideoFilterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final OutlineClipImageView coverImage;
    @NonNull
    public final TextView nameText;

    private ItemShortVideoFilterBinding(@NonNull LinearLayout rootView,
                                        @NonNull OutlineClipImageView coverImage,
                                        @NonNull TextView nameText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShortVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortVideoFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the item root itself is returned. With a parent, layout
        // parameters come from it, and attachToParent decides whether the root is added right
        // away.
        View root = inflater.inflate(R.layout.item_short_video_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShortVideoFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that, once control leaves the block, it names the
            // view that was not found.
            id = R.id.iv_cover;
            OutlineClipImageView ivCover = rootView.findViewById(id);
            if (ivCover != null) {
                id = R.id.tv_name;
                TextView tvName = rootView.findViewById(id);
                if (tvName != null) {
                    // Throws ClassCastException if the item's root is not a LinearLayout.
                    return new ItemShortVideoFilterBinding((LinearLayout)rootView, ivCover, tvName);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
