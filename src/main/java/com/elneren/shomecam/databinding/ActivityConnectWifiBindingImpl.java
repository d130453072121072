/*
 * Wires the Wi-Fi setup screen in both directions. The view model's name and password fields fill
 * the two inputs, and typed text is written back through inverse listeners. The activity's save
 * flag selects the save icon, and four clicks go to the activity. Setters and observed field
 * changes only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.addDevice.ConnectWifiActivity;
import com.elneren.shomecam.feature.addDevice.ConnectWifiViewModel;

/**
 * Implements the generated OnClickListener.Listener so that each of the four callbacks, built with
 * its own source id, comes back to _internalCallbackOnClick.
 */
public class ActivityConnectWifiBindingImpl extends ActivityConnectWifiBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the eye icon is found by id, as slot 8. Slots 0 to 7 come from the layout's binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.edit_wify_pass_eye, 8);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * The four callbacks are created once and reused. Their source ids 1 to 4 choose the activity
     * method in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    /** Typing in a field writes the text back to the view model's field. */
    private final InverseBindingListener etWifiNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ConnectWifiViewModel vm = mVm;
            if (vm != null) {
                vm.getEtName().set(TextViewBindingAdapter.getTextString(etWifiName));
            }
        }
    };
    /**
     * Writes the password text into vm.etPwd. That field then reports a change on slot 1, which
     * marks flag 0x2, so the next pass sets the same text back into the input.
     */
    private final InverseBindingListener etWifiPassandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ConnectWifiViewModel vm = mVm;
            if (vm != null) {
                vm.getEtPwd().set(TextViewBindingAdapter.getTextString(etWifiPass));
            }
        }
    };

    /**
     * Maps nine view slots from the inflated tree, then passes them to the private constructor.
     */
    public ActivityConnectWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityConnectWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are used: 0 for vm.etName, 1 for vm.etPwd and 2 for
        // act.selectSave.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etWifiName.setTag(null);
        this.etWifiPass.setTag(null);
        this.ivSavePwd.setTag(null);
        this.ivSelectWifi.setTag(null);
        this.llAutoSave.setTag(null);
        this.topBar.setTag(null);
        this.tvNext.setTag(null);
        // Tags the root with this binding after the mapping tags are cleared. invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    /*
     * flag 0 (0x1L): vm.etName, flag 1 (0x2L): vm.etPwd, flag 2 (0x4L): act.selectSave,
     * flag 3 (0x8L): act, flag 4 (0x10L): vm, flag 5 (0x20L): listeners
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3f sets all six flags at once. The next executeBindings therefore reads both
            // variables, re-registers the three fields and attaches the listeners.
            mDirtyFlags = 0x3fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is act and 8 is vm, the same ids the setters notify. Any other id returns
        // false, meaning the variable is not part of this layout.
        if (1 == variableId) {
            setAct((ConnectWifiActivity) variable);
        }
        else if (8 == variableId) {
            setVm((ConnectWifiViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(ConnectWifiActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setVm(ConnectWifiViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handles only slots 0 to 2, and only a whole-object change. For slot 1 this ORs 1L << 1 =
        // 0x2, the vm.etPwd flag.
        if (localFieldId < 0 || localFieldId > 2 || fieldId != com.elneren.shomecam.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectWifiViewModel vm = mVm;
        ConnectWifiActivity act = mAct;
        String name = null;
        String pwd = null;
        boolean save = false;
        // 0x11 means vm.etName (0x1) or vm itself (0x10). After setVm the field is looked up again
        // and observed on slot 0. A null vm unregisters the slot and leaves name null.
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<String> field = vm != null ? vm.getEtName() : null;
            updateRegistration(0, field);
            name = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ObservableField<String> field = vm != null ? vm.getEtPwd() : null;
            updateRegistration(1, field);
            pwd = field != null ? field.get() : null;
        }
        // 0xc means act.selectSave (0x4) or act (0x8). safeUnbox turns a null field or null value
        // into false, which deselects the save icon.
        if ((dirtyFlags & 0xcL) != 0) {
            ObservableField<Boolean> field = act != null ? act.getSelectSave() : null;
            updateRegistration(2, field);
            save = androidx.databinding.ViewDataBinding.safeUnbox(field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.etWifiName, name);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.etWifiPass, pwd);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivSavePwd.setSelected(save);
        }
        // Only 0x20 attaches listeners, and only invalidateAll sets it; setAct and setVm do not.
        // This is enough because the callbacks read mAct at click time, so a new activity is still
        // reached.
        if ((dirtyFlags & 0x20L) != 0) {
            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback1);
            this.ivSelectWifi.setOnClickListener(mCallback2);
            this.llAutoSave.setOnClickListener(mCallback3);
            this.tvNext.setOnClickListener(mCallback4);
            // The text watchers carry only the inverse listeners. The null before, on and after
            // callbacks add no other reaction to typing.
            TextViewBindingAdapter.setTextWatcher(this.etWifiName, null, null, null, etWifiNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etWifiPass, null, null, null, etWifiPassandroidTextAttrChanged);
        }
    }

    /**
     * Reads mAct at click time. Ids 1 to 4 are back on the top bar, Wi-Fi selection, the auto-save
     * row and next. Any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ConnectWifiActivity act = mAct;
        if (act == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                act.backAction();
                break;
            case 2:
                act.clickSelectWifi();
                break;
            case 3:
                act.clickSave();
                break;
            case 4:
                act.nextAction();
                break;
        }
    }

    /**
     * This initialiser runs before the constructor body, where invalidateAll replaces the value
     * with 0x3f.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
