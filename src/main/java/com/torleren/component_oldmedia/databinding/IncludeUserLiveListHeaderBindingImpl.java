/*
 * Binds a LiveTopicFeedVideo and a click listener onto a header row made of a like CheckBox, a
 * title TextView and a subtitle TextView inside a root LinearLayout. Each setter stores its value,
 * sets a dirty bit (0x1 for the video, 0x2 for the listener) and requests a rebind, while
 * invalidateAll sets 0x4 to mean everything. executeBindings later takes and clears those bits
 * under the object lock and pushes only the affected values into the views, so setters may be
 * called in any order before the rebind runs. Neither variable is observed, so changes inside the
 * video object only appear after it is set again or invalidateAll runs.
 */
package com.torleren.component_oldmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_oldmedia.R;

import com.torleren.BR;

public class IncludeUserLiveListHeaderBindingImpl extends IncludeUserLiveListHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeUserLiveListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills a four-slot view array, and the private
        // constructor relies on the slot order: 0 root layout, 1 title, 2 check box, 3 subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeUserLiveListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because neither variable is registered as an observable
        // field.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first rebind fills all views; this also replaces the
        // all-ones start value of mDirtyFlags, which is assigned before this constructor body
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the everything bit: it is included in both masks tested in
                // executeBindings, 0x5 for the video and 0x6 for the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending; after executeBindings clears the field this
            // reports false until a setter or invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored; a value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.liveTopicFeedVideo == variableId) {
            setLiveTopicFeedVideo((com.torleren.bean.video.LiveTopicFeedVideo) variable);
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
    public void setLiveTopicFeedVideo(@Nullable com.torleren.bean.video.LiveTopicFeedVideo LiveTopicFeedVideo) {
        this.mLiveTopicFeedVideo = LiveTopicFeedVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified of the property change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.liveTopicFeedVideo);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock: a setter running during the rest of this method
            // sets fresh bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torleren.bean.video.LiveTopicFeedVideo liveTopicFeedVideo = this.mLiveTopicFeedVideo;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String liveTopicFeedVideoLikecounter = null;
        boolean liveTopicFeedVideoIsLiked = false;
        int liveTopicFeedVideoOrientation = 0;
        java.lang.String liveTopicFeedVideoCommentcounter = null;
        boolean hasLikecounter = false;
        boolean hasCommentcounter = false;
        int headerVisibility = 0;
        java.lang.String commentText = null;

        // Values are read only when the video or everything is dirty; with a null video they keep
        // their defaults of null counters, not liked and orientation 0.
        if ((dirtyFlags & 0x5L) != 0) {


                if (liveTopicFeedVideo != null) {
                    // read liveTopicFeedVideo.likecounter
                    liveTopicFeedVideoLikecounter = liveTopicFeedVideo.getLikecounter();
                    // read liveTopicFeedVideo.commentcounter
                    liveTopicFeedVideoCommentcounter = liveTopicFeedVideo.getCommentcounter();
                    // read liveTopicFeedVideo.orientation
                    liveTopicFeedVideoOrientation = liveTopicFeedVideo.getOrientation();
                    // read liveTopicFeedVideo.isLiked
                    liveTopicFeedVideoIsLiked = liveTopicFeedVideo.isLiked();
                }


                // read liveTopicFeedVideo.likecounter.length()
                int likecounterLength = (liveTopicFeedVideoLikecounter != null) ? liveTopicFeedVideoLikecounter.length() : 0;
                // read liveTopicFeedVideo.commentcounter.length()
                int commentcounterLength = (liveTopicFeedVideoCommentcounter != null) ? liveTopicFeedVideoCommentcounter.length() : 0;
                // read (liveTopicFeedVideo.orientation) == (1)
                boolean orientationIsOne = liveTopicFeedVideoOrientation == 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(orientationIsOne) {
                        // Bits 0x8 to 0x100 only record which branch each condition took, in the
                        // local copy; of them only 0x40 is read later.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read (liveTopicFeedVideo.likecounter.length()) > (0)
                hasLikecounter = likecounterLength > 0;
                // read (liveTopicFeedVideo.commentcounter.length()) > (0)
                hasCommentcounter = commentcounterLength > 0;
                // read (liveTopicFeedVideo.orientation) == (1) ? View.VISIBLE : View.GONE
                headerVisibility = orientationIsOne ? View.VISIBLE : View.GONE;
            // Example: a like counter of "12" has length 2, so hasLikecounter is true and "12" is
            // kept as the check box text; a null or "" counter gives length 0 and the like label
            // string is used.
            if((dirtyFlags & 0x5L) != 0) {
                if(hasLikecounter) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // 0x40 set here means the comment counter is non-empty, and it is what selects
            // String.valueOf of the counter as the title text below, so "5" is shown as "5".
            if((dirtyFlags & 0x5L) != 0) {
                if(hasCommentcounter) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // an empty like counter shows the "like" label instead
            if (!hasLikecounter) {
                liveTopicFeedVideoLikecounter = checkBox.getResources().getString(R.string.userLiveList_like);
            }
        }
        else {
            // When only the listener changed the text stays null here, but the text setters below
            // also sit behind the 0x5 mask, so the views keep their text.
            liveTopicFeedVideoLikecounter = null;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            commentText = String.valueOf(liveTopicFeedVideoCommentcounter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // an empty comment counter shows the "comment" label instead
            if (!hasCommentcounter) {
                commentText = titleText.getResources().getString(R.string.videoDetail_action_comment);
            }
        }
        else {
            commentText = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Orientation 1 makes the whole header VISIBLE; any other value, including the 0 used
            // for a null video, hides it with GONE, and VdsAgent.onSetViewVisibility is told of
            // each visibility set.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, liveTopicFeedVideoIsLiked);
            TextViewBindingAdapter.setText(this.checkBox, liveTopicFeedVideoLikecounter);
            this.mboundView0.setVisibility(headerVisibility);
            VdsAgent.onSetViewVisibility(this.mboundView0, headerVisibility);
            TextViewBindingAdapter.setText(this.titleText, commentText);
        }
        // The same listener goes on all three child views, and a null listener clears it from each
        // of them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.checkBox.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
