/*
 * Connects the pairing screen's views to a BluetoothPairingActivity: the top bar's back action
 * goes to backAction, and the next text view's click goes to onClick. Dirty bit 0x1 marks a new
 * activity and 0x2 a full pass. executeBindings attaches both listeners only on the full pass, and
 * clicks look up the activity when they fire, through _internalCallbackOnClick. Every read and
 * write of the flags is made under synchronized(this).
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import com.elneren.shomecam.R;

public class ActBluetoothApiringBindingImpl extends ActBluetoothApiringBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gp_view, 3);
        // gp_view and tv_wifi_size have ids but no expressions, and take slots 3 and 4 of the
        // five-slot array.
        sViewsWithIds.put(R.id.tv_wifi_size, 4);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActBluetoothApiringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActBluetoothApiringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the progress view is slot
        // 3 while topBar is slot 1, so the indices must stay paired with their casts.
        super(bindingComponent, root, 0
            , (com.elneren.view.GradientProgressbarView) bindings[3]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first pass sets both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets the act bit (0x1) and the full-pass bit (0x2).
            mDirtyFlags = 0x3L;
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
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The pass this triggers sees only bit 0x1 and leaves the views unchanged, since the
        // listeners already read mAct when clicked.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags under the lock makes setters that run during the pass mark bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback1);
            this.tvNext.setOnClickListener(mCallback2);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingActivity act = mAct;
                if (act != null) {
                    act.backAction();
                }
                break;
            }
            case 2: {
                com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingActivity act = mAct;
                if (act != null) {
                    // Unlike the back action, this callback passes the clicked view on to the
                    // activity.
                    act.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Replaced with 0x3 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
