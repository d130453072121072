/*
 * Shows one ItemCloudEventViewModel as an event row. Its observable CoverImageUrl feeds
 * BindingAdapters.loadImage on buttonCheckPic, UploadTime becomes the text of alarmLogTime, and
 * IsSelect gives the root LinearLayout the bg_border_video background or none. Each of the three
 * fields is watched at its own local id (0, 1, 2) and has its own dirty bit. setVm and
 * invalidateAll set bits that every section of executeBindings tests. So a change to one field
 * updates only its own view, while a new view model refreshes all three and re-registers the
 * observers on its fields.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

public class ItemCloudEventBindingImpl extends ItemCloudEventBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The row container and the left text are found only by id and take slots 3 and 4. Slots 0
        // to 2 hold the views that carry expressions, for 5 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_item, 3);
        sViewsWithIds.put(R.id.alarm_log_left, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCloudEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCloudEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one local field id for each observable: CoverImageUrl, UploadTime and
        // IsSelect.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.alarmLogTime.setTag(null);
        this.buttonCheckPic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in all three executeBindings masks (0x19, 0x1a and 0x1c), so
                // this bit alone refreshes every view.
                mDirtyFlags = 0x10L;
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
        if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.playback.cloud.ItemCloudEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elneren.shomecam.feature.playback.cloud.ItemCloudEventViewModel Vm) {
        // Flag 0x8 also appears in all three masks, so a new vm re-reads every field. With a null
        // vm the time text is set to null, the background is cleared, and loadImage receives null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the slot passed to updateRegistration: 0 cover image, 1 upload
        // time, 2 selection. Each handler accepts only field id 0, which ObservableField uses for
        // a whole-value change, and sets its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCoverImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUploadTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCoverImageUrl(androidx.databinding.ObservableField<java.lang.String> Vm_CoverImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUploadTime(androidx.databinding.ObservableField<java.lang.String> Vm_UploadTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSelect(androidx.databinding.ObservableField<java.lang.Boolean> Vm_IsSelect, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared together under the lock, so updates that arrive
            // during this pass set fresh bits for the next one.
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.playback.cloud.ItemCloudEventViewModel vm = mVm;
        java.lang.String vmCoverImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCoverImageUrl = null;
        android.graphics.drawable.Drawable vmIsSelectGetBooleanViewAndroidDrawableDrawableBgBorderVideoViewAndroidDrawableNull = null;
        java.lang.String vmUploadTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmUploadTime = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsSelect = null;
        boolean vmIsSelectGet = false;

        // 0x19 means cover image (0x1), vm (0x8) or invalidate (0x10). Example: if only UploadTime
        // changed the flags are 0x2, which matches 0x1a alone, so just the time text is redrawn.
        if ((dirtyFlags & 0x19L) != 0) {



                if (vm != null) {
                    // read vm.CoverImageUrl
                    vmCoverImageUrl = vm.getCoverImageUrl();
                }
                updateRegistration(0, vmCoverImageUrl);


                if (vmCoverImageUrl != null) {
                    // read vm.CoverImageUrl.get()
                    vmCoverImageUrlGet = vmCoverImageUrl.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.UploadTime
                    vmUploadTime = vm.getUploadTime();
                }
                updateRegistration(1, vmUploadTime);


                if (vmUploadTime != null) {
                    // read vm.UploadTime.get()
                    vmUploadTimeGet = vmUploadTime.get();
                }
        }
        // The selection block follows the same pattern with 0x1c, which is the selection bit 0x4
        // plus the vm and invalidate bits.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (vm != null) {
                    // read vm.IsSelect
                    vmIsSelect = vm.isSelect();
                }
                updateRegistration(2, vmIsSelect);


                if (vmIsSelect != null) {
                    // read vm.IsSelect.get()
                    vmIsSelectGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSelect.get());
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(vmIsSelectGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read vm.IsSelect.get() ? @drawable/bg_border_video : null
                vmIsSelectGetBooleanViewAndroidDrawableDrawableBgBorderVideoViewAndroidDrawableNull = vmIsSelectGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_border_video) : null;
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alarmLogTime, vmUploadTimeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // loadImage receives the ObservableField itself, not its current string, and gets null
            // when vm is null.
            com.elneren.shomecam.BindingAdapters.loadImage(this.buttonCheckPic, vmCoverImageUrl);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null drawable clears the background, which is how an unselected row loses its
            // border.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, vmIsSelectGetBooleanViewAndroidDrawableDrawableBgBorderVideoViewAndroidDrawableNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.CoverImageUrl
        flag 1 (0x2L): vm.UploadTime
        flag 2 (0x4L): vm.IsSelect
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.IsSelect.get() ? @drawable/bg_border_video : null
        flag 6 (0x40L): vm.IsSelect.get() ? @drawable/bg_border_video : null
    flag mapping end*/
}
