/*
 * Binds one product row to an ItemProductViewModel. Five text views take the view model's name,
 * formatted sale price, discount price, per-day spend and description. The per-day label's
 * background and text colors, and the time label's text color, switch on the view model's
 * observable selected flag. Changes reach the views only through mDirtyFlags: setVm and the
 * selected-field listener set bits and ask for a rebind, and executeBindings later reads and
 * clears the bits and refreshes just the views those bits cover. The constructor maps the layout's
 * views, clears their tags and calls invalidateAll, so the first pass fills every view.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;

public class ItemGoodBindingImpl extends ItemGoodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids of the four views that have no expression, mapped to slots 6 to 9 of the bindings
     * array that the private constructor reads by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elneren.shomecam.R.id.tv_tips, 6);
        sViewsWithIds.put(com.elneren.shomecam.R.id.cl_primary_content, 7);
        sViewsWithIds.put(com.elneren.shomecam.R.id.tv_new_price_icon, 8);
        sViewsWithIds.put(com.elneren.shomecam.R.id.tv_old_price_icon, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a change of vm.selected, 0x2 a new vm and 0x4 a full invalidation; the
     * starting value of -1 sets every bit, so the binding counts as pending from creation.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving only bit 0x4; that bit lies inside both the
            // 0x6 and 0x7 masks in executeBindings, so every view is rewritten.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 8, so the caller can tell that the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the id of the "vm" variable
        if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.pay.ItemProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model, marks bit 0x2, notifies property observers of id 8, then schedules
     * executeBindings; the views change only on that later pass.
     */
    public void setVm(@Nullable com.elneren.shomecam.feature.pay.ItemProductViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Runs when the observable registered in slot 0 reports a change; only fieldId 0 sets bit 0x1
     * and returns true, and other ids leave the flags alone.
     */
    private boolean onChangeVmSelected(androidx.databinding.ObservableField<java.lang.Boolean> VmSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmName = null;
        java.lang.String vmSpendEveryday = null;
        java.lang.String vmDescription = null;
        int vmSelectedGetValueViewSpendEverydayAndroidColorColor_ffecd5ViewSpendEverydayAndroidColorColor_f5 = 0;
        int vmSelectedGetValueViewTvTimeAndroidColorColor_65300bViewTvTimeAndroidColorColor_8b = 0;
        java.lang.String vmDiscountPrice = null;
        java.lang.String vmFormatSalesPrice = null;
        com.elneren.shomecam.feature.pay.ItemProductViewModel vm = mVm;
        int vmSelectedGetValueViewSpendEverydayAndroidColorColor_502100ViewSpendEverydayAndroidColorColor_8b = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSelected = null;
        java.lang.Boolean vmSelectedGetValue = null;
        boolean vmSelectedGetValueJavaLangObjectNull = false;

        // Any of the three bits leads here, but the texts are read only under 0x6, a new vm or
        // full invalidation, since a selected change cannot alter them.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // read vm != null ? vm.getDescription() : null
                    vmDescription = vm.getDescription();
                    // read vm != null ? vm.getFormatSalesPrice() : null
                    vmFormatSalesPrice = vm.getFormatSalesPrice();
                    // read vm != null ? vm.getDiscountPrice() : null
                    vmDiscountPrice = vm.getDiscountPrice();
                    // read vm != null ? vm.getName() : null
                    vmName = vm.getName();
                    // read vm != null ? vm.getOneDaySpend() : null
                    vmSpendEveryday = vm.getOneDaySpend();
                }
            }


                if (vm != null) {
                    // read vm.selected
                    vmSelected = vm.getSelected();
                }
                // Moves the slot-0 listener to the current vm's selected field, or drops it when
                // vm or the field is null, so later set() calls on the field reach
                // onChangeVmSelected.
                updateRegistration(0, vmSelected);


                if (vmSelected != null) {
                    // read ((vm != null ? vm.selected : null)).get()
                    vmSelectedGetValue = vmSelected.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox((((vm != null ? vm.selected : null)) != null ? (((vm != null ? vm.selected : null)).get()) : null))
                vmSelectedGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectedGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSelectedGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }


                // safeUnbox turns a null selected value into false, so a missing vm or field picks
                // the unselected colors: color_f5 background and color_8b time text, against
                // color_ffecd5 and color_65300b when selected.
                vmSelectedGetValueViewSpendEverydayAndroidColorColor_ffecd5ViewSpendEverydayAndroidColorColor_f5 = getColorFromResource(tvSpendEveryday, vmSelectedGetValueJavaLangObjectNull ? R.color.color_ffecd5 : R.color.color_f5);
                vmSelectedGetValueViewTvTimeAndroidColorColor_65300bViewTvTimeAndroidColorColor_8b = getColorFromResource(tvTime, vmSelectedGetValueJavaLangObjectNull ? R.color.color_65300b : R.color.color_8b);


                // tvSpendEveryday's text color follows the same flag: color_502100 when selected,
                // color_8b otherwise.
                if(vmSelectedGetValueJavaLangObjectNull) {
                    vmSelectedGetValueViewSpendEverydayAndroidColorColor_502100ViewSpendEverydayAndroidColorColor_8b = getColorFromResource(tvSpendEveryday, R.color.color_502100);
                }
                else {
                    vmSelectedGetValueViewSpendEverydayAndroidColorColor_502100ViewSpendEverydayAndroidColorColor_8b = getColorFromResource(tvSpendEveryday, R.color.color_8b);
                }
        }
        // Example: toggling selected alone leaves flags at 0x1, and 0x1 & 0x6 is 0, so the five
        // texts are skipped while the 0x7 block below still recolors.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoverTime, vmName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewPrice, vmFormatSalesPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldPrice, vmDiscountPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpendEveryday, vmSpendEveryday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSpendEveryday, androidx.databinding.adapters.Converters.convertColorToDrawable(vmSelectedGetValueViewSpendEverydayAndroidColorColor_ffecd5ViewSpendEverydayAndroidColorColor_f5));
            this.tvSpendEveryday.setTextColor(vmSelectedGetValueViewSpendEverydayAndroidColorColor_502100ViewSpendEverydayAndroidColorColor_8b);
                this.tvTime.setTextColor(vmSelectedGetValueViewTvTimeAndroidColorColor_65300bViewTvTimeAndroidColorColor_8b);
        }
    }

    /**
     * mapBindings walks root and fills a ten-slot array: the root at 0, the expression views at 1
     * to 5 and the ids listed above at 6 to 9.
     */
    public ItemGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching slot 0 for vm.selected; the casts fix
        // which slot holds which view, so the layout and these indexes must agree.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that the layout set on the root and on the five bound text views.
        this.mboundView0.setTag(null);
        this.tvCoverTime.setTag(null);
        this.tvNewPrice.setTag(null);
        this.tvOldPrice.setTag(null);
        this.tvSpendEveryday.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Must stay last: it sets bit 0x4 and requests the first rebind only after every view
        // field is assigned.
        invalidateAll();
    }

}
