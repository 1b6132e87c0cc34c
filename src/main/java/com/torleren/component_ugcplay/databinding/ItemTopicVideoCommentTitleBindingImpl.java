/*
 * Binds one LiveTopicFeedVideo and one click listener onto a comment-title item made of a like
 * check box, an avatar, title, signature, comment-count and username texts, an action button and a
 * time text. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and rewrites only the views
 * whose inputs changed. Bit 0x1 marks the feed, 0x2 the listener and 0x4 a full refresh, so the
 * feed-driven views run on mask 0x5 and the listener wiring on mask 0x6.
 */
package com.torleren.component_ugcplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.component_ugcplay.R;

import com.torleren.viewModel.ImageViewBindingsKtKt;
import com.torleren.BR;

public class ItemTopicVideoCommentTitleBindingImpl extends ItemTopicVideoCommentTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header RelativeLayout is looked up by its id and placed in slot 9 of the bindings
        // array; mapBindings fills the other slots of the 10-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_header, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView signatureView;

    public ItemTopicVideoCommentTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array indexed 0 to 9, which the private
        // constructor casts by position, so slot numbers and view types must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTopicVideoCommentTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 2, 9, 6, 3, 5 and 8 go to the superclass fields in constructor-argument order,
        // while slots 0, 1 and 4 become this class's own views. The 0 is the local field count, so
        // no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (com.torleren.widget.OutlineClipImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.blue.view.CommonShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.checkBox.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.signatureView = (android.widget.TextView) bindings[4];
        this.signatureView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Starts from a full refresh, so the first executeBindings fills every view even if
        // setFeed and setClickListener are never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any earlier bits with the single full-refresh bit
                // 0x4, which both the 0x5 and the 0x6 checks in executeBindings accept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x4 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than video and clickListener. The video id routes to
        // setFeed, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.video == variableId) {
            setFeed((com.torleren.bean.video.LiveTopicFeedVideo) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeed(@Nullable com.torleren.bean.video.LiveTopicFeedVideo Feed) {
        // Only the dirty bit is written under the lock. A null feed leaves room id at 0, which
        // hides the action button, and the like and comment texts then take their resource labels.
        this.mFeed = Feed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x2 only reaches the listener wiring, so changing the listener does not re-read the
        // feed.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never mark anything
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means a setter called during this pass
        // raises a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int feedRoomId = 0;
        java.lang.String feedCommentcounter = null;
        boolean feedLiked = false;
        java.lang.String feedHeadimgurl = null;
        java.lang.String feedUserSignature = null;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String feedUserUsername = null;
        int feedRoomIdVisibility = 0;
        java.lang.String feedLikecounter = null;
        boolean feedRoomIdPositive = false;
        boolean feedCommentcounterNotEmpty = false;
        com.torleren.bean.video.LiveTopicFeedVideo feed = this.mFeed;
        com.torleren.bean.user.BaseUser feedUser = null;
        boolean feedLikecounterNotEmpty = false;
        java.lang.String feedTitle = null;
        java.lang.String checkBoxText = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null feed every read is skipped and the locals keep their defaults: null
                // strings, false and room id 0.
                if (feed != null) {
                    // read feed.user
                    feedUser = feed.getUser();
                    // read feed.title
                    feedTitle = feed.getTitle();
                    // read feed.likecounter
                    feedLikecounter = feed.getLikecounter();
                    // read feed.commentcounter
                    feedCommentcounter = feed.getCommentcounter();
                    // read feed.isLiked()
                    feedLiked = feed.isLiked();
                    // read feed.room_id
                    feedRoomId = feed.getRoom_id();
                }

                // feedUser stays null when feed is null, so this check also guards the nested
                // reads.
                if (feedUser != null) {
                    // read feed.user.username
                    feedUserUsername = feedUser.getUsername();
                    // read feed.user.signature
                    feedUserSignature = feedUser.getSignature();
                    // read feed.user.headimgurl
                    feedHeadimgurl = feedUser.getHeadimgurl();
                }

                // read feed.room_id > 0
                feedRoomIdPositive = feedRoomId > 0;
            // Example: a room_id of 12 gives true, so the action button becomes VISIBLE; a room_id
            // of 0 or a negative value gives GONE.
            if((dirtyFlags & 0x5L) != 0) {
                if(feedRoomIdPositive) {
                            dirtyFlags |= 0x40L;
                }
                else {
                            dirtyFlags |= 0x20L;
                }
            }
                // read (feed.likecounter != null ? feed.likecounter.length() : 0) > 0
                feedLikecounterNotEmpty = ((feedLikecounter != null) ? feedLikecounter.length() : 0) > 0;
                // read (feed.commentcounter != null ? feed.commentcounter.length() : 0) > 0
                feedCommentcounterNotEmpty = ((feedCommentcounter != null) ? feedCommentcounter.length() : 0) > 0;
                // read feed.room_id > 0 ? View.VISIBLE : View.GONE
                feedRoomIdVisibility = feedRoomIdPositive ? android.view.View.VISIBLE : android.view.View.GONE;
            // A counter counts as empty when it is null or has length 0. For example, a
            // likecounter of "" yields false, so the check box shows the like label.
            if((dirtyFlags & 0x5L) != 0) {
                if(feedLikecounterNotEmpty) {
                            dirtyFlags |= 0x10L;
                }
                else {
                            dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(feedCommentcounterNotEmpty) {
                            dirtyFlags |= 0x100L;
                }
                else {
                            dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // falls back to the default labels when the counters are empty
                checkBoxText = feedLikecounterNotEmpty ? feedLikecounter : this.checkBox.getResources().getString(R.string.userLiveList_like);
                // Example: a null commentcounter gives false here, so the comment-count text shows
                // the videoDetail_action_comment string, while a value such as "5" is shown as is.
                if (!feedCommentcounterNotEmpty) {
                    feedCommentcounter = this.titleText.getResources().getString(R.string.videoDetail_action_comment);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, feedLiked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, checkBoxText);
            // The avatar's URL goes through the project's setImageUrl adapter, with the
            // default_head_icon drawable passed as the third argument.
            ImageViewBindingsKtKt.setImageUrl(this.avatar, feedHeadimgurl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.default_head_icon));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, feedTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureView, feedUserSignature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, feedCommentcounter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, feedUserUsername);
            this.actionButton.setVisibility(feedRoomIdVisibility);
            com.growingio.android.sdk.autoburry.VdsAgent.onSetViewVisibility(this.actionButton, feedRoomIdVisibility);
        }
        // The same listener, which may be null, is set on the check box, the comment-count text
        // and the time text; null removes any previous listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.checkBox.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.timeText.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feed
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): feed.likecounter is empty
        flag 4 (0x10L): feed.likecounter is not empty
        flag 5 (0x20L): feed.room_id <= 0
        flag 6 (0x40L): feed.room_id > 0
        flag 7 (0x80L): feed.commentcounter is empty
        flag 8 (0x100L): feed.commentcounter is not empty
    flag mapping end*/
}
