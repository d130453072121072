/*
 * Binds the BLE check screen's views to a BleCheckActivity and a BleCheckViewModel, and wires the
 * top bar's back action and two text buttons to activity methods. Each setter sets a dirty bit and
 * asks for a rebind. executeBindings then takes and clears the bits under the lock, and attaches
 * the three listeners only when bit 0x4 (the full pass) is set. A click comes back through
 * _internalCallbackOnClick with the listener's id, and the activity is read only at that moment,
 * so replacing it needs no new listeners.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import com.elneren.shomecam.R;

public class ActBleCheckBindingImpl extends ActBleCheckBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression get slots 4 and 5. Slot 0 is the root and slots 1 to
     * 3 are the top bar and the two clickable text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_check_info, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public ActBleCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into an array of 6 slots (0 to 5), which the private
        // constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActBleCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The bound views are found through their tags during mapBindings; once they are held in
        // fields, the tags are reset to null.
        this.mboundView0.setTag(null);
        this.topBar.setTag(null);
        this.tvBtn1.setTag(null);
        this.tvBtn2.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 calls
        // backAction, 2 clickReboot and 3 clickReset.
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass, which is the one that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7 sets the act (0x1), vm (0x2) and full-pass (0x4) bits, but only 0x4 makes
            // executeBindings do any work.
            mDirtyFlags = 0x7L;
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
        // Variable id 1 takes the activity and id 8 the view model. Any other id returns false, so
        // the caller learns the value was not applied.
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.blecheck.BleCheckActivity) variable);
        }
        else if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.blecheck.BleCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(com.elneren.shomecam.feature.blecheck.BleCheckActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The pass this triggers finds only bit 0x1 and changes no view; the next click simply
        // reads the new mAct.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setVm(com.elneren.shomecam.feature.blecheck.BleCheckViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The local field count is 0, so no observable is ever registered and this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter running during the
            // pass marks bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback1);
            this.tvBtn1.setOnClickListener(mCallback2);
            this.tvBtn2.setOnClickListener(mCallback3);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // mAct is copied to a local once, so the null check and the call see the same
                // object. With no activity set, the click does nothing.
                com.elneren.shomecam.feature.blecheck.BleCheckActivity act = mAct;
                if (act != null) {
                    act.backAction();
                }
                break;
            }
            case 2: {
                com.elneren.shomecam.feature.blecheck.BleCheckActivity act = mAct;
                if (act != null) {
                    act.clickReboot();
                }
                break;
            }
            case 3: {
                com.elneren.shomecam.feature.blecheck.BleCheckActivity act = mAct;
                if (act != null) {
                    act.clickReset();
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x7.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
