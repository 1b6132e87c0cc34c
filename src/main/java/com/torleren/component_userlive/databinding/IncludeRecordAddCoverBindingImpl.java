/*
 * Shows the cover image of a LiveRoomInfo. setLiveRoomInfo sets bit 0x1 in mDirtyFlags, notifies
 * listeners and requests a rebind. executeBindings then copies and clears the flags under the
 * lock, reads the cover URL if the info is present, and passes it to setImageUrl. The name field
 * and the add-cover text are only exposed as views.
 */
package com.torleren.component_userlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.component_userlive.R;

import com.torleren.BR;
import com.torleren.viewModel.ImageViewBindingsKtKt;

public class IncludeRecordAddCoverBindingImpl extends IncludeRecordAddCoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no nested includes. tv_addCover goes to slot 2 and ed_enterName to slot 3,
        // while the cover image in slot 1 is found by mapBindings without an id entry.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_addCover, 2);
        sViewsWithIds.put(R.id.ed_enterName, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public IncludeRecordAddCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeRecordAddCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange always returns false. The casts follow the
        // slots: 3 is the name field, 1 the cover, 2 the add-cover text.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (com.torleren.widget.OutlineClipImageView) bindings[1]
            , (com.blue.view.CommonShapeTextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and lies inside executeBindings' mask 0x3.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.liveRoomInfo == variableId) {
            setLiveRoomInfo((LiveRoomInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveRoomInfo(@Nullable LiveRoomInfo LiveRoomInfo) {
        this.liveRoomInfo = LiveRoomInfo;
        // Bit 0x1 marks liveRoomInfo dirty before listeners are notified and a rebind is
        // requested.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liveRoomInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step keeps a concurrent setter's bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomInfo liveRoomInfo = this.liveRoomInfo;
        java.lang.String liveRoomInfoCover = null;

        // 0x3 is liveRoomInfo (0x1) plus invalidate-all (0x2). After setLiveRoomInfo the flags are
        // 0x1, and 0x1 & 0x3 = 0x1, so the cover is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null LiveRoomInfo leaves the cover URL null, and that null is still passed to
                // setImageUrl.
                if (liveRoomInfo != null) {
                    // read liveRoomInfo.cover
                    liveRoomInfoCover = liveRoomInfo.getCover();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes null as the third argument, so unlike the avatar binding no default drawable
            // is supplied.
            ImageViewBindingsKtKt.setImageUrl(this.coverImage, liveRoomInfoCover, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveRoomInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
