/*
 * Concrete binding for act_pay_cloud. It holds the root ConstraintLayout and the WebView but binds
 * no expression to them. The three setters only store their value, with no dirty bit or rebind,
 * and executeBindings does nothing but clear the flags, so setting a variable changes no view.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

public class ActPayCloudBindingImpl extends ActPayCloudBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // wv_web has only an id and no expression, so it is found by id and put in slot 1; slot 0
        // is the root layout.
        sViewsWithIds.put(R.id.wv_web, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActPayCloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the WebView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActPayCloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding never registers an observable.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks the first pass as pending; no setter here adds any other bit.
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
        // Ids 7, 1 and 8 select model, act and vm; the other bindings here also use 1 for act and
        // 8 for vm. Any other id returns false.
        if (7 == variableId) {
            setModel((com.elneren.shomecam.feature.pay.ItemProductViewModel) variable);
        }
        else if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.pay.PayCloudActivity) variable);
        }
        else if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.pay.PayCloudViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.elneren.shomecam.feature.pay.ItemProductViewModel Model) {
        // Only stores the value; nothing in executeBindings reads it.
        this.mModel = Model;
    }
    @Override
    public void setAct(@Nullable com.elneren.shomecam.feature.pay.PayCloudActivity Act) {
        this.mAct = Act;
    }
    @Override
    public void setVm(@Nullable com.elneren.shomecam.feature.pay.PayCloudViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings report false after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
