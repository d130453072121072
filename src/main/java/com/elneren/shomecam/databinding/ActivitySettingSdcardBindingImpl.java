/*
 * Implements the SD-card settings binding: four observable fields of the view model feed a status
 * text, a LinearLayout's visibility, the capacity text and the clickability of the view that calls
 * formatSd, while two clicks are routed to the activity. Each field change or setVm/setAct call
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears the
 * flags under the lock, re-reads only the fields whose bits are set, re-registers listeners on
 * them and pushes the values into the views. Clicks go through callback objects that call
 * _internalCallbackOnClick with a source id, which reads mAct at click time.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

public class ActivitySettingSdcardBindingImpl extends ActivitySettingSdcardBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression take indexes 6 and 7 of the bindings array; the
        // tagged views fill 0-5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_remain, 6);
        sViewsWithIds.put(R.id.tv_total, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySettingSdcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 top bar, 2-5 bound views, 6 tv_remain, 7 tv_total.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySettingSdcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one per view-model field that onFieldChange handles
        // as localFieldId 0-3.
        super(bindingComponent, root, 4
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The tags that let mapBindings find the bound views are cleared once each view is held in
        // a field.
        this.topBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root so the root view can be mapped back to this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        // Runs last, once all fields are set, so the first executeBindings attaches the listeners
        // and reads every view-model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this one flag makes all five
                // blocks run; assigning also replaces the all-ones initial value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 and 1 are the numeric ids of vm and act, the same ones the setters pass to
        // notifyPropertyChanged; an unknown id returns false so the caller can tell the layout has
        // no such variable.
        if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.setting.general.SettingSDCardViewModel) variable);
        }
        else if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.setting.general.SettingSDCardActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elneren.shomecam.feature.setting.general.SettingSDCardViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is inside 0x51, 0x52, 0x54 and 0x58, so a new view model re-reads and
            // re-registers all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setAct(@Nullable com.elneren.shomecam.feature.setting.general.SettingSDCardActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // 0x20 is in no mask of executeBindings: the click callbacks read mAct when clicked,
            // so a new activity needs no view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the result is true only when a
        // dirty bit was set, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSdStatusRemind((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShowCapacity((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCapacity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCanSettingSd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSdStatusRemind(androidx.databinding.ObservableField<java.lang.String> VmSdStatusRemind, int fieldId) {
        // ObservableField.set notifies with field id 0, the only id that marks the slot dirty; the
        // three handlers below use the same check.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowCapacity(androidx.databinding.ObservableField<java.lang.Boolean> VmShowCapacity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCapacity(androidx.databinding.ObservableField<java.lang.String> VmCapacity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanSettingSd(androidx.databinding.ObservableField<java.lang.Boolean> VmCanSettingSd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a change that arrives during the pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.setting.general.SettingSDCardViewModel vm = mVm;
        com.elneren.shomecam.feature.setting.general.SettingSDCardActivity act = mAct;
        androidx.databinding.ObservableField<java.lang.String> vmSdStatusRemind = null;
        java.lang.String vmSdStatusRemindGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowCapacity = null;
        java.lang.Boolean vmShowCapacityGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCapacity = null;
        java.lang.String vmCapacityGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCanSettingSd = null;
        java.lang.Boolean vmCanSettingSdGet = null;

        // 0x51 is 0x40 (all) | 0x10 (vm) | 0x01 (sdStatusRemind). After only sdStatusRemind
        // changes, dirtyFlags is 0x1, which passes here and fails the three other field masks, so
        // only mboundView2 is updated.
        if ((dirtyFlags & 0x51L) != 0) {

                if (vm != null) {
                    // read vm.sdStatusRemind
                    vmSdStatusRemind = vm.getSdStatusRemind();
                }
                // Runs even with a null field, so the listener on the previous view model's field
                // is dropped when vm is cleared or replaced.
                updateRegistration(0, vmSdStatusRemind);

                if (vmSdStatusRemind != null) {
                    vmSdStatusRemindGet = vmSdStatusRemind.get();
                }
        }

        if ((dirtyFlags & 0x52L) != 0) {

                if (vm != null) {
                    // read vm.showCapacity
                    vmShowCapacity = vm.getShowCapacity();
                }
                // Slot 1 must match case 1 of onFieldChange, which sets 0x2, the bit tested by
                // 0x52.
                updateRegistration(1, vmShowCapacity);

                if (vmShowCapacity != null) {
                    vmShowCapacityGet = vmShowCapacity.get();
                }
        }

        if ((dirtyFlags & 0x54L) != 0) {

                if (vm != null) {
                    // read vm.capacity
                    vmCapacity = vm.getCapacity();
                }
                updateRegistration(2, vmCapacity);

                if (vmCapacity != null) {
                    vmCapacityGet = vmCapacity.get();
                }
        }

        if ((dirtyFlags & 0x58L) != 0) {

                if (vm != null) {
                    // read vm.canSettingSd
                    vmCanSettingSd = vm.getCanSettingSd();
                }
                updateRegistration(3, vmCanSettingSd);

                if (vmCanSettingSd != null) {
                    vmCanSettingSdGet = vmCanSettingSd.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback1);
            // Listeners are attached only on a full invalidation, since both are fixed objects
            // made in the constructor.
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSdStatusRemindGet);
        }
        // setViewVisible receives the ObservableField itself, which is null when vm is null.
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView3, vmShowCapacity);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmCapacityGet);
        }
        // vmCanSettingSdGet is a Boolean that is null when vm, the field or its value is null.
        if ((dirtyFlags & 0x58L) != 0) {
            // api target 1

            com.elneren.shomecam.BindingAdapters.setViewClickable(this.mboundView5, vmCanSettingSdGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; other ids do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.general.SettingSDCardActivity act = mAct;

                // A click before setAct, or after act was set to null, does nothing.
                if (act != null) {
                    act.backAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.general.SettingSDCardActivity act = mAct;

                if (act != null) {
                    act.formatSd();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sdStatusRemind
        flag 1 (0x2L): vm.showCapacity
        flag 2 (0x4L): vm.capacity
        flag 3 (0x8L): vm.canSettingSd
        flag 4 (0x10L): vm
        flag 5 (0x20L): act
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
