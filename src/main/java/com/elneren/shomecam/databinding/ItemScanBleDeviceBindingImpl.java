/*
 * Shows one Bluetooth scan result, with the device name and id taken from an
 * ItemScanBleDeviceViewModel, and forwards a tap on the card to ConnectBleAdapter.clickItem with
 * that view model. Setting vm or adapter, or a change in either observed field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears the bits and updates
 * only the views whose bits are set. The bits are 0x1 for the name field, 0x2 for the id field,
 * 0x4 for vm, 0x8 for adapter and 0x10 for a full invalidation.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import com.elneren.shomecam.R;

/**
 * Implements the generated click callback interface so the card's listener routes taps back into
 * _internalCallbackOnClick.
 */
public class ItemScanBleDeviceBindingImpl extends ItemScanBleDeviceBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has an id but no binding expression, so it is found by id and placed in slot 4
        // of the five-slot array.
        sViewsWithIds.put(R.id.ivBleIcon, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public ItemScanBleDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemScanBleDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: one for the name field and one for the id field.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cvItem.setTag(null);
        this.searchDevName.setTag(null);
        this.tvId.setTag(null);
        setRootTag(root);
        // The callback passes source id 1 back to _internalCallbackOnClick. It must exist before
        // invalidateAll so the first rebind can attach it.
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1f sets all five bits, so the first executeBindings writes both texts and installs
            // the click listener.
            mDirtyFlags = 0x1fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 is vm and id 3 is adapter; any other id returns false.
        if (8 == variableId) {
            setVm((com.elneren.shomecam.adapter.ItemScanBleDeviceViewModel) variable);
        }
        else if (3 == variableId) {
            setAdapter((com.elneren.shomecam.adapter.ConnectBleAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(com.elneren.shomecam.adapter.ItemScanBleDeviceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setAdapter(com.elneren.shomecam.adapter.ConnectBleAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Nothing in executeBindings tests this bit; the click callback reads mAdapter when a
            // tap arrives, not at bind time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only the BR._all notification counts. Slot 0 marks the name and slot 1 the id,
                // so a rename sets 0x1 and refreshes just the name.
                if (fieldId == com.elneren.shomecam.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == com.elneren.shomecam.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchDevNameText = null;
        java.lang.String tvIdText = null;
        // 0x5 is the name bit or the vm bit. For example, a new vm sets 0x4, which passes both
        // this test and the 0x6 test, so both fields are re-read and re-registered.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> searchDevNameField = mVm != null ? mVm.getDevName() : null;
            // Registering slot 0 moves the listener from an old vm's field to the new one, or
            // drops it when the vm or the field is null.
            updateRegistration(0, searchDevNameField);
            if (searchDevNameField != null) {
                searchDevNameText = searchDevNameField.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> tvIdField = mVm != null ? mVm.getDevId() : null;
            updateRegistration(1, tvIdField);
            if (tvIdField != null) {
                tvIdText = tvIdField.get();
            }
        }
        // Views are written only after both values are read; a null field leaves the text null.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchDevName, searchDevNameText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, tvIdText);
        }
        // Only the full-invalidation bit reaches this line, so setting vm or adapter never
        // reinstalls the listener; it picks up the current adapter and vm at tap time anyway.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cvItem.setOnClickListener(mCallback1);
        }
    }

    /**
     * Called by the generated listener with its source id. The only case is the card tap, and it
     * does nothing while no adapter is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.elneren.shomecam.adapter.ConnectBleAdapter adapter = mAdapter;
                if (adapter != null) {
                    // Passes the vm that is current at tap time, which is null if none was set.
                    adapter.clickItem(mVm);
                }
                break;
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so the constructor's invalidateAll
     * overwrites this all-ones start value with 0x1f.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
