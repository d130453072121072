/*
 * Binds a settings screen's views to a SettingViewModel and a SettingActivity, and sends their
 * clicks back to those two objects. The constructor takes views from a 27-slot array filled by
 * mapBindings and builds click wrappers that call back into this class with a numeric source id.
 * setVm, setAct and changes to observable fields arrive through onFieldChange and set bits in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock and redoes only the view
 * updates whose masks match: visibility from six Boolean fields, clickability from onLine, the
 * version text and the top bar title. Clicks read mAct or mVm at the moment of the click, so they
 * reach whichever objects are set at that time.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

/**
 * Acts as the target for the click and long-click wrappers as well as the binding itself, so one
 * class keeps both the view state and the click routing.
 */
public class ActSettingBindingImpl extends ActSettingBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener, com.elneren.shomecam.generated.callback.OnLongClickListener.Listener {

    /**
     * Stays null because the layout includes no other layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their array slots (24, 25, 26), so
     * mapBindings can still place those views in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Filled once in the static block and shared by every instance, because the slot positions
        // depend on the layout and not on the instance.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_device_icon, 24);
        sViewsWithIds.put(R.id.tv_device_name, 25);
        sViewsWithIds.put(R.id.tv_device_id, 26);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN holds the view from slot N of the bindings array, kept so executeBindings
     * can set its listeners, visibility or clickability; slots that no code here touches are not
     * stored.
     */
    private final android.widget.LinearLayout mboundView10;
    private final android.view.View mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final android.view.View mboundView13;
    private final android.widget.LinearLayout mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.LinearLayout mboundView16;
    private final android.widget.LinearLayout mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.view.View mboundView19;
    private final android.widget.LinearLayout mboundView20;
    private final android.widget.LinearLayout mboundView21;
    private final android.widget.LinearLayout mboundView22;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.view.View mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final android.view.View mboundView9;

    /**
     * Each wrapper is created once in the constructor and attached only on a full invalidate, so
     * the same listener objects stay on the views for the life of the binding.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnLongClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks the view tree under root and fills an array of 27 views, indexed by the
     * slots the layout assigns; the private constructor below then reads views from that array.
     */
    public ActSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Takes views from the array by slot index, so every index used here must match the slot count
     * and assignment that mapBindings used.
     */
    private ActSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the count of local observable fields, ids 0 to 8, the same ids that
        // onFieldChange switches on and that updateRegistration uses in executeBindings.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            );
        // Clearing each bound view's tag removes the marker that was used to find the view during
        // mapBindings, so the tag is free for other uses afterward.
        this.clShare.setTag(null);
        this.llFlipLifeRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.topBar.setTag(null);
        this.tvDelete.setTag(null);
        // Tags the root with this binding, so the binding can be looked up again from the root
        // view later.
        setRootTag(root);
        // listeners
        mCallback17 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 13);
        // Each wrapper stores this object and a source id (mCallbackN passes N minus 4) and calls
        // _internalCallbackOnClick or _internalCallbackOnLongClick with that id. mCallback15 is
        // the only long-click wrapper, with id 11.
        mCallback15 = new com.elneren.shomecam.generated.callback.OnLongClickListener(this, 11);
        mCallback13 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 9);
        mCallback11 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 7);
        mCallback19 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 15);
        mCallback8 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 12);
        mCallback14 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 10);
        mCallback12 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 8);
        mCallback10 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 6);
        mCallback9 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 14);
        mCallback7 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view and callback field is assigned, so the first executeBindings
        // pass finds everything it uses.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x800 instead of adding that bit, which drops any other pending bits.
     * Nothing is lost, because 0x800 is part of every mask in executeBindings, so a full pass
     * redoes every update along with the listener block.
     */
    @Override
    public void invalidateAll() {
        // Takes the lock that executeBindings and the onChange methods also use, so a write to the
        // flags never interleaves with a read and reset of them.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it now, so several changes made close
        // together can be handled in one pass.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the act bit 0x400, even though that bit
     * triggers no view update.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids 8 and 1 are the library's variable ids for vm and act. Any other id returns false,
     * so a caller can tell that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.setting.SettingViewModel) variable);
        }
        else if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.setting.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x200. Every per-field mask in executeBindings contains 0x200, so a new vm makes
     * all nine fields be fetched again and registered again. Example: only 0x200 set, and 0x200 &
     * 0xa08 is nonzero, so canShare visibility is reapplied. The listener block, which needs
     * 0x800, is skipped.
     */
    @Override
    public void setVm(@Nullable com.elneren.shomecam.feature.setting.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the vm variable changed, using the same id 8 that
        // setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Sets bit 0x400, which lies outside 0xbff and outside every later mask, so executeBindings
     * changes no view for a new act. This is enough because the click handlers read mAct only when
     * a click happens.
     */
    @Override
    public void setAct(@Nullable com.elneren.shomecam.feature.setting.SettingActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called for a registered observable with the local id given to updateRegistration. Any id
     * outside 0 to 8 returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanReset((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCurrentVersionOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCanShare((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmCanUpgrade((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmOnLine((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmSupCloudPBOb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmShowSdPBOB((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmCanSetting((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method works the same way: fieldId 0 is the library's id for a change to the
     * whole object, which for an ObservableField means its value changed. It sets the field's own
     * bit (0x1 here, up to 0x100 for canSetting) and returns true to ask for a rebind. Other field
     * ids are ignored.
     */
    private boolean onChangeVmCanReset(androidx.databinding.ObservableField<java.lang.Boolean> VmCanReset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceName(androidx.databinding.ObservableField<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentVersionOb(androidx.databinding.ObservableField<java.lang.String> VmCurrentVersionOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanShare(androidx.databinding.ObservableField<java.lang.Boolean> VmCanShare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanUpgrade(androidx.databinding.ObservableField<java.lang.Boolean> VmCanUpgrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnLine(androidx.databinding.ObservableField<java.lang.Boolean> VmOnLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSupCloudPBOb(androidx.databinding.ObservableField<java.lang.Boolean> VmSupCloudPBOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSdPBOB(androidx.databinding.ObservableField<java.lang.Boolean> VmShowSdPBOB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanSetting(androidx.databinding.ObservableField<java.lang.Boolean> VmCanSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so a change that arrives while the views are
     * updating sets fresh bits and gets its own next pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmCanReset = null;
        // Reads mVm once, so the whole pass works with one vm even if setVm runs on another thread
        // meanwhile.
        com.elneren.shomecam.feature.setting.SettingViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCanShare = null;
        java.lang.String vmCurrentVersionObGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDeviceName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCanSetting = null;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentVersionOb = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmOnLine = null;
        java.lang.Boolean vmOnLineGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSupCloudPBOb = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCanUpgrade = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowSdPBOB = null;

        // 0xbff is every bit except act (0x400), so a pass caused only by setAct skips all field
        // fetching and registration.
        if ((dirtyFlags & 0xbffL) != 0) {


                // Each field has a mask of 0x800 (full invalidate), 0x200 (new vm) and its own
                // bit, here 0xa01 for canReset. It is fetched again only when one of those is set.
                if ((dirtyFlags & 0xa01L) != 0) {

                        if (vm != null) {
                            // read vm.canReset
                            vmCanReset = vm.getCanReset();
                        }
                        // Registers this binding on the field as local id 0 and moves the
                        // registration off any earlier field object. When vm is null the field is
                        // null, and passing null removes the old registration.
                        updateRegistration(0, vmCanReset);


                        if ((dirtyFlags & 0xa01L) != 0) {
                            if (vmCanReset != null) {
                                // read vm.canReset.get()
                                vmCanReset.get();
                            }
                        }
                }
                if ((dirtyFlags & 0xa02L) != 0) {

                        if (vm != null) {
                            // read vm.deviceName
                            vmDeviceName = vm.getDeviceName();
                        }
                        // Registering deviceName as id 1 routes its changes to
                        // onChangeVmDeviceName, which sets 0x2 and so reruns only the 0xa02 title
                        // update.
                        updateRegistration(1, vmDeviceName);


                        if ((dirtyFlags & 0xa02L) != 0) {
                            if (vmDeviceName != null) {
                                // read vm.deviceName.get()
                                vmDeviceName.get();
                            }
                        }
                }
                if ((dirtyFlags & 0xa04L) != 0) {

                        if (vm != null) {
                            // read vm.currentVersionOb
                            vmCurrentVersionOb = vm.getCurrentVersionOb();
                        }
                        // Unlike the Boolean fields, whose field objects go straight to the
                        // adapters below, this value is read out with get() because setText needs
                        // a String; it stays null when vm or the field is null.
                        updateRegistration(2, vmCurrentVersionOb);


                        if ((dirtyFlags & 0xa04L) != 0) {
                            if (vmCurrentVersionOb != null) {
                                // read vm.currentVersionOb.get()
                                vmCurrentVersionObGet = vmCurrentVersionOb.get();
                            }
                        }
                }
                if ((dirtyFlags & 0xa08L) != 0) {

                        if (vm != null) {
                            // read vm.canShare
                            vmCanShare = vm.getCanShare();
                        }
                        updateRegistration(3, vmCanShare);


                        if ((dirtyFlags & 0xa08L) != 0) {
                            if (vmCanShare != null) {
                                // read vm.canShare.get()
                                vmCanShare.get();
                            }
                        }
                }
                if ((dirtyFlags & 0xa10L) != 0) {

                        if (vm != null) {
                            // read vm.canUpgrade
                            vmCanUpgrade = vm.getCanUpgrade();
                        }
                        updateRegistration(4, vmCanUpgrade);


                        if ((dirtyFlags & 0xa10L) != 0) {
                            if (vmCanUpgrade != null) {
                                // read vm.canUpgrade.get()
                                vmCanUpgrade.get();
                            }
                        }
                }
                if ((dirtyFlags & 0xa20L) != 0) {

                        if (vm != null) {
                            // read vm.onLine
                            vmOnLine = vm.getOnLine();
                        }
                        // onLine is the only Boolean read out into a value (vmOnLineGet), because
                        // setViewClickable is handed that Boolean rather than the field object.
                        updateRegistration(5, vmOnLine);


                        if ((dirtyFlags & 0xa20L) != 0) {
                            if (vmOnLine != null) {
                                // read vm.onLine.get()
                                vmOnLineGet = vmOnLine.get();
                            }
                        }
                }
                if ((dirtyFlags & 0xa40L) != 0) {

                        if (vm != null) {
                            // read vm.supCloudPBOb
                            vmSupCloudPBOb = vm.getSupCloudPBOb();
                        }
                        updateRegistration(6, vmSupCloudPBOb);


                        if ((dirtyFlags & 0xa40L) != 0) {
                            if (vmSupCloudPBOb != null) {
                                // read vm.supCloudPBOb.get()
                                vmSupCloudPBOb.get();
                            }
                        }
                }
                if ((dirtyFlags & 0xa80L) != 0) {

                        if (vm != null) {
                            // read vm.showSdPBOB
                            vmShowSdPBOB = vm.getShowSdPBOB();
                        }
                        updateRegistration(7, vmShowSdPBOB);


                        if ((dirtyFlags & 0xa80L) != 0) {
                            if (vmShowSdPBOB != null) {
                                // read vm.showSdPBOB.get()
                                vmShowSdPBOB.get();
                            }
                        }
                }
                // canSetting's mask is 0xb00: full invalidate, new vm and its own bit 0x100.
                if ((dirtyFlags & 0xb00L) != 0) {

                        if (vm != null) {
                            // read vm.canSetting
                            vmCanSetting = vm.getCanSetting();
                        }
                        updateRegistration(8, vmCanSetting);


                        if ((dirtyFlags & 0xb00L) != 0) {
                            if (vmCanSetting != null) {
                                // read vm.canSetting.get()
                                vmCanSetting.get();
                            }
                        }
                }
        }
        // Listeners are attached only on a full invalidate, because the wrappers are final and
        // their targets are resolved at click time; a later setVm or setAct needs no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {

            this.clShare.setOnClickListener(mCallback7);
            this.llFlipLifeRight.setOnClickListener(mCallback8);
            this.mboundView10.setOnClickListener(mCallback11);
            this.mboundView12.setOnClickListener(mCallback12);
            this.mboundView14.setOnClickListener(mCallback13);
            this.mboundView17.setOnClickListener(mCallback14);
            // mboundView17 gets both a click listener (source id 10, vm.getOtaInfo) and a
            // long-click listener (id 11, act.longClickCheckOta).
            this.mboundView17.setOnLongClickListener(mCallback15);
            this.mboundView20.setOnClickListener(mCallback16);
            this.mboundView21.setOnClickListener(mCallback17);
            this.mboundView22.setOnClickListener(mCallback18);
            this.mboundView7.setOnClickListener(mCallback9);
            this.mboundView8.setOnClickListener(mCallback10);
            // The back and title-icon clicks on the top bar go through TopBar's static methods and
            // not a view listener, using source ids 1 and 2.
            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback5);
            com.elneren.view.TopBar.setTitleIconClick(this.topBar, mCallback6);
            this.tvDelete.setOnClickListener(mCallback19);
        }
        // Clickability of ten rows follows the onLine value. mboundView22 (contact) and tvDelete
        // (delete) are not in this list, so their clickability is never changed here. Example:
        // onLine changes, which sets 0x20; 0x20 & 0xa20 is nonzero, so all ten are updated and no
        // other block runs.
        if ((dirtyFlags & 0xa20L) != 0) {

            com.elneren.shomecam.BindingAdapters.setViewClickable(this.clShare, vmOnLineGet);
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.llFlipLifeRight, vmOnLineGet);
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.mboundView10, vmOnLineGet);
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.mboundView12, vmOnLineGet);
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.mboundView14, vmOnLineGet);
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.mboundView17, vmOnLineGet);
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.mboundView20, vmOnLineGet);
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.mboundView21, vmOnLineGet);
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.mboundView7, vmOnLineGet);
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.mboundView8, vmOnLineGet);
        }
        // clShare, mboundView6 and mboundView7 share canShare's visibility. A change to canShare
        // sets 0x8, which matches only the 0xa08 masks, so just these three views are updated.
        if ((dirtyFlags & 0xa08L) != 0) {

            com.elneren.shomecam.BindingAdapters.setViewVisible(this.clShare, vmCanShare);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView6, vmCanShare);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView7, vmCanShare);
        }
        // The largest group, ten views, follows canSetting. llFlipLifeRight, mboundView8 and
        // mboundView14 also have click listeners, so hiding them takes their actions away too.
        if ((dirtyFlags & 0xb00L) != 0) {

            com.elneren.shomecam.BindingAdapters.setViewVisible(this.llFlipLifeRight, vmCanSetting);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView11, vmCanSetting);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView13, vmCanSetting);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView14, vmCanSetting);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView15, vmCanSetting);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView16, vmCanSetting);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView3, vmCanSetting);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView4, vmCanSetting);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView8, vmCanSetting);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView9, vmCanSetting);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            // mboundView10 shows by showSdPBOB's visibility rule but takes its clickability from
            // onLine in the block above, so the two flags act on it separately.
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView10, vmShowSdPBOB);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView12, vmSupCloudPBOb);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            // mboundView17, the upgrade row with both click and long-click actions, and
            // mboundView19 appear together according to canUpgrade.
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView17, vmCanUpgrade);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView19, vmCanUpgrade);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            // Receives null when vm or the field is null, or when the field holds null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmCurrentVersionObGet);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView21, vmCanReset);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // Passes the deviceName field object, not its string, to the top bar.
            com.elneren.view.TopBar.setTopBarTitle(this.topBar, vmDeviceName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The switch uses the source ids set in the constructor. Each case reads mAct or mVm into
        // a local first, so a concurrent setAct or setVm cannot swap the object between the null
        // check and the call. If the object is null the click does nothing. Id 11 never reaches
        // here because it belongs only to the long-click wrapper.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
                // act.clickBack()

                if (act != null) {
                    // act.clickBack()
                    act.clickBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
                // act.editDeviceName()

                if (act != null) {
                    // act.editDeviceName()
                    act.editDeviceName();
                }
                break;
            }
            // The one click routed to the view model instead of the activity; mboundView17 uses
            // this source id.
            case 10: {
                // localize variables for thread safety
                // vm
                com.elneren.shomecam.feature.setting.SettingViewModel vm = mVm;

                if (vm != null) {
                    // vm.getOtaInfo()
                    vm.getOtaInfo();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
                // act.contactCompany()

                if (act != null) {
                    // act.contactCompany()
                    act.contactCompany();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
                // act.clickReboot()

                if (act != null) {
                    // act.clickReboot()
                    act.clickReboot();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
                // act.clickTimingManagePage()

                if (act != null) {
                    // act.clickTimingManagePage()
                    act.clickTimingManagePage();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
                // act.clickCloudStoragePage()

                if (act != null) {
                    // act.clickCloudStoragePage()
                    act.clickCloudStoragePage();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
                // act.clickDeviceShareManage()

                if (act != null) {
                    // act.clickDeviceShareManage()
                    act.clickDeviceShareManage();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
                // act.clickReset()

                if (act != null) {
                    // act.clickReset()
                    act.clickReset();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
                // act.clickShareDevice()

                if (act != null) {
                    // act.clickShareDevice()
                    act.clickShareDevice();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
                // act.clickCardStorageSettingPage()

                if (act != null) {
                    // act.clickCardStorageSettingPage()
                    act.clickCardStorageSettingPage();
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
                // act.clickDeleteDevice()

                if (act != null) {
                    // act.clickDeleteDevice()
                    act.clickDeleteDevice();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
                // act.clickMoveDetectSetting()

                if (act != null) {
                    // act.clickMoveDetectSetting()
                    act.clickMoveDetectSetting();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
                // act.clickGeneralSettingPage()

                if (act != null) {
                    // act.clickGeneralSettingPage()
                    act.clickGeneralSettingPage();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because id 11 is the only long-click source. The return value tells
     * the view whether the long press was consumed; when act is null it stays false, so the press
     * is left unconsumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // act
        com.elneren.shomecam.feature.setting.SettingActivity act = mAct;
        // act.longClickCheckOta()
        boolean actLongClickCheckOta = false;

        if (act != null) {
            // act.longClickCheckOta()
            actLongClickCheckOta = act.longClickCheckOta();
        }
        return actLongClickCheckOta;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.canReset
        flag 1 (0x2L): vm.deviceName
        flag 2 (0x4L): vm.currentVersionOb
        flag 3 (0x8L): vm.canShare
        flag 4 (0x10L): vm.canUpgrade
        flag 5 (0x20L): vm.onLine
        flag 6 (0x40L): vm.supCloudPBOb
        flag 7 (0x80L): vm.showSdPBOB
        flag 8 (0x100L): vm.canSetting
        flag 9 (0x200L): vm
        flag 10 (0x400L): act
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
