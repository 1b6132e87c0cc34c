/*
 * Implements the course bundle payment row binding. It holds a LinearLayout root and two text
 * views, and writes a Course's title into the first and a formatted price string into the second.
 * Dirty state is a long guarded by the instance lock. setCourse and invalidateAll set bits and
 * request a rebind, and executeBindings takes and clears the bits before updating both views. The
 * price text comes from the courseBundlePay_price string resource with the course's total amount
 * as its format argument.
 */
package com.torleren.component_list.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.component_list.R;

import app.binding.ids.BindingIds;

public class ItemCourseBundlePayBindingImpl extends ItemCourseBundlePayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so both tables are null and mapBindings fills
        // just the three slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemCourseBundlePayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCourseBundlePayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No extra view fields and zero observed local fields are passed to the base class.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind so both texts are set even if setCourse is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending course bit, since 0x2 already forces every view
                // to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending; the field's initial all-ones value counts until the
            // constructor's invalidateAll sets it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the course id is accepted; other ids return false and change nothing.
        if (BindingIds.course == variableId) {
            setCourse((com.torleren.bean.course.Course) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.torleren.bean.course.Course Course) {
        // Stored before the flag, notification and rebind request, so the rebind reads this value.
        this.course = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.course);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setCourse during binding sets a new bit and triggers
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxCourseTitle = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxCourseTotalAmount = null;
        // A single read keeps title and price consistent with one course.
        com.torleren.bean.course.Course Course = course;
        java.lang.String AndroidXDatabindingViewDataBindingSafeUnboxCourseTotalAmountMboundView2AndroidStringCourseBundlePayPrice = null;

        // Either bit (0x1 new course, 0x2 invalidate) satisfies the 0x3 mask and recomputes both
        // values.
        if ((dirtyFlags & 0x3L) != 0) {



                    // When course is null, title and amount remain null.
                    if (Course != null) {
                        // read Course.title
                        androidXDatabindingViewDataBindingSafeUnboxCourseTitle = Course.getTitle();
                        // read Course.totalAmount
                        androidXDatabindingViewDataBindingSafeUnboxCourseTotalAmount = Course.getTotal_amount();
                    }


                        // format courseBundlePay_price with Course.totalAmount
                        AndroidXDatabindingViewDataBindingSafeUnboxCourseTotalAmountMboundView2AndroidStringCourseBundlePayPrice = mboundView2.getResources().getString(com.torleren.component_list.R.string.courseBundlePay_price, androidXDatabindingViewDataBindingSafeUnboxCourseTotalAmount);
        }
        // Formatting sits outside the null check, so it runs on every pass, with a null amount
        // when course is null. The resource is resolved through mboundView2's Resources.
        if ((dirtyFlags & 0x3L) != 0) {

            // Title goes to view 1, and the formatted price to view 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidXDatabindingViewDataBindingSafeUnboxCourseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, AndroidXDatabindingViewDataBindingSafeUnboxCourseTotalAmountMboundView2AndroidStringCourseBundlePayPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
