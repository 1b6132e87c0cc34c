/*
 * Fills the room-info views from a BaseUser: the avatar image and the username text. Setting
 * baseUser sets bit 0x1 in mDirtyFlags, notifies listeners and requests a rebind. executeBindings
 * later copies and clears the flags under the lock, reads the head-image URL and the name, and
 * writes them to the two views. The lives text and liveRoomInfo are held by this class but never
 * written by it.
 */
package com.torleren.component_userlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.user.BaseUser;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.component_userlive.R;

import com.torleren.BR;
import com.torleren.viewModel.ImageViewBindingsKtKt;

public class IncludeLiveRoomInfoBindingImpl extends IncludeLiveRoomInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no nested includes. Only tv_lives has an id entry, slot 3; slots 1 and 2
        // (avatar and username) are found by mapBindings without one.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_lives, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeLiveRoomInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the avatar, 2 the username, 3 the lives text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeLiveRoomInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.torleren.widget.OutlineClipImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on the views this binding later writes to: the root, the avatar
        // and the username.
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUsername.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It is inside executeBindings' mask 0x5, so a full
                // refresh rewrites both the avatar and the name.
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
        boolean variableSet = true;
        // baseUser is tested first, then liveRoomInfo. Any other id returns false.
        if (BR.baseUser == variableId) {
            setBaseUser((BaseUser) variable);
        }
        else if (BR.liveRoomInfo == variableId) {
            setLiveRoomInfo((LiveRoomInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveRoomInfo(@Nullable LiveRoomInfo LiveRoomInfo) {
        // Stores the value only. Bit 0x2 is never set, and executeBindings never reads
        // liveRoomInfo.
        this.liveRoomInfo = LiveRoomInfo;
    }
    @Override
    public void setBaseUser(@Nullable BaseUser BaseUser) {
        this.baseUser = BaseUser;
        // Bit 0x1 marks baseUser dirty. notifyPropertyChanged then informs listeners on this
        // binding, and requestRebind schedules executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.baseUser);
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
            // Copying and clearing in one locked step means a setter running during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseUser baseUser = this.baseUser;
        java.lang.String baseUserHeadimgurl = null;
        java.lang.String baseUserUsername = null;

        // 0x5 is baseUser (0x1) plus invalidate-all (0x4). After setBaseUser alone the flags are
        // 0x1, and 0x1 & 0x5 = 0x1, so the views update. A flag word of only 0x2 gives 0, and
        // nothing is written.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user both strings stay null, and the null values are still passed to
                // both views.
                if (baseUser != null) {
                    // read baseUser.headimgurl
                    baseUserHeadimgurl = baseUser.getHeadimgurl();
                    // read baseUser.username
                    baseUserUsername = baseUser.getUsername();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            com.torleren.widget.OutlineClipImageView view = this.avatarImage;
            // Passes the default_head_icon drawable along with the URL. What setImageUrl does with
            // each is defined in ImageViewBindingsKtKt.
            ImageViewBindingsKtKt.setImageUrl(view, baseUserHeadimgurl, AppCompatResources.getDrawable(view.getContext(), R.drawable.default_head_icon));
            // Uses the library's TextViewBindingAdapter.setText, which leaves the view alone when
            // the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, baseUserUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseUser
        flag 1 (0x2L): liveRoomInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
