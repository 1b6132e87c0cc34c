/*
 * Implements ItemMyCommentBinding with the data binding runtime. mapBindings collects the layout's
 * views into an array by slot, and the constructor hands those slots to the superclass fields.
 * Setters store a variable, and the two listener setters also mark a dirty bit and request a
 * rebind. executeBindings then takes and clears the bits under the lock and applies only the
 * listeners whose bits, or the full-rebind bit, are set, both to clRoot.
 */
package com.torleren.component_list.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.component_list.R;

import binding.variable.ids.BR;

public class ItemMyCommentBindingImpl extends ItemMyCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. mapBindings is asked for 8 slots:
        // slot 0 is passed below as the ConstraintLayout, and slots 1 to 7 come from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.ll_reference, 4);
        sViewsWithIds.put(R.id.iv_commentCover, 5);
        sViewsWithIds.put(R.id.tv_commnetTitle, 6);
        sViewsWithIds.put(R.id.tv_createTime, 7);
    }

    public ItemMyCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because this layout has no included layouts to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.torleren.widget.OutlineClipImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Removes the tag that marked clRoot for lookup, and setRootTag then records this binding
        // on root.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings applies both listeners, even
        // if neither setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing it in is enough, because 0x10 alone passes both
                // masks that executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a listener or full rebind has not yet been applied to
            // clRoot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((com.torleren.bean.user.User) variable);
        }
        else if (BR.longClickListener == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.commentDetail == variableId) {
            setCommentDetail((com.torleren.bean.video.VideoCommentDetail) variable);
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
    public void setUser(@Nullable com.torleren.bean.user.User User) {
        this.mUser = User;
    }
    @Override
    public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            // Bit 0x2 is the one tested by the 0x12 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this property, then requestRebind schedules executeBindings to
        // apply the new listener.
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }
    @Override
    public void setCommentDetail(@Nullable com.torleren.bean.video.VideoCommentDetail CommentDetail) {
        this.mCommentDetail = CommentDetail;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x8 is the one tested by the 0x18 mask in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // The flags are copied and cleared together under the lock. A setter that runs during
            // the apply below sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x12 combines the long-click bit 0x2 with the full-rebind bit 0x10. After only
        // setClickListener, dirtyFlags is 0x8, and 0x8 & 0x12 is 0, so the long-click listener is
        // left unchanged.
        if ((dirtyFlags & 0x12L) != 0) {
            this.clRoot.setOnLongClickListener(longClickListener);
        }
        // 0x18 is the click bit 0x8 plus 0x10. After invalidateAll, 0x10 satisfies both this mask
        // and the one above, so both listeners are set, and a null listener is set as null.
        if ((dirtyFlags & 0x18L) != 0) {
            this.clRoot.setOnClickListener(clickListener);
        }
    }
    // Dirty flags: 0x2 longClickListener, 0x8 clickListener, 0x10 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
