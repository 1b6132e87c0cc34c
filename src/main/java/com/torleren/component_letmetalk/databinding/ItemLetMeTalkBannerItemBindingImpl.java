/*
 * Binds one LiveSubject and one click listener onto a banner item made of a cover image and three
 * text views. Each setter stores its value, sets a dirty bit under the instance lock and requests
 * a rebind. executeBindings then takes and clears those bits and pushes only the values whose bits
 * are set. Bit 0x1 marks the subject, 0x2 the listener and 0x4 a full invalidation. Because
 * executeBindings reads the fields when it runs, the most recent setter values are the ones shown.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.component_letmetalk.R;
import com.torleren.widget.OutlineClipImageView;

import com.torleren.viewModel.ImageViewBindingsKtKt;
import com.torleren.BR;

public class ItemLetMeTalkBannerItemBindingImpl extends ItemLetMeTalkBannerItemBinding  {

    /**
     * Both tables are null, so no included layouts or id-only views are mapped, and every slot of
     * the bindings array comes from a bound view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLetMeTalkBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 is the root ConstraintLayout, slot 1 the
        // cover image, and slots 2 to 4 the text views in the order given to the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLetMeTalkBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed here is the local field count: no observable is watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (OutlineClipImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags that mapBindings read leaves each view's tag free for other use.
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.metaText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 falls inside both masks
                // tested in executeBindings (0x5 and 0x6), so every view is refreshed.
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
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.liveSubject == variableId) {
            setLiveSubject((com.torleren.bean.liveTopic.LiveSubject) variable);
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
    public void setLiveSubject(@Nullable com.torleren.bean.liveTopic.LiveSubject LiveSubject) {
        // The field is written outside the lock and only the flag inside it. executeBindings
        // rereads the field after taking the flags, so it still sees the new value.
        this.mLiveSubject = LiveSubject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liveSubject);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no change is ever accepted here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // this pass sets its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torleren.bean.liveTopic.LiveSubject liveSubject = this.mLiveSubject;
        java.lang.String liveSubjectTopiccounter = null;
        java.lang.String liveSubjectTitle = null;
        java.lang.String liveSubjectMetaTextResourcesGetStringMainMainLiveSubjectTitleLiveSubjectTitle = null;
        java.lang.String liveSubjectSummary = null;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String liveSubjectPvcounter = null;
        java.lang.String liveSubjectTitleTextResourcesGetStringMainMainLiveSubjectPvTopicCountLiveSubjectPvcounterLiveSubjectTopiccounter = null;
        java.lang.String liveSubjectLarge_cover = null;

        // Mask 0x5 is subject-changed or full invalidation. Example: after only setClickListener
        // the flags are 0x2, 0x2 & 0x5 is 0, so the texts and image are not touched, while 0x2 &
        // 0x6 is 0x2 and the listener is set.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null subject every field stays null, yet both format strings below are
                // still built, using null arguments.
                if (liveSubject != null) {
                    // read liveSubject.topiccounter
                    liveSubjectTopiccounter = liveSubject.getTopiccounter();
                    // read liveSubject.title
                    liveSubjectTitle = liveSubject.getTitle();
                    // read liveSubject.summary
                    liveSubjectSummary = liveSubject.getSummary();
                    // read liveSubject.pvcounter
                    liveSubjectPvcounter = liveSubject.getPvcounter();
                    // read liveSubject.large_cover
                    liveSubjectLarge_cover = liveSubject.getLarge_cover();
                }


                // read metaText.getResources().getString(R.string.mainMain_liveSubject_title, liveSubject.title)
                liveSubjectMetaTextResourcesGetStringMainMainLiveSubjectTitleLiveSubjectTitle = this.metaText.getResources().getString(R.string.mainMain_liveSubject_title, liveSubjectTitle);
                // read titleText.getResources().getString(R.string.mainMain_liveSubject_pvTopicCount, liveSubject.pvcounter, liveSubject.topiccounter)
                liveSubjectTitleTextResourcesGetStringMainMainLiveSubjectPvTopicCountLiveSubjectPvcounterLiveSubjectTopiccounter = this.titleText.getResources().getString(R.string.mainMain_liveSubject_pvTopicCount, liveSubjectPvcounter, liveSubjectTopiccounter);
        }
        // Mask 0x6 is listener-changed or full invalidation. The listener goes only on the cover
        // image, not on the whole row.
        if ((dirtyFlags & 0x6L) != 0) {

            this.coverImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setTransitionName exists only from API 21, so older builds skip it. The cover URL
            // doubles as the transition name.
            if (getBuildSdkInt() >= 21) { this.coverImage.setTransitionName(liveSubjectLarge_cover); }
            // The same drawable is passed to setImageUrl each time the subject changes.
            ImageViewBindingsKtKt.setImageUrl(this.coverImage, liveSubjectLarge_cover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.video_detail_recommend));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, liveSubjectTitleTextResourcesGetStringMainMainLiveSubjectPvTopicCountLiveSubjectPvcounterLiveSubjectTopiccounter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, liveSubjectSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metaText, liveSubjectMetaTextResourcesGetStringMainMainLiveSubjectTitleLiveSubjectTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
