/*
 * Binds the general settings screen: it maps 19 views, hooks the top bar and seven rows to click
 * wrappers, and keeps labels, an image and row state in step with eleven ObservableFields of the
 * view model. All state flows through one long of dirty bits. Setters and field changes set bits,
 * requestRebind schedules executeBindings, and that method snapshots and clears the bits, then
 * reruns only the blocks whose mask matches. Each block fetches its field from vm again,
 * re-registers it under its slot id so later changes come back through onFieldChange, and pushes
 * the value to its view. Clicks return through _internalCallbackOnClick and go to the activity in
 * mAct.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

public class ActGeneralSettingBindingImpl extends ActGeneralSettingBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings needs only the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two switches carry no expression, so they are found by id and placed after the 17
        // tagged views, at slots 17 and 18.
        sViewsWithIds.put(R.id.sv_horizontal, 17);
        sViewsWithIds.put(R.id.sv_vertical, 18);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Rows come in pairs: each LinearLayout at an odd slot from 3 to 15 is a clickable row, and
     * the TextView in the next slot shows that row's value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * There is one wrapper per click target; the number passed at construction decides which case
     * of _internalCallbackOnClick handles the click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActGeneralSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 19 slots: 0 is the root, 1 the top bar, 2 the image, 3 to 16 the rows
        // and labels, and 17 and 18 the switches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActGeneralSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 local fields are one per observable of the view model, matching ids 0 to 10 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[2]
            , (com.elneren.view.SwitchView) bindings[17]
            , (com.elneren.view.SwitchView) bindings[18]
            , (com.elneren.view.TopBar) bindings[1]
            );
        this.ivVideo.setTag(null);
        this.topBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        // Stores this binding on root, so a later bind(view) returns it instead of mapping the
        // views again.
        setRootTag(root);
        // listeners
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 8);
        // Sets bit 13, so the first pass attaches every listener and, because each value mask also
        // contains bit 13, reads every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is bit 13; this overwrites the field's all-ones starting value before any
                // pass runs.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment a setter or field change sets a bit until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 8 are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.setting.general.GeneralSettingActivity) variable);
        }
        else if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.setting.general.GeneralSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.elneren.shomecam.feature.setting.general.GeneralSettingActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 11 (0x800) appears in none of the masks in executeBindings, so the rebind
            // requested here updates no view; the new activity is used from the next click,
            // because the callbacks read mAct at that point.
            mDirtyFlags |= 0x800L;
        }
        // Notifies property-change listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setVm(@Nullable com.elneren.shomecam.feature.setting.general.GeneralSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 12 (0x1000) is in every value mask, so a new view model makes the next pass
            // fetch all eleven fields again and move each registration to the new model's
            // observables; the listener block is gated by 0x2000 alone, so it does not rerun.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each case maps back to the
        // observable registered there; returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCoverImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmWifiNameOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSdCanClick((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSdStatusOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmShowICUTOB((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmNightViewNameOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmShowWLOB((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmWhiteLightNameOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmFrameOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmNightViewFrameOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmRateOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a change with field id 0, so only that id sets bit 0 (0x1); the next
     * pass then reruns just the cover image blocks.
     */
    private boolean onChangeVmCoverImageUrl(androidx.databinding.ObservableField<java.lang.String> VmCoverImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) reruns only the blocks that read the wifi name and set the text of mboundView4.
     */
    private boolean onChangeVmWifiNameOb(androidx.databinding.ObservableField<java.lang.String> VmWifiNameOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) controls whether the row at mboundView5 accepts clicks.
     */
    private boolean onChangeVmSdCanClick(androidx.databinding.ObservableField<java.lang.Boolean> VmSdCanClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) refreshes the label at mboundView6.
     */
    private boolean onChangeVmSdStatusOb(androidx.databinding.ObservableField<java.lang.String> VmSdStatusOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) reruns the blocks for the row at mboundView7.
     */
    private boolean onChangeVmShowICUTOB(androidx.databinding.ObservableField<java.lang.Boolean> VmShowICUTOB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) refreshes the label at mboundView8.
     */
    private boolean onChangeVmNightViewNameOb(androidx.databinding.ObservableField<java.lang.String> VmNightViewNameOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) reruns the blocks for the row at mboundView9.
     */
    private boolean onChangeVmShowWLOB(androidx.databinding.ObservableField<java.lang.Boolean> VmShowWLOB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) refreshes the label at mboundView10.
     */
    private boolean onChangeVmWhiteLightNameOb(androidx.databinding.ObservableField<java.lang.String> VmWhiteLightNameOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) refreshes the label at mboundView12.
     */
    private boolean onChangeVmFrameOb(androidx.databinding.ObservableField<java.lang.String> VmFrameOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) refreshes the label at mboundView14.
     */
    private boolean onChangeVmNightViewFrameOb(androidx.databinding.ObservableField<java.lang.String> VmNightViewFrameOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) refreshes the label at mboundView16, so flags 0 through 10 line up one-to-one
     * with local field ids 0 through 10.
     */
    private boolean onChangeVmRateOb(androidx.databinding.ObservableField<java.lang.String> VmRateOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change during this pass sets a new
        // bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.setting.general.GeneralSettingActivity act = mAct;
        com.elneren.shomecam.feature.setting.general.GeneralSettingViewModel vm = mVm;
        // The locals start as null, so if vm is missing or a field is null, null is what reaches
        // the view for that block.
        androidx.databinding.ObservableField<java.lang.String> vmCoverImageUrl = null;
        java.lang.String vmCoverImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmWifiNameOb = null;
        java.lang.String vmWifiNameObGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSdCanClick = null;
        java.lang.Boolean vmSdCanClickGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSdStatusOb = null;
        java.lang.String vmSdStatusObGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowICUTOB = null;
        java.lang.Boolean vmShowICUTOBGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNightViewNameOb = null;
        java.lang.String vmNightViewNameObGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowWLOB = null;
        java.lang.Boolean vmShowWLOBGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmWhiteLightNameOb = null;
        java.lang.String vmWhiteLightNameObGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmFrameOb = null;
        java.lang.String vmFrameObGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNightViewFrameOb = null;
        java.lang.String vmNightViewFrameObGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRateOb = null;
        java.lang.String vmRateObGet = null;

        // Mask 0x3001 combines bit 0 (this field changed), bit 12 (vm replaced) and bit 13
        // (invalidateAll). After setVm the flags hold 0x1000, and 0x1000 & 0x3001 is nonzero, so
        // this block runs; if only the wifi name changed the flags hold 0x2, and 0x2 & 0x3001 is
        // 0, so it is skipped.
        if ((dirtyFlags & 0x3001L) != 0) {

                if (vm != null) {
                    // read vm.coverImageUrl
                    vmCoverImageUrl = vm.getCoverImageUrl();
                }
                // Registers under slot 0 whatever field vm returns now, replacing the previous
                // registration; with a null vm it passes null, which drops the registration.
                updateRegistration(0, vmCoverImageUrl);

                if (vmCoverImageUrl != null) {
                    vmCoverImageUrlGet = vmCoverImageUrl.get();
                }
        }

        // Each block that follows repeats this pattern with its own bit, from 0x3002 for the wifi
        // name up to 0x3400 for the rate.
        if ((dirtyFlags & 0x3002L) != 0) {

                if (vm != null) {
                    // read vm.wifiNameOb
                    vmWifiNameOb = vm.getWifiNameOb();
                }
                updateRegistration(1, vmWifiNameOb);

                if (vmWifiNameOb != null) {
                    vmWifiNameObGet = vmWifiNameOb.get();
                }
        }

        if ((dirtyFlags & 0x3004L) != 0) {

                if (vm != null) {
                    // read vm.sdCanClick
                    vmSdCanClick = vm.getSdCanClick();
                }
                // Slot 2 holds a Boolean field; its unwrapped value becomes null when either vm or
                // the field is null.
                updateRegistration(2, vmSdCanClick);

                if (vmSdCanClick != null) {
                    vmSdCanClickGet = vmSdCanClick.get();
                }
        }

        if ((dirtyFlags & 0x3008L) != 0) {

                if (vm != null) {
                    // read vm.sdStatusOb
                    vmSdStatusOb = vm.getSdStatusOb();
                }
                updateRegistration(3, vmSdStatusOb);

                if (vmSdStatusOb != null) {
                    vmSdStatusObGet = vmSdStatusOb.get();
                }
        }

        if ((dirtyFlags & 0x3010L) != 0) {

                if (vm != null) {
                    // read vm.showICUTOB
                    vmShowICUTOB = vm.getShowICUTOB();
                }
                updateRegistration(4, vmShowICUTOB);

                if (vmShowICUTOB != null) {
                    vmShowICUTOBGet = vmShowICUTOB.get();
                }
        }

        if ((dirtyFlags & 0x3020L) != 0) {

                if (vm != null) {
                    // read vm.nightViewNameOb
                    vmNightViewNameOb = vm.getNightViewNameOb();
                }
                updateRegistration(5, vmNightViewNameOb);

                if (vmNightViewNameOb != null) {
                    vmNightViewNameObGet = vmNightViewNameOb.get();
                }
        }

        if ((dirtyFlags & 0x3040L) != 0) {

                if (vm != null) {
                    // read vm.showWLOB
                    vmShowWLOB = vm.getShowWLOB();
                }
                updateRegistration(6, vmShowWLOB);

                if (vmShowWLOB != null) {
                    vmShowWLOBGet = vmShowWLOB.get();
                }
        }

        if ((dirtyFlags & 0x3080L) != 0) {

                if (vm != null) {
                    // read vm.whiteLightNameOb
                    vmWhiteLightNameOb = vm.getWhiteLightNameOb();
                }
                updateRegistration(7, vmWhiteLightNameOb);

                if (vmWhiteLightNameOb != null) {
                    vmWhiteLightNameObGet = vmWhiteLightNameOb.get();
                }
        }

        if ((dirtyFlags & 0x3100L) != 0) {

                if (vm != null) {
                    // read vm.frameOb
                    vmFrameOb = vm.getFrameOb();
                }
                updateRegistration(8, vmFrameOb);

                if (vmFrameOb != null) {
                    vmFrameObGet = vmFrameOb.get();
                }
        }

        if ((dirtyFlags & 0x3200L) != 0) {

                if (vm != null) {
                    // read vm.nightViewFrameOb
                    vmNightViewFrameOb = vm.getNightViewFrameOb();
                }
                updateRegistration(9, vmNightViewFrameOb);

                if (vmNightViewFrameOb != null) {
                    vmNightViewFrameObGet = vmNightViewFrameOb.get();
                }
        }

        if ((dirtyFlags & 0x3400L) != 0) {

                if (vm != null) {
                    // read vm.rateOb
                    vmRateOb = vm.getRateOb();
                }
                // Slot 10 is the last of the 11 local fields declared in the constructor.
                updateRegistration(10, vmRateOb);

                if (vmRateOb != null) {
                    vmRateObGet = vmRateOb.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback1);
            // mCallback2 to mCallback8 go to the rows at slots 3, 5, and so on up to 15, in order,
            // so a row's slot fixes which activity method its click reaches.
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
            this.mboundView11.setOnClickListener(mCallback6);
            this.mboundView13.setOnClickListener(mCallback7);
            this.mboundView15.setOnClickListener(mCallback8);
        }
        // The write blocks reuse the masks of the read blocks above, so a view is written only in
        // a pass where its value was just read.
        if ((dirtyFlags & 0x3001L) != 0) {
            // api target 1

            com.elneren.shomecam.BindingAdapters.loadImage(this.ivVideo, vmCoverImageUrl);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmWifiNameObGet);
        }
        // setViewClickable receives the unwrapped Boolean, which may be null.
        if ((dirtyFlags & 0x3004L) != 0) {
            // api target 1

            com.elneren.shomecam.BindingAdapters.setViewClickable(this.mboundView5, vmSdCanClickGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSdStatusObGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // api target 1

            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView7, vmShowICUTOB);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmNightViewNameObGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // api target 1

            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView9, vmShowWLOB);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmWhiteLightNameObGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmFrameObGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmNightViewFrameObGet);
        }
        // The rate text at mboundView16 changes only when bit 10, 12 or 13 is set.
        if ((dirtyFlags & 0x3400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmRateObGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each wrapper in the constructor: 1 is the top bar's back
        // button, and 2 to 8 are the rows in slot order.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.general.GeneralSettingActivity act = mAct;

                if (act != null) {
                    // Each case reads mAct once into a local and skips the call when it is null,
                    // so clicks that arrive before setAct are dropped.
                    act.clickBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.general.GeneralSettingActivity act = mAct;

                if (act != null) {
                    act.clickWifiSetting();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.general.GeneralSettingActivity act = mAct;

                if (act != null) {
                    act.clickRecordSetting();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.general.GeneralSettingActivity act = mAct;

                if (act != null) {
                    act.clickNightView();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.general.GeneralSettingActivity act = mAct;

                if (act != null) {
                    act.clickWhiteLight();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.general.GeneralSettingActivity act = mAct;

                if (act != null) {
                    act.clickFrameSetting();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.general.GeneralSettingActivity act = mAct;

                if (act != null) {
                    act.clickNightViewFrame();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.general.GeneralSettingActivity act = mAct;

                if (act != null) {
                    // Case 8 comes from mboundView15, the row at the last odd slot.
                    act.clickRate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.coverImageUrl
        flag 1 (0x2L): vm.wifiNameOb
        flag 2 (0x4L): vm.sdCanClick
        flag 3 (0x8L): vm.sdStatusOb
        flag 4 (0x10L): vm.showICUTOB
        flag 5 (0x20L): vm.nightViewNameOb
        flag 6 (0x40L): vm.showWLOB
        flag 7 (0x80L): vm.whiteLightNameOb
        flag 8 (0x100L): vm.frameOb
        flag 9 (0x200L): vm.nightViewFrameOb
        flag 10 (0x400L): vm.rateOb
        flag 11 (0x800L): act
        flag 12 (0x1000L): vm
        flag 13 (0x2000L): null
    flag mapping end*/
    //end
}
