/*
 * Binds the visibility of the playback screen's bottom navigation to the view model's fullScreen
 * observable. setVm sets dirty bit 0x4 and schedules a rebind, a change of the observed fullScreen
 * sets 0x1, and invalidateAll sets 0x8. setAct only stores the activity and triggers nothing.
 * executeBindings registers on vm.fullScreen, reads its value, and shows or hides bnvPlayback.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;

public class ActPlaybackBindingImpl extends ActPlaybackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only viewPager is id-mapped; bnvPlayback in slot 1 is found by its binding tag, which
        // the constructor then clears.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the navigation view at 1 and the pager at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for vm.fullScreen.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.bnvPlayback.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches every block, because both masks in executeBindings include it.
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
            setAct((com.elneren.shomecam.feature.playback.PlayBackActivity) variable);
        }
        else if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.playback.PlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.elneren.shomecam.feature.playback.PlayBackActivity Act) {
        // Unlike setVm, this sets no dirty bit and requests no rebind.
        this.mAct = Act;
    }
    @Override
    public void setVm(@Nullable com.elneren.shomecam.feature.playback.PlayBackViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 records a new vm, so the next pass re-reads fullScreen from it.
            mDirtyFlags |= 0x4L;
        }
        // Property id 8 is the same id that setVariable maps to vm.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFullScreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFullScreen(androidx.databinding.ObservableField<java.lang.Boolean> VmFullScreen, int fieldId) {
        // fieldId 0 is the whole-object change that an ObservableField reports on set; any other
        // property id is ignored.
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
        // The flags are copied and reset inside the lock, so a change made during the update sets
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts at 0, which is View.VISIBLE. A null vm, a null field or a null value all unbox to
        // false and leave the bar visible; only true sets GONE.
        int bnvPlaybackVisibility = 0;
        java.lang.Boolean vmFullScreenGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmFullScreen = null;
        boolean vmFullScreenDataBindingSafeUnboxVmFullScreenGet = false;

        com.elneren.shomecam.feature.playback.PlayBackViewModel vm = mVm;

        // 0xd is 0x1 | 0x4 | 0x8: a fullScreen change, a new vm or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {


                if (vm != null) {
                    // read vm.fullScreen
                    vmFullScreen = vm.getFullScreen();
                }
                // Registering on every pass moves the listener to whatever observable vm returns
                // now, or drops it when vm or its field is null.
                updateRegistration(0, vmFullScreen);


                if (vmFullScreen != null) {
                    // read vm.fullScreen.get()
                    vmFullScreenGet = vmFullScreen.get();
                }


                // read ViewDataBinding.safeUnbox(vm.fullScreen.get())
                vmFullScreenDataBindingSafeUnboxVmFullScreenGet = ViewDataBinding.safeUnbox(vmFullScreenGet);
            if((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= vmFullScreenDataBindingSafeUnboxVmFullScreenGet ? 0x20L : 0x10L;
            }
            // bottom navigation is hidden in full screen
            if (vmFullScreenDataBindingSafeUnboxVmFullScreenGet) {
                bnvPlaybackVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // The visibility is written whenever the mask matches, so leaving full screen sets
            // VISIBLE again.
            this.bnvPlayback.setVisibility(bnvPlaybackVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
