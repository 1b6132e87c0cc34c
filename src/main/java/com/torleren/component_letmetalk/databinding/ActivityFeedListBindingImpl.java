/*
 * Concrete binding for the feed list screen that writes a LiveSubject's title, summary, cover URL
 * and view count into the header views. The constructor gathers the layout's 13 views into an
 * array, hands them to the base class, clears their binding tags and then calls invalidateAll to
 * schedule the first pass. setLiveSubject and invalidateAll set bits in mDirtyFlags under the
 * object lock. executeBindings takes and clears those bits, then reads the subject and writes the
 * views. No observable fields are tracked, so only a new setLiveSubject call or invalidateAll
 * refreshes the views.
 */
package com.torleren.component_letmetalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.component_letmetalk.R;
import com.torleren.widget.DisPagerView;

import com.torleren.BR;
import com.torleren.viewModel.ImageViewBindingsKtKt;

public class ActivityFeedListBindingImpl extends ActivityFeedListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slots 6 to 12 are found by id, slots 1 to
        // 5 hold the views located through their binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.cl_header, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.vp_content, 9);
        sViewsWithIds.put(R.id.fab_menu, 10);
        sViewsWithIds.put(R.id.fab_live, 11);
        sViewsWithIds.put(R.id.fab_upload, 12);
    }

    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    public ActivityFeedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: the root, five views that receive values, and
        // seven views reached only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFeedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (FixCollapsingToolbarLayout) bindings[1]
            , (FloatingActionButton) bindings[11]
            , (FloatingActionMenu) bindings[10]
            , (FloatingActionButton) bindings[12]
            , (ImageView) bindings[2]
            , (Toolbar) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (DisPagerView) bindings[9]
            );
        // Clearing the tags removes the binding markers once the views have been found, leaving
        // each view's tag free for other uses.
        this.collapsingToolbar.setTag(null);
        this.coverImage.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        this.pvCountText.setTag(null);
        // Records this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Flag 1 (0x2) makes the first executeBindings write every view, even before any subject
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing replaces the all-ones starting value with just the
                // invalidate bit, which lies inside the 0x3 mask that executeBindings checks.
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
        // Only the liveSubject id is accepted, and any other id returns false. A value of another
        // type throws ClassCastException at the cast.
        if (BR.liveSubject == variableId) {
            setLiveSubject((LiveSubject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveSubject(@Nullable LiveSubject LiveSubject) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.mLiveSubject = LiveSubject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding, then requestRebind schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(BR.liveSubject);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change, and false means
        // that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setLiveSubject call that arrives while
        // the views are being written sets a fresh bit and triggers another pass, so it is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetPvcounter = null;
        java.lang.String textResourcesStringLiveTopicTopic0 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetSummary = null;
        LiveSubject liveSubject = mLiveSubject;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetLargeCover = null;
        java.lang.String stringFormatViewPagerResourcesStringLiveTopicFeedTitlePvCo = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetTitle = null;

        // Either flag triggers the full update. For example, after setLiveSubject the flags are
        // 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null subject all four values stay null. The two formatted strings are
                // still built, with null as their argument, and the views receive those results.
                if (liveSubject != null) {
                    // read liveSubject.pvcounter
                    androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetPvcounter = liveSubject.getPvcounter();
                    // read liveSubject.summary
                    androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetSummary = liveSubject.getSummary();
                    // read liveSubject.large_cover
                    androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetLargeCover = liveSubject.getLarge_cover();
                    // read liveSubject.title
                    androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetTitle = liveSubject.getTitle();
                }


                // read @string/liveTopic_topic
                textResourcesStringLiveTopicTopic0 = collapsingToolbar.getResources().getString(R.string.liveTopic_topic, androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetTitle);
                // read @string/liveTopicFeed_titlePvCount
                stringFormatViewPagerResourcesStringLiveTopicFeedTitlePvCo = pvCountText.getResources().getString(R.string.liveTopicFeed_titlePvCount, androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetPvcounter);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The collapsing toolbar shows the title wrapped in the liveTopic_topic string, while
            // titleText gets the raw title.
            this.collapsingToolbar.setTitle(textResourcesStringLiveTopicTopic0);
            // The cover URL goes to the image adapter with a null third argument, and on API 21
            // and above it is also set as the transition name of the image.
            ImageViewBindingsKtKt.setImageUrl(this.coverImage, androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetLargeCover, null);
            // transition names need API 21
            if (getBuildSdkInt() >= 21) {
                this.coverImage.setTransitionName(androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetLargeCover);
            }
            TextViewBindingAdapter.setText(this.summaryText, androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetSummary);
            TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxLiveSubjectGetTitle);
            TextViewBindingAdapter.setText(this.pvCountText, stringFormatViewPagerResourcesStringLiveTopicFeedTitlePvCo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveSubject
        flag 1 (0x2L): null
    flag mapping end*/
}
