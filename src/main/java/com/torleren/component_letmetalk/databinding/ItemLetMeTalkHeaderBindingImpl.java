/*
 * Fills a header row with five included child bindings (three tags, two living items) and a
 * banner. A new topic sets bit 0x20 and requests a rebind. executeBindings then passes the first
 * two entries of topic.live to the two living items and runs every child's pending bindings.
 * Invalidation, pending checks and lifecycle owners are forwarded to all five children, so the
 * header and its children rebind as one unit. Change callbacks from children set bits 0x1 to 0x10,
 * and 0x40 marks a full invalidation.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.BR;

public class ItemLetMeTalkHeaderBindingImpl extends ItemLetMeTalkHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. The five includes hang off the root at index 0 and fill slots 1 to
        // 5, in the layout order listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_main_main_tag", "item_main_main_tag", "item_let_me_talk_living_item", "item_let_me_talk_living_item", "item_main_main_tag"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {com.torleren.component_letmetalk.R.layout.item_main_main_tag, com.torleren.component_letmetalk.R.layout.item_main_main_tag,
                com.torleren.component_letmetalk.R.layout.item_let_me_talk_living_item, com.torleren.component_letmetalk.R.layout.item_let_me_talk_living_item,
                com.torleren.component_letmetalk.R.layout.item_main_main_tag});
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner has only an id and no binding expression, so it is mapped by id into slot 6.
        sViewsWithIds.put(com.torleren.component_letmetalk.R.id.vp_banner, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLetMeTalkHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 to 5 are the included bindings, and slot 6 is the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLetMeTalkHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per child binding. Note the slot order: lastTag comes from slot
        // 5, and secondTag from slot 2.
        super(bindingComponent, root, 5
            , (com.torleren.component_letmetalk.databinding.ItemMainMainTagBinding) bindings[1]
            , (com.torleren.component_letmetalk.databinding.ItemMainMainTagBinding) bindings[5]
            , (com.torleren.component_letmetalk.databinding.ItemMainMainTagBinding) bindings[2]
            , (com.torleren.component_letmetalk.databinding.ItemLetMeTalkLivingItemBinding) bindings[3]
            , (com.torleren.component_letmetalk.databinding.ItemLetMeTalkLivingItemBinding) bindings[4]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[6]
            );
        // Registers each child as contained, so that its change callbacks reach onFieldChange with
        // the local field id of that child.
        setContainedBinding(this.firstTag);
        setContainedBinding(this.lastTag);
        setContainedBinding(this.secondTag);
        setContainedBinding(this.firstLiving);
        setContainedBinding(this.secondLiving);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone falls inside mask 0x60, so the topic values are pushed again. Each
                // child is also invalidated, so it redraws itself.
                mDirtyFlags = 0x40L;
        }
        firstTag.invalidateAll();
        secondTag.invalidateAll();
        firstLiving.invalidateAll();
        secondLiving.invalidateAll();
        lastTag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either this binding has dirty bits or any of the five children still has
        // work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstTag.hasPendingBindings()) {
            return true;
        }
        if (secondTag.hasPendingBindings()) {
            return true;
        }
        if (firstLiving.hasPendingBindings()) {
            return true;
        }
        if (secondLiving.hasPendingBindings()) {
            return true;
        }
        if (lastTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // topic is the only variable this layout accepts. Any other id returns false.
        if (BR.topic == variableId) {
            setTopic((com.torleren.bean.liveTopic.RecommendTopicWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopic(@Nullable com.torleren.bean.liveTopic.RecommendTopicWrapper Topic) {
        this.topic = Topic;
        synchronized(this) {
            // Bit 0x20 makes executeBindings reread topic.live on its next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.topic);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each child, so lifecycle-aware values inside the included layouts
        // follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstTag.setLifecycleOwner(lifecycleOwner);
        this.secondTag.setLifecycleOwner(lifecycleOwner);
        this.firstLiving.setLifecycleOwner(lifecycleOwner);
        this.secondLiving.setLifecycleOwner(lifecycleOwner);
        this.lastTag.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow registration order: 0 firstTag, 1 secondTag, 2 firstLiving, 3 lastTag,
        // 4 secondLiving. This is not the order of the fields.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstTag((com.torleren.component_letmetalk.databinding.ItemMainMainTagBinding) object, fieldId);
            case 1 :
                return onChangeSecondTag((com.torleren.component_letmetalk.databinding.ItemMainMainTagBinding) object, fieldId);
            case 2 :
                return onChangeFirstLiving((com.torleren.component_letmetalk.databinding.ItemLetMeTalkLivingItemBinding) object, fieldId);
            case 3 :
                return onChangeLastTag((com.torleren.component_letmetalk.databinding.ItemMainMainTagBinding) object, fieldId);
            case 4 :
                return onChangeSecondLiving((com.torleren.component_letmetalk.databinding.ItemLetMeTalkLivingItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstTag(com.torleren.component_letmetalk.databinding.ItemMainMainTagBinding FirstTag, int fieldId) {
        // Only a whole-binding change (BR._all) is accepted. Any other field id returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondTag(com.torleren.component_letmetalk.databinding.ItemMainMainTagBinding SecondTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstLiving(com.torleren.component_letmetalk.databinding.ItemLetMeTalkLivingItemBinding FirstLiving, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastTag(com.torleren.component_letmetalk.databinding.ItemMainMainTagBinding LastTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLiving(com.torleren.component_letmetalk.databinding.ItemLetMeTalkLivingItemBinding SecondLiving, int fieldId) {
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
            // Copying and clearing under the lock keeps a setTopic call made during this pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torleren.bean.liveTopic.RecommendTopicWrapper topic = this.topic;
        java.util.List<com.torleren.bean.video.LiveTopicFeedVideo> topicLive = null;
        com.torleren.bean.video.LiveTopicFeedVideo topicLiveGet0 = null;
        com.torleren.bean.video.LiveTopicFeedVideo topicLiveGet1 = null;

        // Mask 0x60 is topic-changed or full invalidation. A null topic or null live list leaves
        // both videos null, which then clears both living items.
        if ((dirtyFlags & 0x60L) != 0) {



                if (topic != null) {
                    // read topic.live
                    topicLive = topic.getLive();
                }
                // getFromList yields null for an index outside the list. Example: with live
                // holding one video, firstLiving gets it and secondLiving gets null.
                if (topicLive != null) {
                    // read topic.live.get(0)
                    topicLiveGet0 = getFromList(topicLive, 0);
                    // read topic.live.get(1)
                    topicLiveGet1 = getFromList(topicLive, 1);
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // These calls set the children's dirty state before the children run below, so the new
            // videos appear in this same pass.
            this.firstLiving.setVideo(topicLiveGet0);
            this.secondLiving.setVideo(topicLiveGet1);
        }
        // The children run on every pass, whatever the parent's flags are.
        executeBindingsOn(firstTag);
        executeBindingsOn(secondTag);
        executeBindingsOn(firstLiving);
        executeBindingsOn(secondLiving);
        executeBindingsOn(lastTag);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstTag
        flag 1 (0x2L): secondTag
        flag 2 (0x4L): firstLiving
        flag 3 (0x8L): lastTag
        flag 4 (0x10L): secondLiving
        flag 5 (0x20L): topic
        flag 6 (0x40L): null
    flag mapping end*/
}
