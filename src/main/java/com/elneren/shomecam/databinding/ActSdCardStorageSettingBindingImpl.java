/*
 * Connects the storage-settings layout to its activity and view model. It fills the base-class
 * view fields from a mapped view array, records pending changes as bits in mDirtyFlags, and
 * applies them in executeBindings. One text view follows the view model's resOb observable field
 * and is refreshed when the view model is replaced or the field reports a change. Four clickable
 * views share one listener class, and each listener's source id is routed through
 * _internalCallbackOnClick to an activity method, reading the current activity at click time.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

public class ActSdCardStorageSettingBindingImpl extends ActSdCardStorageSettingBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so sIncludes stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have an id but no binding expression, mapping each id to its slot
        // in the bindings array (6 to 11). Slots 0 to 5 hold the root and the views that carry
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_duration, 6);
        sViewsWithIds.put(R.id.tv_record_mode, 7);
        sViewsWithIds.put(R.id.ll_record_audio, 8);
        sViewsWithIds.put(R.id.sv_record_audio, 9);
        sViewsWithIds.put(R.id.ll_loop_record, 10);
        sViewsWithIds.put(R.id.sv_loop_record, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These views carry bindings but are reachable only through these fields: slots 3 and 4 get
     * the record-mode and cloud-stream click handlers, and slot 5 shows the resOb text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback148;
    /**
     * Created once in the constructor. The number passed to each listener is the source id that
     * _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback146;
    private final View.OnClickListener mCallback147;
    private final View.OnClickListener mCallback145;

    public ActSdCardStorageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 12-slot array, one slot for each view with an id or an
        // expression, which matches the indices in sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActSdCardStorageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, index 0, which is used for
        // vm.resOb.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.elneren.view.SwitchView) bindings[11]
            , (com.elneren.view.SwitchView) bindings[9]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags by which the bound views were located, then tags the root so this
        // binding can be found again from that view.
        this.llRecordTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        // Source ids: 1 is the top bar back click, 2 the record-time row, and 3 and 4 the rows in
        // slots 3 and 4, as wired in executeBindings.
        mCallback146 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback147 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        mCallback145 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings pass installs the listeners and
        // reads the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 is inside both masks tested in executeBindings,
                // so it already triggers every step that bits 0x1, 0x2 or 0x4 would.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, after a setter, a resOb change or invalidateAll
            // has run and executeBindings has not yet consumed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 1 = act, 8 = vm
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 and 8 are the only variables in this layout. Any other id leaves the binding
        // unchanged and returns false, so callers can tell the value was not applied.
        boolean variableSet = true;
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingActivity) variable);
        }
        else if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings (0x2 & 0xd = 0, 0x2 & 0x8 = 0), so a
            // new activity triggers no view work. The click handlers still see it because they
            // read mAct when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setVm(@Nullable com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls within mask 0xd, so the next pass re-reads getResOb(), moves the
            // observer to the new field and resets the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the resOb registration made in executeBindings. Any other slot is
                // reported as not handled.
                return onChangeVmResOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmResOb(androidx.databinding.ObservableField<java.lang.String> VmResOb, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is needed for the 0xd mask to re-read the string. Other field
                    // ids return false, which requests no rebind.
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
            // Takes and clears the flags under the lock, so a change that arrives during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmResObGet = null;
        // Reads the variables once into locals, so the whole pass uses one act and one vm even if
        // a setter runs meanwhile.
        com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingActivity act = mAct;
        com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmResOb = null;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8: a resOb change, a new vm, or a full refresh.
        // Example: after invalidateAll the flags are 0x8, and 0x8 & 0xd = 0x8, so the text is
        // read. After only setAct the flags are 0x2, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.resOb
                    vmResOb = vm.getResOb();
                }
                // Called even when vmResOb is null. A null drops the observer from the earlier
                // field, so a replaced or cleared vm stops driving the text.
                updateRegistration(0, vmResOb);


                if (vmResOb != null) {
                    // read vm.resOb.get()
                    vmResObGet = vmResOb.get();
                }
        }
        // The listeners never change, so they are attached only on a full refresh. Attaching them
        // does not depend on act being set.
        if ((dirtyFlags & 0x8L) != 0) {

            this.llRecordTime.setOnClickListener(mCallback146);
            this.mboundView3.setOnClickListener(mCallback147);
            this.mboundView4.setOnClickListener(mCallback148);
            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback145);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no vm, or with a null resOb, vmResObGet stays null and null is passed as the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmResObGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each listener in the constructor. An id outside 1
        // to 4 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                // With no activity set, a back click is ignored rather than throwing.
                if (actJavaLangObjectNull) {

                    act.backAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                // Same null guard as case 1: without an activity the duration row click is
                // dropped.
                if (actJavaLangObjectNull) {

                    act.selectRecordDuration();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                // A record-mode click is dropped while mAct is null.
                if (actJavaLangObjectNull) {

                    act.selectRecordMode();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                // A cloud-stream click is dropped while mAct is null.
                if (actJavaLangObjectNull) {

                    act.selectCloudStream();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.resOb
        flag 1 (0x2L): act
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
