/*
 * Implements the scanner binding. Its only view work wires the top bar's back action, through
 * TopBar's static setOnBackClick, to a callback that calls the capture activity's backAction.
 * setAct and setVm only record a flag, announce the property and request a rebind. executeBindings
 * acts only on the one-time flag 0x4 that invalidateAll sets. Views come from a four-slot array
 * built by mapBindings, and the dirty long is guarded by this binding's monitor.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import com.elneren.shomecam.R;

public class ActivityScannerBindingImpl extends ActivityScannerBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only id-bearing views without expressions are listed: scanner_view in slot 2 and
        // viewfinder_content in slot 3. The root and the top bar are found through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanner_view, 2);
        sViewsWithIds.put(R.id.viewfinder_content, 3);
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public ActivityScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the top bar, so it is passed second; the parent constructor takes the surface,
        // then the top bar, then the viewfinder.
        super(bindingComponent, root, 0
            , (android.view.SurfaceView) bindings[2]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag once mapBindings has located the top bar.
        this.topBar.setTag(null);
        setRootTag(root);
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7 marks act (0x1), vm (0x2) and the one-time setup flag (0x4), so the first pass
            // attaches the back callback.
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
        // Ids 1 and 8 are the ones the setters pass to notifyPropertyChanged; other ids return
        // false.
        if (1 == variableId) {
            setAct((com.google.zxing.activity.CaptureActivity) variable);
        }
        else if (8 == variableId) {
            setVm((com.google.zxing.activity.CaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(com.google.zxing.activity.CaptureActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setVm(com.google.zxing.activity.CaptureViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // For example, setVm alone leaves the flags at 0x2, which executeBindings clears
            // without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running meanwhile starts a new dirty
            // set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 belongs to mCallback1. The activity is read into a local before the null
        // check, and a click with no activity does nothing.
        switch(sourceId) {
            case 1: {
                com.google.zxing.activity.CaptureActivity act = mAct;
                if (act != null) {
                    act.backAction();
                }
                break;
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
