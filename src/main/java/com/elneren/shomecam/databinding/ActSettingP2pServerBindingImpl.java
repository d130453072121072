/*
 * Keeps the P2P server page in step with its view model and routes its three taps to the activity.
 * Field changes and the two setters only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings swaps the bits out under the lock and re-reads each observable field whose mask
 * matches, then writes it into its TextView. The 0x10 bit from invalidateAll is the only one that
 * attaches the listeners.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.generated.callback.OnClickListener;

/**
 * Binds the P2P server page: vm.svrInfo and vm.canUseSvrInfo are shown as text, the back click,
 * the fetch button and the switch button forward to the activity.
 */
public class ActSettingP2pServerBindingImpl extends ActSettingP2pServerBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, every view is found by its binding tag, filling all six slots of the array
     * that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback200;
    private final android.view.View.OnClickListener mCallback201;
    private final android.view.View.OnClickListener mCallback202;

    public ActSettingP2pServerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActSettingP2pServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: canUseSvrInfo registers in slot 0 and svrInfo in slot 1.
        super(bindingComponent, root, 2
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.topBar.setTag(null);
        this.tvSvrFromService.setTag(null);
        this.tvSvrMsg.setTag(null);
        this.tvSvrMsgFrom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback200 = new OnClickListener(this, 1);
        mCallback201 = new OnClickListener(this, 2);
        mCallback202 = new OnClickListener(this, 3);
        // Last step of construction: sets the listener bit and schedules the first pass once every
        // field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside both text masks (0x19 and 0x1a), so the first pass also fills
                // both TextViews.
                mDirtyFlags = 0x10L;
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
        // returns false.
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.main.list.SettingP2PServerActivity) variable);
        }
        else if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.main.list.SettingP2PServerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.elneren.shomecam.feature.main.list.SettingP2PServerActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x4 is in no mask in executeBindings; the new act is used only when a tap reads
            // mAct.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.elneren.shomecam.feature.main.list.SettingP2PServerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so both fields are re-read from the new vm and
            // their registrations move to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanUseSvrInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSvrInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCanUseSvrInfo(androidx.databinding.ObservableField<java.lang.String> VmCanUseSvrInfo, int fieldId) {
        // Only property id 0, which ObservableField.set reports, marks the field dirty and
        // triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSvrInfo(androidx.databinding.ObservableField<java.lang.String> VmSvrInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Clearing under the lock lets changes made during this pass set new bits for the next
            // one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmCanUseSvrInfo = null;
        java.lang.String vmCanUseSvrInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSvrInfo = null;
        java.lang.String vmSvrInfoGet = null;
        com.elneren.shomecam.feature.main.list.SettingP2PServerViewModel vm = mVm;

        if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.canUseSvrInfo
                    vmCanUseSvrInfo = vm.getCanUseSvrInfo();
                }
                // A null field here drops the slot-0 registration left by an earlier vm, and the
                // text then becomes null.
                updateRegistration(0, vmCanUseSvrInfo);
                if (vmCanUseSvrInfo != null) {
                    vmCanUseSvrInfoGet = vmCanUseSvrInfo.get();
                }
        }
        // Example: a svrInfo change leaves 0x2; 0x2 & 0x1a is nonzero and 0x2 & 0x19 is 0, so only
        // tvSvrMsg is rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.svrInfo
                    vmSvrInfo = vm.getSvrInfo();
                }
                updateRegistration(1, vmSvrInfo);
                if (vmSvrInfo != null) {
                    vmSvrInfoGet = vmSvrInfo.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on the 0x10 pass; setAct and setVm do not re-run this
            // block.
            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback200);
            this.tvSvrFromService.setOnClickListener(mCallback201);
            this.mboundView5.setOnClickListener(mCallback202);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSvrMsg, vmSvrInfoGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSvrMsgFrom, vmCanUseSvrInfoGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mAct is read once into a local; if no activity is set, every tap is ignored before the
        // switch.
        com.elneren.shomecam.feature.main.list.SettingP2PServerActivity act = mAct;
        if (act == null) {
            return;
        }
        switch(sourceId) {
            // 1 is the top bar back, 2 is tvSvrFromService and 3 is mboundView5, matching the ids
            // given to the callbacks.
            case 1:
                act.clickBack();
                break;
            case 2:
                act.getServerInfo();
                break;
            case 3:
                act.changeDeviceSvr();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.canUseSvrInfo
        flag 1 (0x2L): vm.svrInfo
        flag 2 (0x4L): act
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
