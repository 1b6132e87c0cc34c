/*
 * Implements the title bar binding over a LinearLayout root whose six child views are all found by
 * resource id. The binding keeps one observable slot for the play state, and its dirty flags
 * decide whether hasPendingBindings reports work. No view takes a value from the play state, so
 * executeBindings only clears the flags.
 */
package com.torleren.component_oldmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.component_oldmedia.R;

import com.torleren.BR;

public class VideoPlayTitlebarBindingImpl extends VideoPlayTitlebarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1–6 are filled by view id, and index 0 holds the root, which gives the seven
        // entries passed to mapBindings.
        sViewsWithIds.put(R.id.titlebar_playerBack, 1);
        sViewsWithIds.put(R.id.titlebar_title, 2);
        sViewsWithIds.put(R.id.iv_titleAvSwitch, 3);
        sViewsWithIds.put(R.id.titlebar_icon_float, 4);
        sViewsWithIds.put(R.id.titlebar_icon_download, 5);
        sViewsWithIds.put(R.id.titlebar_icon_share, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public VideoPlayTitlebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoPlayTitlebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0, the one handled in onFieldChange. The casts reorder
        // the bindings indices to fit the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidation bit is set. executeBindings clears it without touching any
                // view.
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
        // Returns false for any id except videoPlayState, so callers can tell that the variable is
        // not part of this layout.
        boolean variableSet = true;
        if (BR.videoPlayState == variableId) {
            setVideoPlayState((com.torleren.bean.viewBean.VideoPlayState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoPlayState(@Nullable com.torleren.bean.viewBean.VideoPlayState VideoPlayState) {
        this.videoPlayState = VideoPlayState;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoPlayStateChanged((com.torleren.bean.viewBean.VideoPlayState) object, fieldId);
        }
        return false;
    }
    private boolean onVideoPlayStateChanged(com.torleren.bean.viewBean.VideoPlayState object, int fieldId) {
        // Only a whole-object notification (BR._all) marks the state dirty. A notification for a
        // single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // no view of this layout is bound to a variable
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false until something sets a bit
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoPlayState
        flag 1 (0x2L): null
    flag mapping end*/
}
