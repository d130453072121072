/*
 * Binds the feature tile to its view model with a coarse scheme. Any dirty bit, whether from a
 * field change, setVm or invalidateAll, makes executeBindings re-read all ten observable fields,
 * re-register each on its slot and push every value and resource into the five views. Field
 * changes arrive through onFieldChange, which maps slot n to bit n; setVm and invalidateAll set
 * the higher bits and request a rebind.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.feature.live.ItemFeatureViewModel;

/**
 * Binds an ItemFeatureViewModel to a feature tile: background, icon, title, content and badge.
 * Bits 0-9 are the view model's ten observable fields, 0x400 vm, 0x800 full invalidation.
 */
public class ItemFeatureBindingImpl extends ItemFeatureBinding {
    /**
     * With no includes and no id-only views, mapBindings finds all five views by their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 ivIcon, 2 tvTitle, 3 tvContent, 4 tvTips, as the constructor's casts
        // show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 observable slots, matching updateRegistration 0-9 in executeBindings.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTips.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Ensures the first pass reads every field even if vm is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces the all-ones starting value; any nonzero value triggers a full
            // pass here.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 8 is the vm id, also sent by notifyPropertyChanged in setVm; other ids return false.
        if (8 == variableId) {
            setVm((ItemFeatureViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable ItemFeatureViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // ObservableField.set notifies with field id 0; slot n then sets bit n, for
                // example slot 7 (bgRes) sets 0x80.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only an empty flag set skips the pass; which bits are set is not examined further.
        if (dirtyFlags == 0) {
            return;
        }
        ItemFeatureViewModel vm = mVm;
        // With a null vm every field is null, so the views get null text and resources, and the
        // badge hides.
        ObservableField<Integer> vmIconRes = vm != null ? vm.getIconRes() : null;
        ObservableField<Integer> vmTitleColorRes = vm != null ? vm.getTitleColorRes() : null;
        ObservableField<Integer> vmContentColorRes = vm != null ? vm.getContentColorRes() : null;
        ObservableField<Boolean> vmShowBadge = vm != null ? vm.getShowBadge() : null;
        ObservableField<String> vmBadgeContent = vm != null ? vm.getBadgeContent() : null;
        ObservableField<Integer> vmBadgeBgRes = vm != null ? vm.getBadgeBgRes() : null;
        ObservableField<Integer> vmBadgeTextColorRes = vm != null ? vm.getBadgeTextColorRes() : null;
        ObservableField<Integer> vmBgRes = vm != null ? vm.getBgRes() : null;
        ObservableField<String> vmTitle = vm != null ? vm.getTitle() : null;
        ObservableField<String> vmContent = vm != null ? vm.getContent() : null;
        // Registering on every pass, null included, moves listeners to a replaced view model's
        // fields and drops them when vm is cleared.
        updateRegistration(0, vmIconRes);
        updateRegistration(1, vmTitleColorRes);
        updateRegistration(2, vmContentColorRes);
        updateRegistration(3, vmShowBadge);
        updateRegistration(4, vmBadgeContent);
        updateRegistration(5, vmBadgeBgRes);
        updateRegistration(6, vmBadgeTextColorRes);
        updateRegistration(7, vmBgRes);
        updateRegistration(8, vmTitle);
        updateRegistration(9, vmContent);
        // These ItemFeatureViewModel helpers take the ObservableField itself, which may be null,
        // not its value.
        ItemFeatureViewModel.loadBackgroundFromResource(this.mboundView0, vmBgRes);
        ItemFeatureViewModel.loadImageFromResource(this.ivIcon, vmIconRes);
        // get() is called only on a non-null field; a null field or value reaches setText as null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitle != null ? vmTitle.get() : null);
        ItemFeatureViewModel.setTextColorFromResource(this.tvTitle, vmTitleColorRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, vmContent != null ? vmContent.get() : null);
        ItemFeatureViewModel.setTextColorFromResource(this.tvContent, vmContentColorRes);
        // VISIBLE only when the value is Boolean.TRUE; a null field, a null value or false gives
        // GONE.
        this.tvTips.setVisibility(vmShowBadge != null && Boolean.TRUE.equals(vmShowBadge.get()) ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, vmBadgeContent != null ? vmBadgeContent.get() : null);
        // The badge's background and text color come from the view model's badge fields, through
        // the same helpers used for the tile background and title.
        ItemFeatureViewModel.loadBackgroundFromResource(this.tvTips, vmBadgeBgRes);
        ItemFeatureViewModel.setTextColorFromResource(this.tvTips, vmBadgeTextColorRes);
    }
}
