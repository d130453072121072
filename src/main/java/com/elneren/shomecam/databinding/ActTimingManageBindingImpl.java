/*
 * Binds a timing-management screen's views to a view model (vm) and an activity (act). It shows
 * six observable fields of the model as text, text colours, arrow images and panel visibility, and
 * sends twenty click sources back to model or activity methods. setVm, setAct and onFieldChange
 * each set a bit in the shared mDirtyFlags word under a lock and ask for a rebind. executeBindings
 * then takes and clears that word and refreshes only the views whose bits are set. Clicks go
 * through numbered listener objects into _internalCallbackOnClick, which reads mVm or mAct at
 * click time, so listeners attached once keep working after the model or activity is replaced.
 */
package com.elneren.shomecam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.view.TopBar;

/**
 * Implements the callback listener interface so that every click listener built in the constructor
 * can call back into _internalCallbackOnClick with its own code number.
 */
public class ActTimingManageBindingImpl extends ActTimingManageBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables are null: the layout has no included layouts and no views that are found by id
     * alone, so every slot in the bindings array comes from the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Index suffixes match positions in the bindings array. The roles below come from
     * executeBindings and the click codes: 2 is the restart-time row, 3 its text, 4 its arrow and
     * 5 its detail panel. Slots 6 to 13 are time options 1 to 8, and 14 is the weekday row. Slot
     * 15 is the restart-cycle text, 16 the weekday arrow and 17 the weekday panel. Slots 18 to 26
     * are weekday options 8, 1, 2, 3, 4, 5, 6, 7 and 0.
     */
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.LinearLayout mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.ImageView mboundView16;
    private final android.widget.LinearLayout mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView19;
    private final android.widget.TextView mboundView20;
    private final android.widget.TextView mboundView21;
    private final android.widget.TextView mboundView22;
    private final android.widget.TextView mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.widget.TextView mboundView25;
    private final android.widget.TextView mboundView26;
    // listeners
    private final android.view.View.OnClickListener mCallback164;
    /**
     * Each listener's code equals its name suffix minus 148: mCallback149 has code 1 and
     * mCallback168 has code 20. Only the code decides the action taken in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback152;
    private final android.view.View.OnClickListener mCallback149;
    private final android.view.View.OnClickListener mCallback153;
    private final android.view.View.OnClickListener mCallback165;
    private final android.view.View.OnClickListener mCallback158;
    private final android.view.View.OnClickListener mCallback162;
    private final android.view.View.OnClickListener mCallback150;
    private final android.view.View.OnClickListener mCallback159;
    private final android.view.View.OnClickListener mCallback151;
    private final android.view.View.OnClickListener mCallback163;
    private final android.view.View.OnClickListener mCallback168;
    private final android.view.View.OnClickListener mCallback156;
    private final android.view.View.OnClickListener mCallback160;
    private final android.view.View.OnClickListener mCallback157;
    private final android.view.View.OnClickListener mCallback161;
    private final android.view.View.OnClickListener mCallback166;
    private final android.view.View.OnClickListener mCallback154;
    private final android.view.View.OnClickListener mCallback155;
    private final android.view.View.OnClickListener mCallback167;

    public ActTimingManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 27-slot array, indexes 0 to 26,
        // which the private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActTimingManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldIds 0 to 5 used by
        // updateRegistration and onFieldChange. Slot 1 of the bindings array is the top bar, which
        // the base class holds as topBar.
        super(bindingComponent, root, 6
            , (com.elneren.view.TopBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared right after lookup, because mapBindings relied on that tag to
        // find the view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.topBar.setTag(null);
        // Links this binding to the root view so that the binding can be retrieved from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback164 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 16);
        mCallback152 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        mCallback149 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback153 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 5);
        mCallback165 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 17);
        mCallback158 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 10);
        mCallback162 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 14);
        mCallback150 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback159 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 11);
        mCallback151 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        mCallback163 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 15);
        mCallback168 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 20);
        mCallback156 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 8);
        mCallback160 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 12);
        mCallback157 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 9);
        mCallback161 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 13);
        mCallback166 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 18);
        mCallback154 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 6);
        mCallback155 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 7);
        mCallback167 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 19);
        // Makes the first executeBindings pass a full one, so that the listeners are attached and
        // every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 weekdayDetailSelectOb, 0x2 showTimeDetailOb, 0x4
                // showWeekDetailOb, 0x8 restartTimeOb, 0x10 timeDetailSelectOb, 0x20
                // restartCycleOb, 0x40 vm, 0x80 act, 0x100 full rebind. This assigns rather than
                // ORs, since 0x100 alone is enough: every refresh mask in executeBindings includes
                // it, for example 0x141 for the weekday colours.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including an act-only 0x80, until the next
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so a caller can tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 8 is the id of the "vm" variable, 1 the id of "act"
        if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.setting.timing.TimingManageViewModel) variable);
        }
        else if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.setting.timing.TimingManageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elneren.shomecam.feature.setting.timing.TimingManageViewModel Vm) {
        // Bit 0x40 is part of every per-field mask from 0x141 to 0x160, so a new model causes all
        // six observables to be read again and registered again on the next pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that variable 8 changed. The following requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAct(@Nullable com.elneren.shomecam.feature.setting.timing.TimingManageActivity Act) {
        // Bit 0x80 lies outside the 0x17f mask and every refresh mask in executeBindings, so a new
        // activity updates no view. It takes effect only because the back click reads mAct when it
        // happens.
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: for example,
        // slot 3 is restartTimeOb. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWeekdayDetailSelectOb((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmShowTimeDetailOb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmShowWeekDetailOb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmRestartTimeOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTimeDetailSelectOb((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmRestartCycleOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWeekdayDetailSelectOb(androidx.databinding.ObservableField<java.lang.Integer> VmWeekdayDetailSelectOb, int fieldId) {
        // A fieldId of 0 means the whole field value changed, which is how ObservableField reports
        // a set. Returning true tells the base class to schedule a rebind, and bit 0x1 refreshes
        // the nine weekday colours.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowTimeDetailOb(androidx.databinding.ObservableField<java.lang.Boolean> VmShowTimeDetailOb, int fieldId) {
        // Bit 0x2 falls in mask 0x142, which refreshes the restart-time arrow mboundView4 and the
        // visibility of panel mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowWeekDetailOb(androidx.databinding.ObservableField<java.lang.Boolean> VmShowWeekDetailOb, int fieldId) {
        // Bit 0x4 falls in mask 0x144, which refreshes the weekday arrow mboundView16 and the
        // visibility of panel mboundView17.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRestartTimeOb(androidx.databinding.ObservableField<java.lang.String> VmRestartTimeOb, int fieldId) {
        // Bit 0x8 falls in mask 0x148, which refreshes only the restart-time text in mboundView3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTimeDetailSelectOb(androidx.databinding.ObservableField<java.lang.Integer> VmTimeDetailSelectOb, int fieldId) {
        // Bit 0x10 falls in mask 0x150, which recolours the eight time options, mboundView6 to
        // mboundView13.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRestartCycleOb(androidx.databinding.ObservableField<java.lang.String> VmRestartCycleOb, int fieldId) {
        // Bit 0x20 falls in mask 0x160, which refreshes only the restart-cycle text in
        // mboundView15.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the same lock the setters use. A change that
            // arrives while this pass runs sets a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when vm or a field is null. They are written to views only
        // when their block's mask matches, for example an empty restart-time text.
        java.lang.String vmRestartTimeObGet = null;
        ObservableField<java.lang.String> vmRestartTimeOb = null;
        ObservableField<java.lang.Boolean> vmShowTimeDetailOb = null;
        ObservableField<java.lang.Boolean> vmShowWeekDetailOb = null;
        java.lang.String vmRestartCycleObGet = null;
        ObservableField<java.lang.String> vmRestartCycleOb = null;
        ObservableField<java.lang.Integer> vmTimeDetailSelectOb = null;
        ObservableField<java.lang.Integer> vmWeekdayDetailSelectOb = null;
        java.lang.Integer vmWeekdayDetailSelectObGet = null;
        java.lang.Integer vmTimeDetailSelectObGet = null;
        java.lang.Boolean vmShowTimeDetailObGet = null;
        java.lang.Boolean vmShowWeekDetailObGet = null;
        int safeUnboxVmWeekdayDetailSelectObGet = 0;
        int safeUnboxVmTimeDetailSelectObGet = 0;
        boolean safeUnboxVmShowTimeDetailObGet = false;
        boolean safeUnboxVmShowWeekDetailObGet = false;
        Drawable vmShowTimeDetailObDrawable = null;
        Drawable vmShowWeekDetailObDrawable = null;
        boolean weekday0Selected = false;
        boolean weekday1Selected = false;
        boolean weekday2Selected = false;
        boolean weekday3Selected = false;
        boolean weekday4Selected = false;
        boolean weekday5Selected = false;
        boolean weekday6Selected = false;
        boolean weekday7Selected = false;
        boolean weekday8Selected = false;
        int weekday0TextColor = 0;
        int weekday1TextColor = 0;
        int weekday2TextColor = 0;
        int weekday3TextColor = 0;
        int weekday4TextColor = 0;
        int weekday5TextColor = 0;
        int weekday6TextColor = 0;
        int weekday7TextColor = 0;
        int weekday8TextColor = 0;
        boolean time1Selected = false;
        boolean time2Selected = false;
        boolean time3Selected = false;
        boolean time4Selected = false;
        boolean time5Selected = false;
        boolean time6Selected = false;
        boolean time7Selected = false;
        boolean time8Selected = false;
        int time1TextColor = 0;
        int time2TextColor = 0;
        int time3TextColor = 0;
        int time4TextColor = 0;
        int time5TextColor = 0;
        int time6TextColor = 0;
        int time7TextColor = 0;
        int time8TextColor = 0;
        // vm and act are read once, so the whole pass works against one model even if setVm runs
        // at the same time.
        com.elneren.shomecam.feature.setting.timing.TimingManageViewModel vm = mVm;
        com.elneren.shomecam.feature.setting.timing.TimingManageActivity act = mAct;

        // 0x17f covers every bit except act (0x80), so an act-only change skips all value reads.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Runs when the weekday field (0x1), the model (0x40) or a full rebind (0x100) is
            // flagged.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.weekdayDetailSelectOb
                        vmWeekdayDetailSelectOb = vm.getWeekdayDetailSelectOb();
                    }
                    // Registers a change listener on this observable in slot 0 and drops any
                    // earlier one. When the value is null, the call only drops the listener, so a
                    // removed model stops sending changes.
                    updateRegistration(0, vmWeekdayDetailSelectOb);


                    if (vmWeekdayDetailSelectOb != null) {
                        // read vm.weekdayDetailSelectOb.get()
                        vmWeekdayDetailSelectObGet = vmWeekdayDetailSelectOb.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.weekdayDetailSelectOb.get())
                    safeUnboxVmWeekdayDetailSelectObGet = ViewDataBinding.safeUnbox(vmWeekdayDetailSelectObGet);
                    // safeUnbox turns a null Integer into 0. For values 0 to 8 exactly one of the
                    // nine flags is true; for any other value all are false and every weekday
                    // label stays color_black. A null value therefore selects weekday 0.
                    weekday6Selected = safeUnboxVmWeekdayDetailSelectObGet == 6;
                    weekday3Selected = safeUnboxVmWeekdayDetailSelectObGet == 3;
                    weekday8Selected = safeUnboxVmWeekdayDetailSelectObGet == 8;
                    weekday0Selected = safeUnboxVmWeekdayDetailSelectObGet == 0;
                    weekday5Selected = safeUnboxVmWeekdayDetailSelectObGet == 5;
                    weekday2Selected = safeUnboxVmWeekdayDetailSelectObGet == 2;
                    weekday7Selected = safeUnboxVmWeekdayDetailSelectObGet == 7;
                    weekday1Selected = safeUnboxVmWeekdayDetailSelectObGet == 1;
                    weekday4Selected = safeUnboxVmWeekdayDetailSelectObGet == 4;
                if((dirtyFlags & 0x141L) != 0) {
                    if(weekday6Selected) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(weekday3Selected) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(weekday8Selected) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(weekday0Selected) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(weekday5Selected) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(weekday2Selected) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(weekday7Selected) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(weekday1Selected) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(weekday4Selected) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Each colour is resolved with its own label's context. For example, a value of 3
                // gives mboundView21 color_main and the other eight labels color_black.
                weekday6TextColor = getColorFromResource(mboundView24, weekday6Selected ? R.color.color_main : R.color.color_black);
                weekday3TextColor = getColorFromResource(mboundView21, weekday3Selected ? R.color.color_main : R.color.color_black);
                weekday8TextColor = getColorFromResource(mboundView18, weekday8Selected ? R.color.color_main : R.color.color_black);
                weekday0TextColor = getColorFromResource(mboundView26, weekday0Selected ? R.color.color_main : R.color.color_black);
                weekday5TextColor = getColorFromResource(mboundView23, weekday5Selected ? R.color.color_main : R.color.color_black);
                weekday2TextColor = getColorFromResource(mboundView20, weekday2Selected ? R.color.color_main : R.color.color_black);
                weekday7TextColor = getColorFromResource(mboundView25, weekday7Selected ? R.color.color_main : R.color.color_black);
                weekday1TextColor = getColorFromResource(mboundView19, weekday1Selected ? R.color.color_main : R.color.color_black);
                weekday4TextColor = getColorFromResource(mboundView22, weekday4Selected ? R.color.color_main : R.color.color_black);
            }
            // Same pattern as the weekday block, for slot 1 and mask 0x142 (show-time field,
            // model, or full rebind).
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        // read vm.showTimeDetailOb
                        vmShowTimeDetailOb = vm.getShowTimeDetailOb();
                    }
                    updateRegistration(1, vmShowTimeDetailOb);


                    if (vmShowTimeDetailOb != null) {
                        // read vm.showTimeDetailOb.get()
                        vmShowTimeDetailObGet = vmShowTimeDetailOb.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showTimeDetailOb.get())
                    safeUnboxVmShowTimeDetailObGet = ViewDataBinding.safeUnbox(vmShowTimeDetailObGet);
                if((dirtyFlags & 0x142L) != 0) {
                    if(safeUnboxVmShowTimeDetailObGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // When true, the arrow image is pull_down; when false it is setting_right_arrow.
                // Both are loaded through AppCompatResources with the arrow view's context.
                vmShowTimeDetailObDrawable = safeUnboxVmShowTimeDetailObGet ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.pull_down) : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.setting_right_arrow);
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        // read vm.showWeekDetailOb
                        vmShowWeekDetailOb = vm.getShowWeekDetailOb();
                    }
                    updateRegistration(2, vmShowWeekDetailOb);


                    if (vmShowWeekDetailOb != null) {
                        // read vm.showWeekDetailOb.get()
                        vmShowWeekDetailObGet = vmShowWeekDetailOb.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showWeekDetailOb.get())
                    safeUnboxVmShowWeekDetailObGet = ViewDataBinding.safeUnbox(vmShowWeekDetailObGet);
                if((dirtyFlags & 0x144L) != 0) {
                    if(safeUnboxVmShowWeekDetailObGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // Chooses between the same two images as the restart-time arrow, with the resource
                // id picked first and then loaded once.
                vmShowWeekDetailObDrawable = AppCompatResources.getDrawable(mboundView16.getContext(), safeUnboxVmShowWeekDetailObGet ? R.drawable.pull_down : R.drawable.setting_right_arrow);
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        // read vm.restartTimeOb
                        vmRestartTimeOb = vm.getRestartTimeOb();
                    }
                    updateRegistration(3, vmRestartTimeOb);


                    // The restart-time string is not unboxed or transformed: a null value is
                    // passed straight to setText.
                    if (vmRestartTimeOb != null) {
                        // read vm.restartTimeOb.get()
                        vmRestartTimeObGet = vmRestartTimeOb.get();
                    }
            }
            // Runs for slot 4, the time option field, when mask 0x150 (time field, model, or full
            // rebind) matches.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read vm.timeDetailSelectOb
                        vmTimeDetailSelectOb = vm.getTimeDetailSelectOb();
                    }
                    updateRegistration(4, vmTimeDetailSelectOb);


                    if (vmTimeDetailSelectOb != null) {
                        // read vm.timeDetailSelectOb.get()
                        vmTimeDetailSelectObGet = vmTimeDetailSelectOb.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.timeDetailSelectOb.get())
                    safeUnboxVmTimeDetailSelectObGet = ViewDataBinding.safeUnbox(vmTimeDetailSelectObGet);
                    // Only values 1 to 8 select a time option. Unlike the weekday row, a null
                    // value unboxes to 0, which matches none of them, so all eight labels turn
                    // color_black.
                    time3Selected = safeUnboxVmTimeDetailSelectObGet == 3;
                    time8Selected = safeUnboxVmTimeDetailSelectObGet == 8;
                    time1Selected = safeUnboxVmTimeDetailSelectObGet == 1;
                    time6Selected = safeUnboxVmTimeDetailSelectObGet == 6;
                    time7Selected = safeUnboxVmTimeDetailSelectObGet == 7;
                    time4Selected = safeUnboxVmTimeDetailSelectObGet == 4;
                    time5Selected = safeUnboxVmTimeDetailSelectObGet == 5;
                    time2Selected = safeUnboxVmTimeDetailSelectObGet == 2;
                if((dirtyFlags & 0x150L) != 0) {
                    if(time3Selected) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(time8Selected) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(time1Selected) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(time6Selected) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(time7Selected) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(time4Selected) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(time5Selected) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(time2Selected) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // For example, a value of 5 sets time5Selected, so mboundView10 gets color_main
                // and the other seven time labels get color_black.
                time3TextColor = getColorFromResource(mboundView8, time3Selected ? R.color.color_main : R.color.color_black);
                time8TextColor = getColorFromResource(mboundView13, time8Selected ? R.color.color_main : R.color.color_black);
                time1TextColor = getColorFromResource(mboundView6, time1Selected ? R.color.color_main : R.color.color_black);
                time6TextColor = getColorFromResource(mboundView11, time6Selected ? R.color.color_main : R.color.color_black);
                time7TextColor = getColorFromResource(mboundView12, time7Selected ? R.color.color_main : R.color.color_black);
                time4TextColor = getColorFromResource(mboundView9, time4Selected ? R.color.color_main : R.color.color_black);
                time5TextColor = getColorFromResource(mboundView10, time5Selected ? R.color.color_main : R.color.color_black);
                time2TextColor = getColorFromResource(mboundView7, time2Selected ? R.color.color_main : R.color.color_black);
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        // read vm.restartCycleOb
                        vmRestartCycleOb = vm.getRestartCycleOb();
                    }
                    updateRegistration(5, vmRestartCycleOb);


                    // As with the restart time, a null cycle string passes unchanged to
                    // mboundView15.
                    if (vmRestartCycleOb != null) {
                        // read vm.restartCycleOb.get()
                        vmRestartCycleObGet = vmRestartCycleOb.get();
                    }
            }
        }
        // Listeners never change, so they are attached only on a full rebind. A click is routed by
        // its code: for example, mboundView13 carries code 10, which calls selectRestartTime(8).
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView10.setOnClickListener(mCallback155);
            this.mboundView11.setOnClickListener(mCallback156);
            this.mboundView12.setOnClickListener(mCallback157);
            this.mboundView13.setOnClickListener(mCallback158);
            this.mboundView14.setOnClickListener(mCallback159);
            this.mboundView18.setOnClickListener(mCallback160);
            this.mboundView19.setOnClickListener(mCallback161);
            this.mboundView2.setOnClickListener(mCallback150);
            this.mboundView20.setOnClickListener(mCallback162);
            this.mboundView21.setOnClickListener(mCallback163);
            this.mboundView22.setOnClickListener(mCallback164);
            this.mboundView23.setOnClickListener(mCallback165);
            this.mboundView24.setOnClickListener(mCallback166);
            this.mboundView25.setOnClickListener(mCallback167);
            this.mboundView26.setOnClickListener(mCallback168);
            this.mboundView6.setOnClickListener(mCallback151);
            this.mboundView7.setOnClickListener(mCallback152);
            this.mboundView8.setOnClickListener(mCallback153);
            this.mboundView9.setOnClickListener(mCallback154);
            // The back listener goes through TopBar's static setOnBackClick helper rather than
            // through setOnClickListener.
            TopBar.setOnBackClick(this.topBar, mCallback149);
        }
        // Each write block uses the same mask as the block that computed its values. Otherwise the
        // defaults declared above would overwrite views whose inputs did not change.
        if ((dirtyFlags & 0x150L) != 0) {

            this.mboundView10.setTextColor(time5TextColor);
            this.mboundView11.setTextColor(time6TextColor);
            this.mboundView12.setTextColor(time7TextColor);
            this.mboundView13.setTextColor(time8TextColor);
            this.mboundView6.setTextColor(time1TextColor);
            this.mboundView7.setTextColor(time2TextColor);
            this.mboundView8.setTextColor(time3TextColor);
            this.mboundView9.setTextColor(time4TextColor);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // The library adapter compares the new text with the text currently shown before it
            // sets it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmRestartCycleObGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, vmShowWeekDetailObDrawable);
            // Passes the observable itself, not the Boolean read above, to setViewVisible, which
            // shows or hides the weekday panel mboundView17.
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView17, vmShowWeekDetailOb);
        }
        // Mask 0x141 matches the block that filled the weekday colours. mboundView18 takes the
        // colour for value 8 and mboundView26 the colour for value 0.
        if ((dirtyFlags & 0x141L) != 0) {

            this.mboundView18.setTextColor(weekday8TextColor);
            this.mboundView19.setTextColor(weekday1TextColor);
            this.mboundView20.setTextColor(weekday2TextColor);
            this.mboundView21.setTextColor(weekday3TextColor);
            this.mboundView22.setTextColor(weekday4TextColor);
            this.mboundView23.setTextColor(weekday5TextColor);
            this.mboundView24.setTextColor(weekday6TextColor);
            this.mboundView25.setTextColor(weekday7TextColor);
            this.mboundView26.setTextColor(weekday0TextColor);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // Only the restart-time text depends on mask 0x148, so a restart-time change touches
            // nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmRestartTimeObGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // Updates the restart-time arrow image and then the visibility of its detail panel
            // mboundView5 from the same observable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, vmShowTimeDetailObDrawable);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView5, vmShowTimeDetailOb);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int code, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elneren.shomecam.feature.setting.timing.TimingManageViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm is copied to a local first, so a setVm from another thread cannot change it between
        // this null check and the call in any case.
        vmJavaLangObjectNull = (vm) != (null);
        // Codes 3 to 10 call selectRestartTime(code − 2), and codes 13 to 19 call
        // selectWeekday(code − 12). Code 12 calls selectWeekday(8) and code 20 calls
        // selectWeekday(0). A code with no case does nothing.
        switch(code) {
            case 1: {
                com.elneren.shomecam.feature.setting.timing.TimingManageActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                actJavaLangObjectNull = (act) != (null);
                // With no activity set, the back click is ignored instead of throwing.
                if (actJavaLangObjectNull) {
                    // act.backAction()
                    act.backAction();
                }
                break;
            }
            // Code 8 comes from mboundView11, the same label that is highlighted when
            // timeDetailSelectOb reads 6.
            case 8: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectRestartTime(6)
                    vm.selectRestartTime(6);
                }
                break;
            }
            // Code 18 comes from mboundView24, which is highlighted when weekdayDetailSelectOb
            // reads 6.
            case 18: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectWeekday(6)
                    vm.selectWeekday(6);
                }
                break;
            }
            case 19: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectWeekday(7)
                    vm.selectWeekday(7);
                }
                break;
            }
            // Code 11 comes from the weekday row mboundView14, whose arrow mboundView16 and panel
            // mboundView17 follow showWeekDetailOb.
            case 11: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.clickSelectWeekday()
                    vm.clickSelectWeekday();
                }
                break;
            }
            case 16: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectWeekday(4)
                    vm.selectWeekday(4);
                }
                break;
            }
            case 15: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectWeekday(3)
                    vm.selectWeekday(3);
                }
                break;
            }
            case 6: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectRestartTime(4)
                    vm.selectRestartTime(4);
                }
                break;
            }
            case 7: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectRestartTime(5)
                    vm.selectRestartTime(5);
                }
                break;
            }
            // Code 12 comes from mboundView18, the first weekday label. It passes 8, the value
            // that highlights that same label.
            case 12: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectWeekday(8)
                    vm.selectWeekday(8);
                }
                break;
            }
            case 10: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectRestartTime(8)
                    vm.selectRestartTime(8);
                }
                break;
            }
            // Code 2 comes from the restart-time row mboundView2, whose arrow mboundView4 and
            // panel mboundView5 follow showTimeDetailOb.
            case 2: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.clickSelectRestartTime()
                    vm.clickSelectRestartTime();
                }
                break;
            }
            case 4: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectRestartTime(2)
                    vm.selectRestartTime(2);
                }
                break;
            }
            // Code 20 comes from mboundView26. Value 0 is also what a null weekday field unboxes
            // to, so this label is highlighted before any choice is made.
            case 20: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectWeekday(0)
                    vm.selectWeekday(0);
                }
                break;
            }
            case 3: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectRestartTime(1)
                    vm.selectRestartTime(1);
                }
                break;
            }
            case 14: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectWeekday(2)
                    vm.selectWeekday(2);
                }
                break;
            }
            case 13: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectWeekday(1)
                    vm.selectWeekday(1);
                }
                break;
            }
            case 17: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectWeekday(5)
                    vm.selectWeekday(5);
                }
                break;
            }
            case 5: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectRestartTime(3)
                    vm.selectRestartTime(3);
                }
                break;
            }
            // Code 9 comes from mboundView12, which is highlighted when timeDetailSelectOb reads
            // 7.
            case 9: {
                // vm != null
                if (vmJavaLangObjectNull) {
                    // vm.selectRestartTime(7)
                    vm.selectRestartTime(7);
                }
                break;
            }
        }
    }

}
