/*
 * Binds an io.rong.imlib UserInfo to a chat row by putting the user's portrait URI into the avatar
 * image and the user's name into the name text. The content view is found by id but gets no data
 * from this class. setUserInfo, called directly or through setVariable, sets a dirty bit and asks
 * for a rebind. executeBindings later takes and clears every pending bit under the object lock,
 * and if bit 0x1 or 0x2 is set it pushes the current values to both views. A null user sends null
 * for both values.
 */
package com.torleren.component_userlive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.component_userlive.R;

import com.torleren.BR;
import com.torleren.viewModel.ImageViewBindingsKtKt;

public class ItemLiveRoomChatBindingImpl extends ItemLiveRoomChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the content view's id to slot 3 of the bindings array, and the constructor casts
        // that slot to the emoji text view; executeBindings never writes to it.
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Bit 0x1 marks a new userInfo and bit 0x2 marks a full refresh. The field starts with every
     * bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemLiveRoomChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are 0 for the root layout, 1 for the avatar, 2 for the name text and 3 for
        // the content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLiveRoomChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torleren.widget.OutlineClipImageView) bindings[1]
            , (com.vanniktech.emoji.EmojiTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views show the current userInfo even if setUserInfo is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped; 0x2 alone still
                // passes the 0x3 test, so everything is rebound anyway.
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
        if (BR.userInfo == variableId) {
            // A value that is not a UserInfo throws ClassCastException here; any other variable id
            // leaves state untouched and returns false.
            setUserInfo((io.rong.imlib.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable io.rong.imlib.model.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // The OR keeps a pending full-refresh bit (0x2) set alongside the new one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter that runs during
        // binding sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.rong.imlib.model.UserInfo userInfo = mUserInfo;
        android.net.Uri userInfoPortraitUri = null;
        java.lang.String userInfoName = null;

        // The 0x3 mask covers both the userInfo bit and the full-refresh bit; for example, after
        // setUserInfo the flags hold 0x1, and 0x1 & 0x3 is nonzero, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (userInfo != null) {
                    // read userInfo.name
                    userInfoName = userInfo.getName();
                    // read userInfo.portraitUri
                    userInfoPortraitUri = userInfo.getPortraitUri();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingsKtKt.setImageUriOrDrawable(this.avatarImage, userInfoPortraitUri, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoName);
        }
    }
}
