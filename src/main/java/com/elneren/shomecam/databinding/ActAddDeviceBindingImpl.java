/*
 * Wires the add-device screen's layout to its activity. It takes views out of the inflated tree,
 * builds five click listeners that each carry a numeric id, and attaches them when executeBindings
 * sees the listener bit. A click comes back through _internalCallbackOnClick, which switches on
 * that id and calls the matching method on the current activity. State is shared through
 * mDirtyFlags under this object's lock: setters and invalidateAll set bits and request a rebind,
 * and executeBindings reads and clears them before acting.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import com.elneren.shomecam.R;

public class ActAddDeviceBindingImpl extends ActAddDeviceBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views found by id, not by tag, their slots in the bindings array:
     * lottie_scanning goes to 5 and llApConnect to 6, matching the casts passed to the super
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lottie_scanning, 5);
        sViewsWithIds.put(R.id.llApConnect, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.cardview.widget.CardView mboundView2;
    private final androidx.cardview.widget.CardView mboundView3;
    private final androidx.cardview.widget.CardView mboundView4;
    /**
     * Field names do not follow the ids: mCallback87 is id 1 (back), 88 is 2 (right text), 89 is 3
     * (mboundView2), 90 is 4 and 91 is 5. The id, not the name, selects the case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;

    public ActAddDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Looks up seven views in slots 0 to 6, so every index in sViewsWithIds must stay below 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActAddDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.elneren.view.TopBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        mCallback87 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback90 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        mCallback91 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the start value of all bits set with only 0x4, the one bit
                // executeBindings checks before attaching listeners. The act bit 0x1 is not
                // needed, because clicks read mAct at the time they happen.
                mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1: act, 8: vm
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.addDevice.AddDeviceActivity) variable);
        }
        else if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.addDevice.AddDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(com.elneren.shomecam.feature.addDevice.AddDeviceActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the view model: no dirty bit, notification or rebind follows, and no binding
     * here reads mVm.
     */
    public void setVm(com.elneren.shomecam.feature.addDevice.AddDeviceViewModel Vm) {
        this.mVm = Vm;
    }

    /**
     * Returns false because the binding observes no fields; the super constructor was given 0
     * local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next rebind and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.addDevice.AddDeviceActivity act = mAct;
        // This is true only after invalidateAll. setAct sets only 0x1 and leaves the listeners as
        // they are, which works because the listeners never hold the activity.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback89);
            this.mboundView3.setOnClickListener(mCallback90);
            this.mboundView4.setOnClickListener(mCallback91);
            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback87);
            com.elneren.view.TopBar.setOnRightTextClick(this.topBar, mCallback88);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mAct at click time and does nothing while it is null, so a click before
        // setAct is ignored. For example, tapping mboundView4 sends id 5 and calls
        // gotoAPDirectionPage.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean actJavaLangObjectNull = false;
                com.elneren.shomecam.feature.addDevice.AddDeviceActivity act = mAct;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {




                    act.backAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean actJavaLangObjectNull = false;
                com.elneren.shomecam.feature.addDevice.AddDeviceActivity act = mAct;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {




                    act.showScanDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean actJavaLangObjectNull = false;
                com.elneren.shomecam.feature.addDevice.AddDeviceActivity act = mAct;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {




                    act.gotoScanPage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean actJavaLangObjectNull = false;
                com.elneren.shomecam.feature.addDevice.AddDeviceActivity act = mAct;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {




                    act.gotoAPConfigWifiPage();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean actJavaLangObjectNull = false;
                com.elneren.shomecam.feature.addDevice.AddDeviceActivity act = mAct;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {




                    act.gotoAPDirectionPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 2 (0x4L): null
    flag mapping end*/
}
