/*
 * Binds one plan row to an ItemFeedPlanViewModel. Three observable strings, weightOb, timeOb and
 * weekdayOb, fill tvWeight, tvTime and tvWeekday, each through its own observable slot, 0 to 2.
 * mDirtyFlags has one bit per field (0x1, 0x2, 0x4), 0x8 for a new vm and 0x20 for a full
 * invalidation, so a change to one field rewrites only its own text view. setVm and the three
 * field listeners set bits and request a rebind, and executeBindings reads and clears them.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPlanBindingImpl extends ItemPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // sv_enable has no expression, so it is found by id and placed at slot 4.
        sViewsWithIds.put(com.elneren.shomecam.R.id.sv_enable, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, which each mask used in executeBindings (0x29, 0x2a, 0x2c) contains,
            // so all three texts are rewritten.
            mDirtyFlags = 32L;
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
        // Returns true for ids 8 and 3 alone; any other id returns false.
        boolean variableSet = true;
        // 8 is the id of the "vm" variable, 3 the id of "adapter"
        if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.feed.ItemFeedPlanViewModel) variable);
        } else if (3 == variableId) {
            setAdapter((com.elneren.shomecam.feature.feed.FeedPlanAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in all three masks, so a new vm re-reads and re-registers every field.
     */
    public void setVm(@Nullable com.elneren.shomecam.feature.feed.ItemFeedPlanViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.elneren.shomecam.feature.feed.FeedPlanAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    /**
     * Slot numbers follow the updateRegistration calls: 0 is weightOb, 1 is timeOb and 2 is
     * weekdayOb; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmWeightOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmTimeOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmWeekdayOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of the three handlers marks its own field's bit only for fieldId 0 and returns whether
     * it did.
     */
    private boolean onChangeVmWeightOb(androidx.databinding.ObservableField<java.lang.String> VmWeightOb, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTimeOb(androidx.databinding.ObservableField<java.lang.String> VmTimeOb, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmWeekdayOb(androidx.databinding.ObservableField<java.lang.String> VmWeekdayOb, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding set bits for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmWeightObGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmWeightOb = null;
        java.lang.String vmTimeObGet = null;
        com.elneren.shomecam.feature.feed.ItemFeedPlanViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTimeOb = null;
        androidx.databinding.ObservableField<java.lang.String> vmWeekdayOb = null;
        java.lang.String vmWeekdayObGet = null;

        // Mask 0x29 covers weightOb, a new vm and full invalidation. Example: flags of 0x1 from a
        // weight change pass here, while 0x1 & 0x2a and 0x1 & 0x2c are 0, so only tvWeight is set.
        if ((dirtyFlags & 0x29L) != 0) {


                if (vm != null) {
                    // read vm.weightOb
                    vmWeightOb = vm.getWeightOb();
                }
                // Points slot 0 at the current weightOb, or clears it when the vm or field is
                // null, in which case tvWeight gets null text.
                updateRegistration(0, vmWeightOb);


                if (vmWeightOb != null) {
                    // read vm.weightOb.get()
                    vmWeightObGet = vmWeightOb.get();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {


                if (vm != null) {
                    // read vm.timeOb
                    vmTimeOb = vm.getTimeOb();
                }
                // Slot 1 tracks timeOb the same way; giving each field its own slot is what lets
                // its change set a separate bit.
                updateRegistration(1, vmTimeOb);


                if (vmTimeOb != null) {
                    // read vm.timeOb.get()
                    vmTimeObGet = vmTimeOb.get();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {


                if (vm != null) {
                    // read vm.weekdayOb
                    vmWeekdayOb = vm.getWeekdayOb();
                }
                updateRegistration(2, vmWeekdayOb);


                if (vmWeekdayOb != null) {
                    // read vm.weekdayOb.get()
                    vmWeekdayObGet = vmWeekdayOb.get();
                }
        }
        // The writes repeat the read masks, so a view is touched only when its value was re-read
        // above; otherwise the local would still hold null.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmTimeObGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeekday, vmWeekdayObGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, vmWeightObGet);
        }
    }

    public ItemPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots; svEnable comes from slot 4 and the three texts from slots 1 to
        // 3.
        super(bindingComponent, root, 3
            , (com.elneren.view.SwitchView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        this.tvWeekday.setTag(null);
        this.tvWeight.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sees every view field set.
        invalidateAll();
    }

}
