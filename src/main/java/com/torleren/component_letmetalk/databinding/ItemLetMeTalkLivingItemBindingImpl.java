/*
 * Binds a LiveTopicFeedVideo and a click listener onto a list item: cover image, online count with
 * its icon, username and title. Each setter stores its value, ORs a dirty bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes a snapshot of the bits, clears them and rewrites
 * only the views whose inputs changed. Bit 0x1 marks the video, 0x2 the listener and 0x4 the full
 * refresh set by invalidateAll. The video views therefore update on mask 0x5 and the root's
 * listener on mask 0x6.
 */
package com.torleren.component_letmetalk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_letmetalk.R;

import com.torleren.viewModel.ImageViewBindingsKtKt;
import com.torleren.BR;

public class ItemLetMeTalkLivingItemBindingImpl extends ItemLetMeTalkLivingItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemLetMeTalkLivingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings gathers six views into an array indexed by binding slot; this layout
        // declares no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLetMeTalkLivingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 1 becomes coverImage and slot 4 becomes titleView in the parent class; slots 0, 2,
        // 3 and 5 stay here as private views.
        super(bindingComponent, root, 0
            , (com.torleren.widget.OutlineClipImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[5];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        // setRootTag links this binding to its root view; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 alone falls inside both masks 0x5 and 0x6, so
                // every bound view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-refresh bit 0x4, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // The field is written before the flag is set, so the next pass reads the new video. Only
        // the video views (mask 0x5) refresh; the listener is left alone.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x2 refreshes only the root's click listener, not the video views.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoUserUsername = null;
        java.lang.String videoTitle = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        // Both variables are read once, so the whole pass works on one video and one listener even
        // if a setter replaces them in the meantime.
        com.torleren.bean.video.LiveTopicFeedVideo video = mVideo;
        java.lang.String videoOnline = null;
        boolean videoIsLiving = false;
        java.lang.String videoCover = null;
        int videoOnline2 = 0;
        int videoOnline2VISIBLEVISIBLE = 0;
        com.torleren.bean.user.BaseUser videoUser = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null video, title, username and cover stay null, isLiving is false and
                // online is 0. The count text becomes "0" but is hidden with GONE.
                if (video != null) {
                    // read video.title
                    videoTitle = video.getTitle();
                    // read video.user
                    videoUser = video.getUser();
                    // read video.isLiving
                    videoIsLiving = video.isLiving();
                    // read video.cover
                    videoCover = video.getCover();
                    // read video.online
                    videoOnline2 = video.getOnline();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(videoIsLiving) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read video.user.username
                    videoUserUsername = (videoUser!= null) ? videoUser.getUsername() : null;


                // read video.isLiving ? View.VISIBLE : View.GONE
                videoOnline2VISIBLEVISIBLE = ((videoIsLiving) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read String.valueOf(video.online)
                videoOnline = java.lang.String.valueOf(videoOnline2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The cover URL goes through setImageUrl with the live placeholder drawable, which is
            // resolved from the cover view's own context.
            ImageViewBindingsKtKt.setImageUrl(this.coverImage, videoCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.ic_main_main_live_place_holder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, videoOnline);
            // The count text and the icon in slot 3 share one visibility: VISIBLE while the video
            // is live, otherwise GONE.
            this.mboundView1.setVisibility(videoOnline2VISIBLEVISIBLE);
            // VdsAgent is told of the text's visibility right after it is applied; the icon's
            // change at the next line is not reported to it.
            VdsAgent.onSetViewVisibility(this.mboundView1, videoOnline2VISIBLEVISIBLE);
            this.mboundView2.setVisibility(videoOnline2VISIBLEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, videoUserUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, videoTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener is set on the item's root, so a tap anywhere on the row fires it; a
            // null listener clears it.
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): video.isLiving ? View.VISIBLE : View.GONE
        flag 4 (0x10L): video.isLiving ? View.VISIBLE : View.GONE
    flag mapping end*/
}
