/*
 * Shows the scan device size of a BottomScanResultDialog in the unnamed TextView of the
 * dlg_scan_device layout and keeps that text current. setDlg stores the dialog and marks it dirty.
 * executeBindings then reads the dialog's scanDeviceSize ObservableField, observes it in slot 0
 * and writes its string into the TextView. A later set() on that field reaches onFieldChange,
 * which sets bit 0x1 so the library schedules another executeBindings. mDirtyFlags is shared by
 * these paths and is only touched inside synchronized(this).
 */
package com.elneren.shomecam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;

public class DlgScanDeviceBindingImpl extends DlgScanDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two views with ids take slots 2 and 3. Slots 0 and 1 are the root and the text view,
        // which are found by their binding tags, so the array needs 4 entries.
        sViewsWithIds.put(R.id.tv_open_ble_remind, 2);
        sViewsWithIds.put(R.id.rv_ble, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DlgScanDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DlgScanDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed scanDeviceSize field.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and because executeBindings tests the 0x7 mask,
                // this bit alone forces the text to be read again.
                mDirtyFlags = 0x4L;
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
        // 4 is the variable id of dlg
        if (4 == variableId) {
            setDlg((com.elneren.view.BottomScanResultDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDlg(@Nullable com.elneren.view.BottomScanResultDialog Dlg) {
        this.mDlg = Dlg;
        synchronized(this) {
            // OR-ing keeps any bit already set by a field change that has not been bound yet.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDlgScanDeviceSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDlgScanDeviceSize(androidx.databinding.ObservableField<java.lang.String> DlgScanDeviceSize, int fieldId) {
        // Field id 0 is what an ObservableField reports on set(), so any new value sets bit 0x1,
        // and the true return makes the library request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.elneren.view.BottomScanResultDialog dlg = mDlg;
        java.lang.String dlgScanDeviceGetDeviceSize = null;
        androidx.databinding.ObservableField<java.lang.String> dlgScanDeviceSize = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (dlg != null) {
                    // read dlg.scanDeviceSize
                    dlgScanDeviceSize = dlg.getScanDeviceSize();
                }
                // When the dialog or its field is absent, null is passed here, which drops the
                // listener on any field observed before, so an old dialog no longer triggers
                // rebinds.
                updateRegistration(0, dlgScanDeviceSize);


                if (dlgScanDeviceSize != null) {
                    // read dlg.scanDeviceSize.get()
                    dlgScanDeviceGetDeviceSize = dlgScanDeviceSize.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setDlg(d), with d's field holding "3", the flags are 0x2, the mask
            // matches and the TextView shows "3". A null dialog leaves the text null, which clears
            // it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dlgScanDeviceGetDeviceSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dlg.scanDeviceSize
        flag 1 (0x2L): dlg
        flag 2 (0x4L): null
    flag mapping end*/
}
