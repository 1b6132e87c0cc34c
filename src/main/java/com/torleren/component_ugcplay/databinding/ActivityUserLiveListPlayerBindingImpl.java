/*
 * Binds a LiveTopicFeedVideo to the header of the user live list layout. Setting feedVideo sets a
 * dirty bit and schedules a rebind, and executeBindings later copies the user's avatar URL,
 * signature and username into the views. The dirty state is a bitmask guarded by synchronizing on
 * this: 0x1 for changes reported by the included comment binding, 0x2 for feedVideo, and 0x4 as
 * the full-invalidate bit set by invalidateAll. The included comment binding is treated as a
 * child, so invalidation, pending checks, the lifecycle owner and execution are all passed on to
 * it.
 */
package com.torleren.component_ugcplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.component_ugcplay.R;

import com.torleren.viewModel.ImageViewBindingsKtKt;
import com.torleren.BR;

public class ActivityUserLiveListPlayerBindingImpl extends ActivityUserLiveListPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 is the total slot count: indices 0 to 3 are tagged views, 4 is the include and 5 to 8
        // are views found by ID.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the root view (slot 0) and its binding is stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"include_user_live_list_add_comment"},
            new int[] {4},
            new int[] {R.layout.include_user_live_list_add_comment});
        // Views that have IDs but no bound expressions, mapped to their slot indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresher, 5);
        sViewsWithIds.put(R.id.rv_content, 6);
        sViewsWithIds.put(R.id.rl_header, 7);
        sViewsWithIds.put(R.id.iv_exit, 8);
    }
    /**
     * Unnamed TextView in slot 3 that receives the user's signature.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityUserLiveListPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserLiveListPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observed field, the included binding, as local
        // field 0.
        super(bindingComponent, root, 1
            , (IncludeUserLiveListAddCommentBinding) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.torleren.widget.OutlineClipImageView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Registers the include as a contained binding of this one, so it rebinds as part of this
        // binding.
        setContainedBinding(this.addCommentInclude);
        // Clears the tags that mapBindings used to find these views; setRootTag then stores this
        // binding on the root view.
        this.ivLogo.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        this.userLiveListNestedLayout.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings writes every view even if feedVideo is
        // never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value here passes the 0x6 mask in executeBindings (0x4 & 0x6 = 0x4),
                // so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        addCommentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so this binding reports pending while its child
        // does.
        if (addCommentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable ID returns false, meaning it was not applied; a value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.feedVideo == variableId) {
            setFeedVideo((com.torleren.bean.video.LiveTopicFeedVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedVideo(@Nullable com.torleren.bean.video.LiveTopicFeedVideo FeedVideo) {
        this.mFeedVideo = FeedVideo;
        synchronized(this) {
            // Bit 0x2 is what executeBindings tests, through the 0x6 mask, before it reads the
            // user fields again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.feedVideo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner as this one.
        addCommentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; every other ID returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeAddCommentInclude((IncludeUserLiveListAddCommentBinding) object, fieldId);
    }

    // Marks the included comment layout as dirty when any of its properties changes
    private boolean onChangeAddCommentInclude(IncludeUserLiveListAddCommentBinding binding, int fieldId) {
        // Only a whole-object change (_all) sets bit 0x1; any single property ID returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the same lock, so a setter that runs during binding
            // leaves new dirty bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedVideoUserUsername = null;
        java.lang.String feedVideoUserSignature = null;
        java.lang.String feedVideoUserHeadimgurl = null;
        com.torleren.bean.user.BaseUser feedVideoUser = null;
        com.torleren.bean.video.LiveTopicFeedVideo feedVideo = mFeedVideo;

        // 0x6 covers feedVideo (0x2) and invalidateAll (0x4); a change from the include alone
        // (0x1) skips the user reads and the view writes.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null feedVideo or user leaves all three strings null, so the views are bound
                // with null rather than keeping old values.
                if (feedVideo != null) {
                    // read feedVideo.user
                    feedVideoUser = feedVideo.getUser();
                }


                if (feedVideoUser != null) {
                    // read feedVideo.user.username
                    feedVideoUserUsername = feedVideoUser.getUsername();
                    // read feedVideo.user.signature
                    feedVideoUserSignature = feedVideoUser.getSignature();
                    // read feedVideo.user.headimgurl
                    feedVideoUserHeadimgurl = feedVideoUser.getHeadimgurl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The default head icon is fetched on every pass and passed to setImageUrl together
            // with the URL, which may be null.
            ImageViewBindingsKtKt.setImageUrl(this.ivLogo, feedVideoUserHeadimgurl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLogo.getContext(), R.drawable.default_head_icon));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, feedVideoUserSignature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, feedVideoUserUsername);
        }
        // The include runs its own bindings on every pass, whatever the flags were.
        executeBindingsOn(addCommentInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addCommentInclude
        flag 1 (0x2L): feedVideo
    flag mapping end*/
}
