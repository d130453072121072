/*
 * Drives the alarm settings screen from its view model and activity. Three
 * ObservableField<Boolean> values on the view model are registered in observable slots 0 to 2.
 * When one of them changes, onFieldChange sets its dirty bit, and executeBindings rereads only the
 * affected values and updates visibility. Six click callbacks are attached once and route taps to
 * activity methods, reading the activity at click time. Pending work is one dirty long guarded by
 * this binding's monitor, with the bits listed at the end.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

public class ActivitySettingAlarmBindingImpl extends ActivitySettingAlarmBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id and no expression take slots 10 to 14; slots 0 to 9 carry expressions
        // and are found through their binding tags.
        sViewsWithIds.put(R.id.sv_move_detect, 10);
        sViewsWithIds.put(R.id.sv_alarm_push, 11);
        sViewsWithIds.put(R.id.tv_pirsensitive, 12);
        sViewsWithIds.put(R.id.tv_pir_delay_time, 13);
        sViewsWithIds.put(R.id.tv_video_duration, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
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
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySettingAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySettingAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots are used by updateRegistration. The views are taken by slot: 11
        // svAlarmPush, 7 svHumanPosition, 9 svHumanTrack, 10 svMoveDetect, 1 topBar, 13
        // tvPirDelayTime, 12 tvPirsensitive, 14 tvVideoDuration.
        super(bindingComponent, root, 3
            , (com.elneren.view.SwitchView) bindings[11]
            , (com.elneren.view.SwitchView) bindings[7]
            , (com.elneren.view.SwitchView) bindings[9]
            , (com.elneren.view.SwitchView) bindings[10]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tags on the slot 0 to 9 views now that mapBindings has found them.
        this.svHumanPosition.setTag(null);
        this.svHumanTrack.setTag(null);
        this.topBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every mask in executeBindings (0x29, 0x2a, 0x2c, 0x20)
                // contains it, so a full invalidate rereads all three observables and attaches
                // every listener.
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
        // Ids 8 (vm) and 1 (act) are the ones the setters announce; any other id returns false.
        if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.setting.alarm.SettingAlarmViewModel) variable);
        }
        else if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.setting.alarm.SettingAlarmActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elneren.shomecam.feature.setting.alarm.SettingAlarmViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Every observable mask contains 0x8: with flags 0x8, the tests against 0x29, 0x2a and
            // 0x2c are all nonzero, so all three fields are refetched and registered against the
            // new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setAct(@Nullable com.elneren.shomecam.feature.setting.alarm.SettingAlarmActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // 0x10 is in no mask (0x10 & 0x29, 0x2a, 0x2c and 0x20 are all 0), so a new activity
            // changes no view; the callbacks use it on the next click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 showTrack, 1
        // allowSettingHumanFrame, 2 allowSettingHumanTrack. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowTrack((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmAllowSettingHumanFrame((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmAllowSettingHumanTrack((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowTrack(androidx.databinding.ObservableField<java.lang.Boolean> VmShowTrack, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField sends from set. Returning
        // true makes ViewDataBinding request a rebind, and bit 0x1 alone matches only the 0x29
        // sections. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAllowSettingHumanFrame(androidx.databinding.ObservableField<java.lang.Boolean> VmAllowSettingHumanFrame, int fieldId) {
        // Bit 0x2 matches only the 0x2a sections, so just mboundView6 and svHumanPosition are
        // updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAllowSettingHumanTrack(androidx.databinding.ObservableField<java.lang.Boolean> VmAllowSettingHumanTrack, int fieldId) {
        // Bit 0x4 matches only the 0x2c sections: mboundView8 and svHumanTrack.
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
            // Copy and clear under the lock; a notification arriving during this pass sets bits in
            // a fresh value and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass uses one vm and one act even if a setter runs
        // meanwhile.
        com.elneren.shomecam.feature.setting.alarm.SettingAlarmViewModel vm = mVm;
        com.elneren.shomecam.feature.setting.alarm.SettingAlarmActivity act = mAct;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowTrack = null;
        java.lang.Boolean vmShowTrackGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmAllowSettingHumanFrame = null;
        java.lang.Boolean vmAllowSettingHumanFrameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmAllowSettingHumanTrack = null;
        java.lang.Boolean vmAllowSettingHumanTrackGet = null;

        // 0x29 is the setup flag, vm and showTrack: the field is fetched again when the model or
        // its value changed.
        if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.showTrack
                    vmShowTrack = vm.getShowTrack();
                }
                // Registering slot 0 on the current field stops listening to the object previously
                // held in that slot, such as the field of a replaced view model.
                updateRegistration(0, vmShowTrack);

                if (vmShowTrack != null) {
                    vmShowTrackGet = vmShowTrack.get();
                }
        }

        // Same pattern for slot 1 under mask 0x2a.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read vm.allowSettingHumanFrame
                    vmAllowSettingHumanFrame = vm.getAllowSettingHumanFrame();
                }
                updateRegistration(1, vmAllowSettingHumanFrame);

                if (vmAllowSettingHumanFrame != null) {
                    vmAllowSettingHumanFrameGet = vmAllowSettingHumanFrame.get();
                }
        }

        // Same pattern for slot 2 under mask 0x2c.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (vm != null) {
                    // read vm.allowSettingHumanTrack
                    vmAllowSettingHumanTrack = vm.getAllowSettingHumanTrack();
                }
                updateRegistration(2, vmAllowSettingHumanTrack);

                if (vmAllowSettingHumanTrack != null) {
                    vmAllowSettingHumanTrackGet = vmAllowSettingHumanTrack.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback1);
            // These run only under the one-time flag 0x20, as does the top bar's callback above.
            // The listeners never need replacing because they read mAct when clicked.
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
        }
        // mboundView5 is handed the ObservableField itself, not its unboxed value.
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView5, vmShowTrack);
        }
        // safeUnbox turns null into false: a null or false allowSettingHumanFrame leaves
        // mboundView6 VISIBLE, and true makes it GONE.
        if ((dirtyFlags & 0x2aL) != 0) {
            // api target 1

            this.mboundView6.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmAllowSettingHumanFrameGet) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Runs under the same mask as mboundView6, so both views change on one notification.
        if ((dirtyFlags & 0x2aL) != 0) {
            // api target 1

            com.elneren.shomecam.BindingAdapters.setViewVisible(this.svHumanPosition, vmAllowSettingHumanFrame);
        }
        // Same inversion for mboundView8: a true allowSettingHumanTrack gives GONE, and null or
        // false gives VISIBLE.
        if ((dirtyFlags & 0x2cL) != 0) {
            // api target 1

            this.mboundView8.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmAllowSettingHumanTrackGet) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // api target 1

            com.elneren.shomecam.BindingAdapters.setViewVisible(this.svHumanTrack, vmAllowSettingHumanTrack);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mAct into a local before its null check, so a tap with no activity is
        // ignored. A source id without a case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.alarm.SettingAlarmActivity act = mAct;

                if (act != null) {
                    act.backAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.alarm.SettingAlarmActivity act = mAct;

                if (act != null) {
                    act.selectPirsensitive();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.alarm.SettingAlarmActivity act = mAct;

                if (act != null) {
                    act.selectPirDelayTime();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.alarm.SettingAlarmActivity act = mAct;

                if (act != null) {
                    act.selectAlarmDuration();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.alarm.SettingAlarmActivity act = mAct;

                if (act != null) {
                    // Source 5 is mboundView6, which is visible only while allowSettingHumanFrame
                    // is not true.
                    act.clickHumanFrameShare();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.alarm.SettingAlarmActivity act = mAct;

                if (act != null) {
                    // Source 6 is mboundView8, which is visible only while allowSettingHumanTrack
                    // is not true.
                    act.clickHumanTrackShare();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showTrack
        flag 1 (0x2L): vm.allowSettingHumanFrame
        flag 2 (0x4L): vm.allowSettingHumanTrack
        flag 3 (0x8L): vm
        flag 4 (0x10L): act
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
