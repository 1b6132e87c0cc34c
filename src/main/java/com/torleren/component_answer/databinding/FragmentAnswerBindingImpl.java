/*
 * Implements the fragment_answer binding. A static table maps eleven view ids and two include
 * slots to indexes in the array that mapBindings fills from the inflated tree, and the constructor
 * hands those entries to the superclass by index. The layout declares no variables, so the only
 * state is mDirtyFlags, a bit set guarded by this object's monitor. Bit 0x1 marks the winner
 * include, 0x2 the question include and 0x4 the whole binding. invalidateAll, setLifecycleOwner,
 * hasPendingBindings and executeBindings each forward to both included bindings, so the includes
 * invalidate, observe and execute together with this one.
 */
package com.torleren.component_answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.BR;

public class FragmentAnswerBindingImpl extends FragmentAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: index 0 is the root, 1 and 2 are the includes, and 3 to 13 are the
        // id-bearing views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The includes sit directly under the root at index 0. Tag names, binding indexes 1 and 2,
        // and layout ids are paired by position across the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"include_answer_question", "include_answer_winner"},
            new int[] {1, 2},
            new int[] {com.torleren.component_answer.R.layout.include_answer_question,
                com.torleren.component_answer.R.layout.include_answer_winner});
        // Maps each view id to its slot in the bindings array. For example, iv_ad0 goes to slot 7,
        // which the constructor then casts to ImageView for ivAd0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torleren.component_answer.R.id.iv_back, 3);
        sViewsWithIds.put(com.torleren.component_answer.R.id.tv_revive, 4);
        sViewsWithIds.put(com.torleren.component_answer.R.id.iv_share, 5);
        sViewsWithIds.put(com.torleren.component_answer.R.id.tv_onlineCount, 6);
        sViewsWithIds.put(com.torleren.component_answer.R.id.iv_ad0, 7);
        sViewsWithIds.put(com.torleren.component_answer.R.id.iv_ad1, 8);
        sViewsWithIds.put(com.torleren.component_answer.R.id.lv_chatRoom, 9);
        sViewsWithIds.put(com.torleren.component_answer.R.id.tv_newChat, 10);
        sViewsWithIds.put(com.torleren.component_answer.R.id.sc_log, 11);
        sViewsWithIds.put(com.torleren.component_answer.R.id.tv_log, 12);
        sViewsWithIds.put(com.torleren.component_answer.R.id.iv_comment, 13);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4 before the
     * first rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 14 entries, indexed as in sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local observable field count, matching ids 0 and 1 in onFieldChange. Each array
        // entry is cast to the type its slot was mapped for, so the argument order must follow the
        // superclass constructor.
        super(bindingComponent, root, 2
            , (com.torleren.component_answer.databinding.IncludeAnswerQuestionBinding) bindings[1]
            , (com.torleren.component_answer.databinding.IncludeAnswerWinnerBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ListView) bindings[9]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Registers each include as a contained binding of this one, which connects its changes
        // and rebinds to this parent.
        setContainedBinding(this.includeQuestion);
        setContainedBinding(this.includeWinner);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that the layout left on the root view once mapping has consumed it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts in the fully dirty state so that the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the whole-binding bit; the includes are
                // invalidated separately just after.
                mDirtyFlags = 0x4L;
        }
        includeQuestion.invalidateAll();
        includeWinner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first. Otherwise either include with pending work makes
            // this true, so flags of 0 with a pending question include still return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeQuestion.hasPendingBindings()) {
            return true;
        }
        if (includeWinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; the method stores nothing and returns true for every
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeQuestion.setLifecycleOwner(lifecycleOwner);
        includeWinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the winner include and 1 is the question include; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeWinner((com.torleren.component_answer.databinding.IncludeAnswerWinnerBinding) object, fieldId);
            case 1 :
                return onChangeQuestion((com.torleren.component_answer.databinding.IncludeAnswerQuestionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWinner(com.torleren.component_answer.databinding.IncludeAnswerWinnerBinding IncludeAnswerWinner, int fieldId) {
        // Only the whole-object notification BR._all sets the winner bit. A single-property change
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion(com.torleren.component_answer.databinding.IncludeAnswerQuestionBinding IncludeAnswerQuestion, int fieldId) {
        // Same rule as onChangeWinner, setting bit 0x2 for the question include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the includes run, so a change arriving
            // during their execution sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so binding consists only of executing the two
        // includes.
        executeBindingsOn(includeQuestion);
        executeBindingsOn(includeWinner);
    }
}
