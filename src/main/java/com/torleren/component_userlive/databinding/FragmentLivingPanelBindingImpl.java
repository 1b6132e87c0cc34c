/*
 * Binds the living panel fragment layout to a LiveRoomInfo and a RecordState, and keeps the two
 * toggles synchronised in both directions. The title text and its visibility follow
 * liveRoomInfo.topic.title. The beauty toggle and the panel arrow follow
 * recordState.beautyFacesOption.panelOpened, and the camera switch follows
 * recordState.cameraSwitch. Setters and observable callbacks (onFieldChange) set bits in
 * mDirtyFlags. executeBindings takes a copy of those bits, updates only the views whose bits are
 * set, and then runs the included room info binding. The two inverse listeners copy user toggles
 * back into RecordState, so the model and the buttons agree.
 */
package com.torleren.component_userlive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.BR;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.bean.viewBean.BeautyFacesOption;
import com.torleren.bean.viewBean.RecordState;
import com.torleren.component_userlive.R;
import com.torleren.util.android.databinding.CheckableBindingAdapter;

public class FragmentLivingPanelBindingImpl extends FragmentLivingPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 15 binding slots. The include_live_room_info layout sits under the root
        // (index 0), and its nested binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_live_room_info"},
            new int[] {5},
            new int[] {com.torleren.component_userlive.R.layout.include_live_room_info});
        // Views found by ID fill slots 6 to 14. Slots 0 to 4 (root, title, beauty toggle, arrow,
        // camera switch) are not in this map, and their tags are cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_info, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.rv_userList, 8);
        sViewsWithIds.put(R.id.rv_welcome, 9);
        sViewsWithIds.put(R.id.iv_sendComment, 10);
        sViewsWithIds.put(R.id.lv_chatRoom, 11);
        sViewsWithIds.put(R.id.tv_newChat, 12);
        sViewsWithIds.put(R.id.ll_gift, 13);
        sViewsWithIds.put(R.id.iv_share, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener beautyPanelandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RecordState.beautyFacesOption.panelOpened
            //         is RecordState.beautyFacesOption.setPanelOpened((boolean) callbackArg_0)
            boolean panelandroidCheckedAttrChanged = beautyToggle.isChecked();
            // recordState
            RecordState recordState = mRecordState;
            // recordState != null
            boolean recordStateJavaLangObjectNull = false;
            // recordState.beautyFacesOption
            com.torleren.bean.viewBean.BeautyFacesOption recordStateBeautyFacesOption = null;
            // recordState.beautyFacesOption != null
            boolean recordStateBeautyFacesOptionJavaLangObjectNull = false;

            recordStateJavaLangObjectNull = (recordState) != (null);
            // If there is no recordState, or it has no beautyFacesOption, the user's toggle is not
            // written anywhere.
            if (recordStateJavaLangObjectNull) {

                recordStateBeautyFacesOption = recordState.getBeautyFacesOption();

                recordStateBeautyFacesOptionJavaLangObjectNull = (recordStateBeautyFacesOption) != (null);
                if (recordStateBeautyFacesOptionJavaLangObjectNull) {

                    recordStateBeautyFacesOption.setPanelOpened(((boolean) (panelandroidCheckedAttrChanged)));
                }
            }
        }
    };
    /**
     * When the camera switch changes, its checked state is written into recordState.cameraSwitch.
     * If recordState is null the change is dropped.
     */
    private InverseBindingListener cameraSwitchButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RecordState.cameraSwitch
            //         is RecordState.setCameraSwitch((boolean) callbackArg_0)
            boolean panelandroidCheckedAttrChanged = cameraSwitchButton.isChecked();
            // recordState
            RecordState recordState = mRecordState;
            // recordState != null
            boolean recordStateJavaLangObjectNull = false;

            recordStateJavaLangObjectNull = (recordState) != (null);
            if (recordStateJavaLangObjectNull) {

                recordState.setCameraSwitch(((boolean) (panelandroidCheckedAttrChanged)));
            }
        }
    };

    public FragmentLivingPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 14, including the nested binding placed by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLivingPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers the observable IDs that onFieldChange handles: 0 for
        // the include, 1 for beautyFacesOption and 2 for recordState.
        super(bindingComponent, root, 3
            , (com.torleren.component_userlive.databinding.IncludeLiveRoomInfoBinding) bindings[5]
            , (com.torleren.widget.CheckableImageButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.torleren.widget.CheckableImageButton) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ListView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // This links the included binding to this one as its container.
        setContainedBinding(this.includeLiveRoomInfo);
        this.beautyToggle.setTag(null);
        this.panelArrow.setTag(null);
        this.cameraSwitchButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // With every dirty bit routed through invalidateAll, the first binding pass refreshes all
        // views and installs the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 stands for the whole binding. Every mask in executeBindings (0x48,
                // 0x76, 0x56, 0x40 and 0x64) contains it, so one pass refreshes every view and
                // installs the listeners again.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so its own views are refreshed when
        // executeBindingsOn runs it.
        includeLiveRoomInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work that is still pending in the included binding also counts as pending here.
        if (includeLiveRoomInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only liveRoomInfo and recordState are recognised. Any other ID returns false without
        // changing anything.
        if (BR.liveRoomInfo == variableId) {
            setLiveRoomInfo((com.torleren.bean.video.LiveRoomInfo) variable);
        }
        else if (BR.recordState == variableId) {
            setRecordState((com.torleren.bean.viewBean.RecordState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveRoomInfo(@Nullable com.torleren.bean.video.LiveRoomInfo LiveRoomInfo) {
        this.mLiveRoomInfo = LiveRoomInfo;
        synchronized(this) {
            // Only this setter and invalidateAll mark the room info dirty (0x8). The object is not
            // registered for observation, so a change inside it reaches the title only when it is
            // set again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.liveRoomInfo);
        super.requestRebind();
    }

    @Override
    public void setRecordState(@Nullable com.torleren.bean.viewBean.RecordState RecordState) {
        // Registration comes first: any state that was observed under local field 2 is replaced by
        // this one. Its property changes then arrive in onFieldChange as case 2.
        updateRegistration(2, RecordState);
        this.mRecordState = RecordState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recordState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings follow the same
        // lifecycle.
        includeLiveRoomInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework a rebind is needed. Unknown field IDs return false
        // and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLiveRoomInfo((com.torleren.component_userlive.databinding.IncludeLiveRoomInfoBinding) object, fieldId);
            case 1 :
                return onChangeRecordStateBeautyFacesOption((com.torleren.bean.viewBean.BeautyFacesOption) object, fieldId);
            case 2 :
                return onChangeRecordState((com.torleren.bean.viewBean.RecordState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLiveRoomInfo(com.torleren.component_userlive.databinding.IncludeLiveRoomInfoBinding IncludeLiveRoomInfo, int fieldId) {
        // Only a whole-object change of the included binding (BR._all) sets its bit, 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordStateBeautyFacesOption(com.torleren.bean.viewBean.BeautyFacesOption RecordStateBeautyFacesOption, int fieldId) {
        // A whole-object change sets 0x2 and a panelOpened change sets 0x10. Both bits fall within
        // the 0x56 mask, which refreshes the beauty toggle and the arrow.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.panelOpened) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordState(com.torleren.bean.viewBean.RecordState RecordState, int fieldId) {
        // A whole-object change sets 0x4, which all masks that depend on recordState include.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // When beautyFacesOption itself changes, bit 0x2 makes the next pass read the option again
        // and move observation to the new object.
        if (fieldId == BR.beautyFacesOption) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // A cameraSwitch change sets 0x20, which only the camera masks 0x64 and 0x76 contain.
        if (fieldId == BR.cameraSwitch) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed under the lock. Changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // liveRoomInfo
        LiveRoomInfo liveRoomInfo = mLiveRoomInfo;
        // recordState
        RecordState recordState = mRecordState;
        // recordState.beautyFacesOption.panelOpened
        boolean recordStateBeautyFacesOptionPanelOpened = false;
        // Bit 0x48 combines the room info bit (0x8) and the whole-binding bit (0x40). The title is
        // recomputed only when one of these is set.
        long titleDirtyFlags = dirtyFlags & 0x48L;
        // liveRoomInfo.topic.title
        String liveRoomInfoTopicTitle;
        int titleVisibility;
        if (titleDirtyFlags != 0) {
            // liveRoomInfo.topic
            LiveSubject liveRoomInfoTopic;
            if (liveRoomInfo != null) {
                liveRoomInfoTopic = liveRoomInfo.getTopic();
            } else {
                liveRoomInfoTopic = null;
            }
            if (liveRoomInfoTopic != null) {
                liveRoomInfoTopicTitle = liveRoomInfoTopic.getTitle();
            } else {
                liveRoomInfoTopicTitle = null;
            }
            // A null or empty title counts as absent. For example, a title of "" has length 0, so
            // hasTitle is false and the title view becomes GONE. A title of "Live" has length 4,
            // so the view is VISIBLE.
            boolean hasTitle = (liveRoomInfoTopicTitle != null ? liveRoomInfoTopicTitle.length() : 0) > 0;
            if (titleDirtyFlags != 0) {
                dirtyFlags |= hasTitle ? 0x100L : 0x80L;
            }
            titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders are never applied, because the title block further down runs
            // under the same 0x48 condition.
            liveRoomInfoTopicTitle = null;
            titleVisibility = 0;
        }
        int panelArrowVisibility;
        // recordState.cameraSwitch
        boolean recordStateCameraSwitch;
        // Mask 0x76 gathers every bit that concerns recordState: 0x2, 0x4, 0x10, 0x20 and 0x40.
        // When none of these is set, the state is not read at all.
        if ((dirtyFlags & 0x76L) != 0) {
            // Mask 0x56 covers the whole binding, recordState, the beauty option and panelOpened.
            // These are the inputs of the beauty toggle and the arrow.
            long beautyDirtyFlags = dirtyFlags & 0x56L;
            if (beautyDirtyFlags != 0) {
                // recordState.beautyFacesOption
                BeautyFacesOption recordStateBeautyFacesOption;
                if (recordState != null) {
                    recordStateBeautyFacesOption = recordState.getBeautyFacesOption();
                } else {
                    recordStateBeautyFacesOption = null;
                }
                // The option that is current now is observed under local field 1. After
                // recordState or its option is replaced, panelOpened changes are therefore heard
                // from the new option.
                updateRegistration(1, recordStateBeautyFacesOption);
                if (recordStateBeautyFacesOption != null) {
                    recordStateBeautyFacesOptionPanelOpened = recordStateBeautyFacesOption.isPanelOpened();
                } else {
                    recordStateBeautyFacesOptionPanelOpened = false;
                }
                if (beautyDirtyFlags != 0) {
                    dirtyFlags |= recordStateBeautyFacesOptionPanelOpened ? 0x400L : 0x200L;
                }
                // The arrow is VISIBLE only while the panel is open. Otherwise it is INVISIBLE,
                // which keeps its layout space, and this includes the case where recordState or
                // the option is null.
                panelArrowVisibility = recordStateBeautyFacesOptionPanelOpened ? View.VISIBLE : View.INVISIBLE;
            } else {
                panelArrowVisibility = 0;
                recordStateBeautyFacesOptionPanelOpened = false;
            }
            // The camera flag is read only when mask 0x64 is set (whole binding, recordState or
            // cameraSwitch). A null recordState gives false.
            if ((dirtyFlags & 0x64L) != 0 && recordState != null) {
                recordStateCameraSwitch = recordState.isCameraSwitch();
            } else {
                recordStateCameraSwitch = false;
            }
        } else {
            recordStateCameraSwitch = false;
            panelArrowVisibility = 0;
        }
        // This applies the checked state and arrow visibility computed above under the same 0x56
        // mask.
        if ((dirtyFlags & 0x56L) != 0) {

            CheckableBindingAdapter.setChecked(this.beautyToggle, recordStateBeautyFacesOptionPanelOpened);
            this.panelArrow.setVisibility(panelArrowVisibility);
        }
        // The inverse listeners are installed only on a full invalidation (0x40). This happens
        // once at construction and again after any later invalidateAll, not on ordinary property
        // changes.
        if ((dirtyFlags & 0x40L) != 0) {

            // The inverse listener is passed to the adapter so that toggling the button writes the
            // new value back into recordState.
            CheckableBindingAdapter.setListeners(this.beautyToggle, null, beautyPanelandroidCheckedAttrChanged);
            CheckableBindingAdapter.setListeners(this.cameraSwitchButton, null, cameraSwitchButtonandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null recordState unchecks the camera switch here.
            CheckableBindingAdapter.setChecked(this.cameraSwitchButton, recordStateCameraSwitch);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The title text and its visibility are applied together. After the visibility is set,
            // the same view and value are passed to VdsAgent.
            TextViewBindingAdapter.setText(this.tvTitle, liveRoomInfoTopicTitle);
            TextView tvTitle = this.tvTitle;
            tvTitle.setVisibility(titleVisibility);
            VdsAgent.onSetViewVisibility(tvTitle, titleVisibility);
        }
        // The included binding runs its pending work after this binding's own views have been
        // updated.
        executeBindingsOn(includeLiveRoomInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLiveRoomInfo
        flag 1 (0x2L): recordState.beautyFacesOption
        flag 2 (0x4L): recordState
        flag 3 (0x8L): liveRoomInfo
        flag 4 (0x10L): recordState.beautyFacesOption.panelOpened
        flag 5 (0x20L): recordState.cameraSwitch
        flag 6 (0x40L): null
        flag 7 (0x80L): liveRoomInfo.topic.title is empty
        flag 8 (0x100L): liveRoomInfo.topic.title is not empty
        flag 9 (0x200L): recordState.beautyFacesOption.panelOpened is false
        flag 10 (0x400L): recordState.beautyFacesOption.panelOpened is true
    flag mapping end*/
}
