/*
 * Writes a video's title and create time into two text views under a LinearLayout root. setVideo
 * stores the video, sets dirty bit 0x2 and requests a rebind. executeBindings then takes and
 * clears the bits under the lock, and when bit 0x2 or the full-refresh bit 0x4 is set it copies
 * the two strings into the views. setClickListener only stores the field and requests no rebind.
 */
package com.torleren.component_ugcplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torleren.BR;

public class ItemTopicVideoCommentTitleVerticalBindingImpl extends ItemTopicVideoCommentTitleVerticalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views exist, so mapBindings finds all three views
        // without an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView timeView;

    public ItemTopicVideoCommentTitleVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the title text and 2 the time text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTopicVideoCommentTitleVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[2];
        this.timeView.setTag(null);
        setRootTag(root);
        // Forces the first pass to fill both texts even if setVideo is never called; with no video
        // both receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which the 0x6 mask in executeBindings accepts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than video and clickListener, and a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideo((com.torleren.bean.video.LiveTopicFeedVideo) variable);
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
    public void setVideo(@Nullable com.torleren.bean.video.LiveTopicFeedVideo Video) {
        // A null video is accepted, and the next pass then writes null to both text views.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // No dirty bit is set and no rebind is requested, so this call by itself does not lead to
        // executeBindings.
        this.mClickListener = ClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means a setVideo call made during binding
        // raises a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoCreateTime = null;
        com.torleren.bean.video.LiveTopicFeedVideo video = this.mVideo;
        java.lang.String videoTitle = null;

        // The 0x6 mask covers bit 0x2 (video changed) and bit 0x4 (full refresh); bit 0x1 is not
        // assigned in the mapping below.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null video leaves both strings null, which then blank both texts.
                if (video != null) {
                    // read video.create_time
                    videoCreateTime = video.getCreate_time();
                    // read video.title
                    videoTitle = video.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, videoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, videoCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): video
        flag 2 (0x4L): null
    flag mapping end*/
}
