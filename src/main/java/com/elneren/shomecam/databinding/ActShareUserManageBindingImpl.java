/*
 * Binds act_share_user_manage to its activity and view model: the Boolean field vm.canChangePwd
 * goes to a visibility adapter for clMainUser. Three click listeners forward the top bar back
 * icon, its right icon and clMainUser to the activity. Setters and the field callback OR bits into
 * mDirtyFlags and request a rebind, and executeBindings takes the bits under the lock and
 * reapplies the parts their masks select.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

/**
 * Acts as the target of the OnClickListener objects built in the constructor, which report back
 * through _internalCallbackOnClick with ids 1 to 3.
 */
public class ActShareUserManageBindingImpl extends ActShareUserManageBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_user is looked up by its id into slot 3 of the 4-slot array; slots 0 to 2 come from
        // binding tags.
        sViewsWithIds.put(R.id.rv_user, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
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

    public ActShareUserManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActShareUserManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used by vm.canChangePwd.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.elneren.view.TopBar) bindings[1]
            );
        this.clMainUser.setTag(null);
        this.topBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        // Runs after every field and callback is set, so the first pass finds them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside mask 0xd, so the first pass applies the visibility adapter as well
                // as the listeners.
                mDirtyFlags = 0x8L;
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
        // Ids 1 and 8 are the ones setAct and setVm pass to notifyPropertyChanged; other ids
        // return false.
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.setting.share.ShareUserManageActivity) variable);
        }
        else if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.setting.share.ShareUserManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.elneren.shomecam.feature.setting.share.ShareUserManageActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x2 is in no mask, so a new act alters no view; taps read mAct when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setVm(@Nullable com.elneren.shomecam.feature.setting.share.ShareUserManageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new vm re-reads canChangePwd and moves the slot-0
            // registration to the new field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanChangePwd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCanChangePwd(androidx.databinding.ObservableField<java.lang.Boolean> VmCanChangePwd, int fieldId) {
        // Only property id 0, sent by ObservableField.set, marks the field dirty; other ids return
        // false and no rebind follows.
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
            // Taking and clearing under the lock lets a change that arrives mid-pass set a new bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.setting.share.ShareUserManageActivity act = mAct;
        com.elneren.shomecam.feature.setting.share.ShareUserManageViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCanChangePwd = null;
        java.lang.Boolean vmCanChangePwdGet = null;

        // Example: canChangePwd fires, leaving flags 0x1; 0x1 & 0xd is nonzero, so the field is
        // re-read, while 0x1 & 0x8 is 0.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.canChangePwd
                    vmCanChangePwd = vm.getCanChangePwd();
                }
                // With a null vm or field, this drops the slot-0 registration held from an earlier
                // vm.
                updateRegistration(0, vmCanChangePwd);

                if (vmCanChangePwd != null) {
                    vmCanChangePwdGet = vmCanChangePwd.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback1);
            com.elneren.view.TopBar.setOnRightIconClick(this.topBar, mCallback2);
            this.clMainUser.setOnClickListener(mCallback3);
        }
        // setViewVisible is given the ObservableField itself, which is null when vm or the field
        // is null; how visibility follows from it is decided inside that adapter.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            com.elneren.shomecam.BindingAdapters.setViewVisible(this.clMainUser, vmCanChangePwd);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mAct to a local before its null check; with no act the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.share.ShareUserManageActivity act = mAct;

                if (act != null) {
                    act.clickBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.share.ShareUserManageActivity act = mAct;

                if (act != null) {
                    act.clickAddShareUser();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.share.ShareUserManageActivity act = mAct;

                if (act != null) {
                    act.clickEditOwner();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.canChangePwd
        flag 1 (0x2L): act
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
