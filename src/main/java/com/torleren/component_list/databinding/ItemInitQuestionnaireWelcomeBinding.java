/*
 * Gives typed access to the arrow and icon ImageViews and the CommonShapeTextView content of the
 * item_init_questionnaire_welcome layout. The inflate overloads produce the layout root and pass
 * it to bind. bind looks up iv_arrow, iv_icon and tv_content in that order, and the constructor
 * runs only after all three are found, so no field of a returned binding is null.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

/**
 * <b>ItemInitQuestionnaireWelcomeBinding</b><br/>
 * 问卷欢迎 item
 */
@SuppressWarnings("unused")
public final class ItemInitQuestionnaireWelcomeBinding implements ViewBinding {
    /**
     * bind casts the root view to ConstraintLayout, so changing the layout's root type also means
     * changing this field's type.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CommonShapeTextView content;

    public ItemInitQuestionnaireWelcomeBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView arrow,
            @NonNull ImageView icon,
            @NonNull CommonShapeTextView content
    ) {
        this.root = root;
        this.arrow = arrow;
        this.icon = icon;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemInitQuestionnaireWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInitQuestionnaireWelcomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is created unattached and returned by inflate; it is attached once, below, when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.item_init_questionnaire_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInitQuestionnaireWelcomeBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: iv_arrow is found but iv_icon is missing, so the second check breaks with
        // id set to R.id.iv_icon. tv_content is never searched, and the message names iv_icon.
        missingId:
        {
            id = R.id.iv_arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            CommonShapeTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new ItemInitQuestionnaireWelcomeBinding((ConstraintLayout) rootView, arrow, icon
                    , content);
        }
        // Converting the id to its resource name lets the message identify the missing view by its
        // layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
