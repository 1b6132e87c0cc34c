/*
 * Holds typed references to the views of the item_live_album layout, so callers can fill in the
 * cover, title, summary and video count without repeated lookups. Both inflate overloads turn the
 * layout into a view tree and pass its root to bind. bind checks for each required child by id and
 * builds the holder from the root and the four children. If any child is absent, bind throws a
 * NullPointerException naming that id, so a holder exists only when every view was found.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemLiveAlbumBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final CommonShapeTextView tvVideoCount;

    public ItemLiveAlbumBinding(
            @NonNull ConstraintLayout root,
            @NonNull RoundedImageView ivCover,
            @NonNull TextView tvSummary,
            @NonNull TextView tvTitle,
            @NonNull CommonShapeTextView tvVideoCount) {
        this.root = root;
        this.ivCover = ivCover;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
        this.tvVideoCount = tvVideoCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLiveAlbumBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent and still return the layout's own root rather than the parent, which bind needs.
        // Attaching is then done by hand, and only when asked, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_live_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveAlbumBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Lookups run in the order iv_cover, tv_summary, tv_title, tv_videoCount and stop at the
        // first one that is absent; each id is stored before its lookup, so a break always leaves
        // id pointing at that view.
        missingId: {
            id = R.id.iv_cover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_videoCount;
            CommonShapeTextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCount == null) {
                break missingId;
            }

            return new ItemLiveAlbumBinding((ConstraintLayout) rootView, ivCover, tvSummary, tvTitle,
                    tvVideoCount);
        }
        // getResourceName returns the full name, so a layout lacking tv_title produces "Missing
        // required view with ID: " followed by the package name and ":id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
