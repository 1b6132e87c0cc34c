/*
 * Binds a WinnerInfo to an included layout: a ConstraintLayout root that is visible only while a
 * WinnerInfo is set, and a TextView (tvWrong) showing the answer_winnerCount string formatted with
 * the info's count. Setting the variable directly or through setVariable sets bit 0x1 in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears the flags under the
 * object's lock, then recomputes visibility and text when bit 0x1 or the full-refresh bit 0x2 is
 * set. The RecyclerView with id rv_content is handed to the base class but receives no bound
 * values.
 */
package com.torleren.component_answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_answer.R;

import com.torleren.BR;

public class IncludeAnswerWinnerBindingImpl extends IncludeAnswerWinnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts rv_content into slot 2 of the three-slot array that mapBindings fills, which is
        // where the constructor reads the RecyclerView from.
        sViewsWithIds.put(R.id.rv_content, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeAnswerWinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeAnswerWinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags these two views carried when mapBindings collected them, then setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.tvWrong.setTag(null);
        setRootTag(root);
        // Forces a first pass: the full-refresh bit makes executeBindings fill both views before
        // any WinnerInfo is set, giving a GONE root and a text formatted with a count of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value of
                // mDirtyFlags; 0x2 alone is enough because it passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.winnerInfo == variableId) {
            setWinnerInfo((com.torleren.bean.answer.WinnerInfo) variable);
        }
        else {
            // An unknown variable id changes no state and is reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWinnerInfo(@Nullable com.torleren.bean.answer.WinnerInfo WinnerInfo) {
        // The field is written before the flag is raised, so a pass that sees bit 0x1 reads the
        // new value when it copies mWinnerInfo.
        this.mWinnerInfo = WinnerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.winnerInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the base class is 0, so no observable objects are watched
        // and nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass raises a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int winnerInfoCount = 0;
        boolean winnerInfoIsNull = false;
        java.lang.String tvWrongAndroidStringAnswerWinnerCountWinnerInfoCount = null;
        com.torleren.bean.answer.WinnerInfo winnerInfo = this.mWinnerInfo;
        int winnerInfoIsNullViewGONEViewVISIBLE = 0;

        // The 0x3 mask matches either a new WinnerInfo (0x1) or a full refresh (0x2); with
        // neither, both views keep their current values.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (winnerInfo) == (null)
                winnerInfoIsNull = (winnerInfo) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(winnerInfoIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                if (winnerInfo != null) {
                    // read winnerInfo.count
                    winnerInfoCount = winnerInfo.getCount();
                }
                else {
                    // A null WinnerInfo gives count 0, so the text is still formatted while the
                    // root is hidden; a WinnerInfo with count 3 gives VISIBLE and the string
                    // formatted with 3.
                    winnerInfoCount = 0;
                }

                // read (winnerInfo) == (null) ? View.GONE : View.VISIBLE
                winnerInfoIsNullViewGONEViewVISIBLE = winnerInfoIsNull ? View.GONE : View.VISIBLE;
                // read @string/answer_winnerCount(winnerInfo.count)
                tvWrongAndroidStringAnswerWinnerCountWinnerInfoCount = this.tvWrong.getResources().getString(R.string.answer_winnerCount, winnerInfoCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(winnerInfoIsNullViewGONEViewVISIBLE);
            // VdsAgent.onSetViewVisibility receives the same view and value right after the
            // visibility change.
            VdsAgent.onSetViewVisibility(this.mboundView0, winnerInfoIsNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWrong, tvWrongAndroidStringAnswerWinnerCountWinnerInfoCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): winnerInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): (winnerInfo) == (null) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): (winnerInfo) == (null) ? View.GONE : View.VISIBLE
      flag mapping end*/
}
