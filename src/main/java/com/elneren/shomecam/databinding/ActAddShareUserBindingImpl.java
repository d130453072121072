/*
 * Wires the clicks of the act_add_share_user layout to the bound activity and view model. The
 * constructor pulls thirteen views out of the inflated tree, builds five click listeners and marks
 * everything dirty, so the first executeBindings pass attaches those listeners once. A click
 * arrives in _internalCallbackOnClick with the id of its listener, and the method reads mAct or
 * mVm at that moment, so swapping either variable later needs no rewiring. The setters and
 * executeBindings share mDirtyFlags, and each method reads or writes it under the binding's own
 * lock.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

/**
 * Implementing Listener lets one method serve all five click listeners, which are told apart by
 * their id.
 */
public class ActAddShareUserBindingImpl extends ActAddShareUserBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 12 of the bindings array. These are views that have an id but
     * receive nothing from the binding, and slots 0 to 5 hold the root and the views that get
     * listeners.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_name, 6);
        sViewsWithIds.put(R.id.sv_permission_live, 7);
        sViewsWithIds.put(R.id.sv_permission_playback, 8);
        sViewsWithIds.put(R.id.sv_permission_setting, 9);
        sViewsWithIds.put(R.id.iv_qrcode_expired_time1, 10);
        sViewsWithIds.put(R.id.iv_qrcode_expired_time2, 11);
        sViewsWithIds.put(R.id.iv_qrcode_expired_time3, 12);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView5 is the TextView in slot 5. It has no public field, and its only job here is the
     * click routed to clickGenerate.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback5 are created once in the constructor and never replaced, and their
     * numbers match the case labels in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActAddShareUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array. Slots 0 to 5 hold the root, topBar, the three rows
        // and mboundView5, and slots 6 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActAddShareUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no bound variable is observed for field changes. Each cast takes its view
        // from a fixed slot, so a mismatched slot would throw ClassCastException here during
        // inflation.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.elneren.view.SwitchView) bindings[7]
            , (com.elneren.view.SwitchView) bindings[8]
            , (com.elneren.view.SwitchView) bindings[9]
            , (com.elneren.view.TopBar) bindings[1]
            );
        this.clQrcodeExpiredTime1.setTag(null);
        this.clQrcodeExpiredTime2.setTag(null);
        this.clQrcodeExpiredTime3.setTag(null);
        this.topBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links the root view to this binding, which lets the data binding library find
        // the binding again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 5);
        // Setting the full-pass bit makes the first executeBindings attach the listeners. Without
        // this call no click would be wired until some later invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This line overwrites the flags rather than ORing into them. The bit 0x4 alone
                // forces the full pass, so the act and vm bits add nothing here.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true whenever a setter or invalidateAll has run and no executeBindings
            // has cleared the flags since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 8 are the same ids that setAct and setVm notify. Any other id returns false,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.setting.share.add.AddShareUserActivity) variable);
        }
        else if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting act marks bit 0x1 and requests a rebind, but executeBindings only acts on 0x4, so
     * the listeners stay as they are. They still reach the new activity because each click reads
     * mAct when it happens.
     */
    public void setAct(@Nullable com.elneren.shomecam.feature.setting.share.add.AddShareUserActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * The same pattern uses bit 0x2. The row listeners read mVm at click time, so a new view model
     * takes effect on the next click.
     */
    public void setVm(@Nullable com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed field count is 0, so no localFieldId can match and the method always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, and the views are updated outside
            // it. A setter that runs during the pass therefore sets a fresh bit and schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.setting.share.add.AddShareUserActivity act = mAct;
        com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel vm = mVm;
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback1);
            // Example: after only setVm, dirtyFlags is 0x2, and 0x2 & 0x4 is 0, so this block is
            // skipped. After the constructor's invalidateAll it is 0x4, so the top bar hookup and
            // all four setOnClickListener calls run.
            this.clQrcodeExpiredTime1.setOnClickListener(mCallback2);
            this.clQrcodeExpiredTime2.setOnClickListener(mCallback3);
            this.clQrcodeExpiredTime3.setOnClickListener(mCallback4);
            // The rows receive mCallback2 to mCallback4, which map in order to
            // selectExpiredTime(0), (1) and (2).
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 5 matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.share.add.AddShareUserActivity act = mAct;

                // A null act, whether setAct has not run yet or was given null, turns the back
                // click into a no-op rather than a NullPointerException.
                if (act != null) {
                    act.clickBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel vm = mVm;

                if (vm != null) {
                    // clQrcodeExpiredTime1 maps to index 0, so the index is the row number minus
                    // one. For example, row 3 arrives as case 4 and calls selectExpiredTime(2).
                    vm.selectExpiredTime(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel vm = mVm;

                if (vm != null) {
                    vm.selectExpiredTime(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel vm = mVm;

                if (vm != null) {
                    vm.selectExpiredTime(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.setting.share.add.AddShareUserActivity act = mAct;

                if (act != null) {
                    // This case fires when mboundView5 is clicked.
                    act.clickGenerate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
