/*
 * Concrete binding for the preview screen that only looks up views. It has no include and no
 * observed fields, so its dirty-flag bookkeeping uses a single bit. The constructor maps six slots
 * from the root, with the root at 0 and the five views with ids at 1 to 5. It passes them to the
 * parent in the parent's argument order and then marks itself for rebinding. executeBindings has
 * no expressions to evaluate and only clears the flag.
 */
package com.torleren.component_ugc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_ugc.R;

public class ActivityShortVideoPreviewBindingImpl extends ActivityShortVideoPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the bindings[] indexes read in the private constructor. For
    // example, slot 5 is iv_back and becomes the parent's ivBack.
    sViewsWithIds.put(R.id.vv_shortVideoPreview_player, 1);
    sViewsWithIds.put(R.id.tv_publish, 2);
    sViewsWithIds.put(R.id.iv_edit, 3);
    sViewsWithIds.put(R.id.iv_save, 4);
    sViewsWithIds.put(R.id.iv_back, 5);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityShortVideoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityShortVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.torleren.widget.video.IjkShortVideoPreviewVideoHelpView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The layout tag is removed from the root FrameLayout, and setRootTag then links the root to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, and it stands for a full invalidation.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no field is ever registered, so there is no change to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
