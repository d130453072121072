/*
 * Binds the P2P test page. tvCheckInfo shows the string in the view model's infoOb observable, and
 * the top bar's back click calls the activity's clickBack. setAct, setVm and infoOb changes each
 * set a dirty bit. executeBindings then re-reads vm.getInfoOb(), moves the single observer
 * registration to that field, and writes its value into the text view. The back listener is
 * attached only on a full invalidation, and each tap reads mAct at that moment.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.view.TopBar;

public class ActTestP2pPageBindingImpl extends ActTestP2pPageBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookup: all three views (root, topBar and tvCheckInfo) are found by binding tags
        // at slots 0 to 2.
        sViewsWithIds = null;
    }
    // 0x1: vm.infoOb changed, 0x2: act changed, 0x4: vm changed, 0x8: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    public ActTestP2pPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActTestP2pPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field, slot 0, which holds vm.infoOb.
        super(bindingComponent, root, 1
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar.setTag(null);
        this.tvCheckInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback93 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 alone. 0x8 is inside both masks in executeBindings,
                // so a full pass still sets the listener and the text.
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
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.setting.test.TestP2PPageActivity) variable);
        }
        else if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.setting.test.TestP2PPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.elneren.shomecam.feature.setting.test.TestP2PPageActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // The act bit 0x2 lies outside both masks in executeBindings, so this rebind changes
            // no view; the back click just finds the new activity when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.elneren.shomecam.feature.setting.test.TestP2PPageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The 0x4 bit makes the next pass fetch infoOb from the new view model and re-register
            // on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other slot returns false.
                return onChangeVmInfoOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInfoOb(androidx.databinding.ObservableField<java.lang.String> VmInfoOb, int fieldId) {
        // Field id 0 means the whole value changed, which is what an ObservableField reports on
        // set. Returning true lets the base class schedule a rebind; other field ids are ignored.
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
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.setting.test.TestP2PPageActivity act = mAct;
        java.lang.String vmInfo = null;
        com.elneren.shomecam.feature.setting.test.TestP2PPageViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmInfoOb = null;

        // 0xd is 0x1 | 0x4 | 0x8, so the text is recomputed when infoOb changes, when the view
        // model changes, or on full invalidation. Example: setVm gives 0x4, and 0x4 & 0xd = 4, so
        // the text is refreshed; setAct gives 0x2, and 0x2 & 0xd = 0, so it is not.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.info
                    vmInfoOb = vm.getInfoOb();
                }
                // Points slot 0 at the current field and replaces any earlier registration. With a
                // null vm or a null field nothing is observed and vmInfo stays null.
                updateRegistration(0, vmInfoOb);


                if (vmInfoOb != null) {
                    // read vm.info.get()
                    vmInfo = vmInfoOb.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Hands the click listener to TopBar.setOnBackClick, only on full invalidation,
            // because the listener object never changes.
            TopBar.setOnBackClick(this.topBar, this.mCallback93);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shares the read's mask, so the text is written only right after vmInfo has been
            // recomputed; a null value is passed through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckInfo, vmInfo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // act
        com.elneren.shomecam.feature.setting.test.TestP2PPageActivity act = mAct;
        // act != null
        boolean actJavaLangObjectNull = false;



        // Only one listener exists, so sourceId is not examined. A null activity makes the tap a
        // no-op, and testing the local copy stops a concurrent setAct from clearing it mid-call.
        actJavaLangObjectNull = (act) != (null);
        if (actJavaLangObjectNull) {




            act.clickBack();
        }
    }
}
