/*
 * Binds a VideoDetailInfo to the talker header. The subscribe check box gets its checked state,
 * text, start drawable and visibility, and the weibo icon shows only when the talker has a
 * non-empty weibo string. setVideoDetailInfo stores the object, marks bit 0x1 and asks for a
 * rebind, and invalidateAll uses bit 0x2. executeBindings later takes and clears the flags under
 * the lock, derives every value from the stored object and writes them to the views when either
 * bit of the 0x3 mask was set.
 */
package com.torleren.component_video.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.publisher.Publisher;
import com.torleren.bean.user.Talker;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.component_video.R;

import app.common.base.BR;
import app.common.binding.VideoDetailUtils;

public class IncludeFragmentVideoDetailTalkerBindingImpl extends IncludeFragmentVideoDetailTalkerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 3 to 6 of the seven-slot array that mapBindings fills.
        // Slots 0 to 2 hold the root and the two views found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.v_group, 5);
        sViewsWithIds.put(R.id.tv_briefSummary, 6);
    }
    /**
     * Starts with every bit set, so a binding is pending from construction; the constructor then
     * resets it through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public IncludeFragmentVideoDetailTalkerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeFragmentVideoDetailTalkerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable local fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // mapBindings located these views by their tags; the tags are cleared once the views are
        // held in fields.
        this.cbSubscribe.setTag(null);
        this.ivWeibo.setTag(null);
        this.clTalker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.video is accepted; any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideoDetailInfo((VideoDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoDetailInfo(@Nullable VideoDetailInfo VideoDetailInfo) {
        this.mVideoDetailInfo = VideoDetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls before the next pass collapse into one update.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs while the views
        // are updated marks a fresh bit, and the next pass picks that change up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoDetailInfo videoDetailInfo = mVideoDetailInfo;
        Drawable stateDrawable = null;
        boolean videoDetailInfoPublisherSubscribed = false;
        int subscribeVisibility = 0;
        String subscribeText = null;
        int weiboVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // read VideoDetailUtils.shouldShowSubscribe(videoDetailInfo)
                boolean showSubscribe = VideoDetailUtils.shouldShowSubscribe(videoDetailInfo);
            if((dirtyFlags & 0x3L) != 0) {
                if(showSubscribe) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                Publisher videoDetailInfoPublisher = null;
                Talker videoDetailInfoTalker = null;
                // With a null object, publisher and talker stay null. The check box then ends
                // unchecked with the subscribe text and drawable, and the weibo icon is GONE.
                if (videoDetailInfo != null) {
                    // read videoDetailInfo.publisher
                    videoDetailInfoPublisher = videoDetailInfo.getPublisher();
                    // read videoDetailInfo.talker
                    videoDetailInfoTalker = videoDetailInfo.getTalker();
                }

                subscribeVisibility = showSubscribe ? View.VISIBLE : View.GONE;

                // read videoDetailInfo.publisher.subscribed
        if (videoDetailInfoPublisher != null) {
            videoDetailInfoPublisherSubscribed = videoDetailInfoPublisher.isSubscribed();
        }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoDetailInfoPublisherSubscribed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read videoDetailInfo.talker.weibo
                String videoDetailInfoTalkerWeibo = null;
        if (videoDetailInfoTalker != null) {
            videoDetailInfoTalkerWeibo = videoDetailInfoTalker.getWeibo();
        }
        // Example: a subscribed publisher gives the publisher_subscribed text and no start
        // drawable. An unsubscribed or missing publisher gives publisher_subscribe with the
        // ic_publisher_subscription drawable.
        subscribeText = cbSubscribe.getResources().getString(videoDetailInfoPublisherSubscribed
                ? R.string.publisher_subscribed : R.string.publisher_subscribe);
        if (!videoDetailInfoPublisherSubscribed) {
            stateDrawable = AppCompatResources.getDrawable(cbSubscribe.getContext(), R.drawable.ic_publisher_subscription);
        }
                // read videoDetailInfo.talker.weibo?.length() > 0
                boolean hasWeibo = (videoDetailInfoTalkerWeibo != null ? videoDetailInfoTalkerWeibo.length() : 0) > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasWeibo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Example: weibo "abc" has length 3 and makes the icon VISIBLE, while null or ""
                // gives length 0 and GONE.
                weiboVisibility = hasWeibo ? View.VISIBLE : View.GONE;
        }

        // VdsAgent.onSetViewVisibility receives the check box and the same visibility just set on
        // it.
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbSubscribe, videoDetailInfoPublisherSubscribed);
            TextViewBindingAdapter.setDrawableStart(this.cbSubscribe, stateDrawable);
            TextViewBindingAdapter.setText(this.cbSubscribe, subscribeText);
            this.cbSubscribe.setVisibility(subscribeVisibility);
            VdsAgent.onSetViewVisibility(this.cbSubscribe, subscribeVisibility);
            this.ivWeibo.setVisibility(weiboVisibility);
        }
    }

}
