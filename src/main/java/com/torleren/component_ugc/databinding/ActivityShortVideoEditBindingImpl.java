/*
 * Concrete binding for the edit screen: it maps the inflated view tree into slots and tracks
 * whether a rebind is due. The constructor first resolves a six-slot array from the root, holding
 * the toolbar include and four views with ids. It then hands those views to the abstract parent
 * and registers the toolbar as a contained binding. mDirtyFlags records pending work:
 * invalidateAll and toolbar changes set bits, hasPendingBindings reads them, and executeBindings
 * clears them before re-running the toolbar's bindings.
 */
package com.torleren.component_ugc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.component_ugc.R;

import com.torleren.BR;

public class ActivityShortVideoEditBindingImpl extends ActivityShortVideoEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root, 1 is the included toolbar, and 2 to 5 are the views with ids
    // listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits directly under the root view (index 0), and its binding is stored in slot
    // 1.
    sIncludes.setIncludes(0, 
        new String[] {"short_video_toolbar"},
        new int[] {1},
        new int[] {R.layout.short_video_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_bottomMask, 2);
    sViewsWithIds.put(R.id.iv_filter, 3);
    sViewsWithIds.put(R.id.iv_mix, 4);
    sViewsWithIds.put(R.id.preview, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityShortVideoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the array by slot, and the casts in the private constructor depend on
    // these exact indexes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityShortVideoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.torleren.component_ugc.databinding.ShortVideoToolbarBinding) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.opengl.GLSurfaceView) bindings[5]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The layout tag is no longer needed once mapping is done, so it is cleared. setRootTag then
    // attaches this binding to the root.
    this.mboundView0.setTag(null);
    // Registering the toolbar lets its changes reach onFieldChange as local field 0.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 marks a full invalidation. The toolbar is invalidated too, so both bindings rebind
        // together.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar counts as pending here, even when this binding's own
    // flags are clear.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same lifecycle owner, so it observes under the same lifecycle as this
    // binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.torleren.component_ugc.databinding.ShortVideoToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.torleren.component_ugc.databinding.ShortVideoToolbarBinding ToolbarArg, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0. Any other field id sets nothing and returns
    // false.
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
    synchronized(this) {
      // The flags are cleared under the lock before the toolbar pass runs. A change made during
      // that pass sets them again for the next round.
      mDirtyFlags = 0;
    }
    // batch finished
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
