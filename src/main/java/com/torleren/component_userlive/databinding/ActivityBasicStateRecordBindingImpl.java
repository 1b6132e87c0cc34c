/*
 * Implements the activity_basic_state_record binding with dirty bits: setters and observable
 * change callbacks OR bits into mDirtyFlags, requestRebind schedules a pass, and executeBindings
 * takes and clears the bits under the lock and recomputes only the expressions whose masks
 * intersect them. The panelOpened flag of recordState's beautyFacesOption sets the visibility of
 * the add-cover and start includes and of the topic text. liveRoomInfo's topic sets the topic
 * text, and liveRoomInfo also goes to the add-cover include. Included bindings are invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package com.torleren.component_userlive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.bean.viewBean.RecordState;
import com.torleren.component_userlive.R;

import com.torleren.BR;

public class ActivityBasicStateRecordBindingImpl extends ActivityBasicStateRecordBinding {

  /**
   * Declares that view slot 1 hosts the three includes at binding indices 3, 4 and 5; 8 is the
   * total slot count, also passed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that have ids but no expressions still get slots, 6 and 7, so the base class fields can
   * reference them.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Bit meanings: 0x1 beautyFacesOption replaced or fully changed, 0x2 add-cover include, 0x4
   * recordState, 0x8 top include, 0x10 start include, 0x40 liveRoomInfo, 0x80 panelOpened, 0x100
   * everything. Bits 0x200 to 0x1000 are scratch bits that executeBindings sets for branch
   * results. Starting at -1, with all bits set, keeps hasPendingBindings true until the first
   * pass.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
            new String[] {"include_record_top", "include_record_add_cover", "include_record_start"},
            new int[] {3, 4, 5},
            new int[] {R.layout.include_record_top, R.layout.include_record_add_cover, R.layout.include_record_start});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cameraPreview_surfaceView, 6);
    sViewsWithIds.put(R.id.iv_cover, 7);
  }

  public ActivityBasicStateRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills an 8-element array by slot: 0 root
    // FrameLayout, 1 fitWindowLayout, 2 topicText, 3 to 5 include bindings, 6 camera preview, 7
    // cover image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityBasicStateRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of observable slots, matching local field ids 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5
        , (com.torleren.lib_qiniupili.CameraPreviewFrameView) bindings[6]
        , (com.torleren.widget.FitWindowFrameLayout) bindings[1]
        , (com.torleren.component_userlive.databinding.IncludeRecordAddCoverBinding) bindings[4]
        , (com.torleren.component_userlive.databinding.IncludeRecordTopBinding) bindings[3]
        , (com.torleren.component_userlive.databinding.IncludeRecordStartBinding) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (com.blue.view.CommonShapeTextView) bindings[2]
        );
    // The bound views' layout tags are cleared once they are resolved, and setRootTag then marks
    // the root as belonging to this binding.
    this.fitWindowLayout.setTag(null);
    // Linking each include as contained routes a rebind requested by the include through this
    // binding.
    setContainedBinding(this.includeRecordAddCover);
    setContainedBinding(this.includeRecordTop);
    setContainedBinding(this.includeRecordStart);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.topicText.setTag(null);
    setRootTag(root);
    // The constructor ends by marking everything dirty, so the first executeBindings pass fills
    // every view from the current variables, which are null at that point.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is in every mask tested in executeBindings except 0x400, which is reached through
        // 0x140, so this single bit forces every expression to recompute. Plain assignment
        // replaces any bits already pending.
        mDirtyFlags = 0x100L;
    }
    includeRecordTop.invalidateAll();
    includeRecordAddCover.invalidateAll();
    includeRecordStart.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own bits are checked first, then each include, so a pending change anywhere in the tree
    // counts.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeRecordTop.hasPendingBindings()) {
        return true;
    }
    if (includeRecordAddCover.hasPendingBindings()) {
        return true;
    }
    if (includeRecordStart.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches on ids from com.torleren.BR. It returns false for ids this layout doesn't
    // declare, so callers can tell an ignored variable from a set one; BR.onClickLis routes to
    // setOnClickListener.
    boolean variableSet = true;
    if (BR.recordState == variableId) {
      setRecordState((RecordState) variable);
    }
    else if (BR.onClickLis == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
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
  public void setRecordState(@Nullable RecordState RecordState) {
    // Moves the observer in slot 2 from the old RecordState to the new one before storing it, so
    // property changes on the new object reach onChangeRecordState.
    updateRegistration(2, RecordState);
    this.mRecordState = RecordState;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // notifyPropertyChanged tells observers of this binding about the new value, and requestRebind
    // schedules executeBindings.
    notifyPropertyChanged(BR.recordState);
    super.requestRebind();
  }
  @Override
  public void setLiveRoomInfo(@Nullable LiveRoomInfo LiveRoomInfo) {
    // No observer is registered here, so only replacing the LiveRoomInfo reference sets 0x40;
    // changes inside the same object don't trigger a rebind through this binding.
    this.mLiveRoomInfo = LiveRoomInfo;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.liveRoomInfo);
    super.requestRebind();
  }
  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    // Stores the listener only; no dirty bit is set and no rebind is requested.
    this.mOnClickListener = OnClickListener;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The includes get the same owner, so any LiveData in their expressions is observed against
    // it.
    super.setLifecycleOwner(lifecycleOwner);
    includeRecordTop.setLifecycleOwner(lifecycleOwner);
    includeRecordAddCover.setLifecycleOwner(lifecycleOwner);
    includeRecordStart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids match the updateRegistration calls and the include slots. Returning true tells the
    // base class the change matters, and it then requests a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeRecordStateBeautyFacesOption((com.torleren.bean.viewBean.BeautyFacesOption) object, fieldId);
      case 1 :
        return onChangeIncludeRecordAddCover((com.torleren.component_userlive.databinding.IncludeRecordAddCoverBinding) object, fieldId);
      case 2 :
        return onChangeRecordState((com.torleren.bean.viewBean.RecordState) object, fieldId);
      case 3 :
        return onChangeIncludeRecordTop((com.torleren.component_userlive.databinding.IncludeRecordTopBinding) object, fieldId);
      case 4 :
        return onChangeIncludeRecordStart((com.torleren.component_userlive.databinding.IncludeRecordStartBinding) object, fieldId);
    }
    return false;
  }
  /**
   * panelOpened sets 0x80 instead of 0x1, so only panelOpened-dependent work under mask 0x185
   * reruns, and setBeautyFacesOption on the top include under mask 0x105 is skipped.
   */
  private boolean onChangeRecordStateBeautyFacesOption(com.torleren.bean.viewBean.BeautyFacesOption RecordState_beautyFacesOption, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.panelOpened) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeRecordAddCover(com.torleren.component_userlive.databinding.IncludeRecordAddCoverBinding IncludeRecordAddCover, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * A beautyFacesOption change on RecordState sets 0x1, the same bit as replacing the option
   * object, because both require reading the option again and moving the slot 0 observer.
   */
  private boolean onChangeRecordState(com.torleren.bean.viewBean.RecordState RecordState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.beautyFacesOption) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeRecordTop(com.torleren.component_userlive.databinding.IncludeRecordTopBinding IncludeRecordTop, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeRecordStart(com.torleren.component_userlive.databinding.IncludeRecordStartBinding IncludeRecordStart, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags inside the lock means a setter running during this pass sets
      // fresh bits and gets its own later pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    boolean androidxDatabindingViewDataBindingSafeUnboxRecordStateBeautyFacesOptionIsPanelOpened0 = false;
    com.torleren.bean.liveTopic.LiveSubject mLiveRoomInfoTopic = null;
    int UIUtilsGoneVisibleMLiveRoomInfo = 0;
    com.torleren.bean.viewBean.RecordState mRecordState = null;
    java.lang.String Build = null;
    java.lang.String liveTopicTopicText = null;
    java.lang.String mLiveRoomInfoTopicTitle = null;
    boolean mLiveRoomInfoTopicBoolean0 = false;
    com.torleren.bean.viewBean.BeautyFacesOption mRecordStateBeautyFacesOption = null;
    com.torleren.bean.video.LiveRoomInfo mLiveRoomInfo = null;

    mRecordState = this.mRecordState;
    mLiveRoomInfo = this.mLiveRoomInfo;
    // 0x185 covers invalidate-all, panelOpened, recordState and beautyFacesOption, any of which
    // can change the option object or its panelOpened flag.
    if ((dirtyFlags & 0x185L) != 0) {
      if (mRecordState != null) {
        // read RecordState.beautyFacesOption
        mRecordStateBeautyFacesOption = mRecordState.getBeautyFacesOption();
      }
      // Moves the slot 0 observer to the current option, or to null, so panelOpened changes on a
      // newly assigned option are observed and the old option is no longer watched.
      updateRegistration(0, mRecordStateBeautyFacesOption);


      if (mRecordStateBeautyFacesOption != null) {
        // read RecordState.beautyFacesOption.isPanelOpened()
        androidxDatabindingViewDataBindingSafeUnboxRecordStateBeautyFacesOptionIsPanelOpened0 = mRecordStateBeautyFacesOption.isPanelOpened();
      }
      // Example: panelOpened true gives View.GONE, so the add-cover root, the start root and the
      // topic text all hide; panelOpened false or a null option gives View.VISIBLE.
      if ((dirtyFlags & 0x185L) != 0) {
        if (androidxDatabindingViewDataBindingSafeUnboxRecordStateBeautyFacesOptionIsPanelOpened0) {
            dirtyFlags |= 0x1000L;
        } else {
            dirtyFlags |= 0x800L;
        }
      }
      // read safeUnbox(RecordState.beautyFacesOption.isPanelOpened()) ? View.GONE : View.VISIBLE
      UIUtilsGoneVisibleMLiveRoomInfo = ((androidxDatabindingViewDataBindingSafeUnboxRecordStateBeautyFacesOptionIsPanelOpened0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // 0x140 covers invalidate-all or a replaced liveRoomInfo. A null liveRoomInfo leaves the topic
    // null, which selects the choose-topic string.
    if ((dirtyFlags & 0x140L) != 0) {
      if (mLiveRoomInfo != null) {
        // read LiveRoomInfo.topic
        mLiveRoomInfoTopic = mLiveRoomInfo.getTopic();
      }


      // read LiveRoomInfo.topic != null
      mLiveRoomInfoTopicBoolean0 = (mLiveRoomInfoTopic) != (null);
      if ((dirtyFlags & 0x140L) != 0) {
        if (mLiveRoomInfoTopicBoolean0) {
            dirtyFlags |= 0x400L;
        } else {
            dirtyFlags |= 0x200L;
        }
      }
    }
    // The formatted string is built only when the topic is non-null: a topic titled "Music" yields
    // liveTopic_topic formatted with "Music". Otherwise liveTopic_chooseTopic is used below.
    if ((dirtyFlags & 0x400L) != 0) {
        // read LiveRoomInfo.topic.title
        mLiveRoomInfoTopicTitle = ((mLiveRoomInfoTopic) != null) ? (mLiveRoomInfoTopic.getTitle()) : (null);
        // read @string/liveTopic_topic
        liveTopicTopicText = topicText.getResources().getString(com.torleren.component_userlive.R.string.liveTopic_topic, mLiveRoomInfoTopicTitle);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        // read LiveRoomInfo.topic != null ? @string/liveTopic_topic : @string/liveTopic_chooseTopic
        Build = (mLiveRoomInfoTopicBoolean0) ? (liveTopicTopicText) : (topicText.getResources().getString(com.torleren.component_userlive.R.string.liveTopic_chooseTopic));
    }
    // The same visibility value goes to all three views, and each setVisibility is followed by a
    // VdsAgent.onSetViewVisibility call with that view and value.
    if ((dirtyFlags & 0x185L) != 0) {
      android.view.View includeRecordAddCoverRoot = this.includeRecordAddCover.getRoot();
      includeRecordAddCoverRoot.setVisibility(UIUtilsGoneVisibleMLiveRoomInfo);
      VdsAgent.onSetViewVisibility(includeRecordAddCoverRoot, UIUtilsGoneVisibleMLiveRoomInfo);
      android.view.View includeRecordStartRoot = this.includeRecordStart.getRoot();
      includeRecordStartRoot.setVisibility(UIUtilsGoneVisibleMLiveRoomInfo);
      VdsAgent.onSetViewVisibility(includeRecordStartRoot, UIUtilsGoneVisibleMLiveRoomInfo);
      this.topicText.setVisibility(UIUtilsGoneVisibleMLiveRoomInfo);
      VdsAgent.onSetViewVisibility(this.topicText, UIUtilsGoneVisibleMLiveRoomInfo);
    }
    // liveRoomInfo goes to the add-cover include even when null; that include applies it during
    // its own pass.
    if ((dirtyFlags & 0x140L) != 0) {
      this.includeRecordAddCover.setLiveRoomInfo(mLiveRoomInfo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicText, Build);
    }
    // 0x105 excludes 0x80, so a change to panelOpened alone does not set the option on the top
    // include again.
    if ((dirtyFlags & 0x105L) != 0) {
      this.includeRecordTop.setBeautyFacesOption(mRecordStateBeautyFacesOption);
    }
    // Only invalidate-all or a replaced or fully changed recordState passes it to the top include
    // again.
    if ((dirtyFlags & 0x104L) != 0) {
      this.includeRecordTop.setRecordState(mRecordState);
    }
    // The includes run after their variables were set above, so they show this pass's values
    // within the same executeBindings call.
    executeBindingsOn(includeRecordTop);
    executeBindingsOn(includeRecordAddCover);
    executeBindingsOn(includeRecordStart);
  }

}
