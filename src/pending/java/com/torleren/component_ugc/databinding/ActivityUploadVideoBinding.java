/*
 * Binds the upload video screen: a LinearLayout root with a title EditText, a toolbar layout, a
 * publish text view, a number progress bar and an UploadVideoPlayerHelpView. bind looks up each
 * view by id in the order title, toolbar, publish, progress, player, and wraps the toolbar in a
 * UniteToolbarBinding through bindDefault. It throws a NullPointerException naming the first id
 * not found. The inflate overloads inflate activity_upload_video and end in bind, so both paths
 * apply the same checks.
 */
package com.torleren.component_ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeTextView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.torleren.component_base.databinding.UniteToolbarBinding;
import com.torleren.component_ugc.R;
import com.torleren.widget.video.UploadVideoPlayerHelpView;

@SuppressWarnings("all")
public final class ActivityUploadVideoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText titleEditText;
    /**
     * Binding of the view with id include_toolbar, created through UniteToolbarBinding.bindDefault
     * rather than bind.
     */
    @NonNull
    public final UniteToolbarBinding toolbarBinding;
    @NonNull
    public final CommonShapeTextView publishText;
    @NonNull
    public final NumberProgressBar uploadProgressBar;
    @NonNull
    public final UploadVideoPlayerHelpView uploadPlayer;

    private ActivityUploadVideoBinding(@NonNull LinearLayout rootView,
                                       @NonNull EditText titleEditText,
                                       @NonNull UniteToolbarBinding toolbarBinding,
                                       @NonNull CommonShapeTextView publishText,
                                       @NonNull NumberProgressBar uploadProgressBar,
                                       @NonNull UploadVideoPlayerHelpView uploadPlayer) {
        this.rootView = rootView;
        this.titleEditText = titleEditText;
        this.toolbarBinding = toolbarBinding;
        this.publishText = publishText;
        this.uploadProgressBar = uploadProgressBar;
        this.uploadPlayer = uploadPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root itself is returned. The optional parent only
        // contributes layout parameters until the addView call below.
        View root = inflater.inflate(R.layout.activity_upload_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploadVideoBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error below reports the exact view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.ed_title;
            EditText editText = rootView.findViewById(id);
            if (editText != null) {
                id = R.id.include_toolbar;
                View toolbar = rootView.findViewById(id);
                if (toolbar != null) {
                    // Built before the remaining lookups, so if a later view is absent this nested
                    // binding is simply discarded.
                    UniteToolbarBinding bindToolbar = UniteToolbarBinding.bindDefault(toolbar);
                    id = R.id.tv_publish;
                    CommonShapeTextView publish = rootView.findViewById(id);
                    if (publish != null) {
                        id = R.id.v_progress;
                        NumberProgressBar vProgress = rootView.findViewById(id);
                        if (vProgress != null) {
                            id = R.id.vv_uploadVideo_video;
                            UploadVideoPlayerHelpView vv = rootView.findViewById(id);
                            if (vv != null) {
                                // Casts the root to LinearLayout, so a different root type fails
                                // with ClassCastException.
                                return new ActivityUploadVideoBinding((LinearLayout)rootView, editText, bindToolbar, publish, vProgress, vv);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_publish is absent, id holds R.id.tv_publish and the message ends with its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
