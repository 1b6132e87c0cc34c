/*
 * Binds a WelcomeMessageUser to a welcome row by loading the user's portrait into the avatar, with
 * the default head icon passed as fallback. It also fills the welcome text with the
 * userLive_welcome string formatted with the user's name. setWelcomeUser, called directly or
 * through setVariable, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears every pending bit under the object lock and rebuilds both views
 * whenever either bit is present.
 */
package com.torleren.component_userlive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.component_userlive.R;

import com.torleren.BR;
import com.torleren.viewModel.ImageViewBindingsKtKt;

public class ItemLiveRoomWelcomeBindingImpl extends ItemLiveRoomWelcomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id, so the layout itself supplies all three slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Bit 0x1 marks a new welcomeUser and bit 0x2 a full refresh. The field starts with every bit
     * set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemLiveRoomWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are 0 for the root layout, 1 for the welcome text and 2 for the avatar,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLiveRoomWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torleren.widget.OutlineClipImageView) bindings[2]
            , (com.blue.view.CommonShapeTextView) bindings[1]
            );
        this.avatarView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.welcomeText.setTag(null);
        setRootTag(root);
        // Ensures the first frame is bound even when setWelcomeUser is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, but 0x2 alone still passes executeBindings' 0x3
                // test.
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
        if (BR.welcomeUser == variableId) {
            // A value of another type throws ClassCastException; an unknown variable id returns
            // false and changes nothing.
            setWelcomeUser((com.torleren.bean.user.WelcomeMessageUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWelcomeUser(@Nullable com.torleren.bean.user.WelcomeMessageUser WelcomeUser) {
        this.mWelcomeUser = WelcomeUser;
        synchronized(this) {
            // The OR keeps any pending full-refresh bit set alongside the new one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.welcomeUser);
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a set that lands during
            // binding starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torleren.bean.user.WelcomeMessageUser welcomeUser = mWelcomeUser;
        java.lang.String welcomeUserPortrait = null;
        java.lang.String welcomeTextAndroidStringUserLiveWelcomeWelcomeUserName = null;
        java.lang.String welcomeUserName = null;

        // The 0x3 mask covers the welcomeUser bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {


                if (welcomeUser != null) {
                    // read welcomeUser.portrait
                    welcomeUserPortrait = welcomeUser.getPortrait();
                    // read welcomeUser.name
                    welcomeUserName = welcomeUser.getName();
                }
            // Formatted every time the block runs, even for a null user, in which case the name
            // argument is null; the format string comes from the welcome text's own resources.
            welcomeTextAndroidStringUserLiveWelcomeWelcomeUserName = this.welcomeText.getResources().getString(R.string.userLive_welcome, welcomeUserName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The default head icon drawable is fetched from the avatar's context on each pass;
            // for a null user the portrait passed is null.
            ImageViewBindingsKtKt.setImageUrl(this.avatarView, welcomeUserPortrait, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.default_head_icon));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeText, welcomeTextAndroidStringUserLiveWelcomeWelcomeUserName);
        }
    }
}
