/*
 * Binds a VideoDetailInfo to the video detail item and passes the same object on to an included
 * talker header binding held in includeTalker. setVideoDetailInfo sets bit 0x2 and invalidateAll
 * sets 0x4, also invalidating the included binding. executeBindings refreshes this layout's views
 * only when one of those bits (mask 0x6) was set. Each pass turns title, summary, view counter,
 * paper id, advertising and header ad into texts and VISIBLE or GONE states, writes them, then
 * runs the included binding through executeBindingsOn. Changes reported by the included binding
 * arrive through onFieldChange and set bit 0x1.
 */
package com.torleren.component_video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.video.Advertising;
import com.torleren.bean.video.HeaderAd;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.component_video.R;

import app.common.base.BR;
import app.common.binding.ImageBindingAdapter;

public class ItemVideoDetailBindingImpl extends ItemVideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 22 slots cover every view mapBindings records. Index 1 is the view the talker layout
        // is included into, and the included binding lands in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"include_fragment_video_detail_talker"},
            new int[] {13},
            new int[] {R.layout.include_fragment_video_detail_talker});
        // Views found only by id occupy slots 14 to 21; the lower slots hold the root and the
        // views found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_brotherHeader, 14);
        sViewsWithIds.put(R.id.iv_background, 15);
        sViewsWithIds.put(R.id.cl_title, 16);
        sViewsWithIds.put(R.id.tv_speechTitle, 17);
        sViewsWithIds.put(R.id.iv_show, 18);
        sViewsWithIds.put(R.id.tv_numLecture, 19);
        sViewsWithIds.put(R.id.rv_brotherVideos, 20);
        sViewsWithIds.put(R.id.tv_rich, 21);
    }
    /**
     * Starts with every bit set, so a binding is pending before the constructor's invalidateAll
     * narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView3;

    public ItemVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included binding, which onFieldChange
        // receives as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (com.torleren.component_video.databinding.IncludeFragmentVideoDetailTalkerBinding) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (com.blue.view.CommonShapeTextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (cn.carbs.android.expandabletextview.library.ExpandableTextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (com.blue.view.CommonShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.flNotAllowPlay.setTag(null);
        // Registers the included binding as contained, so a rebind requested by it is routed
        // through this binding.
        setContainedBinding(this.includeTalker);
        this.ivHeaderAd.setTag(null);
        this.llAdvertising.setTag(null);
        this.llTalker.setTag(null);
        // The root and the views in slots 3 and 5 have no field in the base class, so they are
        // kept here: mboundView1 holds slot 3 and mboundView3 holds slot 5.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[5];
        this.mboundView3.setTag(null);
        this.tvAdvertisingContent.setTag(null);
        this.tvAdvertisingButton.setTag(null);
        this.tvPlayCount.setTag(null);
        this.tvSummary.setTag(null);
        this.tvPaper.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the talker
        // header.
        includeTalker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings remain pending while the included binding has work of its own, even if this
        // binding's flags are clear.
        if (includeTalker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Bit 0x2 is inside the 0x6 mask, so the next pass recomputes every view below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markTalkerDirty((com.torleren.component_video.databinding.IncludeFragmentVideoDetailTalkerBinding) object, fieldId);
        }
        return false;
    }
    private boolean markTalkerDirty(IncludeFragmentVideoDetailTalkerBinding Talker, int fieldId) {
        // Only a BR._all notification marks the talker dirty; a change to a single property of it
        // returns false and sets nothing. Bit 0x1 lies outside the 0x6 mask, so it keeps
        // hasPendingBindings true without refreshing this layout's own views.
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
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a setter running during the pass leaves
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoDetailInfo videoDetailInfo = mVideoDetailInfo;
        int videoDetailInfoIsAllowPlayGoneViseVisible = 0;
        String videoViewsStringVideoDetailPlayCountVideoDetailInfoViewCounter = null;
        String videoDetailInfoAdvertisingContent = null;
        String videoDetailInfoAdvertisingButton = null;
        int videoDetailInfoHeaderAdNullGoneVisible = 0;
        int videoViewsAdvPageNullGoneVisible = 0;
        String videoDetailInfoSummary = null;
        String videoDetailInfoTitle = null;
        int videoDetailInfoPaperIdNullGoneVisible = 0;
        String videoDetailInfoHeaderAdImg = null;
        int summaryLengthPositiveGoneVisible = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                boolean videoDetailInfoIsAllowPlay = false;
                String videoDetailInfoViewCounter = null;
                String videoDetailInfoPaperId = null;
                Advertising videoDetailInfoAdvertising = null;
                HeaderAd videoDetailInfoHeaderAd = null;

                // With a null object every read stays at its default: allowPlay false, and all
                // strings and ad objects null.
                if (videoDetailInfo != null) {
                    // read videoDetailInfo.allowPlay
                    videoDetailInfoIsAllowPlay = videoDetailInfo.isAllowPlay();
                    // read videoDetailInfo.viewCounter
                    videoDetailInfoViewCounter = videoDetailInfo.getViewCounter();
                    // read videoDetailInfo.title
                    videoDetailInfoTitle = videoDetailInfo.getTitle();
                    // read videoDetailInfo.paper_id
                    videoDetailInfoPaperId = videoDetailInfo.getPaper_id();
                    // read videoDetailInfo.advertising
                    videoDetailInfoAdvertising = videoDetailInfo.getAdvertising();
                    // read videoDetailInfo.summary
                    videoDetailInfoSummary = videoDetailInfo.getSummary();
                    // read videoDetailInfo.header_ad
                    videoDetailInfoHeaderAd = videoDetailInfo.getHeader_ad();
                }
            // allowPlay is inverted: true hides flNotAllowPlay and mboundView1 with GONE, while
            // false or a null object shows them.
            if((dirtyFlags & 0x6L) != 0) {
                if(videoDetailInfoIsAllowPlay) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read videoDetailInfo.allowPlay ? View.GONE : View.VISIBLE
                videoDetailInfoIsAllowPlayGoneViseVisible = videoDetailInfoIsAllowPlay ? View.GONE : View.VISIBLE;
        // read context.resources.getString(R.string.videoDetail_playCount, videoDetailInfo.viewCounter)
        videoViewsStringVideoDetailPlayCountVideoDetailInfoViewCounter = tvPlayCount.getResources().getString(R.string.videoDetail_playCount, videoDetailInfoViewCounter);
                // read videoDetailInfo.header_ad != null
                boolean videoDetailInfoHeaderAdNull = videoDetailInfoHeaderAd != null;
            if((dirtyFlags & 0x6L) != 0) {
                if(videoDetailInfoHeaderAdNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Example: paper id "42" has length 2, so tvPaper is VISIBLE; null or "" leaves
                // length 0 and tvPaper GONE.
                int videoDetailInfoPaperIdLength = videoDetailInfoPaperId != null ? videoDetailInfoPaperId.length() : 0;
                String videoDetailInfoAdvertisingPage = null;
        // Content and button texts stay null without an advertising object. llAdvertising is shown
        // only when its page is non-null, whatever the content or button hold.
        if (videoDetailInfoAdvertising != null) {
            // read videoDetailInfo.advertising.page
            videoDetailInfoAdvertisingPage = videoDetailInfoAdvertising.getPage();
            // read videoDetailInfo.advertising.content
            videoDetailInfoAdvertisingContent = videoDetailInfoAdvertising.getContent();
            // read videoDetailInfo.advertising.button
            videoDetailInfoAdvertisingButton = videoDetailInfoAdvertising.getButton();
        }
                // The summary is set as text even when empty; only its visibility depends on the
                // length, and it is GONE at 0.
                int videoDetailInfoSummaryLength = videoDetailInfoSummary != null ? videoDetailInfoSummary.length() : 0;
                // read videoDetailInfo.header_ad.img
                videoDetailInfoHeaderAdImg = videoDetailInfoHeaderAd != null ? videoDetailInfoHeaderAd.getImg() : null;
                // read videoDetailInfo.header_ad != null ? View.VISIBLE : View.GONE
                videoDetailInfoHeaderAdNullGoneVisible = videoDetailInfoHeaderAdNull ? View.VISIBLE : View.GONE;
                // read videoDetailInfo.paper_id?.length() > 0
                boolean videoDetailInfoPaperIdNull = videoDetailInfoPaperIdLength > 0;
                // read videoDetailInfo.advertising.page != null
                boolean videoViewsAdvPageNull = videoDetailInfoAdvertisingPage != null;
                // read videoDetailInfo.summary?.length() > 0
                boolean videoDetailInfoSummaryLengthPositive = videoDetailInfoSummaryLength > 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(videoDetailInfoPaperIdNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(videoViewsAdvPageNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(videoDetailInfoSummaryLengthPositive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                videoDetailInfoPaperIdNullGoneVisible = videoDetailInfoPaperIdNull ? View.VISIBLE : View.GONE;
                videoViewsAdvPageNullGoneVisible = videoViewsAdvPageNull ? View.VISIBLE : View.GONE;
                summaryLengthPositiveGoneVisible = videoDetailInfoSummaryLengthPositive ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.flNotAllowPlay.setVisibility(videoDetailInfoIsAllowPlayGoneViseVisible);
            VdsAgent.onSetViewVisibility(this.flNotAllowPlay, videoDetailInfoIsAllowPlayGoneViseVisible);
            // Handing the same object to the included binding marks it dirty; its own pass runs at
            // the end through executeBindingsOn.
            this.includeTalker.setVideoDetailInfo(videoDetailInfo);
            // ivHeaderAd and mboundView3 share one visibility: VISIBLE when header_ad is non-null,
            // GONE otherwise. loadImage receives its img string, null when there is no header ad,
            // together with the video_detail_recommend drawable.
            this.ivHeaderAd.setVisibility(videoDetailInfoHeaderAdNullGoneVisible);
            ImageBindingAdapter.loadImage(this.ivHeaderAd, videoDetailInfoHeaderAdImg, AppCompatResources.getDrawable(ivHeaderAd.getContext(), R.drawable.video_detail_recommend));
            this.llAdvertising.setVisibility(videoViewsAdvPageNullGoneVisible);
            VdsAgent.onSetViewVisibility(this.llAdvertising, videoViewsAdvPageNullGoneVisible);
            this.mboundView1.setVisibility(videoDetailInfoIsAllowPlayGoneViseVisible);
            VdsAgent.onSetViewVisibility(this.mboundView1, videoDetailInfoIsAllowPlayGoneViseVisible);
            this.mboundView3.setVisibility(videoDetailInfoHeaderAdNullGoneVisible);
            VdsAgent.onSetViewVisibility(this.mboundView3, videoDetailInfoHeaderAdNullGoneVisible);
            TextViewBindingAdapter.setText(this.tvAdvertisingContent, videoDetailInfoAdvertisingContent);
            TextViewBindingAdapter.setText(this.tvAdvertisingButton, videoDetailInfoAdvertisingButton);
            // The play count text is the videoDetail_playCount string formatted with the view
            // counter, built from tvPlayCount's resources.
            TextViewBindingAdapter.setText(tvPlayCount, videoViewsStringVideoDetailPlayCountVideoDetailInfoViewCounter);
            TextViewBindingAdapter.setText(this.tvSummary, videoDetailInfoSummary);
            this.tvSummary.setVisibility(summaryLengthPositiveGoneVisible);
            VdsAgent.onSetViewVisibility(this.tvSummary, summaryLengthPositiveGoneVisible);
            this.tvPaper.setVisibility(videoDetailInfoPaperIdNullGoneVisible);
            VdsAgent.onSetViewVisibility(this.tvPaper, videoDetailInfoPaperIdNullGoneVisible);
            TextViewBindingAdapter.setText(this.tvTitle, videoDetailInfoTitle);
        }
        // This sits outside the dirty check, so the talker header is asked to execute its pending
        // bindings every time this binding executes.
        executeBindingsOn(includeTalker);
    }
    /**
     * The included binding receives the same lifecycle owner, so both layouts share one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTalker.setLifecycleOwner(lifecycleOwner);
    }

}
