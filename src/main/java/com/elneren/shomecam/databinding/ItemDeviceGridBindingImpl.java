/*
 * Keeps a device grid item's views in step with a DeviceListItemViewModel and forwards taps to a
 * DeviceListAdapter. The constructor collects the views into a 15-slot array, creates six click
 * listeners and one long-click listener, and calls invalidateAll so the first pass does a full
 * bind. setVm, setAdapter and changes to six observable fields of vm set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, then re-reads only
 * the fields whose bits are set and updates the matching views. Click handlers read mVm and
 * mAdapter when the click happens and do nothing if the adapter is null.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;
import com.elneren.shomecam.generated.callback.OnClickListener;
import com.elneren.shomecam.generated.callback.OnLongClickListener;

/**
 * Each OnClickListener or OnLongClickListener built in the constructor calls back into this object
 * with its own source id, and the two _internalCallback methods switch on that id.
 */
public class ItemDeviceGridBindingImpl extends ItemDeviceGridBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two guidelines and the bottom group are looked up by id, into slots 12 to 14 of
        // the bindings array; mapBindings fills slots 0 to 11 from the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_v_2_5p, 12);
        sViewsWithIds.put(R.id.gl_v_97_5p, 13);
        sViewsWithIds.put(R.id.cl_bottom_group, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This text view has no public field; it is shown only while deviceStateGroupOb holds 1.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    /**
     * The only long-click listener, with source id 4, set on clStatusGroup.
     */
    private final android.view.View.OnLongClickListener mCallback41;
    // bits 0x1-0x20: observable fields of vm, 0x40: vm, 0x80: adapter, 0x100: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and returns an array of 15 views, indexed as the slots listed in the
     * static block and the private constructor.
     */
    public ItemDeviceGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemDeviceGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, and it matches cases 0 to 5 in onFieldChange
        // and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.clRefresh.setTag(null);
        this.clStatusGroup.setTag(null);
        this.ivBtn.setTag(null);
        this.ivBtnRefresh.setTag(null);
        this.ivCameraStatus.setTag(null);
        this.ivMore.setTag(null);
        this.ivSnapshot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCheckBle.setTag(null);
        this.tvDevName.setTag(null);
        this.tvDevStatus.setTag(null);
        // Stores this binding on the root view so that later lookups of the same view can find it.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 2);
        mCallback43 = new OnClickListener(this, 6);
        mCallback42 = new OnClickListener(this, 5);
        mCallback44 = new OnClickListener(this, 7);
        mCallback40 = new OnClickListener(this, 3);
        mCallback38 = new OnClickListener(this, 1);
        mCallback41 = new OnLongClickListener(this, 4);
        // This call runs after all seven listeners exist, because the full bind it schedules
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x100 alone is enough, since every section mask in
                // executeBindings includes 0x100; for example 0x100 & 0x141 is not zero.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so a pending state is reported even before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the one setVm notifies with, and 3 the one setAdapter uses. Any other id returns
        // false, telling the caller that this layout has no such variable.
        if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.main.list.DeviceListItemViewModel) variable);
        }
        else if (3 == variableId) {
            setAdapter((com.elneren.shomecam.feature.main.list.DeviceListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of all six field masks (0x141 through 0x160). A new vm therefore re-reads
     * and re-registers every observable field on the next pass, and a null vm clears them all.
     */
    public void setVm(@Nullable com.elneren.shomecam.feature.main.list.DeviceListItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is outside the 0x17f mask and is not tested by any view update, so changing the
     * adapter updates no view; the new adapter is read only when a click arrives.
     */
    public void setAdapter(@Nullable com.elneren.shomecam.feature.main.list.DeviceListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // showBleCheckBtn, 1 p2pStatusOb, 2 deviceName, 3 coverImageUrl, 4 deviceStateGroupOb, 5
        // canStep2Live.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowBleCheckBtn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmP2pStatusOb((androidx.databinding.ObservableField<com.elneren.remotedevice.DeviceStatusModel>) object, fieldId);
            case 2 :
                return onChangeVmDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCoverImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDeviceStateGroupOb((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmCanStep2Live((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole field changed
    private boolean onChangeVmShowBleCheckBtn(androidx.databinding.ObservableField<java.lang.Boolean> VmShowBleCheckBtn, int fieldId) {
        // Returning true tells the base class the binding needs a rebind; any other fieldId is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmP2pStatusOb(androidx.databinding.ObservableField<com.elneren.remotedevice.DeviceStatusModel> VmP2pStatusOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceName(androidx.databinding.ObservableField<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCoverImageUrl(androidx.databinding.ObservableField<java.lang.String> VmCoverImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceStateGroupOb(androidx.databinding.ObservableField<java.lang.Integer> VmDeviceStateGroupOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanStep2Live(androidx.databinding.ObservableField<java.lang.Boolean> VmCanStep2Live, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmDeviceStateGroupObGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowBleCheckBtnGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmDeviceStateGroupObGet = 0;
        boolean vmDeviceStateGroupObInt0 = false;
        boolean vmDeviceStateGroupObInt1 = false;
        boolean vmDeviceStateGroupObInt2 = false;
        com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm = mVm;
        java.lang.Boolean vmShowBleCheckBtnGet = null;
        androidx.databinding.ObservableField<com.elneren.remotedevice.DeviceStatusModel> vmP2pStatusOb = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowBleCheckBtn = null;
        com.elneren.remotedevice.DeviceStatusModel vmP2pStatusObGet = null;
        java.lang.String vmDeviceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDeviceName = null;
        java.lang.String vmCoverImageUrlGet = null;
        java.lang.Boolean vmCanStep2LiveGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCanStep2Live = null;
        androidx.databinding.ObservableField<java.lang.String> vmCoverImageUrl = null;
        int vmShowBleCheckBtnViewVISIBLEViewINVISIBLE = 0;
        int vmDeviceStateGroupObInt0ViewVISIBLEViewGONE = 0;
        int vmDeviceStateGroupObInt1ViewVISIBLEViewGONE = 0;
        int vmDeviceStateGroupObInt2ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vmDeviceStateGroupOb = null;

        // 0x17f covers the six field bits, the vm bit 0x40 and the full-rebind bit 0x100, but not
        // the adapter bit 0x80.
        if ((dirtyFlags & 0x17fL) != 0) {


            // 0x141 is showBleCheckBtn (0x1), vm (0x40) and full rebind (0x100); the masks below
            // follow the same pattern for their own bits.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.showBleCheckBtn
                        vmShowBleCheckBtn = vm.getShowBleCheckBtn();
                    }
                    // Moves the change listener in slot 0 to the current field, or drops it when
                    // the field is null, so later changes come back as localFieldId 0.
                    updateRegistration(0, vmShowBleCheckBtn);


                    if (vmShowBleCheckBtn != null) {
                        // read vm.showBleCheckBtn.get()
                        vmShowBleCheckBtnGet = vmShowBleCheckBtn.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showBleCheckBtn.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmShowBleCheckBtnGet = androidx.databinding.ViewDataBinding.safeUnbox(vmShowBleCheckBtnGet);
                if((dirtyFlags & 0x141L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmShowBleCheckBtnGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showBleCheckBtn.get()) ? View.VISIBLE : View.INVISIBLE
                    vmShowBleCheckBtnViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmShowBleCheckBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // The field object itself, not its value, is what the three static helpers receive
            // later.
            if ((dirtyFlags & 0x142L) != 0) {

                        if (vm != null) {
                            // read vm.p2pStatusOb
                            vmP2pStatusOb = vm.getP2pStatusOb();
                        }
                        updateRegistration(1, vmP2pStatusOb);


                        if (vmP2pStatusOb != null) {
                            // read vm.p2pStatusOb.get()
                            vmP2pStatusObGet = vmP2pStatusOb.get();
                        }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        // read vm.deviceName
                        vmDeviceName = vm.getDeviceName();
                    }
                    updateRegistration(2, vmDeviceName);


                    if (vmDeviceName != null) {
                        // read vm.deviceName.get()
                        vmDeviceNameGet = vmDeviceName.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        // read vm.coverImageUrl
                        vmCoverImageUrl = vm.getCoverImageUrl();
                    }
                    updateRegistration(3, vmCoverImageUrl);


                    if (vmCoverImageUrl != null) {
                        // read vm.coverImageUrl.get()
                        vmCoverImageUrlGet = vmCoverImageUrl.get();
                    }
            }
            // safeUnbox turns a null Integer into 0, so a missing state shows ivBtn. For example,
            // a value of 2 makes clRefresh VISIBLE while ivBtn and mboundView4 become GONE; a
            // value outside 0 to 2 hides all three.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read vm.deviceStateGroupOb
                        vmDeviceStateGroupOb = vm.getDeviceStateGroupOb();
                    }
                    updateRegistration(4, vmDeviceStateGroupOb);


                    if (vmDeviceStateGroupOb != null) {
                        // read vm.deviceStateGroupOb.get()
                        vmDeviceStateGroupObGet = vmDeviceStateGroupOb.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.deviceStateGroupOb.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmDeviceStateGroupObGet = androidx.databinding.ViewDataBinding.safeUnbox(vmDeviceStateGroupObGet);

                    vmDeviceStateGroupObInt0 = (androidxDatabindingViewDataBindingSafeUnboxVmDeviceStateGroupObGet) == (0);
                    vmDeviceStateGroupObInt1 = (androidxDatabindingViewDataBindingSafeUnboxVmDeviceStateGroupObGet) == (1);
                    vmDeviceStateGroupObInt2 = (androidxDatabindingViewDataBindingSafeUnboxVmDeviceStateGroupObGet) == (2);
                if((dirtyFlags & 0x150L) != 0) {
                    if(vmDeviceStateGroupObInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(vmDeviceStateGroupObInt1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(vmDeviceStateGroupObInt2) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read vm.deviceStateGroupOb.get() == 1 ? View.VISIBLE : View.GONE
                    vmDeviceStateGroupObInt1ViewVISIBLEViewGONE = ((vmDeviceStateGroupObInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.deviceStateGroupOb.get() == 2 ? View.VISIBLE : View.GONE
                    vmDeviceStateGroupObInt2ViewVISIBLEViewGONE = ((vmDeviceStateGroupObInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.deviceStateGroupOb.get() == 0 ? View.VISIBLE : View.GONE
                    vmDeviceStateGroupObInt0ViewVISIBLEViewGONE = ((vmDeviceStateGroupObInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // canStep2Live's Boolean is passed on as read, so setViewClickable can receive null
            // when vm, the field or its value is missing.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        // read vm.canStep2Live
                        vmCanStep2Live = vm.getCanStep2Live();
                    }
                    updateRegistration(5, vmCanStep2Live);


                    if (vmCanStep2Live != null) {
                        // read vm.canStep2Live.get()
                        vmCanStep2LiveGet = vmCanStep2Live.get();
                    }
            }
        }
        // For a state of 0, 1 or 2, exactly one of clRefresh, ivBtn and mboundView4 is VISIBLE.
        if ((dirtyFlags & 0x150L) != 0) {

            this.clRefresh.setVisibility(vmDeviceStateGroupObInt2ViewVISIBLEViewGONE);
            this.ivBtn.setVisibility(vmDeviceStateGroupObInt0ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmDeviceStateGroupObInt1ViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind, because they are final and look up vm and
        // adapter at click time rather than binding them now.
        if ((dirtyFlags & 0x100L) != 0) {

            // clRefresh and ivBtnRefresh both end in clickRefresh (ids 6 and 7). ivSnapshot and
            // ivBtn both end in clickImage (ids 1 and 3).
            this.clRefresh.setOnClickListener(mCallback43);
            this.clStatusGroup.setOnLongClickListener(mCallback41);
            this.ivBtn.setOnClickListener(mCallback40);
            this.ivBtnRefresh.setOnClickListener(mCallback44);
            this.ivMore.setOnClickListener(mCallback42);
            this.ivSnapshot.setOnClickListener(mCallback38);
            this.tvCheckBle.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // All three helpers receive the ObservableField, which is null when vm is null.
            com.elneren.shomecam.feature.main.list.DeviceListItemViewModel.loadBackgroundFromResource(this.clStatusGroup, vmP2pStatusOb);
            com.elneren.shomecam.feature.main.list.DeviceListItemViewModel.loadImageFromResource(this.ivCameraStatus, vmP2pStatusOb);
            com.elneren.shomecam.feature.main.list.DeviceListItemViewModel.setTextFromResource(this.tvDevStatus, vmP2pStatusOb);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // ivBtn and ivSnapshot share one clickable state, so the same value enables or
            // disables both image taps.
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.ivBtn, vmCanStep2LiveGet);
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.ivSnapshot, vmCanStep2LiveGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // loadImage receives the coverImageUrl field rather than its string, and the field is
            // null when vm is null.
            com.elneren.shomecam.BindingAdapters.loadImage(this.ivSnapshot, vmCoverImageUrl);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.tvCheckBle.setVisibility(vmShowBleCheckBtnViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // The name is read from deviceName's current value; a null vm or null field leaves it
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevName, vmDeviceNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2, 3, 5, 6 and 7 are handled here; id 4 belongs to the long-click listener.
        switch(sourceId) {
            case 1: {
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm1 = mVm;
                // adapter
                com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter1 = mAdapter;



                // A null adapter makes the tap a no-op. vm is not checked and may reach the
                // adapter as null.
                adapterJavaLangObjectNull = (adapter1) != (null);
                if (adapterJavaLangObjectNull) {




                    // Source 1 is ivSnapshot.
                    adapter1.clickImage(vm1);
                }
                break;
            }
            case 5: {
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm2 = mVm;
                // adapter
                com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter2 = mAdapter;



                adapterJavaLangObjectNull = (adapter2) != (null);
                if (adapterJavaLangObjectNull) {




                    // Source 5 is ivMore.
                    adapter2.clickMore(vm2);
                }
                break;
            }
            case 7: {
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm3 = mVm;
                // adapter
                com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter3 = mAdapter;



                adapterJavaLangObjectNull = (adapter3) != (null);
                if (adapterJavaLangObjectNull) {




                    // Source 7 is ivBtnRefresh.
                    adapter3.clickRefresh(vm3);
                }
                break;
            }
            case 3: {
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm4 = mVm;
                // adapter
                com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter4 = mAdapter;



                adapterJavaLangObjectNull = (adapter4) != (null);
                if (adapterJavaLangObjectNull) {




                    // Source 3 is ivBtn, which shares this action with ivSnapshot.
                    adapter4.clickImage(vm4);
                }
                break;
            }
            case 6: {
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm5 = mVm;
                // adapter
                com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter5 = mAdapter;



                adapterJavaLangObjectNull = (adapter5) != (null);
                if (adapterJavaLangObjectNull) {




                    // Source 6 is clRefresh.
                    adapter5.clickRefresh(vm5);
                }
                break;
            }
            case 2: {
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm6 = mVm;
                // adapter
                com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter6 = mAdapter;



                adapterJavaLangObjectNull = (adapter6) != (null);
                if (adapterJavaLangObjectNull) {




                    // Source 2 is tvCheckBle.
                    adapter6.clickBleCheckBtn(vm6);
                }
                break;
            }
        }
    }
    /**
     * Only the listener with id 4 on clStatusGroup calls this method, so sourceId is not checked.
     * The adapter's result tells the view whether the long click was consumed. With no adapter it
     * returns false, so the view's default handling applies.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm = mVm;
        // adapter
        com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {


            return adapter.longClickP2PStatus(vm);
        }
        return false;
    }
}
