/*
 * Binds the cloud storage settings screen to a CloudStorageSettingViewModel and a
 * CloudStorageSettingActivity. Ten observable fields of the view model feed five text views, three
 * visibility adapters and two clickability adapters. Seven click listeners forward to activity
 * methods by source id. Each observable has its own dirty bit, 0 to 9, set in onFieldChange when
 * it changes. executeBindings refreshes a view when its own bit, the vm bit (0x800) or the
 * full-pass bit (0x1000) is set, and re-registers the field it reads so that later changes come
 * back through onFieldChange.
 */
package com.elneren.shomecam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingActivity;
import com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingViewModel;

public class ActCloudStorageSettingBindingImpl extends ActCloudStorageSettingBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two switches have ids but no expressions and take slots 13 and 14 of the 15-slot
        // array.
        sViewsWithIds.put(R.id.sv_upload_switch, 13);
        sViewsWithIds.put(R.id.sv_audio_switch, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActCloudStorageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 14: the root, the top bar at 1, the bound rows and texts at 2 to 12, and the
        // switches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActCloudStorageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 local fields match the registration ids 0 to 9 that executeBindings passes to
        // updateRegistration.
        super(bindingComponent, root, 10
            , (com.elneren.view.SwitchView) bindings[14]
            , (com.elneren.view.SwitchView) bindings[13]
            , (com.elneren.view.TopBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick maps to an activity
        // method; id 1 (mCallback1) is the back action.
        mCallback2 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 7);
        // Schedules the first pass, which attaches the listeners and reads all ten fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 12 is set, but dirty() includes 0x1000 in every mask, so a full pass
                // refreshes all ten bindings and attaches the listeners.
                mDirtyFlags = 0x1000L;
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
        // Variable id 1 takes the activity and id 8 the view model; other ids return false.
        if (1 == variableId) {
            setAct((CloudStorageSettingActivity) variable);
        }
        else if (8 == variableId) {
            setVm((CloudStorageSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable CloudStorageSettingActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // 0x400 is in neither dirty()'s mask nor the listener check, so a new activity changes
            // no view. Clicks read mAct when they fire.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable CloudStorageSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x800 is in dirty()'s mask, so a new view model makes the next pass re-read all ten
            // fields and move each registration to the new model's observables. The listeners are
            // not re-attached.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. Only ids 0 to 9 with fieldId 0 mark a bit and
     * return true; anything else returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the ten observed fields (0 resOb .. 9 showClearBtnOb) has its own dirty bit.
        if (localFieldId >= 0 && localFieldId < 10 && fieldId == 0) {
            synchronized(this) {
                    // Example: a change of uploadModelOb comes in as localFieldId 1, so bit 0x2 is
                    // set, and the next pass refreshes only mboundView5's text, unless vm or a
                    // full pass is also dirty.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    private boolean dirty(long dirtyFlags, int localFieldId) {
        // Example: for id 3 the mask is 0x8 | 0x1800 = 0x1808. Flags of 0x800 (a new vm) give a
        // non-zero result, so the binding refreshes, while flags of 0x400 (a new act) give 0, so
        // it does not.
        return (dirtyFlags & ((1L << localFieldId) | 0x1800L)) != 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock makes changes that arrive during the pass mark
            // bits for the next one.
            mDirtyFlags = 0;
        }
        // vm is read once. If it is null, every refreshed binding gets a null field, which drops
        // that slot's registration and sets the view from null.
        CloudStorageSettingViewModel vm = mVm;
        // Listeners are attached only on a full pass; they stay in place across vm and act
        // changes.
        if ((dirtyFlags & 0x1000L) != 0) {
            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback5);
            this.mboundView10.setOnClickListener(mCallback6);
            this.mboundView12.setOnClickListener(mCallback7);
        }
        if (dirty(dirtyFlags, 0)) {
            // read vm.resOb.get()
            text(0, vm != null ? vm.getResOb() : null, this.mboundView3);
        }
        if (dirty(dirtyFlags, 1)) {
            // read vm.uploadModelOb.get()
            text(1, vm != null ? vm.getUploadModelOb() : null, this.mboundView5);
        }
        if (dirty(dirtyFlags, 2)) {
            // read vm.aovSpaceOb.get()
            text(2, vm != null ? vm.getAovSpaceOb() : null, this.mboundView7);
        }
        if (dirty(dirtyFlags, 3)) {
            // read vm.alarmRecTimeOb.get()
            text(3, vm != null ? vm.getAlarmRecTimeOb() : null, this.mboundView9);
        }
        if (dirty(dirtyFlags, 4)) {
            // read vm.allRecTimeOb.get()
            text(4, vm != null ? vm.getAllRecTimeOb() : null, this.mboundView11);
        }
        if (dirty(dirtyFlags, 5)) {
            // read vm.showAov
            ObservableField<Boolean> vmShowAov = vm != null ? vm.getShowAov() : null;
            // The registration comes before the adapter call, so the next change of showAov sets
            // bit 5 and triggers a refresh of mboundView6's visibility.
            updateRegistration(5, vmShowAov);
            // setViewVisible receives the ObservableField itself, while the setViewClickable calls
            // below receive its current value.
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView6, vmShowAov);
        }
        if (dirty(dirtyFlags, 6)) {
            // read vm.showAllRecDurationOb
            ObservableField<Boolean> vmShowAllRecDurationOb = vm != null ? vm.getShowAllRecDurationOb() : null;
            updateRegistration(6, vmShowAllRecDurationOb);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView10, vmShowAllRecDurationOb);
        }
        if (dirty(dirtyFlags, 7)) {
            // read vm.bothModeCanClick.get()
            ObservableField<Boolean> vmBothModeCanClick = vm != null ? vm.getBothModeCanClick() : null;
            updateRegistration(7, vmBothModeCanClick);
            // A null field passes a null Boolean to setViewClickable, not false.
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.mboundView4, vmBothModeCanClick != null ? vmBothModeCanClick.get() : null);
        }
        if (dirty(dirtyFlags, 8)) {
            // read vm.aovModeCanClick.get()
            ObservableField<Boolean> vmAovModeCanClick = vm != null ? vm.getAovModeCanClick() : null;
            updateRegistration(8, vmAovModeCanClick);
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.mboundView6, vmAovModeCanClick != null ? vmAovModeCanClick.get() : null);
        }
        if (dirty(dirtyFlags, 9)) {
            // read vm.showClearBtnOb
            ObservableField<Boolean> vmShowClearBtnOb = vm != null ? vm.getShowClearBtnOb() : null;
            updateRegistration(9, vmShowClearBtnOb);
            // Visibility of mboundView12, which also carries the mCallback7 click listener.
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView12, vmShowClearBtnOb);
        }
    }

    /**
     * Registers the field under its local id first, so that its later changes come back through
     * onFieldChange, then sets the text from its current value, or from null when there is no
     * field.
     */
    private void text(int localFieldId, @Nullable ObservableField<String> field, android.widget.TextView view) {
        updateRegistration(localFieldId, field);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, field != null ? field.get() : null);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mAct is read once. With no activity set, every click is ignored before the switch.
        CloudStorageSettingActivity act = mAct;
        if (act == null) {
            return;
        }
        switch(sourceId) {
            // The ids match the numbers given when the listeners were built, from 1 for back to 7
            // for clickClear.
            case 1: act.clickBack(); break;
            case 2: act.selectCloudStream(); break;
            case 3: act.selectCloudUploadType(); break;
            case 4: act.selectAOVSpace(); break;
            case 5: act.selectAlarmDuration(); break;
            case 6: act.selectNormalDuration(); break;
            case 7: act.clickClear(); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0-9 (0x1L-0x200L): vm.resOb, vm.uploadModelOb, vm.aovSpaceOb, vm.alarmRecTimeOb,
            vm.allRecTimeOb, vm.showAov, vm.showAllRecDurationOb, vm.bothModeCanClick,
            vm.aovModeCanClick, vm.showClearBtnOb
        flag 10 (0x400L): act
        flag 11 (0x800L): vm
        flag 12 (0x1000L): null
    flag mapping end*/
}
