/*
 * Wraps the inflated short-video trim screen layout and holds typed references to its views, so
 * callers avoid repeated lookups. Callers either use an inflate overload, each of which ends in
 * bind, or call bind on a root view that already exists. bind looks up each required view by id in
 * a fixed order and builds a nested ShortVideoToolbarBinding for the app bar. It throws a
 * NullPointerException naming the first id it cannot find. Every reference is final, so one
 * instance stays tied to the view tree it was built from.
 */
package com.torleren.component_ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_ugc.R;
import com.torleren.widget.video.IjkShortVideoTrimPlayerHelpView;

@SuppressWarnings("all")
public final class ActivityShortVideoTrimBinding implements ViewBinding {

    /**
     * Root of the inflated tree, kept private and exposed through getRoot, which returns it typed
     * as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShortVideoToolbarBinding toolbarBinding;
    @NonNull
    public final ImageView endPointImage;
    @NonNull
    public final ImageView startPointImage;
    @NonNull
    public final LinearLayout previewLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final View maskEndView;
    @NonNull
    public final View maskStartView;
    @NonNull
    public final IjkShortVideoTrimPlayerHelpView previewPlayer;

    private ActivityShortVideoTrimBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ShortVideoToolbarBinding toolbarBinding,
                                          @NonNull ImageView endPointImage,
                                          @NonNull ImageView startPointImage,
                                          @NonNull LinearLayout previewLayout,
                                          @NonNull TextView timeText,
                                          @NonNull View maskEndView,
                                          @NonNull View maskStartView,
                                          @NonNull IjkShortVideoTrimPlayerHelpView previewPlayer) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
        this.endPointImage = endPointImage;
        this.startPointImage = startPointImage;
        this.previewLayout = previewLayout;
        this.timeText = timeText;
        this.maskEndView = maskEndView;
        this.maskStartView = maskStartView;
        this.previewPlayer = previewPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShortVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShortVideoTrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root rather than the parent. A given parent still supplies layout
        // parameters, and the attach step is done by hand below.
        View root = inflater.inflate(R.layout.activity_short_video_trim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShortVideoTrimBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so when control leaves the labeled block it still names
        // the view that was not found.
        int id;
        missingId:
        {
            id = R.id.appBar;
            View toolbarBinding = rootView.findViewById(id);
            if (toolbarBinding != null) {
                // The nested bind can throw on its own if the app bar lacks views it needs.
                ShortVideoToolbarBinding bindToolbarBinding = ShortVideoToolbarBinding.bind(toolbarBinding);
                id = R.id.iv_endPoint;
                ImageView endPointImage = rootView.findViewById(id);
                if (endPointImage != null) {
                    id = R.id.iv_startPoint;
                    ImageView startPointImage = rootView.findViewById(id);
                    if (startPointImage != null) {
                        id = R.id.ll_preview;
                        LinearLayout previewLayout = rootView.findViewById(id);
                        if (previewLayout != null) {
                            id = R.id.tv_time;
                            TextView timeText = rootView.findViewById(id);
                            if (timeText != null) {
                                id = R.id.v_maskEnd;
                                View maskEndView = rootView.findViewById(id);
                                if (maskEndView != null) {
                                    id = R.id.v_maskStart;
                                    View maskStartView = rootView.findViewById(id);
                                    if (maskStartView != null) {
                                        id = R.id.vv_shortVideoPreview_player;
                                        IjkShortVideoTrimPlayerHelpView previewPlayer = rootView.findViewById(id);
                                        if (previewPlayer != null) {
                                            // The root is cast to ConstraintLayout, so binding a
                                            // tree with another root type fails with a
                                            // ClassCastException.
                                            return new ActivityShortVideoTrimBinding((ConstraintLayout)rootView, bindToolbarBinding, endPointImage, startPointImage, previewLayout, timeText, maskEndView, maskStartView, previewPlayer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_startPoint is absent, id is R.id.iv_startPoint here, and getResourceName
        // turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
