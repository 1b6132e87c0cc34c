/*
 * Binds the slide web view layout to typed references for its FrameLayout root, a default icon
 * image and a PolyvPPTWebView. inflate creates the tree from R.layout.polyv_ppt_webview_layout and
 * passes it to bind, which requires both children to exist and throws naming the first missing id.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.businesssdk.api.common.ppt.PolyvPPTWebView;
import com.torleren.lib_polyvplayer.R;

/**
 * @noinspection ClassCanBeRecord
 */
public final class PolyvPptWebviewLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView defaultIcon;

    @NonNull
    public final PolyvPPTWebView pptWeb;

    public PolyvPptWebviewLayoutBinding(@NonNull FrameLayout root, @NonNull ImageView defaultIcon,
                                         @NonNull PolyvPPTWebView pptWeb) {
        this.root = root;
        this.defaultIcon = defaultIcon;
        this.pptWeb = pptWeb;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PolyvPptWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolyvPptWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand; with attachToParent true, a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.polyv_ppt_webview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolyvPptWebviewLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id;
        // id is set before each lookup so a break reports the view that failed. The icon is
        // checked before the web view, so if both are absent only the icon's id is named.
        missingId:
        {
            id = R.id.polyv_ppt_default_icon;
            ImageView defaultIcon = ViewBindings.findChildViewById(rootView, id);
            if (defaultIcon == null) {
                break missingId;
            }

            id = R.id.polyv_ppt_web;
            PolyvPPTWebView pptWeb = ViewBindings.findChildViewById(rootView, id);
            if (pptWeb == null) {
                break missingId;
            }

            // Both children were found; the root must be a FrameLayout or the cast throws
            // ClassCastException.
            return new PolyvPptWebviewLayoutBinding((FrameLayout) rootView, defaultIcon, pptWeb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
