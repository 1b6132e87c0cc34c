/*
 * Binds the person-chat fragment layout to typed view references. inflate builds the view tree
 * from R.layout.polyv_fragment_personchat and hands it to bind. bind looks up each required child
 * by id and fails fast on the first one that is absent. The resulting object holds only the root
 * and those children, with no further state. Callers use either inflate path, or call bind
 * directly on an already inflated tree, then reach the views through the public final fields.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.commonui.widget.PolyvChatRecyclerView;
import com.easefun.polyv.commonui.widget.PolyvPressedHalfBgView;
import com.torleren.lib_polyvplayer.R;

/**
 * @noinspection ClassCanBeRecord
 */
public final class PolyvFragmentPersonchatBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the passed view to RelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final PolyvChatRecyclerView chatMessageList;

    @NonNull
    public final FrameLayout flBottom;

    /**
     * Kept as a plain View, so code that needs the children inside it must look them up or cast
     * itself; the same holds for icChatEmoListLayout.
     */
    @NonNull
    public final View icChatEditPerson;

    @NonNull
    public final View icChatEmoListLayout;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llUpVip;

    @NonNull
    public final ProgressBar pbWait;

    @NonNull
    public final TextView tvLiveEnd;

    @NonNull
    public final TextView tvRights;

    @NonNull
    public final PolyvPressedHalfBgView tvUnread;

    @NonNull
    public final TextView tvUpSummary;

    @NonNull
    public final TextView tvUpTitle;

    @NonNull
    public final TextView tvUpVip;

    /**
     * Only stores references and checks nothing; bind is the path that guarantees every argument
     * was found under the root.
     */
    public PolyvFragmentPersonchatBinding(@NonNull RelativeLayout root,
                                           @NonNull PolyvChatRecyclerView chatMessageList, @NonNull FrameLayout flBottom,
                                           @NonNull View icChatEditPerson, @NonNull View icChatEmoListLayout,
                                           @NonNull LinearLayout llBottom, @NonNull LinearLayout llUpVip,
                                           @NonNull ProgressBar pbWait, @NonNull TextView tvLiveEnd, @NonNull TextView tvRights,
                                           @NonNull PolyvPressedHalfBgView tvUnread, @NonNull TextView tvUpSummary,
                                           @NonNull TextView tvUpTitle, @NonNull TextView tvUpVip) {
        this.root = root;
        this.chatMessageList = chatMessageList;
        this.flBottom = flBottom;
        this.icChatEditPerson = icChatEditPerson;
        this.icChatEmoListLayout = icChatEmoListLayout;
        this.llBottom = llBottom;
        this.llUpVip = llUpVip;
        this.pbWait = pbWait;
        this.tvLiveEnd = tvLiveEnd;
        this.tvRights = tvRights;
        this.tvUnread = tvUnread;
        this.tvUpSummary = tvUpSummary;
        this.tvUpTitle = tvUpTitle;
        this.tvUpVip = tvUpVip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PolyvFragmentPersonchatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes have nothing to be resolved
        // against and are dropped by LayoutInflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolyvFragmentPersonchatBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root by hand afterwards; parent, when given, only
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.polyv_fragment_personchat, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolyvFragmentPersonchatBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id;
        // Labeled block: each lookup first stores its id, so a break leaves id naming the first
        // view not found and control falls through to the exception below. Success returns from
        // inside the block.
        missingId:
        {
            id = R.id.chat_message_list;
            // findChildViewById searches the descendants of rootView. Lookups run in field order,
            // so when several views are absent only the earliest in this sequence is reported.
            PolyvChatRecyclerView chatMessageList = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageList == null) {
                break missingId;
            }

            id = R.id.fl_bottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.ic_chat_edit_person;
            View icChatEditPerson = ViewBindings.findChildViewById(rootView, id);
            if (icChatEditPerson == null) {
                break missingId;
            }

            id = R.id.ic_chat_emo_list_layout;
            View icChatEmoListLayout = ViewBindings.findChildViewById(rootView, id);
            if (icChatEmoListLayout == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_upVip;
            LinearLayout llUpVip = ViewBindings.findChildViewById(rootView, id);
            if (llUpVip == null) {
                break missingId;
            }

            id = R.id.pb_wait;
            ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
            if (pbWait == null) {
                break missingId;
            }

            id = R.id.tv_liveEnd;
            TextView tvLiveEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveEnd == null) {
                break missingId;
            }

            id = R.id.tv_rights;
            TextView tvRights = ViewBindings.findChildViewById(rootView, id);
            if (tvRights == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            PolyvPressedHalfBgView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            id = R.id.tv_upSummary;
            TextView tvUpSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvUpSummary == null) {
                break missingId;
            }

            id = R.id.tv_upTitle;
            TextView tvUpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpTitle == null) {
                break missingId;
            }

            id = R.id.tv_upVip;
            TextView tvUpVip = ViewBindings.findChildViewById(rootView, id);
            if (tvUpVip == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; a root that is not a
            // RelativeLayout raises ClassCastException here.
            return new PolyvFragmentPersonchatBinding((RelativeLayout) rootView, chatMessageList, flBottom,
                    icChatEditPerson, icChatEmoListLayout, llBottom, llUpVip, pbWait, tvLiveEnd, tvRights, tvUnread,
                    tvUpSummary, tvUpTitle, tvUpVip);
        }
        // Turns the failing id into its full resource name in the package:type/entry form. For
        // example, if fl_bottom is absent, the message ends with the package name followed by
        // :id/fl_bottom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
