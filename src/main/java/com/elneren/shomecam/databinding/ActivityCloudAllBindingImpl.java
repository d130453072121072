/*
 * Keeps the views of one playback screen in step with two view models and routes that screen's
 * clicks to a fragment or view model. Three variables can be set: vm, frg and actVm. Each setter,
 * and each registered ObservableField when it changes, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then copies and clears those bits, re-reads only the values whose bits
 * are set, and pushes visibility, text and clickability into the views. Click listeners are
 * attached once. They look up mFrg or mVm at click time, so a later setter call takes effect
 * without reattaching them.
 */
package com.elneren.shomecam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.playback.PlayBackViewModel;
import com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel;

import java.util.List;

/**
 * Acts as the click target for its fourteen listeners: each listener reports back with its own
 * source id, and _internalCallbackOnClick turns that id into a fragment or view-model call.
 */
public class ActivityCloudAllBindingImpl extends ActivityCloudAllBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled in the static block: it maps view ids to slots 28 to 39 of the bindings array, so
     * mapBindings can find views that are located by id rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 27 are found by tag and 28 to 39 by id, so the array passed to the
        // constructor needs 40 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_1, 28);
        sViewsWithIds.put(R.id.iv_video, 29);
        sViewsWithIds.put(R.id.tv_current_time, 30);
        sViewsWithIds.put(R.id.seek_bar_progress, 31);
        sViewsWithIds.put(R.id.tv_total_time, 32);
        sViewsWithIds.put(R.id.gl_vertical_40p, 33);
        sViewsWithIds.put(R.id.iv_filter, 34);
        sViewsWithIds.put(R.id.iv_remind, 35);
        sViewsWithIds.put(R.id.iv_empty, 36);
        sViewsWithIds.put(R.id.tv_empty, 37);
        sViewsWithIds.put(R.id.fl_zd_full, 38);
        sViewsWithIds.put(R.id.iv_video_full, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown or hidden by setViewVisible from vm.isCloudPause; tapping it calls vm.replayCloudVideo
     * through source id 7.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Set GONE while vm.isCloudPause holds true and VISIBLE otherwise; tapping it calls
     * vm.pauseCloudVideo through source id 8.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Tapping it calls frg.clickVideoType through source id 12; no value is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    /**
     * Its visibility is handed to setViewVisible together with the vm.emptyList field itself, not
     * that field's value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView24;
    /**
     * Tapping it calls frg.fullScreen through source id 14, the same action as ivFullscreen.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    /**
     * Its visibility follows vm.showLoadingVideoProgress through setViewVisible.
     */
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView4;
    /**
     * Shows vm.currentSpeed as text; tapping it calls vm.clickSpeed through source id 5.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * This view and mboundView9 both take their visibility from vm.showCloudControls, as
     * ivFullscreen does.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    /**
     * Each callback is built once in the constructor with a fixed source id, from 1 for
     * mCallback59 up to 14 for mCallback72. executeBindings attaches them to views, and they never
     * change afterwards.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * Resolves the 40 view slots from the inflated root and passes the array to the private
     * constructor, which casts each slot to its view type.
     */
    public ActivityCloudAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityCloudAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is how many ObservableFields can be registered, matching local field ids 0 to 12
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.elneren.view.ZoomDragFrameLayout) bindings[28]
            , (com.elneren.view.ZoomDragFrameLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.SeekBar) bindings[31]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            );
        // Each bound view has its tag cleared once mapBindings has used it to find the view, so
        // the tag no longer holds layout data.
        this.clFilters.setTag(null);
        this.clFrameParentFull.setTag(null);
        this.clRemind.setTag(null);
        this.clSelectDay.setTag(null);
        this.frameLayout.setTag(null);
        this.ivFullscreen.setTag(null);
        this.ivNext.setTag(null);
        this.ivPreview.setTag(null);
        this.ivVideo2.setTag(null);
        this.llMiddleControlsFull.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView24 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView4 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rvCloudVideo.setTag(null);
        this.topBar.setTag(null);
        this.tvCurrentDay.setTag(null);
        this.tvFiler.setTag(null);
        this.tvRemind.setTag(null);
        this.tvRemindBtn.setTag(null);
        this.tvRemindFakeTf.setTag(null);
        this.tvRight.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback67 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 9);
        // The number passed with this is the source id that _internalCallbackOnClick later
        // switches on; mCallback70 therefore calls frg.clickVideoType.
        mCallback70 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 12);
        mCallback68 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 10);
        mCallback71 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 13);
        mCallback65 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 7);
        mCallback64 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 6);
        mCallback66 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 8);
        mCallback59 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 5);
        mCallback69 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 11);
        mCallback72 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 14);
        mCallback60 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback61 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        // Runs last so that the first rebind sees every field and listener already assigned; bit
        // 16 makes the first executeBindings set up all views and listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with bit 16 instead of ORing it in. That is enough, because every
     * mask tested in executeBindings includes 0x10000, so a full pass re-reads every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is pending, whether it came from a setter, a field change or
     * invalidateAll; executeBindings clears them all at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the same numeric ids the setters pass to notifyPropertyChanged: 8 sets vm, 6
     * sets frg, 2 sets actVm. Any other id is ignored, and false is returned so the caller knows
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            // The cast throws ClassCastException if the object is not a CloudAllOssViewModel; null
            // passes through and clears the variable.
            setVm((com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel) variable);
        }
        else if (6 == variableId) {
            setFrg((com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment) variable);
        }
        else if (2 == variableId) {
            setActVm((com.elneren.shomecam.feature.playback.PlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model before marking bit 13. Every vm-derived block tests bit 13, so the
     * next pass re-reads each vm field and moves the field registrations to the new instance.
     */
    @Override
    public void setVm(@Nullable com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(8);
        // Only schedules a rebind; the views change when executeBindings runs, not during this
        // call.
        super.requestRebind();
    }
    /**
     * Bit 14 appears in no mask in executeBindings, so setting frg re-binds nothing. Click
     * handlers read mFrg directly whenever a view is tapped.
     */
    @Override
    public void setFrg(@Nullable com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment Frg) {
        this.mFrg = Frg;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 15 is in every actVm-derived mask and in the showCloudControls mask, because
     * llMiddleControlsFull combines a vm value with actVm.fullScreen.
     */
    @Override
    public void setActVm(@Nullable com.elneren.shomecam.feature.playback.PlayBackViewModel ActVm) {
        this.mActVm = ActVm;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 to 12, one slot
     * per field, and the slot number matches the dirty bit number. It returns true only when the
     * change was recorded, which triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast is sound because slot 0 is only ever registered with
                // vm.getEmptyList.
                return onChangeVmEmptyList((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowLoadingVideoProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCurrentDateOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeActVmFullScreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmRemindBtnTextOB((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmCurrentFilterTypeOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmIsCloudPause((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeActVmTitleOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmShowCloudControls((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmCurrentDateIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeVmRemindTextOB((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeActVmUseFakeTf((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmCurrentSpeed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what ObservableField.set reports for a whole-value change. Any other id leaves
     * the flags alone, and false means no rebind is needed.
     */
    private boolean onChangeVmEmptyList(androidx.databinding.ObservableField<java.lang.Boolean> VmEmptyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1, which is read only by the loading-progress visibility block.
     */
    private boolean onChangeVmShowLoadingVideoProgress(androidx.databinding.ObservableField<java.lang.Boolean> VmShowLoadingVideoProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2, which refreshes the text of tvCurrentDay.
     */
    private boolean onChangeVmCurrentDateOb(androidx.databinding.ObservableField<java.lang.String> VmCurrentDateOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3. That bit appears in the fullscreen, llMiddleControlsFull and tvRight masks, so
     * one change to fullScreen updates all three.
     */
    private boolean onChangeActVmFullScreen(androidx.databinding.ObservableField<java.lang.Boolean> ActVmFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4, which refreshes the text of tvRemindBtn only.
     */
    private boolean onChangeVmRemindBtnTextOB(androidx.databinding.ObservableField<java.lang.String> VmRemindBtnTextOB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 5, which refreshes the text of tvFiler only.
     */
    private boolean onChangeVmCurrentFilterTypeOb(androidx.databinding.ObservableField<java.lang.String> VmCurrentFilterTypeOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 6, which re-reads isCloudPause and updates mboundView10 and mboundView11 together.
     */
    private boolean onChangeVmIsCloudPause(androidx.databinding.ObservableField<java.lang.Boolean> VmIsCloudPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 7; only the TopBar title block reads it.
     */
    private boolean onChangeActVmTitleOb(androidx.databinding.ObservableField<java.lang.String> ActVmTitleOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 8, which drives the setViewVisible calls and also the combined llMiddleControlsFull
     * visibility.
     */
    private boolean onChangeVmShowCloudControls(androidx.databinding.ObservableField<java.lang.Boolean> VmShowCloudControls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 9, which recomputes whether ivPreview and ivNext can be clicked.
     */
    private boolean onChangeVmCurrentDateIndex(androidx.databinding.ObservableField<java.lang.Integer> VmCurrentDateIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 10, which refreshes the text of tvRemind; its visibility comes from useFakeTf
     * instead.
     */
    private boolean onChangeVmRemindTextOB(androidx.databinding.ObservableField<java.lang.String> VmRemindTextOB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 11, which updates tvRemind, tvRemindFakeTf and tvRight, and forces actVm.fullScreen
     * to be re-read for tvRight.
     */
    private boolean onChangeActVmUseFakeTf(androidx.databinding.ObservableField<java.lang.Boolean> ActVmUseFakeTf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 12, which refreshes the speed text in mboundView6.
     */
    private boolean onChangeVmCurrentSpeed(androidx.databinding.ObservableField<java.lang.String> VmCurrentSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases. First it copies and clears the flags. Next it reads only the values
     * whose bits are set, vm first and actVm second. Last it writes to only the views whose bits
     * are set. Locals that were not re-read keep their defaults, so each write is guarded by the
     * same mask as the read that fills its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a field change that arrives during this pass
        // sets a fresh bit and is handled by the next rebind, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass sees one consistent pair of view models, even if
        // a setter runs meanwhile.
        CloudAllOssViewModel vm = mVm;
        PlayBackViewModel actVm = mActVm;
        ObservableField<Boolean> vmEmptyList = null;
        ObservableField<Boolean> vmShowLoadingVideoProgress = null;
        ObservableField<Boolean> vmIsCloudPause = null;
        ObservableField<Boolean> vmShowCloudControls = null;
        ObservableField<String> actVmTitleOb = null;
        String vmCurrentDateObGet = null;
        String vmRemindBtnTextOBGet = null;
        String vmCurrentFilterTypeObGet = null;
        String vmRemindTextOBGet = null;
        String vmCurrentSpeedGet = null;
        // These defaults (false, and 0, which equals View.VISIBLE) are used when the view model or
        // field is null, since safeUnbox turns a null Boolean into false.
        boolean vmShowCloudControlsGet = false;
        boolean ivNextClickable = false;
        boolean ivPreviewClickable = false;
        int mboundView11Visibility = 0;
        boolean isFullScreen = false;
        int llMiddleControlsFullVisibility = 0;
        int clFrameParentFullVisibility = 0;
        int fullScreenHiddenVisibility = 0;
        int tvRemindVisibility = 0;
        int tvRemindFakeTfVisibility = 0;
        int tvRightVisibility = 0;

        // Covers every vm-derived block plus bits 3 and 15, because showCloudControls must be
        // re-read whenever its partner value, actVm.fullScreen, changes.
        if ((dirtyFlags & 0x1b77fL) != 0) {

            // Re-read on invalidate all, on a new vm, or when emptyList itself fires.
            if ((dirtyFlags & 0x12001L) != 0) {
                if (vm != null) {
                    // read vm.emptyList
                    vmEmptyList = vm.getEmptyList();
                }
                // Moves slot 0's listener to the current field, or to none when vm is null, so
                // changes to a replaced view model's field no longer mark this binding dirty.
                updateRegistration(0, vmEmptyList);
            }

            if ((dirtyFlags & 0x12002L) != 0) {
                if (vm != null) {
                    // read vm.showLoadingVideoProgress
                    vmShowLoadingVideoProgress = vm.getShowLoadingVideoProgress();
                }
                updateRegistration(1, vmShowLoadingVideoProgress);
            }

            // The field is registered even when its value is only copied out; later set calls on
            // it reach onFieldChange through slot 2.
            if ((dirtyFlags & 0x12004L) != 0) {
                ObservableField<String> vmCurrentDateOb = null;
                if (vm != null) {
                    // read vm.currentDateOb
                    vmCurrentDateOb = vm.getCurrentDateOb();
                }
                updateRegistration(2, vmCurrentDateOb);
                if (vmCurrentDateOb != null) {
                    // read vm.currentDateOb.get()
                    vmCurrentDateObGet = vmCurrentDateOb.get();
                }
            }

            if ((dirtyFlags & 0x12010L) != 0) {
                ObservableField<String> vmRemindBtnTextOB = null;
                if (vm != null) {
                    // read vm.remindBtnTextOB
                    vmRemindBtnTextOB = vm.getRemindBtnTextOB();
                }
                updateRegistration(4, vmRemindBtnTextOB);
                if (vmRemindBtnTextOB != null) {
                    // read vm.remindBtnTextOB.get()
                    vmRemindBtnTextOBGet = vmRemindBtnTextOB.get();
                }
            }

            if ((dirtyFlags & 0x12020L) != 0) {
                ObservableField<String> vmCurrentFilterTypeOb = null;
                if (vm != null) {
                    // read vm.currentFilterTypeOb
                    vmCurrentFilterTypeOb = vm.getCurrentFilterTypeOb();
                }
                updateRegistration(5, vmCurrentFilterTypeOb);
                if (vmCurrentFilterTypeOb != null) {
                    // read vm.currentFilterTypeOb.get()
                    vmCurrentFilterTypeObGet = vmCurrentFilterTypeOb.get();
                }
            }

            // cloudDates is a plain List and is not registered, so a change in its size is seen
            // only when bit 9, 13 or 16 triggers this block.
            if ((dirtyFlags & 0x12200L) != 0) {
                List<String> vmCloudDates = null;
                ObservableField<Integer> vmCurrentDateIndex = null;
                if (vm != null) {
                    // read vm.cloudDates
                    vmCloudDates = vm.getCloudDates();
                    // read vm.currentDateIndex
                    vmCurrentDateIndex = vm.getCurrentDateIndex();
                }
                updateRegistration(9, vmCurrentDateIndex);
                // A null list counts as size 0, and safeUnbox turns a null index into 0.
                int vmCloudDatesSize = vmCloudDates != null ? vmCloudDates.size() : 0;
                Integer vmCurrentDateIndexGet = vmCurrentDateIndex != null ? vmCurrentDateIndex.get() : null;
                int currentDateIndex = ViewDataBinding.safeUnbox(vmCurrentDateIndexGet);
                // read vm.currentDateIndex.get() < vm.cloudDates.size() - 1
                ivPreviewClickable = currentDateIndex < vmCloudDatesSize - 1;
                // read vm.currentDateIndex.get() > 0
                ivNextClickable = currentDateIndex > 0;
            }

            // Re-reads isCloudPause; the field object goes to setViewVisible for mboundView10, and
            // its unboxed value sets mboundView11.
            if ((dirtyFlags & 0x12040L) != 0) {
                if (vm != null) {
                    // read vm.isCloudPause
                    vmIsCloudPause = vm.isCloudPause();
                }
                updateRegistration(6, vmIsCloudPause);
                // read vm.isCloudPause.get()
                boolean vmIsCloudPauseGet = ViewDataBinding.safeUnbox(vmIsCloudPause != null ? vmIsCloudPause.get() : null);
                if (vmIsCloudPauseGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // read vm.isCloudPause.get() ? View.GONE : View.VISIBLE
                mboundView11Visibility = vmIsCloudPauseGet ? View.GONE : View.VISIBLE;
            }

            // Includes bits 3 and 15 as well as vm's bits, so the value is fresh whenever the
            // fullscreen block below combines it.
            if ((dirtyFlags & 0x1a108L) != 0) {
                if (vm != null) {
                    // read vm.showCloudControls
                    vmShowCloudControls = vm.getShowCloudControls();
                }
                updateRegistration(8, vmShowCloudControls);
                // read vm.showCloudControls.get()
                vmShowCloudControlsGet = ViewDataBinding.safeUnbox(vmShowCloudControls != null ? vmShowCloudControls.get() : null);
            }

            if ((dirtyFlags & 0x12400L) != 0) {
                ObservableField<String> vmRemindTextOB = null;
                if (vm != null) {
                    // read vm.remindTextOB
                    vmRemindTextOB = vm.getRemindTextOB();
                }
                updateRegistration(10, vmRemindTextOB);
                if (vmRemindTextOB != null) {
                    // read vm.remindTextOB.get()
                    vmRemindTextOBGet = vmRemindTextOB.get();
                }
            }

            // Feeds the mboundView6 text, which becomes null when vm or the field is null.
            if ((dirtyFlags & 0x13000L) != 0) {
                ObservableField<String> vmCurrentSpeed = null;
                if (vm != null) {
                    // read vm.currentSpeed
                    vmCurrentSpeed = vm.getCurrentSpeed();
                }
                updateRegistration(12, vmCurrentSpeed);
                if (vmCurrentSpeed != null) {
                    // read vm.currentSpeed.get()
                    vmCurrentSpeedGet = vmCurrentSpeed.get();
                }
            }
        }

        // Holds the actVm-derived blocks. It runs after the vm section because
        // llMiddleControlsFull needs vmShowCloudControlsGet, which is filled above.
        if ((dirtyFlags & 0x1a988L) != 0) {

            // Also re-read when vm, showCloudControls or useFakeTf changes, because
            // llMiddleControlsFull and tvRight combine fullScreen with those values.
            if ((dirtyFlags & 0x1a908L) != 0) {
                ObservableField<Boolean> actVmFullScreen = null;
                if (actVm != null) {
                    // read actVm.fullScreen
                    actVmFullScreen = actVm.getFullScreen();
                }
                updateRegistration(3, actVmFullScreen);
                // read actVm.fullScreen.get()
                isFullScreen = ViewDataBinding.safeUnbox(actVmFullScreen != null ? actVmFullScreen.get() : null);
                // Only a change to actVm, to fullScreen or to everything alters the fullscreen
                // layout itself; a vm or useFakeTf change only reuses isFullScreen.
                if ((dirtyFlags & 0x18008L) != 0) {
                    if (isFullScreen) {
                            dirtyFlags |= 0x5000000L;
                    }
                    else {
                            dirtyFlags |= 0x2800000L;
                    }
                }

                if ((dirtyFlags & 0x1a108L) != 0) {
                    // read vm.showCloudControls && actVm.fullScreen
                    boolean showMiddleControlsFull = vmShowCloudControlsGet & isFullScreen;
                    if (showMiddleControlsFull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                    llMiddleControlsFullVisibility = showMiddleControlsFull ? View.VISIBLE : View.GONE;
                }

                // fullScreenHiddenVisibility drives six views at once, so fullscreen shows
                // clFrameParentFull and hides the regular layout.
                if ((dirtyFlags & 0x18008L) != 0) {
                    // read actVm.fullScreen.get() ? View.VISIBLE : View.GONE
                    clFrameParentFullVisibility = isFullScreen ? View.VISIBLE : View.GONE;
                    // read actVm.fullScreen.get() ? View.GONE : View.VISIBLE
                    fullScreenHiddenVisibility = isFullScreen ? View.GONE : View.VISIBLE;
                }
            }

            // The field object, not its value, is passed to setTopBarTitle; registering slot 7
            // makes later title changes rebind through bit 7.
            if ((dirtyFlags & 0x18080L) != 0) {
                if (actVm != null) {
                    // read actVm.titleOb
                    actVmTitleOb = actVm.getTitleOb();
                }
                updateRegistration(7, actVmTitleOb);
            }

            // Runs after the fullScreen block because tvRight needs isFullScreen from it; bit 3 in
            // this mask refreshes tvRight whenever fullScreen changes.
            if ((dirtyFlags & 0x18808L) != 0) {
                ObservableField<Boolean> actVmUseFakeTf = null;
                if (actVm != null) {
                    // read actVm.useFakeTf
                    actVmUseFakeTf = actVm.getUseFakeTf();
                }
                updateRegistration(11, actVmUseFakeTf);
                // read actVm.useFakeTf.get()
                boolean useFakeTf = ViewDataBinding.safeUnbox(actVmUseFakeTf != null ? actVmUseFakeTf.get() : null);
                // Leaves out bit 3, so a fullScreen change alone does not recompute tvRemind and
                // tvRemindFakeTf.
                if ((dirtyFlags & 0x18800L) != 0) {
                    if (useFakeTf) {
                            dirtyFlags |= 0x10040000L;
                    }
                    else {
                            dirtyFlags |= 0x8020000L;
                    }
                    // read actVm.useFakeTf.get() ? View.GONE : View.VISIBLE
                    tvRemindVisibility = useFakeTf ? View.GONE : View.VISIBLE;
                    // read actVm.useFakeTf.get() ? View.VISIBLE : View.GONE
                    tvRemindFakeTfVisibility = useFakeTf ? View.VISIBLE : View.GONE;
                }

                // read isFullScreen|useFakeTf
                boolean isFullScreenUseFakeTf = isFullScreen | useFakeTf;
                // tvRight is shown only when neither fullscreen nor useFakeTf holds; for example
                // fullScreen false and useFakeTf true still hide it.
                if (isFullScreenUseFakeTf) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
                tvRightVisibility = isFullScreenUseFakeTf ? View.GONE : View.VISIBLE;
            }
        }

        // The mask matches the block that filled both visibility locals, so these writes never use
        // the 0 defaults by mistake.
        if ((dirtyFlags & 0x18008L) != 0) {
            this.clFilters.setVisibility(fullScreenHiddenVisibility);
            this.clFrameParentFull.setVisibility(clFrameParentFullVisibility);
            this.clRemind.setVisibility(fullScreenHiddenVisibility);
            this.frameLayout.setVisibility(fullScreenHiddenVisibility);
            this.rvCloudVideo.setVisibility(fullScreenHiddenVisibility);
            this.topBar.setVisibility(fullScreenHiddenVisibility);
        }
        // Listeners are attached only on a full pass, normally once after construction. They look
        // up mFrg or mVm when tapped, so replacing a variable needs no reattachment.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.clSelectDay.setOnClickListener(mCallback67);
            this.ivFullscreen.setOnClickListener(mCallback64);
            this.ivNext.setOnClickListener(mCallback69);
            this.ivPreview.setOnClickListener(mCallback68);
            this.ivVideo2.setOnClickListener(mCallback62);
            this.mboundView10.setOnClickListener(mCallback65);
            this.mboundView11.setOnClickListener(mCallback66);
            this.mboundView17.setOnClickListener(mCallback70);
            this.mboundView27.setOnClickListener(mCallback72);
            this.mboundView6.setOnClickListener(mCallback63);
            // The TopBar's back and right-text actions go through its own static binding helpers,
            // not setOnClickListener, using source ids 1 and 2.
            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback59);
            com.elneren.view.TopBar.setOnRightTextClick(this.topBar, mCallback60);
            this.tvRemindBtn.setOnClickListener(mCallback71);
            this.tvRight.setOnClickListener(mCallback61);
        }
        // The ObservableField itself, possibly null, is handed over; how the adapter turns it into
        // a visibility is decided there.
        if ((dirtyFlags & 0x12100L) != 0) {
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.ivFullscreen, vmShowCloudControls);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView7, vmShowCloudControls);
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView9, vmShowCloudControls);
        }
        // Shares mask 0x12200 with the block that computed both flags, so clickability is only
        // rewritten after a fresh comparison.
        if ((dirtyFlags & 0x12200L) != 0) {
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.ivNext, ivNextClickable);
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.ivPreview, ivPreviewClickable);
        }
        // Mask 0x1a108 matches the combined computation above, so this write always uses the value
        // just computed.
        if ((dirtyFlags & 0x1a108L) != 0) {
            this.llMiddleControlsFull.setVisibility(llMiddleControlsFullVisibility);
        }
        // Both pause-state views update together from one read, so they cannot fall out of step.
        if ((dirtyFlags & 0x12040L) != 0) {
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView10, vmIsCloudPause);
            this.mboundView11.setVisibility(mboundView11Visibility);
        }
        // Mask 0x12001 equals the read mask, so vmEmptyList here is the field just registered in
        // slot 0.
        if ((dirtyFlags & 0x12001L) != 0) {
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView24, vmEmptyList);
        }
        // Uses the same mask as its read, so the progress indicator updates only when vm or its
        // field changes.
        if ((dirtyFlags & 0x12002L) != 0) {
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView4, vmShowLoadingVideoProgress);
        }
        // The text adapter gets the unwrapped String; a null value goes to the adapter as it is.
        if ((dirtyFlags & 0x13000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmCurrentSpeedGet);
        }
        // Updated only with bit 7, 15 or 16, so vm changes never touch the title.
        if ((dirtyFlags & 0x18080L) != 0) {
            com.elneren.view.TopBar.setTopBarTitle(this.topBar, actVmTitleOb);
        }
        // Bit 2's value only; tvCurrentDay does not react to changes in the date index or the date
        // list.
        if ((dirtyFlags & 0x12004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentDay, vmCurrentDateObGet);
        }
        if ((dirtyFlags & 0x12020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFiler, vmCurrentFilterTypeObGet);
        }
        if ((dirtyFlags & 0x12400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemind, vmRemindTextOBGet);
        }
        // Both are written together, so exactly one of tvRemind and tvRemindFakeTf is VISIBLE
        // after any update.
        if ((dirtyFlags & 0x18800L) != 0) {
            this.tvRemind.setVisibility(tvRemindVisibility);
            this.tvRemindFakeTf.setVisibility(tvRemindFakeTfVisibility);
        }
        if ((dirtyFlags & 0x12010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemindBtn, vmRemindBtnTextOBGet);
        }
        // Covers fullScreen as well as useFakeTf changes, since tvRight depends on both.
        if ((dirtyFlags & 0x18808L) != 0) {
            this.tvRight.setVisibility(tvRightVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mFrg or mVm at the moment of the tap and does nothing when that variable
        // is unset. Ids 2, 3 and 13 share one action, and so do 6 and 14.
        switch(sourceId) {
            // Id 1 is the TopBar back action; with frg unset the tap is ignored.
            case 1: {
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg.clickBack()
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frgClickBack = null;
                // frg
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frg = mFrg;

                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {


                    frgClickBack = mFrg;

                    frgClickBack.clickBack();
                }
                break;
            }
            // Id 4 comes from ivVideo2 and calls vm.clickSmallIv.
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickSmallIv();
                }
                break;
            }
            // Id 14 comes from mboundView27 and calls the same frg.fullScreen as ivFullscreen's id
            // 6.
            case 14: {
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg.fullScreen()
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frgFullScreen = null;
                // frg
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frg = mFrg;

                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {


                    frgFullScreen = mFrg;

                    frgFullScreen.fullScreen();
                }
                break;
            }
            // Id 3 comes from tvRight, which executeBindings hides in fullscreen or when useFakeTf
            // holds, so this id cannot fire while it is GONE.
            case 3: {
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg.gotoPayCloudActivity()
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frgGotoPayCloudActivity = null;
                // frg
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frg = mFrg;

                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {


                    frgGotoPayCloudActivity = mFrg;

                    frgGotoPayCloudActivity.gotoPayCloudActivity();
                }
                break;
            }
            // Id 2 is the TopBar right-text action and calls the same fragment method as ids 3 and
            // 13.
            case 2: {
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg.gotoPayCloudActivity()
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frgGotoPayCloudActivity = null;
                // frg
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frg = mFrg;

                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {


                    frgGotoPayCloudActivity = mFrg;

                    frgGotoPayCloudActivity.gotoPayCloudActivity();
                }
                break;
            }
            // Id 13 comes from tvRemindBtn, whose label is vm.remindBtnTextOB.
            case 13: {
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg.gotoPayCloudActivity()
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frgGotoPayCloudActivity = null;
                // frg
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frg = mFrg;

                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {


                    frgGotoPayCloudActivity = mFrg;

                    frgGotoPayCloudActivity.gotoPayCloudActivity();
                }
                break;
            }
            // Id 12 comes from mboundView17 and calls frg.clickVideoType, the only handler for
            // that method.
            case 12: {
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg.clickVideoType()
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frgClickVideoType = null;
                // frg
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frg = mFrg;

                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {


                    frgClickVideoType = mFrg;

                    frgClickVideoType.clickVideoType();
                }
                break;
            }
            // Id 5 comes from the speed text view mboundView6 and calls vm.clickSpeed.
            case 5: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickSpeed();
                }
                break;
            }
            // Id 9 comes from clSelectDay and calls frg.clickSelectDate; the chosen date reaches
            // tvCurrentDay through vm.currentDateOb.
            case 9: {
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg.clickSelectDate()
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frgClickSelectDate = null;
                // frg
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frg = mFrg;

                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {


                    frgClickSelectDate = mFrg;

                    frgClickSelectDate.clickSelectDate();
                }
                break;
            }
            // Id 10 comes from ivPreview, which is marked clickable only while the date index is
            // below the list size minus one.
            case 10: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickPreview();
                }
                break;
            }
            // Id 11 comes from ivNext, which is marked clickable only while the date index is
            // above 0.
            case 11: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickNext();
                }
                break;
            }
            // Id 6 comes from ivFullscreen, whose visibility follows vm.showCloudControls.
            case 6: {
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg.fullScreen()
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frgFullScreen = null;
                // frg
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment frg = mFrg;

                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {


                    frgFullScreen = mFrg;

                    frgFullScreen.fullScreen();
                }
                break;
            }
            // Id 7 comes from mboundView10, the view handed the vm.isCloudPause field.
            case 7: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.replayCloudVideo();
                }
                break;
            }
            // Id 8 comes from mboundView11, which is VISIBLE only while isCloudPause is false.
            case 8: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.pauseCloudVideo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.emptyList
        flag 1 (0x2L): vm.showLoadingVideoProgress
        flag 2 (0x4L): vm.currentDateOb
        flag 3 (0x8L): actVm.fullScreen
        flag 4 (0x10L): vm.remindBtnTextOB
        flag 5 (0x20L): vm.currentFilterTypeOb
        flag 6 (0x40L): vm.isCloudPause
        flag 7 (0x80L): actVm.titleOb
        flag 8 (0x100L): vm.showCloudControls
        flag 9 (0x200L): vm.currentDateIndex
        flag 10 (0x400L): vm.remindTextOB
        flag 11 (0x800L): actVm.useFakeTf
        flag 12 (0x1000L): vm.currentSpeed
        flag 13 (0x2000L): vm
        flag 14 (0x4000L): frg
        flag 15 (0x8000L): actVm
        flag 16 (0x10000L): invalidate all
    flag mapping end*/
}
