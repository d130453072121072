/*
 * Binds one device list item: it reads observable fields from a DeviceListItemViewModel, sets
 * visibility, text, images and clickability on the item's views, and routes clicks to a
 * DeviceListAdapter. All pending work is tracked in one bit set, mDirtyFlags; setters and
 * observable changes OR in bits and request a rebind. executeBindings snapshots and clears that
 * set, re-reads only the dirty inputs, then writes only the views those inputs feed. Each
 * observable is re-registered whenever it is read, so its later changes come back through
 * onFieldChange. Clicks are dispatched by numeric source id and use the adapter and view model
 * current at the moment of the click.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.BR;
import com.elneren.shomecam.R;

/**
 * Implements both callback listener interfaces so that the numbered listener objects created in
 * the constructor can call back into this binding.
 */
public class ItemDeviceBindingImpl extends ItemDeviceBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener, com.elneren.shomecam.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13 to 23 of the bindings array, for views found by id. Slots 0 to
        // 12 hold the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_v_2_5p, 13);
        sViewsWithIds.put(R.id.gl_v_97_5p, 14);
        sViewsWithIds.put(R.id.cl_camera_status, 15);
        sViewsWithIds.put(R.id.cl_bottom_btns, 16);
        sViewsWithIds.put(R.id.iv_cloud, 17);
        sViewsWithIds.put(R.id.tv_cloud, 18);
        sViewsWithIds.put(R.id.cl_card_playback, 19);
        sViewsWithIds.put(R.id.iv_card, 20);
        sViewsWithIds.put(R.id.tv_card, 21);
        sViewsWithIds.put(R.id.iv_setting, 22);
        sViewsWithIds.put(R.id.tv_setting, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The view in slot 8 has no public field. It is written only by the state-group visibility
     * block, visible when the group is 1.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * One listener per clickable view, each carrying the source id that _internalCallbackOnClick
     * switches on. For example, mCallback23 has id 2 and is attached to tvCheckBle.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback26;
    /**
     * The only long-click listener, with source id 1, attached to clStatusGroup.
     */
    private final android.view.View.OnLongClickListener mCallback22;

    public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 24-slot array, indices 0 to 23, which the private constructor
        // unpacks into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to the base class matches the seven observable slots 0 to 6 used by
        // updateRegistration and onFieldChange. The casts decide which array slot becomes which
        // public field, so these indices, the sViewsWithIds entries and the layout must agree.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            );
        // Resets to null the tag of each view in slots 0 to 12. The views found only by id keep
        // their tags.
        this.clCloudPlayback.setTag(null);
        this.clRefresh.setTag(null);
        this.clSetting.setTag(null);
        this.clStatusGroup.setTag(null);
        this.ivBtn.setTag(null);
        this.ivBtnRefresh.setTag(null);
        this.ivCameraStatus.setTag(null);
        this.ivSnapshot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCheckBle.setTag(null);
        this.tvDevName.setTag(null);
        this.tvDevStatus.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 6);
        // Source ids 1 to 8 are the cases the two dispatch methods handle. The id, not the field
        // name, decides which adapter method runs.
        mCallback23 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 7);
        mCallback24 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        mCallback29 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 8);
        mCallback26 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 5);
        mCallback22 = new com.elneren.shomecam.generated.callback.OnLongClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with flag 9 alone, which makes the
        // first pass read every input and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 9 (0x200) lies inside every mask tested in
                // executeBindings, so this single bit forces a complete pass, listener wiring
                // included.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the adapter bit, which a pass clears
            // without writing any view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: vm, 3: adapter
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
     * Flag 7 (0x80) is part of each of the seven per-field masks. The next pass therefore re-reads
     * every observable from the new model and moves all seven registrations onto it. Property 8 is
     * announced before the rebind request.
     */
    public void setVm(@Nullable com.elneren.shomecam.feature.main.list.DeviceListItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Flag 8 (0x100) is outside 0x2ff and outside every view mask, so replacing only the adapter
     * changes no view. The click handlers read mAdapter when invoked, so new clicks reach the new
     * adapter.
     */
    public void setAdapter(@Nullable com.elneren.shomecam.feature.main.list.DeviceListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowBleCheckBtn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmP2pStatusOb((androidx.databinding.ObservableField<com.elneren.remotedevice.DeviceStatusModel>) object, fieldId);
            case 2 :
                return onChangeVmCanStep2CloudPlayback((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCoverImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmDeviceStateGroupOb((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmCanStep2Live((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowBleCheckBtn(androidx.databinding.ObservableField<java.lang.Boolean> VmShowBleCheckBtn, int fieldId) {
        // Only a whole-value change (BR._all, the id ObservableField reports on set) marks flag 0.
        // Any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 drives the status background, icon and text of the item together.
     */
    private boolean onChangeVmP2pStatusOb(androidx.databinding.ObservableField<com.elneren.remotedevice.DeviceStatusModel> VmP2pStatusOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 drives whether clCloudPlayback is visible.
     */
    private boolean onChangeVmCanStep2CloudPlayback(androidx.databinding.ObservableField<java.lang.Boolean> VmCanStep2CloudPlayback, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceName(androidx.databinding.ObservableField<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCoverImageUrl(androidx.databinding.ObservableField<java.lang.String> VmCoverImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 feeds the three visibility results derived from the state group, of which at most one
     * is VISIBLE.
     */
    private boolean onChangeVmDeviceStateGroupOb(androidx.databinding.ObservableField<java.lang.Integer> VmDeviceStateGroupOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 drives clickability of ivBtn and ivSnapshot.
     */
    private boolean onChangeVmCanStep2Live(androidx.databinding.ObservableField<java.lang.Boolean> VmCanStep2Live, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        // Snapshots of the variables. A setter called during this pass does not alter these values
        // but raises its own flag.
        com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm = mVm;
        com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter = mAdapter;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowBleCheckBtn = null;
        java.lang.Boolean vmShowBleCheckBtnGetValue = null;
        int vmShowBleCheckBtnViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<com.elneren.remotedevice.DeviceStatusModel> vmP2pStatusOb = null;
        com.elneren.remotedevice.DeviceStatusModel vmP2pStatusObGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCanStep2CloudPlayback = null;
        java.lang.Boolean vmCanStep2CloudPlaybackGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmDeviceName = null;
        java.lang.String vmDeviceNameGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmCoverImageUrl = null;
        java.lang.String vmCoverImageUrlGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmDeviceStateGroupOb = null;
        java.lang.Integer vmDeviceStateGroupObGetValue = null;
        int vmDeviceStateGroupObInt0ViewVISIBLEViewGONE = 0;
        int vmDeviceStateGroupObInt1ViewVISIBLEViewGONE = 0;
        int vmDeviceStateGroupObInt2ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCanStep2Live = null;
        java.lang.Boolean vmCanStep2LiveGetValue = null;

        // 0x2ff covers flags 0 to 7 and 9, which are all inputs read from the view model. With
        // only the adapter bit set, the whole read phase is skipped.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // 0x281 means a full rebind, a new view model, or a change of showBleCheckBtn.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (vm != null) {
                        // read vm.showBleCheckBtn
                        vmShowBleCheckBtn = vm.getShowBleCheckBtn();
                    }
                    // Runs even when vm or its field is null. Registering null in slot 0 drops the
                    // old registration, so the previous observable stops reporting here.
                    updateRegistration(0, vmShowBleCheckBtn);


                    // A null model or field leaves the value null, and safeUnbox turns it into
                    // false. The button then becomes INVISIBLE, keeping its layout space, rather
                    // than GONE.
                    if (vmShowBleCheckBtn != null) {
                        // read vm.showBleCheckBtn.get()
                        vmShowBleCheckBtnGetValue = vmShowBleCheckBtn.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showBleCheckBtn.get())
                    boolean vmShowBleCheckBtnSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmShowBleCheckBtnGetValue);
                if((dirtyFlags & 0x281L) != 0) {
                    if(vmShowBleCheckBtnSafeUnbox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showBleCheckBtn.get()) ? View.VISIBLE : View.INVISIBLE
                    vmShowBleCheckBtnViewVISIBLEViewINVISIBLE = ((vmShowBleCheckBtnSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x282: the status observable itself, not its value, is handed to three view model
            // helpers.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (vm != null) {
                        // read vm.p2pStatusOb
                        vmP2pStatusOb = vm.getP2pStatusOb();
                    }
                    updateRegistration(1, vmP2pStatusOb);


                    if (vmP2pStatusOb != null) {
                        // read vm.p2pStatusOb.get()
                        vmP2pStatusObGetValue = vmP2pStatusOb.get();
                    }
            }
            // 0x284: the canStep2CloudPlayback observable goes as a whole to setViewVisible.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (vm != null) {
                        // read vm.canStep2CloudPlayback
                        vmCanStep2CloudPlayback = vm.getCanStep2CloudPlayback();
                    }
                    updateRegistration(2, vmCanStep2CloudPlayback);


                    if (vmCanStep2CloudPlayback != null) {
                        // read vm.canStep2CloudPlayback.get()
                        vmCanStep2CloudPlaybackGetValue = vmCanStep2CloudPlayback.get();
                    }
            }
            // 0x288: the plain device name, possibly null, is later passed to setText.
            if ((dirtyFlags & 0x288L) != 0) {

                    if (vm != null) {
                        // read vm.deviceName
                        vmDeviceName = vm.getDeviceName();
                    }
                    updateRegistration(3, vmDeviceName);


                    if (vmDeviceName != null) {
                        // read vm.deviceName.get()
                        vmDeviceNameGetValue = vmDeviceName.get();
                    }
            }
            // 0x290: the cover image observable goes as a whole to loadImage.
            if ((dirtyFlags & 0x290L) != 0) {

                    if (vm != null) {
                        // read vm.coverImageUrl
                        vmCoverImageUrl = vm.getCoverImageUrl();
                    }
                    updateRegistration(4, vmCoverImageUrl);


                    if (vmCoverImageUrl != null) {
                        // read vm.coverImageUrl.get()
                        vmCoverImageUrlGetValue = vmCoverImageUrl.get();
                    }
            }
            // 0x2a0: state group. safeUnbox maps a null value to 0, so with no model or no value
            // the item behaves as group 0.
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (vm != null) {
                        // read vm.deviceStateGroupOb
                        vmDeviceStateGroupOb = vm.getDeviceStateGroupOb();
                    }
                    updateRegistration(5, vmDeviceStateGroupOb);


                    if (vmDeviceStateGroupOb != null) {
                        // read vm.deviceStateGroupOb.get()
                        vmDeviceStateGroupObGetValue = vmDeviceStateGroupOb.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.deviceStateGroupOb.get())
                    int vmDeviceStateGroupObSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmDeviceStateGroupObGetValue);
                    // Exactly one of these tests can be true. Any value outside 0 to 2, say 5,
                    // makes all three false and hides all three views.
                    boolean vmDeviceStateGroupObInt0 = vmDeviceStateGroupObSafeUnbox == 0;
                    boolean vmDeviceStateGroupObInt1 = vmDeviceStateGroupObSafeUnbox == 1;
                    boolean vmDeviceStateGroupObInt2 = vmDeviceStateGroupObSafeUnbox == 2;
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(vmDeviceStateGroupObInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(vmDeviceStateGroupObInt1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(vmDeviceStateGroupObInt2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read vm.deviceStateGroupOb.get() == 1 ? View.VISIBLE : View.GONE
                    vmDeviceStateGroupObInt1ViewVISIBLEViewGONE = ((vmDeviceStateGroupObInt1)?(android.view.View.VISIBLE):(android.view.View.GONE));
                    // read vm.deviceStateGroupOb.get() == 2 ? View.VISIBLE : View.GONE
                    vmDeviceStateGroupObInt2ViewVISIBLEViewGONE = ((vmDeviceStateGroupObInt2)?(android.view.View.VISIBLE):(android.view.View.GONE));
                    // read vm.deviceStateGroupOb.get() == 0 ? View.VISIBLE : View.GONE
                    vmDeviceStateGroupObInt0ViewVISIBLEViewGONE = ((vmDeviceStateGroupObInt0)?(android.view.View.VISIBLE):(android.view.View.GONE));
            }
            // 0x2c0: the raw canStep2Live Boolean, possibly null, is what reaches
            // setViewClickable.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (vm != null) {
                        // read vm.canStep2Live
                        vmCanStep2Live = vm.getCanStep2Live();
                    }
                    updateRegistration(6, vmCanStep2Live);


                    if (vmCanStep2Live != null) {
                        // read vm.canStep2Live.get()
                        vmCanStep2LiveGetValue = vmCanStep2Live.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x284L) != 0) {

            // Writes happen only after every read. Each write block uses the same mask as its read
            // block, so a view changes only when its input was re-read in this pass.
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.clCloudPlayback, vmCanStep2CloudPlayback);
        }
        // The listeners depend on no input and are attached only on a full rebind (flag 9). Each
        // view keeps the same listener object across passes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.clCloudPlayback.setOnClickListener(mCallback26);
            this.clRefresh.setOnClickListener(mCallback28);
            this.clSetting.setOnClickListener(mCallback27);
            this.clStatusGroup.setOnLongClickListener(mCallback22);
            this.ivBtn.setOnClickListener(mCallback25);
            this.ivBtnRefresh.setOnClickListener(mCallback29);
            this.ivSnapshot.setOnClickListener(mCallback24);
            this.tvCheckBle.setOnClickListener(mCallback23);
        }
        // Worked values: group 0 shows ivBtn; group 1 shows the slot-8 view; group 2 shows
        // clRefresh; the other two views are GONE in each case.
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.clRefresh.setVisibility(vmDeviceStateGroupObInt2ViewVISIBLEViewGONE);
            this.ivBtn.setVisibility(vmDeviceStateGroupObInt0ViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(vmDeviceStateGroupObInt1ViewVISIBLEViewGONE);
        }
        // The static helpers receive the status observable, which is null when no view model is
        // set.
        if ((dirtyFlags & 0x282L) != 0) {

            com.elneren.shomecam.feature.main.list.DeviceListItemViewModel.loadBackgroundFromResource(this.clStatusGroup, vmP2pStatusOb);
            com.elneren.shomecam.feature.main.list.DeviceListItemViewModel.loadImageFromResource(this.ivCameraStatus, vmP2pStatusOb);
            com.elneren.shomecam.feature.main.list.DeviceListItemViewModel.setTextFromResource(this.tvDevStatus, vmP2pStatusOb);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // ivBtn and ivSnapshot are set from the same value in the same block, so their
            // clickable state always matches.
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.ivBtn, vmCanStep2LiveGetValue);
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.ivSnapshot, vmCanStep2LiveGetValue);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            com.elneren.shomecam.BindingAdapters.loadImage(this.ivSnapshot, vmCoverImageUrl);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // VISIBLE only when showBleCheckBtn holds true; false or null gives INVISIBLE.
            this.tvCheckBle.setVisibility(vmShowBleCheckBtnViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // Runs on a full rebind, a new model or a name change, even if the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevName, vmDeviceNameGetValue);
        }
    }
    /**
     * Dispatches a click by source id. Each case copies mAdapter and mVm to locals first, does
     * nothing when the adapter is null, and passes the view model unchecked, so the adapter may
     * receive null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 2: tvCheckBle.
            case 2: {
                // localize variables for thread safety
                // adapter
                com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm = mVm;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickBleCheckBtn(vm);
                }
                break;
            }
            // Source id 3: ivSnapshot, clickable only as canStep2Live allows.
            case 3: {
                // localize variables for thread safety
                // adapter
                com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter = mAdapter;
                // vm
                com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm = mVm;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickImage(vm);
                }
                break;
            }
            // Source id 4: ivBtn, which calls the same clickImage as the snapshot but is visible
            // only in state group 0.
            case 4: {
                // localize variables for thread safety
                // vm
                com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm = mVm;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter
                com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter = mAdapter;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.clickImage(vm);
                }
                break;
            }
            // Source id 5: clCloudPlayback, whose visibility follows canStep2CloudPlayback.
            case 5: {
                // localize variables for thread safety
                // vm
                com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm = mVm;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter
                com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter = mAdapter;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.clickCloudPlayback(vm);
                }
                break;
            }
            // Source id 6: clSetting.
            case 6: {
                // localize variables for thread safety
                // vm
                com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm = mVm;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter
                com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter = mAdapter;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.clickSetting(vm);
                }
                break;
            }
            // Source id 7: clRefresh, visible only in state group 2.
            case 7: {
                // localize variables for thread safety
                // vm
                com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm = mVm;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter
                com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter = mAdapter;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.clickRefresh(vm);
                }
                break;
            }
            // Source id 8: ivBtnRefresh, which calls the same clickRefresh as clRefresh.
            case 8: {
                // localize variables for thread safety
                // adapter
                com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm = mVm;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickRefresh(vm);
                }
                break;
            }
        }
    }
    /**
     * Serves the single long-click listener, so sourceId is not examined. The adapter's result is
     * returned to report whether the press was consumed; with no adapter it returns false and the
     * long press is left unhandled.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter
        com.elneren.shomecam.feature.main.list.DeviceListAdapter adapter = mAdapter;
        // adapter.longClickP2PStatus( vm)
        boolean adapterLongClickP2PStatusVmResult = false;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // vm
        com.elneren.shomecam.feature.main.list.DeviceListItemViewModel vm = mVm;



        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {


            adapterLongClickP2PStatusVmResult = adapter.longClickP2PStatus(vm);
        }
        return adapterLongClickP2PStatusVmResult;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showBleCheckBtn
        flag 1 (0x2L): vm.p2pStatusOb
        flag 2 (0x4L): vm.canStep2CloudPlayback
        flag 3 (0x8L): vm.deviceName
        flag 4 (0x10L): vm.coverImageUrl
        flag 5 (0x20L): vm.deviceStateGroupOb
        flag 6 (0x40L): vm.canStep2Live
        flag 7 (0x80L): vm
        flag 8 (0x100L): adapter
        flag 9 (0x200L): null
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(vm.showBleCheckBtn.get()) ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(vm.showBleCheckBtn.get()) ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): vm.deviceStateGroupOb.get() == 0 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.deviceStateGroupOb.get() == 0 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.deviceStateGroupOb.get() == 2 ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): vm.deviceStateGroupOb.get() == 2 ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): vm.deviceStateGroupOb.get() == 1 ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): vm.deviceStateGroupOb.get() == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
