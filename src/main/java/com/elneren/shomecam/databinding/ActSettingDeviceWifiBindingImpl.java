/*
 * Keeps the Wi-Fi settings layout in step with its activity and view model: three String fields
 * read from vm fill three TextViews, and three click listeners forward taps to the activity or vm.
 * Setters and field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and refreshes only the views whose mask overlaps
 * them. The 0x20 bit, set by invalidateAll from the constructor, attaches the listeners and forces
 * every text refresh.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

/**
 * Acts as the Listener for the three OnClickListener objects built in the constructor, which call
 * back into _internalCallbackOnClick with their source id.
 */
public class ActSettingDeviceWifiBindingImpl extends ActSettingDeviceWifiBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only wifi_listview is looked up by id, into slot 7 of the 8-slot array; slots 0 to 6
        // come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wifi_listview, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActSettingDeviceWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActSettingDeviceWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 sizes the observable slots: currentWifiName, currentWifiState and currentWifiSafe
        // register in slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.ListView) bindings[7]
            );
        // Clearing the tags drops the binding markers once mapping is done; setRootTag below ties
        // the root view back to this binding.
        this.lottieRefresh.setTag(null);
        this.topBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        // Must come last: it sets the listener bit and schedules the first pass only after every
        // view field and callback is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because each mask in executeBindings contains 0x20,
                // e.g. 0x20 & 0x31 = 0x20, so the first pass binds the listeners and all three
                // texts.
                mDirtyFlags = 0x20L;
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
        // Ids 1 and 8 match the notifyPropertyChanged calls in setAct and setVm; any other id
        // returns false, so the caller knows this layout has no such variable.
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.setting.general.SettingDeviceWifiActivity) variable);
        }
        else if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.setting.general.SettingDeviceWifiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.elneren.shomecam.feature.setting.general.SettingDeviceWifiActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x8 is in no mask in executeBindings, so a new act changes no view; the click
            // callbacks read mAct on the next tap.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setVm(@Nullable com.elneren.shomecam.feature.setting.general.SettingDeviceWifiViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new vm makes the next pass re-read
            // all three fields and move the registrations to them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentWifiName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCurrentWifiState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCurrentWifiSafe((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentWifiName(androidx.databinding.ObservableField<java.lang.String> VmCurrentWifiName, int fieldId) {
        // ObservableField.set notifies with property id 0, so only that whole-value change marks
        // bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentWifiState(androidx.databinding.ObservableField<java.lang.String> VmCurrentWifiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentWifiSafe(androidx.databinding.ObservableField<java.lang.String> VmCurrentWifiSafe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock means a change that arrives while views update
            // sets a new bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.setting.general.SettingDeviceWifiActivity act = mAct;
        com.elneren.shomecam.feature.setting.general.SettingDeviceWifiViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentWifiName = null;
        java.lang.String vmCurrentWifiNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentWifiState = null;
        java.lang.String vmCurrentWifiStateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentWifiSafe = null;
        java.lang.String vmCurrentWifiSafeGet = null;

        if ((dirtyFlags & 0x31L) != 0) {

                if (vm != null) {
                    // read vm.currentWifiName
                    vmCurrentWifiName = vm.getCurrentWifiName();
                }
                // Runs even with a null field, so a registration left from an earlier vm is
                // dropped; the text then stays null.
                updateRegistration(0, vmCurrentWifiName);

                if (vmCurrentWifiName != null) {
                    vmCurrentWifiNameGet = vmCurrentWifiName.get();
                }
        }

        if ((dirtyFlags & 0x32L) != 0) {

                if (vm != null) {
                    // read vm.currentWifiState
                    vmCurrentWifiState = vm.getCurrentWifiState();
                }
                updateRegistration(1, vmCurrentWifiState);

                if (vmCurrentWifiState != null) {
                    vmCurrentWifiStateGet = vmCurrentWifiState.get();
                }
        }

        if ((dirtyFlags & 0x34L) != 0) {

                if (vm != null) {
                    // read vm.currentWifiSafe
                    vmCurrentWifiSafe = vm.getCurrentWifiSafe();
                }
                updateRegistration(2, vmCurrentWifiSafe);

                if (vmCurrentWifiSafe != null) {
                    vmCurrentWifiSafeGet = vmCurrentWifiSafe.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback1);
            // Listeners are attached only when 0x20 is set, so setAct and setVm never re-run this
            // block.
            this.lottieRefresh.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
        }
        // Example: currentWifiName fires, leaving flags 0x1; 0x1 & 0x31 is nonzero, so only
        // mboundView2 is rewritten, since 0x1 & 0x32 and 0x1 & 0x34 are 0.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCurrentWifiNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCurrentWifiStateGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmCurrentWifiSafeGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback: 1 is the top bar back, 2 is lottieRefresh and
        // 3 is mboundView6.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.general.SettingDeviceWifiActivity act = mAct;

                // mAct is copied to a local first, so a concurrent setAct(null) cannot land
                // between the check and the call; with no act the tap is ignored.
                if (act != null) {
                    act.backAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.general.SettingDeviceWifiViewModel vm = mVm;

                // The lottieRefresh tap goes to the view model, not the activity; without a vm it
                // is dropped.
                if (vm != null) {
                    vm.scanDeviceWifi();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.general.SettingDeviceWifiActivity act = mAct;

                if (act != null) {
                    act.clickInputManual();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.currentWifiName
        flag 1 (0x2L): vm.currentWifiState
        flag 2 (0x4L): vm.currentWifiSafe
        flag 3 (0x8L): act
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
