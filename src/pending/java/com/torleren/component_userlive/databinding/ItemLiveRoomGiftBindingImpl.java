/*
 * Binds a GiftMessageContent to a gift row. It loads the gift icon and the sender's portrait, with
 * the default head icon passed as fallback, and sets the sender name. It also fills the message
 * with the userLive_gift_giftMsg string formatted with the product name. The whole row is hidden
 * when no gift content is set. setGiftContent sets dirty bit 0x1 and invalidateAll sets 0x8, and
 * executeBindings takes and clears the flags under the object lock and rebuilds every bound view
 * when either bit is present. setCount and setPresenter only store their values.
 */
package com.torleren.component_userlive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.component_userlive.R;

import app.common.binding.BR;
import app.common.live.room.gift.presenter.GiftPresenter;
import app.common.adapter.ImageBindingAdapter;

public class ItemLiveRoomGiftBindingImpl extends ItemLiveRoomGiftBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the background and count views are mapped by id, to slots 5 and 6; executeBindings
        // writes to neither.
        sViewsWithIds.put(R.id.v_bg, 5);
        sViewsWithIds.put(R.id.tv_num, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public ItemLiveRoomGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are 0 for the root, 1 for the portrait, 2 for the name text, 3 for the
        // message, 4 for the gift icon, 5 for the background and 6 for the count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLiveRoomGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.torleren.widget.OutlineClipImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.blue.view.CommonShapeImageView) bindings[5]
            );
        this.giftIcon.setTag(null);
        this.portraitView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 has no public field; it is the text view that receives the sender's name.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.msgView.setTag(null);
        setRootTag(root);
        // Queues the first bind so the row's visibility is applied, which hides the row while
        // giftContent is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh and 0x1 a new gift content, and together they form the
                // 0x9 mask that executeBindings tests.
                mDirtyFlags = 0x8L;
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
        if (BR.giftContent == variableId) {
            setGiftContent((com.torleren.bean.message.GiftMessageContent) variable);
        }
        else if (BR.count == variableId) {
            // The (int) cast unboxes an Integer, so a null value throws NullPointerException and
            // another type throws ClassCastException.
            setCount((int) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((GiftPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftContent(@Nullable com.torleren.bean.message.GiftMessageContent GiftContent) {
        this.mGiftContent = GiftContent;
        synchronized(this) {
            // The OR keeps a pending full refresh (0x8) set alongside the new one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.giftContent);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        // Stores the count without setting a dirty bit, notifying or requesting a rebind;
        // executeBindings doesn't read it.
        this.mCount = Count;
    }

    @Override
    public void setPresenter(@Nullable GiftPresenter Presenter) {
        // Stores the presenter without setting a dirty bit or requesting a rebind; executeBindings
        // doesn't read it.
        this.mPresenter = Presenter;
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
            // The flags are copied and cleared in one locked step, so a setGiftContent during
            // binding triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torleren.bean.message.GiftMessageContent giftContent = mGiftContent;
        java.lang.String giftContentContentIcon = null;
        java.lang.String msgViewAndroidStringUserLiveGiftGiftMsg = null;
        int giftContentNullViewGONEViewVISIBLE = 0;
        java.lang.String userInfoName = null;
        android.net.Uri userInfoPortraitUri = null;
        com.torleren.bean.userLive.UserLiveGift giftContentContent = null;
        io.rong.imlib.model.UserInfo giftContentUserInfo = null;
        java.lang.String giftContentContentProductName = null;

        // Runs on a new gift content (0x1) or a full refresh (0x8); for example, right after
        // construction the flags hold 0x8, and 0x8 & 0x9 is nonzero.
        if ((dirtyFlags & 0x9L) != 0) {

                if (giftContent != null) {
                    // read giftContent.content
                    giftContentContent = giftContent.getContent();
                    // read giftContent.userInfo
                    giftContentUserInfo = giftContent.getUserInfo();
                }

            // read giftContent == null
            boolean giftContentNull = (giftContent) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(giftContentNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Reached even when giftContent is null; in that case the content stays null, so
                // the product name and icon stay null too.
                if (giftContentContent != null) {
                    // read giftContent.content.product_name
                    giftContentContentProductName = giftContentContent.getProduct_name();
                    // read giftContent.content.icon
                    giftContentContentIcon = giftContentContent.getIcon();
                }
                // A gift whose userInfo is null leaves the name and portrait null while the row
                // itself stays visible.
                if (giftContentUserInfo != null) {
                    // read giftContent.userInfo.name
                    userInfoName = giftContentUserInfo.getName();
                    // read giftContent.userInfo.portraitUri
                    userInfoPortraitUri = giftContentUserInfo.getPortraitUri();
                }

            // read giftContent == null ? View.GONE : View.VISIBLE
            giftContentNullViewGONEViewVISIBLE = ((giftContentNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Formatted even when the product name is null, using the message view's resources.
            msgViewAndroidStringUserLiveGiftGiftMsg = this.msgView.getResources().getString(R.string.userLive_gift_giftMsg, giftContentContentProductName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The icon URL is passed with a null placeholder, and for missing content the URL is
            // null.
            ImageBindingAdapter.loadImageUrl(this.giftIcon, giftContentContentIcon, null);
            // The default head icon is fetched from the portrait view's context on each pass as
            // the fallback for a null or missing portrait.
            ImageBindingAdapter.loadImageUri(this.portraitView, userInfoPortraitUri, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.portraitView.getContext(), R.drawable.default_head_icon));
            // For example, a null giftContent gives View.GONE and hides the whole row, while any
            // non-null giftContent gives VISIBLE even if its content or userInfo is null.
            this.mboundView0.setVisibility(giftContentNullViewGONEViewVISIBLE);
            // Receives the same visibility value, after the view itself has been updated.
            com.growingio.android.sdk.autoburry.VdsAgent.onSetViewVisibility(this.mboundView0,giftContentNullViewGONEViewVISIBLE);
            // Shows the sender name, or null when the gift or its userInfo is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgView, msgViewAndroidStringUserLiveGiftGiftMsg);
        }
    }
}
