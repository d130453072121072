/*
 * Keeps the contact-company screen's text views in step with eight observable string fields of a
 * ContactCompanyViewModel, and sends the top bar's back click and the copy view's click to a
 * ContactCompanyActivity. Each setter or field change sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings then swaps the flags out under the lock and rereads only the observables
 * whose bits are set. It moves its listener onto each of those observables and writes the values
 * into the matching views. The two click listeners are attached only when bit 0x400 is set, which
 * invalidateAll does from the constructor, and they look up mAct at click time.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;
import com.elneren.view.TopBar;

/**
 * Implements the callback Listener so that both click wrappers built in the constructor report
 * back into this instance with their source id.
 */
public class ActContactCompanyBindingImpl extends ActContactCompanyBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings uses this map to put the views with these ids at array slots 11 and 12. The
     * private constructor then casts those slots to the device icon ImageView and the device id
     * TextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_device_icon, 11);
        sViewsWithIds.put(R.id.tv_device_id, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView6, 7 and 8 have no public field in the base class. executeBindings writes factory,
     * productNameFwVer and product into them, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 reports source id 1 (back) and mCallback2 reports source id 2 (copy) to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root into a 13-slot array, indices 0 to 12, which the private
     * constructor unpacks by index.
     */
    public ActContactCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActContactCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching localFieldIds 0 to 7 in onFieldChange and
        // updateRegistration. The casts follow the base constructor's parameter order, so slot
        // numbers and parameter positions must stay paired.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[11]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag each bound view carried so mapBindings could find it; setRootTag then
        // ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.topBar.setTag(null);
        this.tvCopy.setTag(null);
        this.tvDeviceAttribute.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvPhoneCompany.setTag(null);
        this.tvSoftwareVersion.setTag(null);
        this.tvSystemVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x400 and requests the first bind, which fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bits. This is enough because
                // 0x400 is in every mask executeBindings tests, so all views refresh.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including act's 0x200, which binds no view, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 1 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false to tell the caller this binding has no such variable.
        if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.setting.contact.ContactCompanyViewModel) variable);
        }
        else if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.setting.contact.ContactCompanyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is in every field mask (0x501, 0x502 and so on), so a new view model refreshes all
     * eight views and moves each listener to the new observables.
     */
    public void setVm(@Nullable com.elneren.shomecam.feature.setting.contact.ContactCompanyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in none of executeBindings' masks, so a new activity updates no view. The click
     * handlers read mAct only when a click happens.
     */
    public void setAct(@Nullable com.elneren.shomecam.feature.setting.contact.ContactCompanyActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration; slot n maps to dirty bit 1<<n, so slot
     * 5 gives 0x20. Unknown slots return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmProductNameFwVer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmFactory((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPhoneSysVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmProduct((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmChipSensor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmDidOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmPhoneType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProductNameFwVer(androidx.databinding.ObservableField<java.lang.String> VmProductNameFwVer, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when its value is set. Other property ids
        // are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFactory(androidx.databinding.ObservableField<java.lang.String> VmFactory, int fieldId) {
        // Same rule as above, with bit 0x2 for factory; each handler below uses the next power of
        // two, up to 0x80 for phoneType.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneSysVersion(androidx.databinding.ObservableField<java.lang.String> VmPhoneSysVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProduct(androidx.databinding.ObservableField<java.lang.String> VmProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAppVersion(androidx.databinding.ObservableField<java.lang.String> VmAppVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChipSensor(androidx.databinding.ObservableField<java.lang.String> VmChipSensor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDidOb(androidx.databinding.ObservableField<java.lang.String> VmDidOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneType(androidx.databinding.ObservableField<java.lang.String> VmPhoneType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmProductNameFwVer = null;
        com.elneren.shomecam.feature.setting.contact.ContactCompanyViewModel vm = mVm;
        java.lang.String vmFactoryGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmFactory = null;
        androidx.databinding.ObservableField<java.lang.String> vmPhoneSysVersion = null;
        androidx.databinding.ObservableField<java.lang.String> vmProductNameFwVer1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmProduct = null;
        androidx.databinding.ObservableField<java.lang.String> vmAppVersion = null;
        androidx.databinding.ObservableField<java.lang.String> vmChipSensor = null;
        androidx.databinding.ObservableField<java.lang.String> vmDidOb = null;
        java.lang.String vmPhoneTypeGet = null;
        com.elneren.shomecam.feature.setting.contact.ContactCompanyActivity act = mAct;
        androidx.databinding.ObservableField<java.lang.String> vmPhoneType = null;
        java.lang.String vmPhoneSysVersionGet = null;
        java.lang.String vmProductGet = null;
        java.lang.String vmAppVersionGet = null;
        java.lang.String vmChipSensorGet = null;
        java.lang.String vmDidObGet = null;

        // 0x5ff covers the eight field bits, vm 0x100 and 0x400, leaving out only act's 0x200. A
        // pass caused by setAct alone therefore skips every read.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // 0x501 is field bit 0x1 plus vm 0x100 plus 0x400. After setVm, dirtyFlags 0x100 &
            // 0x501 is 0x100, so productNameFwVer is fetched. A change to factory alone (0x2)
            // gives 0 here and skips it.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (vm != null) {
                        // read vm.productNameFwVer
                        vmProductNameFwVer1 = vm.getProductNameFwVer();
                    }
                    // Moves slot 0's listener to this observable. When vm is null, null is passed
                    // and the listener on the previous observable is dropped.
                    updateRegistration(0, vmProductNameFwVer1);
                }


            if ((dirtyFlags & 0x501L) != 0) {
                    // read vm.productNameFwVer != null ? vm.productNameFwVer.get() : null
                    vmProductNameFwVer = (vmProductNameFwVer1) != null ? vmProductNameFwVer1.get() : null;
                }
            // Each later pair repeats this for its own bit: 0x2 factory, 0x4 phoneSysVersion, 0x8
            // product, 0x10 appVersion, 0x20 chipSensor, 0x40 didOb and 0x80 phoneType, each ORed
            // with 0x500.
            if ((dirtyFlags & 0x502L) != 0) {

                    if (vm != null) {
                        // read vm.factory
                        vmFactory = vm.getFactory();
                    }
                    updateRegistration(1, vmFactory);
                }


            if ((dirtyFlags & 0x502L) != 0) {
                    // read vm.factory != null ? vm.factory.get() : null
                    vmFactoryGet = (vmFactory) != null ? vmFactory.get() : null;
                }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (vm != null) {
                        // read vm.phoneSysVersion
                        vmPhoneSysVersion = vm.getPhoneSysVersion();
                    }
                    updateRegistration(2, vmPhoneSysVersion);
                }


            if ((dirtyFlags & 0x504L) != 0) {
                    // read vm.phoneSysVersion != null ? vm.phoneSysVersion.get() : null
                    vmPhoneSysVersionGet = (vmPhoneSysVersion) != null ? vmPhoneSysVersion.get() : null;
                }
            if ((dirtyFlags & 0x508L) != 0) {

                    if (vm != null) {
                        // read vm.product
                        vmProduct = vm.getProduct();
                    }
                    updateRegistration(3, vmProduct);
                }


            if ((dirtyFlags & 0x508L) != 0) {
                    // read vm.product != null ? vm.product.get() : null
                    vmProductGet = (vmProduct) != null ? vmProduct.get() : null;
                }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (vm != null) {
                        // read vm.appVersion
                        vmAppVersion = vm.getAppVersion();
                    }
                    updateRegistration(4, vmAppVersion);
                }


            if ((dirtyFlags & 0x510L) != 0) {
                    // read vm.appVersion != null ? vm.appVersion.get() : null
                    vmAppVersionGet = (vmAppVersion) != null ? vmAppVersion.get() : null;
                }
            if ((dirtyFlags & 0x520L) != 0) {

                    if (vm != null) {
                        // read vm.chipSensor
                        vmChipSensor = vm.getChipSensor();
                    }
                    updateRegistration(5, vmChipSensor);
                }


            if ((dirtyFlags & 0x520L) != 0) {
                    // read vm.chipSensor != null ? vm.chipSensor.get() : null
                    vmChipSensorGet = (vmChipSensor) != null ? vmChipSensor.get() : null;
                }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (vm != null) {
                        // read vm.didOb
                        vmDidOb = vm.getDidOb();
                    }
                    updateRegistration(6, vmDidOb);
                }


            if ((dirtyFlags & 0x540L) != 0) {
                    // read vm.didOb != null ? vm.didOb.get() : null
                    vmDidObGet = (vmDidOb) != null ? vmDidOb.get() : null;
                }
            if ((dirtyFlags & 0x580L) != 0) {

                    if (vm != null) {
                        // read vm.phoneType
                        vmPhoneType = vm.getPhoneType();
                    }
                    updateRegistration(7, vmPhoneType);
                }


            if ((dirtyFlags & 0x580L) != 0) {
                    // read vm.phoneType != null ? vm.phoneType.get() : null
                    vmPhoneTypeGet = (vmPhoneType) != null ? vmPhoneType.get() : null;
                }
        }
        // Each view write uses the same mask as its read, so a view is touched only when its
        // string was just reread; here factory goes to mboundView6.
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmFactoryGet);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmProductNameFwVer);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmProductGet);
        }
        // Listeners are attached only on 0x400. Because they read mAct when clicked, a later
        // setAct needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {

            TopBar.setOnBackClick(this.topBar, this.mCallback1);
            this.tvCopy.setOnClickListener(this.mCallback2);
        }
        // chipSensor goes to tvDeviceAttribute, didOb to tvDeviceName, phoneType to
        // tvPhoneCompany, appVersion to tvSoftwareVersion and phoneSysVersion to tvSystemVersion.
        if ((dirtyFlags & 0x520L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceAttribute, vmChipSensorGet);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, vmDidObGet);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneCompany, vmPhoneTypeGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoftwareVersion, vmAppVersionGet);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSystemVersion, vmPhoneSysVersionGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 is back and 2
        // is copy. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.contact.ContactCompanyActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                // A click before setAct, or after act is set to null, is ignored.
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    act.clickBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.setting.contact.ContactCompanyActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    act.clickCopyDeviceMessage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.productNameFwVer
        flag 1 (0x2L): vm.factory
        flag 2 (0x4L): vm.phoneSysVersion
        flag 3 (0x8L): vm.product
        flag 4 (0x10L): vm.appVersion
        flag 5 (0x20L): vm.chipSensor
        flag 6 (0x40L): vm.didOb
        flag 7 (0x80L): vm.phoneType
        flag 8 (0x100L): vm
        flag 9 (0x200L): act
        flag 10 (0x400L): null
    flag mapping end*/
}
