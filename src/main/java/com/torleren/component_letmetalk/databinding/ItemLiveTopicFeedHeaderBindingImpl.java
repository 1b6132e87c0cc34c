/*
 * Writes a LiveSubject's topiccounter, formatted through a string resource, into the header's
 * count text. setSubject stores the subject, sets bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings acts when either bit is set (mask 0x3), and it takes and clears
 * the bits under a lock. The tab container and the two labels have no bound expressions; they
 * reach the base class only through id-to-slot entries.
 */
package com.torleren.component_letmetalk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.component_letmetalk.R;

import com.torleren.BR;

public class ItemLiveTopicFeedHeaderBindingImpl extends ItemLiveTopicFeedHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These map layout ids to binding slots 2, 3 and 4, so mapBindings places those views even
        // though no expression uses them.
        sViewsWithIds.put(R.id.rg_tab, 2);
        sViewsWithIds.put(R.id.rb_time, 3);
        sViewsWithIds.put(R.id.rb_like, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemLiveTopicFeedHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five slots: 0 is the root FrameLayout, 1 is the count text, and 2 to 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLiveTopicFeedHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order follows the base constructor: slot 4 becomes likeRadio, slot 3 timeRadio and
        // slot 2 tabGroup.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so the count text is rewritten on the next pass.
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
        // Only BR.subject is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.subject == variableId) {
            setSubject((com.torleren.bean.liveTopic.LiveSubject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubject(@Nullable com.torleren.bean.liveTopic.LiveSubject Subject) {
        // The field is stored before the flag, so the pending pass sees the new subject.
        this.mSubject = Subject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subject);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing here reacts to field changes.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together, so a setter running concurrently gets
            // its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subjectTopiccounter = null;
        com.torleren.bean.liveTopic.LiveSubject subject = mSubject;

        if ((dirtyFlags & 0x3L) != 0) {
            // read subject.topiccounter
            subjectTopiccounter = (subject!= null) ? subject.getTopiccounter() : null;


            // The formatted text replaces the raw counter; a counter of "12" yields the
            // liveTopicFeed_videoCount text with "12" substituted.
            subjectTopiccounter = mboundView1.getResources().getString(R.string.liveTopicFeed_videoCount, subjectTopiccounter);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subjectTopiccounter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subject
        flag 1 (0x2L): null
    flag mapping end*/
}
