/*
 * Keeps the row's icon and two texts in step with an ItemFeedRecordViewModel. Calling setVm, or a
 * change in one of the vm's three observable fields, marks the binding dirty and requests a
 * rebind. executeBindings later clears the flags and pushes all three values to the views. Every
 * read and write of the dirty word happens under the binding's own lock, because field changes can
 * arrive from a thread other than the one running the rebind.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.feature.live.ItemFeatureViewModel;
import com.elneren.shomecam.feature.live.ItemFeedRecordViewModel;

/**
 * Binds an ItemFeedRecordViewModel to a feed record row: icon, time and portion text. Bits 0-2 are
 * iconResOb, customOb and timeOb, 0x8 vm, 0x10 full invalidation.
 */
public class ItemFeedRecordBindingImpl extends ItemFeedRecordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemFeedRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into slots matching the casts below: slot 0 is the root,
        // 1 the icon, 2 the time text and 3 the custom text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFeedRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, which executeBindings fills with the icon, custom
        // and time fields.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the bound views carry from the layout before the root is tagged with
        // this binding.
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCustom.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 8 is the vm; any other id returns false, telling the caller this layout does
        // not declare that variable.
        if (8 == variableId) {
            setVm((ItemFeedRecordViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable ItemFeedRecordViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's vm property, then schedules the rebind instead of
        // running it at once.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts. The registration slot picks the bit, so a change to customOb in
        // slot 1 sets 1L << 1 = 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any non-zero bit leads to the same full rebind, because nothing below tests individual
        // flags.
        if (dirtyFlags == 0) {
            return;
        }
        ItemFeedRecordViewModel vm = mVm;
        // With a null vm all three fields are null, so the registrations are dropped and both
        // texts are set to null.
        ObservableField<Integer> vmIconResOb = vm != null ? vm.getIconResOb() : null;
        ObservableField<String> vmCustomOb = vm != null ? vm.getCustomOb() : null;
        ObservableField<String> vmTimeOb = vm != null ? vm.getTimeOb() : null;
        // Registering in slots 0 to 2 moves the listeners from a previous vm's fields to the
        // current ones, so a replaced vm no longer triggers rebinds here.
        updateRegistration(0, vmIconResOb);
        updateRegistration(1, vmCustomOb);
        updateRegistration(2, vmTimeOb);
        ItemFeatureViewModel.loadImageFromResource(this.ivIcon, vmIconResOb);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustom, vmCustomOb != null ? vmCustomOb.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmTimeOb != null ? vmTimeOb.get() : null);
    }
}
