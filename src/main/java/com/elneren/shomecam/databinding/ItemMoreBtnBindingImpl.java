/*
 * Binds a button item to a MoreBtnViewModel. Its content string goes to tvContent, and its
 * observable btnValue and its btnType go to MoreBtnViewModel.setBtnIconAccordingValue, which sets
 * ivIcon. In mDirtyFlags, bit 0x1 marks a btnValue change, 0x2 a new vm and 0x4 a full
 * invalidation. setVm and the btnValue listener set bits, and executeBindings clears them and
 * redoes only the affected parts.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMoreBtnBindingImpl extends ItemMoreBtnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No ids are needed, because the root, ivIcon and tvContent all take part in binding and
        // fill slots 0 to 2.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the id of the "vm" variable
        if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.live.MoreBtnViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.elneren.shomecam.feature.live.MoreBtnViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmBtnValue((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x1; that bit alone reruns the icon call but not the text.
     */
    private boolean onChangeVmBtnValue(androidx.databinding.ObservableField<java.lang.Boolean> VmBtnValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContent = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmBtnValue = null;
        com.elneren.shomecam.feature.live.MoreBtnViewModel vm = mVm;
        com.elneren.shomecam.feature.live.MoreBtnType vmBtnType = null;

        // btnType is read in this block together with btnValue because the icon call takes both.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.btnType
                    vmBtnType = vm.getBtnType();
                    // read vm.btnValue
                    vmBtnValue = vm.getBtnValue();
                }
                // Slot 0 listens to the current vm's btnValue; a null vm or field removes the
                // listener.
                updateRegistration(0, vmBtnValue);


        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The field object is passed rather than its value, and both arguments are null when
            // vm is null.
            com.elneren.shomecam.feature.live.MoreBtnViewModel.setBtnIconAccordingValue(this.ivIcon, vmBtnValue, vmBtnType);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, vmContent);
        }
    }

    public ItemMoreBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMoreBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for btnValue; ivIcon comes from slot 1 and tvContent from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and requests the first rebind once all fields are set.
        invalidateAll();
    }

}
