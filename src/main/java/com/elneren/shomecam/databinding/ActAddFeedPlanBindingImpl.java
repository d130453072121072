/*
 * Keeps the feed-plan form's views in step with AddFeedPlanViewModel and sends its twelve click
 * sources to the view model or to AddFeedPlanActivity. Changes reach the views through one
 * dirty-bit word, mDirtyFlags. setVm, setAct, invalidateAll and the eight observable-field
 * handlers each OR in a bit and request a rebind. executeBindings then takes and clears that word
 * under the object lock and redoes only the parts whose mask bits are set. Each pass re-reads the
 * view model's fields and re-registers them under indices 0 to 7, so onFieldChange can map a
 * change back to its bit, while clicks go through one dispatcher keyed by ids 1 to 12.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.BR;
import com.elneren.shomecam.R;

/**
 * Binds act_add_feed_plan: the weekday chips show their selection as a background, the weight text
 * follows vm.weightOb, and the clicks go to the view model (days, add) and the activity (weight, back).
 */
public class ActAddFeedPlanBindingImpl extends ActAddFeedPlanBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id, placed in slots 13 to 17 of the bindings array; they carry no
        // bound expression here and are only handed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tp_time, 13);
        sViewsWithIds.put(R.id.view_weight, 14);
        sViewsWithIds.put(R.id.tv_plan_repeat_title, 15);
        sViewsWithIds.put(R.id.sv_plan_repeat_value, 16);
        sViewsWithIds.put(R.id.gl_h90p, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mSatCallback;
    /**
     * Each click listener is built once in the constructor with a fixed id and is attached to its
     * view only on a pass where bit 0x400 is set.
     */
    @NonNull
    private final android.view.View.OnClickListener mTueCallback;
    @NonNull
    private final android.view.View.OnClickListener mWeightIconCallback;
    @NonNull
    private final android.view.View.OnClickListener mWedCallback;
    @NonNull
    private final android.view.View.OnClickListener mBackCallback;
    @NonNull
    private final android.view.View.OnClickListener mSunCallback;
    @NonNull
    private final android.view.View.OnClickListener mThuCallback;
    @NonNull
    private final android.view.View.OnClickListener mSaveCallback;
    @NonNull
    private final android.view.View.OnClickListener mWeightTitleCallback;
    @NonNull
    private final android.view.View.OnClickListener mFriCallback;
    @NonNull
    private final android.view.View.OnClickListener mMonCallback;
    @NonNull
    private final android.view.View.OnClickListener mWeightValueCallback;

    /**
     * mapBindings fills an 18-slot array: slot 0 is the root ConstraintLayout, slots 1 to 12 are
     * the tagged views that take bindings, and slots 13 to 17 come from sViewsWithIds.
     */
    public ActAddFeedPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActAddFeedPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields this binding listens to, local ids 0 to 7, which
        // must match the indices used in updateRegistration and onFieldChange; the views follow in
        // the parent constructor's parameter order.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (com.elneren.view.SwitchView) bindings[16]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TimePicker) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[14]
            );
        // The tags used to locate slots 0 to 12 are cleared once the views are mapped, and
        // setRootTag then records this binding on root.
        this.ivWeight.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topBar.setTag(null);
        this.tvAdd.setTag(null);
        this.tvFri.setTag(null);
        this.tvMon.setTag(null);
        this.tvPlanWeightTitle.setTag(null);
        this.tvPlanWeightValue.setTag(null);
        this.tvSat.setTag(null);
        this.tvSun.setTag(null);
        this.tvThu.setTag(null);
        this.tvTue.setTag(null);
        this.tvWed.setTag(null);
        setRootTag(root);
        // listeners
        mSatCallback = new com.elneren.shomecam.generated.callback.OnClickListener(this, 8);
        // The ids given here are the sourceId values _internalCallbackOnClick switches on: 1 back,
        // 2 save, 3 to 9 Monday to Sunday, and 10 to 12 the weight title, value and icon.
        mTueCallback = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        mWeightIconCallback = new com.elneren.shomecam.generated.callback.OnClickListener(this, 12);
        mWedCallback = new com.elneren.shomecam.generated.callback.OnClickListener(this, 5);
        mBackCallback = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mSunCallback = new com.elneren.shomecam.generated.callback.OnClickListener(this, 9);
        mThuCallback = new com.elneren.shomecam.generated.callback.OnClickListener(this, 6);
        mSaveCallback = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mWeightTitleCallback = new com.elneren.shomecam.generated.callback.OnClickListener(this, 10);
        mFriCallback = new com.elneren.shomecam.generated.callback.OnClickListener(this, 7);
        mMonCallback = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        mWeightValueCallback = new com.elneren.shomecam.generated.callback.OnClickListener(this, 11);
        // Marks everything dirty so the first pass sets every background, the weight text and all
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone is enough, because every mask in
                // executeBindings contains 0x400. For example, 0x400 & 0x501 is non-zero, so the
                // Saturday block runs, and the same holds for every other block.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x200 from setAct, counts as pending, even though a pass run
            // for that bit alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 and 1 are the variable ids that setVm and setAct pass to notifyPropertyChanged; any
        // other id returns false so the caller knows this layout has no such variable, and a wrong
        // object type fails the cast.
        if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.feed.AddFeedPlanViewModel) variable);
        }
        else if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.feed.AddFeedPlanActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elneren.shomecam.feature.feed.AddFeedPlanViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x100 is part of all eight field masks, so a new view model makes each field be read
            // again and re-registered. With null, every chip reads false and turns white, and the
            // weight text is set to null.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAct(@Nullable com.elneren.shomecam.feature.feed.AddFeedPlanActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // No mask in executeBindings contains 0x200, so a new activity redraws nothing; clicks
            // still reach it because the dispatcher reads mAct at the moment of the click.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the field was registered under in executeBindings: 0 Saturday,
        // 1 Wednesday, 2 Sunday, 3 Monday, 4 Friday, 5 weight, 6 Tuesday, 7 Thursday. Unknown ids
        // return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSatSelectOb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmWedSelectOb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSunSelectOb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmMonSelectOb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmFriSelectOb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmWeightOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmTueSelectOb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmThuSelectOb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSatSelectOb(androidx.databinding.ObservableField<java.lang.Boolean> VmSatSelectOb, int fieldId) {
        // ObservableField reports a new value under BR._all; only then is the field's bit set and
        // true returned, which tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWedSelectOb(androidx.databinding.ObservableField<java.lang.Boolean> VmWedSelectOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSunSelectOb(androidx.databinding.ObservableField<java.lang.Boolean> VmSunSelectOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMonSelectOb(androidx.databinding.ObservableField<java.lang.Boolean> VmMonSelectOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFriSelectOb(androidx.databinding.ObservableField<java.lang.Boolean> VmFriSelectOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only the 0x520 block, so a new weight string rewrites tvPlanWeightValue and
     * leaves every chip as it is.
     */
    private boolean onChangeVmWeightOb(androidx.databinding.ObservableField<java.lang.String> VmWeightOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTueSelectOb(androidx.databinding.ObservableField<java.lang.Boolean> VmTueSelectOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmThuSelectOb(androidx.databinding.ObservableField<java.lang.Boolean> VmThuSelectOb, int fieldId) {
        if (fieldId == BR._all) {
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
        // Taking and clearing the flags in one locked step means a change that arrives while the
        // views are being set lands in the cleared word and gets a pass of its own instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once, so the whole pass works with one view model and one
        // activity even if a setter runs meanwhile.
        com.elneren.shomecam.feature.feed.AddFeedPlanViewModel vm = mVm;
        com.elneren.shomecam.feature.feed.AddFeedPlanActivity act = mAct;
        android.graphics.drawable.Drawable vmSatSelectOb1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSatSelectOb = null;
        boolean vmSatSelectObGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmWeightOb = null;
        java.lang.String vmWeightObGet = null;
        android.graphics.drawable.Drawable vmSunSelectOb1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmMonSelectOb = null;
        android.graphics.drawable.Drawable vmWedSelectOb1 = null;
        android.graphics.drawable.Drawable vmMonSelectOb1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmFriSelectOb = null;
        boolean vmSunSelectObGet = false;
        boolean vmFriSelectObGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmWedSelectOb = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSunSelectOb = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmThuSelectOb = null;
        android.graphics.drawable.Drawable vmThuSelectOb1 = null;
        boolean vmMonSelectObGet = false;
        android.graphics.drawable.Drawable vmFriSelectOb1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmTueSelectOb = null;
        boolean vmThuSelectObGet = false;
        boolean vmTueSelectObGet = false;
        android.graphics.drawable.Drawable vmTueSelectOb1 = null;
        boolean vmWedSelectObGet = false;

        // 0x5ff is 0x400 | 0x100 | 0xff: a full invalidate, a new view model or any of the eight
        // field bits. Only 0x200 from setAct falls outside.
        if ((dirtyFlags & 0x5ffL) != 0) {

            // Runs when the Saturday field changed (0x1), the view model changed (0x100) or
            // everything was invalidated (0x400).
            if ((dirtyFlags & 0x501L) != 0) {

                    if (vm != null) {
                        // read vm.satSelectOb
                        vmSatSelectOb = vm.getSatSelectOb();
                    }
                    // Registering under index 0 attaches a listener to the current field and drops
                    // the one on any earlier field; when vm is null the field is null, so nothing
                    // stays registered under that index.
                    updateRegistration(0, vmSatSelectOb);

                    if (vmSatSelectOb != null) {
                        // read vm.satSelectOb.get()
                        vmSatSelectObGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSatSelectOb.get());
                    }
                // These branch bits are ORed only into the local copy, never into mDirtyFlags.
                if((dirtyFlags & 0x501L) != 0) {
                    if(vmSatSelectObGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // Selected gives bg_main_color_25r and unselected gives bg_white_25r, loaded
                    // with tvSat's own context.
                    vmSatSelectOb1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSat.getContext(), vmSatSelectObGet ? com.elneren.shomecam.R.drawable.bg_main_color_25r : com.elneren.shomecam.R.drawable.bg_white_25r);
            }
            // The same steps for Wednesday, under local field 1 and bit 0x2.
            if ((dirtyFlags & 0x502L) != 0) {

                    if (vm != null) {
                        // read vm.wedSelectOb
                        vmWedSelectOb = vm.getWedSelectOb();
                    }
                    updateRegistration(1, vmWedSelectOb);

                    if (vmWedSelectOb != null) {
                        // read vm.wedSelectOb.get()
                        vmWedSelectObGet = androidx.databinding.ViewDataBinding.safeUnbox(vmWedSelectOb.get());
                    }
                if((dirtyFlags & 0x502L) != 0) {
                    if(vmWedSelectObGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    vmWedSelectOb1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvWed.getContext(), vmWedSelectObGet ? com.elneren.shomecam.R.drawable.bg_main_color_25r : com.elneren.shomecam.R.drawable.bg_white_25r);
            }
            // The same steps for Sunday, under local field 2 and bit 0x4.
            if ((dirtyFlags & 0x504L) != 0) {

                    if (vm != null) {
                        // read vm.sunSelectOb
                        vmSunSelectOb = vm.getSunSelectOb();
                    }
                    updateRegistration(2, vmSunSelectOb);

                    if (vmSunSelectOb != null) {
                        // read vm.sunSelectOb.get()
                        vmSunSelectObGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSunSelectOb.get());
                    }
                if((dirtyFlags & 0x504L) != 0) {
                    if(vmSunSelectObGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    vmSunSelectOb1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSun.getContext(), vmSunSelectObGet ? com.elneren.shomecam.R.drawable.bg_main_color_25r : com.elneren.shomecam.R.drawable.bg_white_25r);
            }
            // The same steps for Monday, under local field 3 and bit 0x8.
            if ((dirtyFlags & 0x508L) != 0) {

                    if (vm != null) {
                        // read vm.monSelectOb
                        vmMonSelectOb = vm.getMonSelectOb();
                    }
                    updateRegistration(3, vmMonSelectOb);

                    if (vmMonSelectOb != null) {
                        // read vm.monSelectOb.get()
                        vmMonSelectObGet = androidx.databinding.ViewDataBinding.safeUnbox(vmMonSelectOb.get());
                    }
                if((dirtyFlags & 0x508L) != 0) {
                    if(vmMonSelectObGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    vmMonSelectOb1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvMon.getContext(), vmMonSelectObGet ? com.elneren.shomecam.R.drawable.bg_main_color_25r : com.elneren.shomecam.R.drawable.bg_white_25r);
            }
            // The same steps for Friday, under local field 4 and bit 0x10.
            if ((dirtyFlags & 0x510L) != 0) {

                    if (vm != null) {
                        // read vm.friSelectOb
                        vmFriSelectOb = vm.getFriSelectOb();
                    }
                    updateRegistration(4, vmFriSelectOb);

                    if (vmFriSelectOb != null) {
                        // read vm.friSelectOb.get()
                        vmFriSelectObGet = androidx.databinding.ViewDataBinding.safeUnbox(vmFriSelectOb.get());
                    }
                if((dirtyFlags & 0x510L) != 0) {
                    if(vmFriSelectObGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    vmFriSelectOb1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvFri.getContext(), vmFriSelectObGet ? com.elneren.shomecam.R.drawable.bg_main_color_25r : com.elneren.shomecam.R.drawable.bg_white_25r);
            }
            // The weight string is passed on unchanged with no unboxing, so it stays null when the
            // view model, the field or the value is missing.
            if ((dirtyFlags & 0x520L) != 0) {

                    if (vm != null) {
                        // read vm.weightOb
                        vmWeightOb = vm.getWeightOb();
                    }
                    updateRegistration(5, vmWeightOb);

                    if (vmWeightOb != null) {
                        // read vm.weightOb.get()
                        vmWeightObGet = vmWeightOb.get();
                    }
            }
            // The same steps as the other chips for Tuesday, under local field 6 and bit 0x40.
            if ((dirtyFlags & 0x540L) != 0) {

                    if (vm != null) {
                        // read vm.tueSelectOb
                        vmTueSelectOb = vm.getTueSelectOb();
                    }
                    updateRegistration(6, vmTueSelectOb);

                    if (vmTueSelectOb != null) {
                        // read vm.tueSelectOb.get()
                        vmTueSelectObGet = androidx.databinding.ViewDataBinding.safeUnbox(vmTueSelectOb.get());
                    }
                if((dirtyFlags & 0x540L) != 0) {
                    if(vmTueSelectObGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    vmTueSelectOb1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTue.getContext(), vmTueSelectObGet ? com.elneren.shomecam.R.drawable.bg_main_color_25r : com.elneren.shomecam.R.drawable.bg_white_25r);
            }
            // The same steps for Thursday, under local field 7 and bit 0x80.
            if ((dirtyFlags & 0x580L) != 0) {

                    if (vm != null) {
                        // read vm.thuSelectOb
                        vmThuSelectOb = vm.getThuSelectOb();
                    }
                    updateRegistration(7, vmThuSelectOb);

                    if (vmThuSelectOb != null) {
                        // read vm.thuSelectOb.get()
                        vmThuSelectObGet = androidx.databinding.ViewDataBinding.safeUnbox(vmThuSelectOb.get());
                    }
                if((dirtyFlags & 0x580L) != 0) {
                    if(vmThuSelectObGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    vmThuSelectOb1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvThu.getContext(), vmThuSelectObGet ? com.elneren.shomecam.R.drawable.bg_main_color_25r : com.elneren.shomecam.R.drawable.bg_white_25r);
            }
        }
        // Listeners are attached only when 0x400 is set, which happens on the first pass or after
        // invalidateAll; setVm and setAct need no re-attach because the callbacks look up mVm and
        // mAct when clicked.
        if ((dirtyFlags & 0x400L) != 0) {

            this.ivWeight.setOnClickListener(mWeightIconCallback);
            // The back callback, id 1, goes to the top bar through TopBar's static setOnBackClick
            // instead of a plain click listener.
            com.elneren.view.TopBar.setOnBackClick(this.topBar, mBackCallback);
            // tvAdd carries the save callback, id 2, which ends in vm.addFeedPlan.
            this.tvAdd.setOnClickListener(mSaveCallback);
            this.tvFri.setOnClickListener(mFriCallback);
            this.tvMon.setOnClickListener(mMonCallback);
            this.tvPlanWeightTitle.setOnClickListener(mWeightTitleCallback);
            this.tvPlanWeightValue.setOnClickListener(mWeightValueCallback);
            this.tvSat.setOnClickListener(mSatCallback);
            this.tvSun.setOnClickListener(mSunCallback);
            this.tvThu.setOnClickListener(mThuCallback);
            this.tvTue.setOnClickListener(mTueCallback);
            this.tvWed.setOnClickListener(mWedCallback);
        }
        // Views are written only after all reads, and each chip only when its own mask matched.
        // For example, monSelectOb set to true sets only 0x8, so only the 0x508 block runs and
        // only tvMon gets bg_main_color_25r.
        if ((dirtyFlags & 0x510L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFri, vmFriSelectOb1);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvMon, vmMonSelectOb1);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // Only this view takes text from the view model; all other bound views take just
            // backgrounds or listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanWeightValue, vmWeightObGet);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSat, vmSatSelectOb1);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSun, vmSunSelectOb1);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvThu, vmThuSelectOb1);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTue, vmTueSelectOb1);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvWed, vmWedSelectOb1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId is the id fixed when the listener was built in the constructor; any id
        // outside 1 to 12 falls through and does nothing.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                // vm
                com.elneren.shomecam.feature.feed.AddFeedPlanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                // The view model is read once into a local and checked, so a click before setVm,
                // or after it was set to null, is dropped silently.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // Saturday chip, id 8.
                    vm.clickSat();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.elneren.shomecam.feature.feed.AddFeedPlanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.clickTue();
                }
                break;
            }
            // The weight icon, id 12, is one of three sources, with the title (10) and the value
            // (11), that all call act.clickWeight.
            case 12: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.feed.AddFeedPlanActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {

                    act.clickWeight();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.elneren.shomecam.feature.feed.AddFeedPlanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.clickWed();
                }
                break;
            }
            // Back, id 1, is the only non-weight click handled by the activity instead of the view
            // model.
            case 1: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.feed.AddFeedPlanActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {

                    act.backAction();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // vm
                com.elneren.shomecam.feature.feed.AddFeedPlanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.clickSun();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.elneren.shomecam.feature.feed.AddFeedPlanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.clickThu();
                }
                break;
            }
            // Save, id 2, from tvAdd.
            case 2: {
                // localize variables for thread safety
                // vm
                com.elneren.shomecam.feature.feed.AddFeedPlanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.addFeedPlan();
                }
                break;
            }
            // Weight title, id 10, behaves exactly like the icon and the value.
            case 10: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.feed.AddFeedPlanActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {

                    act.clickWeight();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                com.elneren.shomecam.feature.feed.AddFeedPlanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.clickFri();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.elneren.shomecam.feature.feed.AddFeedPlanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.clickMon();
                }
                break;
            }
            // Weight value, id 11, which is the same view whose text follows vm.weightOb.
            case 11: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.feed.AddFeedPlanActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {

                    act.clickWeight();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.satSelectOb
        flag 1 (0x2L): vm.wedSelectOb
        flag 2 (0x4L): vm.sunSelectOb
        flag 3 (0x8L): vm.monSelectOb
        flag 4 (0x10L): vm.friSelectOb
        flag 5 (0x20L): vm.weightOb
        flag 6 (0x40L): vm.tueSelectOb
        flag 7 (0x80L): vm.thuSelectOb
        flag 8 (0x100L): vm
        flag 9 (0x200L): act
        flag 10 (0x400L): null
        flag 11 (0x800L): vm.sunSelectOb.get() is false
        flag 12 (0x1000L): vm.sunSelectOb.get() is true
        flag 13 (0x2000L): vm.tueSelectOb.get() is false
        flag 14 (0x4000L): vm.tueSelectOb.get() is true
        flag 15 (0x8000L): vm.thuSelectOb.get() is false
        flag 16 (0x10000L): vm.thuSelectOb.get() is true
        flag 17 (0x20000L): vm.friSelectOb.get() is false
        flag 18 (0x40000L): vm.friSelectOb.get() is true
        flag 19 (0x80000L): vm.monSelectOb.get() is false
        flag 20 (0x100000L): vm.monSelectOb.get() is true
        flag 21 (0x200000L): vm.satSelectOb.get() is false
        flag 22 (0x400000L): vm.satSelectOb.get() is true
        flag 23 (0x800000L): vm.wedSelectOb.get() is false
        flag 24 (0x1000000L): vm.wedSelectOb.get() is true
    flag mapping end*/
}
