/*
 * Implements the item_answer_winner binding, turning three AnswerRankUser values and a reward
 * string into avatars, names, reward labels and visibility for three places. Each setter stores
 * its value, sets its own bit in mDirtyFlags (third 0x1, first 0x2, reward 0x4, second 0x8),
 * notifies listeners and requests a rebind; invalidateAll sets 0x10 instead. executeBindings
 * snapshots and clears the flags, then tests each bit together with 0x10, so a full refresh runs
 * every group while a single setter updates only its own views. Second and third place are hidden
 * when their user is null, while first place never changes visibility.
 */
package com.torleren.component_answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_answer.R;

import com.torleren.viewModel.ImageViewBindingsKtKt;
import com.torleren.BR;

public class ItemAnswerWinnerBindingImpl extends ItemAnswerWinnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no views mapped by id, all ten slots the constructor reads are filled without an id
        // lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView6 and mboundView9 follow the second and third user's visibility; mboundView3 has
     * no visibility binding. None of the three has a public field, so only this class sets their
     * text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemAnswerWinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAnswerWinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3, 4 to 6 and 7 to 9 hold the avatar, name and reward label for first, second
        // and third place, and slot 0 is the root.
        super(bindingComponent, root, 0
            , (com.torleren.widget.OutlineClipImageView) bindings[1]
            , (com.torleren.widget.OutlineClipImageView) bindings[4]
            , (com.torleren.widget.OutlineClipImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.firstAvatar.setTag(null);
        this.secondAvatar.setTag(null);
        this.thirdAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.firstName.setTag(null);
        this.secondName.setTag(null);
        this.thirdName.setTag(null);
        setRootTag(root);
        // With only 0x10 set, each of the masks 0x11, 0x12, 0x14 and 0x18 matches, so the first
        // pass runs every group; with no users set, second and third place are hidden and all
        // three avatars get the default head icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces the all-ones starting value and any pending bits; 0x10
                // alone is enough because every group mask includes it.
                mDirtyFlags = 0x10L;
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
        // Each known variable id goes to its setter; an unknown id leaves all state unchanged and
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (BR.thirdUser == variableId) {
            setThirdUser((com.torleren.bean.answer.AnswerRankUser) variable);
        }
        else if (BR.firstUser == variableId) {
            setFirstUser((com.torleren.bean.answer.AnswerRankUser) variable);
        }
        else if (BR.rewardNum == variableId) {
            setRewardNum((java.lang.String) variable);
        }
        else if (BR.secondUser == variableId) {
            setSecondUser((com.torleren.bean.answer.AnswerRankUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardNum(@Nullable String RewardNum) {
        this.rewardNum = RewardNum;
        synchronized(this) {
            // Bit 0x4 selects only the reward-label group, so changing the reward string reloads
            // no avatar and changes no visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rewardNum);
        super.requestRebind();
    }
    @Override
    public void setFirstUser(@Nullable com.torleren.bean.answer.AnswerRankUser FirstUser) {
        this.firstUser = FirstUser;
        synchronized(this) {
            // Bit 0x2 reruns only first place's avatar and name; there is no visibility update for
            // first place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.firstUser);
        super.requestRebind();
    }
    @Override
    public void setSecondUser(@Nullable com.torleren.bean.answer.AnswerRankUser SecondUser) {
        this.secondUser = SecondUser;
        synchronized(this) {
            // Bit 0x8 reruns the second-place group, which also sets the visibility of its avatar,
            // name and reward label.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.secondUser);
        super.requestRebind();
    }
    @Override
    public void setThirdUser(@Nullable com.torleren.bean.answer.AnswerRankUser ThirdUser) {
        this.thirdUser = ThirdUser;
        synchronized(this) {
            // Bit 0x1 reruns the third-place group, with the same steps as second place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.thirdUser);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the base class is 0, so no observable objects are watched
        // and field-level changes never trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstUserUsername = null;
        // Reading the four fields into locals once makes every group use one snapshot, even if a
        // setter replaces a field mid-pass; that change gets its own pass through its bit.
        com.torleren.bean.answer.AnswerRankUser thirdUser = this.thirdUser;
        com.torleren.bean.answer.AnswerRankUser firstUser = this.firstUser;
        java.lang.String rewardNum = this.rewardNum;
        java.lang.String thirdUserUsername = null;
        com.torleren.bean.answer.AnswerRankUser secondUser = this.secondUser;
        boolean thirdUserIsNull = false;
        boolean secondUserIsNull = false;
        int thirdUserIsNullViewGONEViewVISIBLE = 0;
        int secondUserIsNullViewGONEViewVISIBLE = 0;
        java.lang.String thirdUserHeadimgurl = null;
        java.lang.String firstUserHeadimgurl = null;
        java.lang.String secondUserHeadimgurl = null;
        android.graphics.drawable.Drawable getDrawableFirstAvatarAndroidxAppcompatContentResResourcesGetDrawableFirstAvatarGetContextDefaultHeadIcon = null;
        android.graphics.drawable.Drawable getDrawableSecondAvatarAndroidxAppcompatContentResResourcesGetDrawableSecondAvatarGetContextDefaultHeadIcon = null;
        java.lang.String mboundView3AnswerRewardNumRewardNum = null;
        java.lang.String mboundView6AnswerRewardNumRewardNum = null;
        java.lang.String mboundView9AnswerRewardNumRewardNum = null;
        java.lang.String secondUserUsername = null;
        android.graphics.drawable.Drawable getDrawableThirdAvatarAndroidxAppcompatContentResResourcesGetDrawableThirdAvatarGetContextDefaultHeadIcon = null;

        // Third place: a null user leaves name and image URL null and yields GONE, while a user
        // with a username and headimgurl yields VISIBLE with those values.
        if ((dirtyFlags & 0x11L) != 0) {



                if (thirdUser != null) {
                    // read thirdUser.username
                    thirdUserUsername = thirdUser.getUsername();
                    // read thirdUser.headimgurl
                    thirdUserHeadimgurl = thirdUser.getHeadimgurl();
                }


                // read (thirdUser) == (null)
                thirdUserIsNull = (thirdUser) == (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(thirdUserIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (thirdUser) == (null) ? View.GONE : View.VISIBLE
                thirdUserIsNullViewGONEViewVISIBLE = ((thirdUserIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // First place has no null test for visibility: with a null firstUser the name and
                // image URL are null, but the views stay visible.
                if (firstUser != null) {
                    // read firstUser.headimgurl
                    firstUserHeadimgurl = firstUser.getHeadimgurl();
                    // read firstUser.username
                    firstUserUsername = firstUser.getUsername();
                }
        }
        // The same reward string is formatted three times, once per label, each with its own
        // view's resources; rewardNum is passed as the format argument even when null.
        if ((dirtyFlags & 0x14L) != 0) {


                // read @string/answer_rewardNum(rewardNum)
                mboundView6AnswerRewardNumRewardNum = mboundView6.getResources().getString(R.string.answer_rewardNum, rewardNum);
                // read @string/answer_rewardNum(rewardNum)
                mboundView9AnswerRewardNumRewardNum = mboundView9.getResources().getString(R.string.answer_rewardNum, rewardNum);
                // read @string/answer_rewardNum(rewardNum)
                mboundView3AnswerRewardNumRewardNum = mboundView3.getResources().getString(R.string.answer_rewardNum, rewardNum);
        }
        // Second place follows the same steps as third place, keyed on bits 0x8 and 0x10.
        if ((dirtyFlags & 0x18L) != 0) {



                if (secondUser != null) {
                    // read secondUser.username
                    secondUserUsername = secondUser.getUsername();
                    // read secondUser.headimgurl
                    secondUserHeadimgurl = secondUser.getHeadimgurl();
                }


                // read (secondUser) == (null)
                secondUserIsNull = (secondUser) == (null);
            if((dirtyFlags & 0x18L) != 0) {
                if(secondUserIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (secondUser) == (null) ? View.GONE : View.VISIBLE
                secondUserIsNullViewGONEViewVISIBLE = ((secondUserIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The default head icon is loaded through AppCompatResources on each run of this group
            // and passed with the URL to setImageUrl, including when the URL is null.
            getDrawableFirstAvatarAndroidxAppcompatContentResResourcesGetDrawableFirstAvatarGetContextDefaultHeadIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstAvatar.getContext(), R.drawable.default_head_icon);
            ImageViewBindingsKtKt.setImageUrl(this.firstAvatar, firstUserHeadimgurl, getDrawableFirstAvatarAndroidxAppcompatContentResResourcesGetDrawableFirstAvatarGetContextDefaultHeadIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, firstUserUsername);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The same visibility value goes to avatar, reward label and name, so all three appear
            // or disappear together; setSecondUser(null) hides all three and leaves first and
            // third place as they were.
            this.secondAvatar.setVisibility(secondUserIsNullViewGONEViewVISIBLE);
            getDrawableSecondAvatarAndroidxAppcompatContentResResourcesGetDrawableSecondAvatarGetContextDefaultHeadIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondAvatar.getContext(), R.drawable.default_head_icon);
            ImageViewBindingsKtKt.setImageUrl(this.secondAvatar, secondUserHeadimgurl, getDrawableSecondAvatarAndroidxAppcompatContentResResourcesGetDrawableSecondAvatarGetContextDefaultHeadIcon);
            this.mboundView6.setVisibility(secondUserIsNullViewGONEViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.mboundView6, secondUserIsNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondName, secondUserUsername);
            this.secondName.setVisibility(secondUserIsNullViewGONEViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.secondName, secondUserIsNullViewGONEViewVISIBLE);
        }
        // Third place applies the same pattern with the third user's values and mboundView9.
        if ((dirtyFlags & 0x11L) != 0) {

            this.thirdAvatar.setVisibility(thirdUserIsNullViewGONEViewVISIBLE);
            getDrawableThirdAvatarAndroidxAppcompatContentResResourcesGetDrawableThirdAvatarGetContextDefaultHeadIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thirdAvatar.getContext(), R.drawable.default_head_icon);
            ImageViewBindingsKtKt.setImageUrl(this.thirdAvatar, thirdUserHeadimgurl, getDrawableThirdAvatarAndroidxAppcompatContentResResourcesGetDrawableThirdAvatarGetContextDefaultHeadIcon);
            this.mboundView9.setVisibility(thirdUserIsNullViewGONEViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.mboundView9, thirdUserIsNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdName, thirdUserUsername);
            this.thirdName.setVisibility(thirdUserIsNullViewGONEViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.thirdName, thirdUserIsNullViewGONEViewVISIBLE);
        }
        // The reward-label texts are set last; each group writes a different view property, so the
        // order of these blocks does not change the result.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AnswerRewardNumRewardNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6AnswerRewardNumRewardNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9AnswerRewardNumRewardNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thirdUser
        flag 1 (0x2L): firstUser
        flag 2 (0x4L): rewardNum
        flag 3 (0x8L): secondUser
        flag 4 (0x10L): null
        flag 5 (0x20L): (secondUser) == (null) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): (secondUser) == (null) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (thirdUser) == (null) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): (thirdUser) == (null) ? View.GONE : View.VISIBLE
      flag mapping end*/
}
