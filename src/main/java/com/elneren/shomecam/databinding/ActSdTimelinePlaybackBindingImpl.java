/*
 * Binds a timeline playback screen to four variables: a playback view model (vm), an activity view
 * model (actVm) that supplies the full-screen flag, a device repository (dm) and the hosting
 * fragment (frg). Setters and observable-field callbacks do no view work themselves. They only set
 * bits in a dirty-flag word and request a rebind. executeBindings later copies and clears those
 * bits, re-reads only the inputs whose bits are set, and derives visibilities, drawables, texts
 * and clickability for the views. Click listeners are attached once, on the first pass, and every
 * tap is routed through _internalCallbackOnClick to whichever fragment or view model is set at
 * that moment.
 */
package com.elneren.shomecam.databinding;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.BR;
import com.elneren.shomecam.BindingAdapters;
import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.playback.PlayBackViewModel;
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackFragment;
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel;
import com.elneren.view.TopBar;

import java.util.List;

/**
 * Implements the click-callback listener interface so that each of the 27 listener objects built
 * in the constructor can hand its numeric source id back to this instance. The parent class
 * receives the named views, such as btnPlay and topBar, through the super call.
 */
public class ActSdTimelinePlaybackBindingImpl extends ActSdTimelinePlaybackBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout binds no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that are found by their id rather than by a binding tag, mapped to their slot in
     * the bindings array. These fill slots 52 to 77.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must stay below the 78 slots requested in the public constructor
        // and must match the index the private constructor casts from bindings; a mismatch gives a
        // wrong view or a ClassCastException.
        sViewsWithIds.put(R.id.iv_record_tips, 52);
        sViewsWithIds.put(R.id.cl_frame_parent, 53);
        sViewsWithIds.put(R.id.cl_zdfl_parent, 54);
        sViewsWithIds.put(R.id.fl_zd, 55);
        sViewsWithIds.put(R.id.iv_video, 56);
        sViewsWithIds.put(R.id.iv_video_2, 57);
        sViewsWithIds.put(R.id.iv_video_3, 58);
        sViewsWithIds.put(R.id.fl_zd_full, 59);
        sViewsWithIds.put(R.id.iv_video_full, 60);
        sViewsWithIds.put(R.id.iv_video_2_full, 61);
        sViewsWithIds.put(R.id.iv_video_3_full, 62);
        sViewsWithIds.put(R.id.cl_playback_parent, 63);
        sViewsWithIds.put(R.id.cl_card_playback_time, 64);
        sViewsWithIds.put(R.id.vrv_rule2, 65);
        sViewsWithIds.put(R.id.cl_filters, 66);
        sViewsWithIds.put(R.id.gl_vertical_40p, 67);
        sViewsWithIds.put(R.id.gl_vertical_45p, 68);
        sViewsWithIds.put(R.id.gl_vertical_70p, 69);
        sViewsWithIds.put(R.id.iv_filter, 70);
        sViewsWithIds.put(R.id.iv_multiple, 71);
        sViewsWithIds.put(R.id.rv_video, 72);
        sViewsWithIds.put(R.id.gl_v_50p, 73);
        sViewsWithIds.put(R.id.iv_multiple_download, 74);
        sViewsWithIds.put(R.id.tv_multiple_download, 75);
        sViewsWithIds.put(R.id.iv_multiple_remove, 76);
        sViewsWithIds.put(R.id.tv_multiple_remove, 77);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This field and the other mboundView fields hold bound views that get no named field in the
     * parent. Each number is the view's slot in the bindings array, so mboundView11 is
     * bindings[11].
     */
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView23;
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView26;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView27;
    @NonNull
    private final android.widget.ImageView mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView29;
    @NonNull
    private final android.widget.ImageView mboundView30;
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    @NonNull
    private final android.widget.ImageView mboundView35;
    @NonNull
    private final android.widget.LinearLayout mboundView36;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView43;
    @NonNull
    private final android.widget.LinearLayout mboundView47;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView50;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView51;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback217;
    /**
     * Listeners are created once in the constructor and never replaced. The number in each name is
     * the source id plus 214, so mCallback229 carries id 15, which case 15 of
     * _internalCallbackOnClick handles.
     */
    private final android.view.View.OnClickListener mCallback229;
    private final android.view.View.OnClickListener mCallback218;
    private final android.view.View.OnClickListener mCallback227;
    private final android.view.View.OnClickListener mCallback239;
    private final android.view.View.OnClickListener mCallback215;
    private final android.view.View.OnClickListener mCallback216;
    private final android.view.View.OnClickListener mCallback228;
    private final android.view.View.OnClickListener mCallback241;
    private final android.view.View.OnClickListener mCallback230;
    private final android.view.View.OnClickListener mCallback219;
    private final android.view.View.OnClickListener mCallback240;
    private final android.view.View.OnClickListener mCallback221;
    private final android.view.View.OnClickListener mCallback233;
    private final android.view.View.OnClickListener mCallback234;
    private final android.view.View.OnClickListener mCallback222;
    private final android.view.View.OnClickListener mCallback231;
    private final android.view.View.OnClickListener mCallback232;
    private final android.view.View.OnClickListener mCallback220;
    private final android.view.View.OnClickListener mCallback225;
    private final android.view.View.OnClickListener mCallback237;
    private final android.view.View.OnClickListener mCallback238;
    private final android.view.View.OnClickListener mCallback226;
    private final android.view.View.OnClickListener mCallback223;
    private final android.view.View.OnClickListener mCallback235;
    private final android.view.View.OnClickListener mCallback236;
    private final android.view.View.OnClickListener mCallback224;

    /**
     * mapBindings walks the inflated root and fills an array of 78 views (slots 0 to 77). It uses
     * the layout's binding tags for slots 0 to 51 and the sViewsWithIds table for the rest.
     */
    public ActSdTimelinePlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    private ActSdTimelinePlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 16 is the number of observable-field slots this binding can watch. It matches
        // localFieldId 0 to 15 in onFieldChange and the slot numbers passed to updateRegistration
        // in executeBindings. The casted bindings entries that follow must keep the parent
        // constructor's parameter order.
        super(bindingComponent, root, 16
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.cardview.widget.CardView) bindings[49]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (com.elneren.view.ZoomDragFrameLayout) bindings[55]
            , (com.elneren.view.ZoomDragFrameLayout) bindings[7]
            , (com.elneren.view.ZoomDragFrameLayout) bindings[10]
            , (com.elneren.view.ZoomDragFrameLayout) bindings[59]
            , (androidx.constraintlayout.widget.Guideline) bindings[73]
            , (androidx.constraintlayout.widget.Guideline) bindings[67]
            , (androidx.constraintlayout.widget.Guideline) bindings[68]
            , (androidx.constraintlayout.widget.Guideline) bindings[69]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (android.widget.ScrollView) bindings[4]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (com.elneren.view.VideoRulerView) bindings[65]
            );
        // Clears the tag the layout used to mark each bound view, now that the view is held in a
        // field.
        this.btnPause.setTag(null);
        this.btnPlay.setTag(null);
        this.circularProgressBar.setTag(null);
        this.clBottomParent.setTag(null);
        this.clFrameParentFull.setTag(null);
        this.clMultipleSelect.setTag(null);
        this.clSelectDay.setTag(null);
        this.cvMultipleOption.setTag(null);
        this.cvVideo2Full.setTag(null);
        this.cvVideo3Full.setTag(null);
        this.flZd2.setTag(null);
        this.flZd3.setTag(null);
        this.ivNext.setTag(null);
        this.ivPreview.setTag(null);
        this.ivShowAll.setTag(null);
        this.ivShowAllCam.setTag(null);
        this.llAudioPlayback.setTag(null);
        this.llFullPlayback.setTag(null);
        this.llMiddleControls.setTag(null);
        this.llMiddleControlsFull.setTag(null);
        this.llRecordTips.setTag(null);
        this.llScreenshotPlayback.setTag(null);
        this.llVideoPlayback.setTag(null);
        // Views with no parent field are taken from their own slot here and have their tags
        // cleared in the same way.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView23 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.ImageView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView43 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView47 = (android.widget.LinearLayout) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView50 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.svFrame.setTag(null);
        this.topBar.setTag(null);
        this.tvCurrentDay.setTag(null);
        this.tvFiler.setTag(null);
        this.tvRecordTime.setTag(null);
        this.tvSelectItem.setTag(null);
        this.viewTwoCamDivide.setTag(null);
        this.viewTwoCamDivide2.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback217 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        // Each listener gets this binding and a source id. The id is the case label
        // _internalCallbackOnClick switches on, so the 15 given here leads to the clickBack call
        // in case 15.
        mCallback229 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 15);
        mCallback218 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        mCallback227 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 13);
        mCallback239 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 25);
        mCallback215 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback216 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback228 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 14);
        mCallback241 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 27);
        mCallback230 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 16);
        mCallback219 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 5);
        mCallback240 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 26);
        mCallback221 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 7);
        mCallback233 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 19);
        mCallback234 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 20);
        mCallback222 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 8);
        mCallback231 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 17);
        mCallback232 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 18);
        mCallback220 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 6);
        mCallback225 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 11);
        mCallback237 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 23);
        mCallback238 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 24);
        mCallback226 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 12);
        mCallback223 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 9);
        mCallback235 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 21);
        mCallback236 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 22);
        mCallback224 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 10);
        // Schedules the first full pass. Without it, the bit-20 block that attaches every click
        // listener would never run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 20 (0x100000) is set. Every mask tested in executeBindings includes
                // 0x100000, so this one bit makes every read block and every apply step run,
                // listener attachment included.
                mDirtyFlags = 0x100000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules a pass of executeBindings instead of running one now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while either flag word has any bit set. executeBindings clears both
        // words as soon as it takes the lock, so this turns false when a pass begins.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8, 2, 5 and 6 are the BR ids for vm, actVm, dm and frg. Any other id returns false, so
        // the caller can tell the variable does not belong to this layout. A known id paired with
        // an object of the wrong type fails at the cast with a ClassCastException.
        if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel) variable);
        }
        else if (2 == variableId) {
            setActVm((com.elneren.shomecam.feature.playback.PlayBackViewModel) variable);
        }
        else if (5 == variableId) {
            setDm((com.elneren.remotedevice.DeviceRepository) variable);
        }
        else if (6 == variableId) {
            setFrg((com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 16 (0x10000) is in the mask of every block that reads vm, so every vm-derived
            // view is recomputed. In that pass, updateRegistration replaces the old vm's field
            // registrations with the new vm's fields, or with null when vm is null.
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that the vm property changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setActVm(@Nullable com.elneren.shomecam.feature.playback.PlayBackViewModel ActVm) {
        this.mActVm = ActVm;
        synchronized(this) {
            // Bit 17 (0x20000) drives the full-screen block. It also reaches the vm read block,
            // because several visibilities combine a vm field with fullScreen and need the vm
            // value in the same pass.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDm(@Nullable com.elneren.remotedevice.DeviceRepository Dm) {
        this.mDm = Dm;
        synchronized(this) {
            // Bit 18 (0x40000) is tested only by the record-time text block.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setFrg(@Nullable com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackFragment Frg) {
        this.mFrg = Frg;
        synchronized(this) {
            // Bit 19 (0x80000) reaches only the multiple-select and multiple-options blocks. Click
            // handlers read mFrg at tap time, so they use a new fragment without any listener
            // work.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration for the field that
        // changed, from 0 for vm.showAllView to 15 for dm.phoneRecordTime. Each handler sets the
        // bit with the same number, so slot 11 sets 0x800. Any other slot returns false, which
        // means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowAllView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCurrentDateOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsTakeVideo((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsTFPause((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmShowLoadingDataProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsAudio((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmShowLoadingVideoProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeActVmFullScreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmCameraLens((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVmCurrentFilterTypeOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeFrgShowMultipleOptions((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmCurrentDateIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeVmShowTFControls((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeFrgShowMultipleSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeVmShowOtherCam((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeDmPhoneRecordTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowAllView(androidx.databinding.ObservableField<java.lang.Boolean> VmShowAllView, int fieldId) {
        // ObservableField reports value changes under BR._all, so only that id marks showAllView
        // dirty (bit 0). Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) is tested only by the current-date text block.
     */
    private boolean onChangeVmCurrentDateOb(androidx.databinding.ObservableField<java.lang.String> VmCurrentDateOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) drives only the record-tips visibility.
     */
    private boolean onChangeVmIsTakeVideo(androidx.databinding.ObservableField<java.lang.Boolean> VmIsTakeVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) drives the play and pause buttons in both layouts.
     */
    private boolean onChangeVmIsTFPause(androidx.databinding.ObservableField<java.lang.Boolean> VmIsTFPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) drives the two loading-data views.
     */
    private boolean onChangeVmShowLoadingDataProgress(androidx.databinding.ObservableField<java.lang.Boolean> VmShowLoadingDataProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) drives the two speaker drawables.
     */
    private boolean onChangeVmIsAudio(androidx.databinding.ObservableField<java.lang.Boolean> VmIsAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) drives both loading spinners and the clickability of the playback action rows.
     */
    private boolean onChangeVmShowLoadingVideoProgress(androidx.databinding.ObservableField<java.lang.Boolean> VmShowLoadingVideoProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) is the full-screen flag. It appears in most layout masks because many
     * visibilities split between the normal and full-screen layouts.
     */
    private boolean onChangeActVmFullScreen(androidx.databinding.ObservableField<java.lang.Boolean> ActVmFullScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) is the lens count. It feeds tile, card, toggle, bottom-panel and
     * show-all-button visibilities.
     */
    private boolean onChangeVmCameraLens(androidx.databinding.ObservableField<java.lang.Integer> VmCameraLens, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) updates only the filter text.
     */
    private boolean onChangeVmCurrentFilterTypeOb(androidx.databinding.ObservableField<java.lang.String> VmCurrentFilterTypeOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) updates only the multiple-options card.
     */
    private boolean onChangeFrgShowMultipleOptions(androidx.databinding.ObservableField<java.lang.Boolean> FrgShowMultipleOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) updates the clickability of the previous and next date arrows.
     */
    private boolean onChangeVmCurrentDateIndex(androidx.databinding.ObservableField<java.lang.Integer> VmCurrentDateIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) drives the TF control rows in both layouts.
     */
    private boolean onChangeVmShowTFControls(androidx.databinding.ObservableField<java.lang.Boolean> VmShowTFControls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) drives the day picker, the video-type control and the select label.
     */
    private boolean onChangeFrgShowMultipleSelect(androidx.databinding.ObservableField<java.lang.Boolean> FrgShowMultipleSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) drives the all-cam toggle images and the mboundView23 panel.
     */
    private boolean onChangeVmShowOtherCam(androidx.databinding.ObservableField<java.lang.Boolean> VmShowOtherCam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) updates only the record-time text.
     */
    private boolean onChangeDmPhoneRecordTime(androidx.databinding.ObservableField<java.lang.String> DmPhoneRecordTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while this pass runs
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The four variables are read once into locals, so a setter running on another thread
        // mid-pass cannot change the objects this pass reads from.
        SDTimelinePlaybackViewModel vm = mVm;
        PlayBackViewModel actVm = mActVm;
        DeviceRepository dm = mDm;
        SDTimelinePlaybackFragment frg = mFrg;
        // These defaults are only placeholders. Each apply step at the end tests the same mask
        // that guarded the computation of its value, so a value is pushed only in a pass that
        // recomputed it.
        boolean vmShowLoadingVideoProgress = false;
        boolean vmShowTFControls = false;
        String vmCurrentDateObGet = null;
        int loadingDataVisibility = 0;
        Drawable mboundView19Drawable = null;
        ObservableField<Boolean> vmShowOtherCam = null;
        int recordTipsVisibility = 0;
        int video2Visibility = 0;
        Drawable mboundView35Drawable = null;
        boolean vmCurrentDateIndexAboveFirst = false;
        boolean vmCurrentDateIndexBeforeLast = false;
        int btnPauseVisibility = 0;
        boolean showAllAndMoreThanTwoLenses = false;
        boolean loadingVideoHidden = false;
        int btnPlayVisibility = 0;
        boolean moreThanOneLens = false;
        String vmCurrentFilterTypeObGet = null;
        Drawable ivShowAllCamImage = null;
        Drawable ivShowAllCamBackground = null;
        Drawable ivShowAllDrawable = null;
        int video3Visibility = 0;
        int flZd2Visibility = 0;
        int flZd3Visibility = 0;
        int mboundView11Visibility = 0;
        int llMiddleControlsVisibility = 0;
        int mboundView12Visibility = 0;
        int ivShowAllVisibility = 0;
        int svFrameVisibility = 0;
        int clFrameParentFullVisibility = 0;
        int fullControlsVisibility = 0;
        int mboundView30Visibility = 0;
        int clBottomParentVisibility = 0;
        int mboundView26Visibility = 0;
        String dmPhoneRecordTimeGet = null;
        ObservableField<Boolean> frgShowMultipleOptions = null;
        int selectDayVisibility = 0;
        String tvSelectItemText = null;

        // All vm reads sit under this mask. It holds vm's own bit, the full-rebind bit and each vm
        // field bit, plus the actVm and fullScreen bits, because some vm values are combined with
        // full-screen state further down.
        if ((dirtyFlags & 0x135bffL) != 0) {

            // showAllView and cameraLens are read together because the split tiles, the bottom
            // panel and the show-all button all depend on both. The fullScreen and actVm bits are
            // in this mask so that showAllAndMoreThanTwoLenses is ready when the full-screen block
            // needs it.
            if ((dirtyFlags & 0x130181L) != 0) {
                ObservableField<Boolean> vmShowAllView = null;
                ObservableField<Integer> vmCameraLens = null;
                if (vm != null) {
                    // read vm.showAllView
                    vmShowAllView = vm.getShowAllView();
                    // read vm.cameraLens
                    vmCameraLens = vm.getCameraLens();
                }
                // updateRegistration watches the field in slot 0, and slot 8 on the next line,
                // replacing whatever was registered in that slot before. A null field only drops
                // the old registration.
                updateRegistration(0, vmShowAllView);
                updateRegistration(8, vmCameraLens);

                // safeUnbox turns a missing vm, field or value into false or 0. A null vm
                // therefore behaves like zero lenses with show-all off, which hides both extra
                // tiles.
                boolean vmShowAllViewGet = ViewDataBinding.safeUnbox(vmShowAllView != null ? vmShowAllView.get() : null);
                int vmCameraLensGet = ViewDataBinding.safeUnbox(vmCameraLens != null ? vmCameraLens.get() : null);
                if((dirtyFlags & 0x110001L) != 0) {
                    if(vmShowAllViewGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x110001L) != 0) {
                    // Chooses the push or pull icon for the show-all button from showAllView,
                    // loaded through the button's own context.
                    ivShowAllDrawable = vmShowAllViewGet ? AppCompatResources.getDrawable(ivShowAll.getContext(), R.drawable.show_all_push) : AppCompatResources.getDrawable(ivShowAll.getContext(), R.drawable.show_all_pull);
                }
                // Worked numbers: a cameraLens of 3 makes both flags true, 2 makes only
                // moreThanOneLens true, and 0 or 1 makes both false.
                boolean moreThanTwoLenses = vmCameraLensGet > 2;
                moreThanOneLens = vmCameraLensGet > 1;
                if((dirtyFlags & 0x110100L) != 0) {
                    if(moreThanOneLens) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }
                // True only with show-all on and at least three lenses. For example, cameraLens 3
                // with showAllView true shows flZd3 and hides the bottom panel.
                showAllAndMoreThanTwoLenses = vmShowAllViewGet & moreThanTwoLenses;
                if((dirtyFlags & 0x110101L) != 0 && !showAllAndMoreThanTwoLenses) {
                        dirtyFlags |= 0x8000000000000000L;
                }
                // flZd3 is GONE (8) unless show-all is on with three or more lenses. When the mask
                // is clear, the 0 produced here is not applied, because the apply step tests the
                // same mask.
                flZd3Visibility = ((dirtyFlags & 0x110101L) != 0 && !showAllAndMoreThanTwoLenses) ? (8) : (0);
                if((dirtyFlags & 0x110100L) != 0) {
                    // The full-screen side cards follow the lens count alone, ignoring show-all.
                    // Card 3 needs more than two lenses and card 2 more than one.
                    video3Visibility = moreThanTwoLenses ? (0) : (8);
                    video2Visibility = moreThanOneLens ? (0) : (8);
                }
                if((dirtyFlags & 0x110101L) != 0) {
                    // flZd2 needs show-all on and at least two lenses. With cameraLens 2 and
                    // show-all on, flZd2 is shown and flZd3 stays GONE.
                    boolean showAllAndMoreThanOneLens = vmShowAllViewGet & moreThanOneLens;
                    if(showAllAndMoreThanOneLens) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                    flZd2Visibility = showAllAndMoreThanOneLens ? (0) : (8);
                }
            }

            if ((dirtyFlags & 0x110002L) != 0) {
                ObservableField<String> vmCurrentDateOb = null;
                if (vm != null) {
                    // read vm.currentDateOb
                    vmCurrentDateOb = vm.getCurrentDateOb();
                }
                updateRegistration(1, vmCurrentDateOb);

                // The text stays null when vm or the field is null, and that null is what
                // tvCurrentDay receives.
                if (vmCurrentDateOb != null) {
                    // read vm.currentDateOb.get()
                    vmCurrentDateObGet = vmCurrentDateOb.get();
                }
            }

            if ((dirtyFlags & 0x110004L) != 0) {
                ObservableField<Boolean> vmIsTakeVideo = null;
                if (vm != null) {
                    // read vm.isTakeVideo
                    vmIsTakeVideo = vm.isTakeVideo();
                }
                updateRegistration(2, vmIsTakeVideo);

                boolean vmIsTakeVideoGet = ViewDataBinding.safeUnbox(vmIsTakeVideo != null ? vmIsTakeVideo.get() : null);
                if((dirtyFlags & 0x110004L) != 0) {
                    if(vmIsTakeVideoGet) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                // The record tips are VISIBLE (0) only while isTakeVideo is true, and GONE (8)
                // otherwise.
                recordTipsVisibility = vmIsTakeVideoGet ? (0) : (8);
            }

            // Only currentDateIndex is registered. The sdPlayDates list is read as a plain value,
            // so a change in its size is seen only when this block runs again because the index,
            // vm or the full-rebind bit changed.
            if ((dirtyFlags & 0x110800L) != 0) {
                List<String> vmSdPlayDates = null;
                ObservableField<Integer> vmCurrentDateIndex = null;
                if (vm != null) {
                    // read vm.sdPlayDates
                    vmSdPlayDates = vm.getSdPlayDates();
                    // read vm.currentDateIndex
                    vmCurrentDateIndex = vm.getCurrentDateIndex();
                }
                updateRegistration(11, vmCurrentDateIndex);

                // A null list counts as size 0.
                int vmSdPlayDatesSize = vmSdPlayDates != null ? vmSdPlayDates.size() : 0;
                int vmCurrentDateIndexGet = ViewDataBinding.safeUnbox(vmCurrentDateIndex != null ? vmCurrentDateIndex.get() : null);
                // Worked numbers: with 3 dates and index 0, aboveFirst is false and beforeLast is
                // true (0 < 2). With index 2 the results flip. With an empty list, beforeLast is
                // false for any index of -1 or more.
                vmCurrentDateIndexAboveFirst = vmCurrentDateIndexGet > 0;
                vmCurrentDateIndexBeforeLast = vmCurrentDateIndexGet < vmSdPlayDatesSize - 1;
            }

            if ((dirtyFlags & 0x110008L) != 0) {
                ObservableField<Boolean> vmIsTFPause = null;
                if (vm != null) {
                    // read vm.isTFPause
                    vmIsTFPause = vm.isTFPause();
                }
                updateRegistration(3, vmIsTFPause);

                boolean vmIsTFPauseGet = ViewDataBinding.safeUnbox(vmIsTFPause != null ? vmIsTFPause.get() : null);
                if((dirtyFlags & 0x110008L) != 0) {
                    if(vmIsTFPauseGet) {
                            dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000000L;
                    }
                }
                // Play and pause visibilities are always opposite. While paused, play is shown and
                // pause is GONE, and the reverse applies while playing. A null field counts as
                // playing.
                btnPauseVisibility = vmIsTFPauseGet ? (8) : (0);
                btnPlayVisibility = vmIsTFPauseGet ? (0) : (8);
            }

            if ((dirtyFlags & 0x110010L) != 0) {
                ObservableField<Boolean> vmShowLoadingDataProgress = null;
                if (vm != null) {
                    // read vm.showLoadingDataProgress
                    vmShowLoadingDataProgress = vm.getShowLoadingDataProgress();
                }
                updateRegistration(4, vmShowLoadingDataProgress);

                boolean vmShowLoadingDataProgressGet = ViewDataBinding.safeUnbox(vmShowLoadingDataProgress != null ? vmShowLoadingDataProgress.get() : null);
                if((dirtyFlags & 0x110010L) != 0) {
                    if(vmShowLoadingDataProgressGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // The loading-data views are shown only while showLoadingDataProgress is true.
                loadingDataVisibility = vmShowLoadingDataProgressGet ? (0) : (8);
            }

            if ((dirtyFlags & 0x110020L) != 0) {
                ObservableField<Boolean> vmIsAudio = null;
                if (vm != null) {
                    // read vm.isAudio
                    vmIsAudio = vm.isAudio();
                }
                updateRegistration(5, vmIsAudio);

                boolean vmIsAudioGet = ViewDataBinding.safeUnbox(vmIsAudio != null ? vmIsAudio.get() : null);
                if((dirtyFlags & 0x110020L) != 0) {
                    if(vmIsAudioGet) {
                            dirtyFlags |= 0x1000000000400000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000200000L;
                    }
                }
                // Both speaker images switch together on isAudio. Each loads its drawable through
                // its own view's context, and a null field counts as audio off.
                mboundView35Drawable = AppCompatResources.getDrawable(mboundView35.getContext(), vmIsAudioGet ? R.drawable.icon_speaker_on : R.drawable.icon_speaker_off);
                mboundView19Drawable = AppCompatResources.getDrawable(mboundView19.getContext(), vmIsAudioGet ? R.drawable.live_audio_btn_open : R.drawable.live_audio_btn_close);
            }

            // The mask includes the fullScreen and actVm bits because the loading flag is later
            // split into a normal-screen spinner and a full-screen spinner.
            if ((dirtyFlags & 0x1300c0L) != 0) {
                ObservableField<Boolean> vmShowLoadingVideoProgressField = null;
                if (vm != null) {
                    // read vm.showLoadingVideoProgress
                    vmShowLoadingVideoProgressField = vm.getShowLoadingVideoProgress();
                }
                updateRegistration(6, vmShowLoadingVideoProgressField);

                vmShowLoadingVideoProgress = ViewDataBinding.safeUnbox(vmShowLoadingVideoProgressField != null ? vmShowLoadingVideoProgressField.get() : null);
                // The four playback action rows accept taps only while no video is loading. This
                // value is refreshed only when vm, its loading field or the full-rebind bit
                // changes, not on full-screen changes.
                if((dirtyFlags & 0x110040L) != 0) {
                    // read !vm.showLoadingVideoProgress.get()
                    loadingVideoHidden = !vmShowLoadingVideoProgress;
                }
            }

            if ((dirtyFlags & 0x110200L) != 0) {
                ObservableField<String> vmCurrentFilterTypeOb = null;
                if (vm != null) {
                    // read vm.currentFilterTypeOb
                    vmCurrentFilterTypeOb = vm.getCurrentFilterTypeOb();
                }
                updateRegistration(9, vmCurrentFilterTypeOb);

                if (vmCurrentFilterTypeOb != null) {
                    // read vm.currentFilterTypeOb.get()
                    vmCurrentFilterTypeObGet = vmCurrentFilterTypeOb.get();
                }
            }

            // Also re-read when fullScreen or actVm changes, because the TF control rows are
            // placed in the normal or the full-screen layout depending on both values.
            if ((dirtyFlags & 0x131080L) != 0) {
                ObservableField<Boolean> vmShowTFControlsField = null;
                if (vm != null) {
                    // read vm.showTFControls
                    vmShowTFControlsField = vm.getShowTFControls();
                }
                updateRegistration(12, vmShowTFControlsField);

                vmShowTFControls = ViewDataBinding.safeUnbox(vmShowTFControlsField != null ? vmShowTFControlsField.get() : null);
            }

            // The field object is kept outside this block because setViewVisible, at the apply
            // step, receives the field itself rather than its value.
            if ((dirtyFlags & 0x114000L) != 0) {
                if (vm != null) {
                    // read vm.showOtherCam
                    vmShowOtherCam = vm.getShowOtherCam();
                }
                updateRegistration(14, vmShowOtherCam);

                boolean vmShowOtherCamGet = ViewDataBinding.safeUnbox(vmShowOtherCam != null ? vmShowOtherCam.get() : null);
                if((dirtyFlags & 0x114000L) != 0) {
                    if(vmShowOtherCamGet) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }
                ivShowAllCamBackground = vmShowOtherCamGet ? AppCompatResources.getDrawable(ivShowAllCam.getContext(), R.drawable.bg_show_all_cam_top) : AppCompatResources.getDrawable(ivShowAllCam.getContext(), R.drawable.bg_show_all_cam_top);
                // The arrow points left while showOtherCam is true and right otherwise.
                ivShowAllCamImage = AppCompatResources.getDrawable(ivShowAllCam.getContext(), vmShowOtherCamGet ? R.drawable.black_left_arrow_no_line : R.drawable.black_right_arrow_no_line);
            }
        }

        // The full-screen block runs for actVm or fullScreen changes and also for each vm input
        // that is combined with fullScreen, so those combined visibilities are recomputed
        // together.
        if ((dirtyFlags & 0x1311c1L) != 0) {
            ObservableField<Boolean> actVmFullScreen = null;
            if (actVm != null) {
                // read actVm.fullScreen
                actVmFullScreen = actVm.getFullScreen();
            }
            updateRegistration(7, actVmFullScreen);

            // A null actVm or field counts as not full screen, so the normal layout is shown.
            boolean actVmFullScreenGet = ViewDataBinding.safeUnbox(actVmFullScreen != null ? actVmFullScreen.get() : null);
            if((dirtyFlags & 0x120080L) != 0) {
                if(actVmFullScreenGet) {
                        dirtyFlags |= 0x44000000000L;
                }
                else {
                        dirtyFlags |= 0x22000000000L;
                }
            }
            if ((dirtyFlags & 0x1311c0L) != 0) {
                boolean notFullScreen = !actVmFullScreenGet;
                if((dirtyFlags & 0x120080L) != 0) {
                    if(notFullScreen) {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x1300c0L) != 0) {
                    // The normal-layout spinner mboundView11 shows only while loading and not in
                    // full screen. Its full-screen counterpart mboundView26 is computed further
                    // down.
                    boolean loadingVideoNotFullScreen = vmShowLoadingVideoProgress & notFullScreen;
                    if(loadingVideoNotFullScreen) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    mboundView11Visibility = loadingVideoNotFullScreen ? (0) : (8);
                }
                // llMiddleControls is GONE in full screen and VISIBLE otherwise.
                llMiddleControlsVisibility = ((dirtyFlags & 0x120080L) != 0 && actVmFullScreenGet) ? (8) : (0);
                if ((dirtyFlags & 0x131080L) != 0) {
                    // The normal-layout TF control panel mboundView12 needs showTFControls to be
                    // true and full screen to be off.
                    boolean tfControlsNotFullScreen = vmShowTFControls & notFullScreen;
                    if(tfControlsNotFullScreen) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                    mboundView12Visibility = tfControlsNotFullScreen ? (0) : (8);
                }
                if ((dirtyFlags & 0x130180L) != 0) {
                    // Worked example: outside full screen with cameraLens 2, the show-all button
                    // is shown. Full screen, or a lens count of 1 or less, hides it.
                    boolean showAllButton = ViewDataBinding.safeUnbox(Boolean.valueOf(notFullScreen & moreThanOneLens));
                    if(showAllButton) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                    ivShowAllVisibility = showAllButton ? (0) : (8);
                }
            }
            if ((dirtyFlags & 0x120080L) != 0) {
                // svFrame and clFrameParentFull are exact opposites. Full screen shows the
                // full-screen frame parent and hides svFrame.
                svFrameVisibility = actVmFullScreenGet ? (8) : (0);
                clFrameParentFullVisibility = actVmFullScreenGet ? (0) : (8);
            }
            if ((dirtyFlags & 0x131080L) != 0) {
                // The full-screen control rows show only when showTFControls and fullScreen are
                // both true.
                boolean tfControlsFullScreen = vmShowTFControls & actVmFullScreenGet;
                if(tfControlsFullScreen) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
                if(tfControlsFullScreen) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                fullControlsVisibility = tfControlsFullScreen ? (0) : (8);
                mboundView30Visibility = tfControlsFullScreen ? (0) : (8);
            }
            if ((dirtyFlags & 0x130181L) != 0) {
                // Worked example: outside full screen, with show-all on and cameraLens 3, the
                // bottom panel is hidden. With cameraLens 2 it stays visible. Full screen always
                // hides it.
                boolean hideBottom = actVmFullScreenGet | showAllAndMoreThanTwoLenses;
                if(hideBottom) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
                clBottomParentVisibility = hideBottom ? (8) : (0);
            }
            if ((dirtyFlags & 0x1300c0L) != 0) {
                // The full-screen spinner shows only while a video is loading in full screen.
                boolean loadingVideoFullScreen = vmShowLoadingVideoProgress & actVmFullScreenGet;
                if(loadingVideoFullScreen) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
                mboundView26Visibility = loadingVideoFullScreen ? (0) : (8);
            }
        }

        // The record time comes from dm, not vm. A null dm or field leaves the text null.
        if ((dirtyFlags & 0x148000L) != 0) {
            ObservableField<String> dmPhoneRecordTime = null;
            if (dm != null) {
                // read dm.phoneRecordTime
                dmPhoneRecordTime = dm.getPhoneRecordTime();
            }
            updateRegistration(15, dmPhoneRecordTime);

            if (dmPhoneRecordTime != null) {
                // read dm.phoneRecordTime.get()
                dmPhoneRecordTimeGet = dmPhoneRecordTime.get();
            }
        }

        // This block reads fragment-owned state: the multiple-options card and the multiple-select
        // mode.
        if ((dirtyFlags & 0x182400L) != 0) {
            if ((dirtyFlags & 0x180400L) != 0) {
                if (frg != null) {
                    // read frg.showMultipleOptions
                    frgShowMultipleOptions = frg.getShowMultipleOptions();
                }
                // Registering slot 10 makes changes to showMultipleOptions trigger a pass. The
                // field itself, possibly null, goes to setViewVisible at the apply step.
                updateRegistration(10, frgShowMultipleOptions);

                if (frgShowMultipleOptions != null) {
                    // read frg.showMultipleOptions.get()
                    frgShowMultipleOptions.get();
                }
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                ObservableField<Boolean> frgShowMultipleSelect = null;
                if (frg != null) {
                    // read frg.showMultipleSelect
                    frgShowMultipleSelect = frg.getShowMultipleSelect();
                }
                updateRegistration(13, frgShowMultipleSelect);

                // A null fragment or field means multiple-select mode is off.
                boolean frgShowMultipleSelectGet = ViewDataBinding.safeUnbox(frgShowMultipleSelect != null ? frgShowMultipleSelect.get() : null);
                if((dirtyFlags & 0x182000L) != 0) {
                    if(frgShowMultipleSelectGet) {
                            dirtyFlags |= 0x11000000L;
                    }
                    else {
                            dirtyFlags |= 0x8800000L;
                    }
                }
                // In multiple-select mode the day picker becomes INVISIBLE (4) rather than GONE,
                // so it keeps its layout space.
                selectDayVisibility = frgShowMultipleSelectGet ? (4) : (0);
                // The label switches between the enter and exit multiple-select strings, resolved
                // through tvSelectItem's resources.
                tvSelectItemText = frgShowMultipleSelectGet ? (tvSelectItem.getResources().getString(R.string.exit_multiple_select_video)) : (tvSelectItem.getResources().getString(R.string.multiple_select_video));
            }
        }

        // Only the full-rebind bit attaches listeners, so this happens once after invalidateAll.
        // Each callback looks up mFrg or mVm at click time, so later variable changes need no
        // reattachment.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.btnPause.setOnClickListener(mCallback219);
            this.btnPlay.setOnClickListener(mCallback218);
            this.clMultipleSelect.setOnClickListener(mCallback239);
            this.clSelectDay.setOnClickListener(mCallback235);
            this.cvVideo2Full.setOnClickListener(mCallback225);
            this.cvVideo3Full.setOnClickListener(mCallback226);
            this.ivNext.setOnClickListener(mCallback237);
            this.ivPreview.setOnClickListener(mCallback236);
            this.ivShowAll.setOnClickListener(mCallback234);
            this.ivShowAllCam.setOnClickListener(mCallback224);
            this.llAudioPlayback.setOnClickListener(mCallback222);
            this.llFullPlayback.setOnClickListener(mCallback223);
            this.llScreenshotPlayback.setOnClickListener(mCallback220);
            this.llVideoPlayback.setOnClickListener(mCallback221);
            this.mboundView28.setOnClickListener(mCallback227);
            this.mboundView29.setOnClickListener(mCallback228);
            this.mboundView30.setOnClickListener(mCallback229);
            this.mboundView32.setOnClickListener(mCallback230);
            this.mboundView33.setOnClickListener(mCallback231);
            this.mboundView34.setOnClickListener(mCallback232);
            this.mboundView36.setOnClickListener(mCallback233);
            this.mboundView43.setOnClickListener(mCallback238);
            this.mboundView50.setOnClickListener(mCallback240);
            this.mboundView51.setOnClickListener(mCallback241);
            this.mboundView6.setOnClickListener(mCallback216);
            this.mboundView9.setOnClickListener(mCallback217);
            // The top bar takes its back handler through a static TopBar setter rather than
            // setOnClickListener. Callback id 1 routes to clickBack.
            TopBar.setOnBackClick(this.topBar, mCallback215);
        }
        if ((dirtyFlags & 0x110008L) != 0) {
            this.btnPause.setVisibility(btnPauseVisibility);
            this.btnPlay.setVisibility(btnPlayVisibility);
            // mboundView28 and mboundView29 mirror btnPlay and btnPause and make the same replay
            // and pause calls (ids 13 and 14 against 4 and 5).
            this.mboundView28.setVisibility(btnPlayVisibility);
            this.mboundView29.setVisibility(btnPauseVisibility);
        }
        if ((dirtyFlags & 0x110010L) != 0) {
            // circularProgressBar and mboundView47 share one visibility value.
            this.circularProgressBar.setVisibility(loadingDataVisibility);
            this.mboundView47.setVisibility(loadingDataVisibility);
        }
        if ((dirtyFlags & 0x130181L) != 0) {
            this.clBottomParent.setVisibility(clBottomParentVisibility);
        }
        if ((dirtyFlags & 0x120080L) != 0) {
            this.clFrameParentFull.setVisibility(clFrameParentFullVisibility);
            this.llMiddleControls.setVisibility(llMiddleControlsVisibility);
            this.svFrame.setVisibility(svFrameVisibility);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            this.clSelectDay.setVisibility(selectDayVisibility);
            // mboundView43, which opens the video-type choice (id 24), is hidden together with the
            // day picker during multiple select.
            this.mboundView43.setVisibility(selectDayVisibility);
            TextViewBindingAdapter.setText(this.tvSelectItem, tvSelectItemText);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            // setViewVisible receives the ObservableField itself, which may be null. How that
            // value maps to a visibility is decided in BindingAdapters.
            BindingAdapters.setViewVisible(this.cvMultipleOption, frgShowMultipleOptions);
        }
        if ((dirtyFlags & 0x110100L) != 0) {
            this.cvVideo2Full.setVisibility(video2Visibility);
            this.cvVideo3Full.setVisibility(video3Visibility);
            // The all-cam toggle shares video2Visibility, so it appears only with more than one
            // lens.
            this.ivShowAllCam.setVisibility(video2Visibility);
        }
        if ((dirtyFlags & 0x110101L) != 0) {
            // Each split-view tile moves together with its swap button (mboundView6 or
            // mboundView9) and its divider, so a hidden tile leaves no divider behind.
            this.flZd2.setVisibility(flZd2Visibility);
            this.flZd3.setVisibility(flZd3Visibility);
            this.mboundView6.setVisibility(flZd2Visibility);
            this.mboundView9.setVisibility(flZd3Visibility);
            this.viewTwoCamDivide.setVisibility(flZd2Visibility);
            this.viewTwoCamDivide2.setVisibility(flZd3Visibility);
        }
        if ((dirtyFlags & 0x110800L) != 0) {
            // ivNext accepts taps when the index is above the first date, and ivPreview when the
            // index is before the last. ivNext calls clickNext (id 23) and ivPreview calls
            // clickPreview (id 22).
            BindingAdapters.setViewClickable(this.ivNext, vmCurrentDateIndexAboveFirst);
            BindingAdapters.setViewClickable(this.ivPreview, vmCurrentDateIndexBeforeLast);
        }
        if ((dirtyFlags & 0x110001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivShowAll, ivShowAllDrawable);
        }
        if ((dirtyFlags & 0x130180L) != 0) {
            // The show-all button's visibility is applied separately from its image, because
            // visibility also depends on full screen and on the lens count.
            this.ivShowAll.setVisibility(ivShowAllVisibility);
        }
        if ((dirtyFlags & 0x114000L) != 0) {
            // The toggle background, the toggle image and the mboundView23 panel all follow
            // showOtherCam.
            ViewBindingAdapter.setBackground(this.ivShowAllCam, ivShowAllCamBackground);
            ImageViewBindingAdapter.setImageDrawable(this.ivShowAllCam, ivShowAllCamImage);
            BindingAdapters.setViewVisible(this.mboundView23, vmShowOtherCam);
        }
        if ((dirtyFlags & 0x110040L) != 0) {
            // The playback action rows stay visible but do not react to taps while a video is
            // loading.
            BindingAdapters.setViewClickable(this.llAudioPlayback, loadingVideoHidden);
            BindingAdapters.setViewClickable(this.llFullPlayback, loadingVideoHidden);
            BindingAdapters.setViewClickable(this.llScreenshotPlayback, loadingVideoHidden);
            BindingAdapters.setViewClickable(this.llVideoPlayback, loadingVideoHidden);
        }
        if ((dirtyFlags & 0x131080L) != 0) {
            // llMiddleControlsFull and mboundView27 share fullControlsVisibility. mboundView30,
            // the full-screen back button (id 15), uses its own value, computed the same way.
            this.llMiddleControlsFull.setVisibility(fullControlsVisibility);
            this.mboundView12.setVisibility(mboundView12Visibility);
            this.mboundView27.setVisibility(fullControlsVisibility);
            this.mboundView30.setVisibility(mboundView30Visibility);
        }
        if ((dirtyFlags & 0x110004L) != 0) {
            this.llRecordTips.setVisibility(recordTipsVisibility);
        }
        if ((dirtyFlags & 0x1300c0L) != 0) {
            this.mboundView11.setVisibility(mboundView11Visibility);
            this.mboundView26.setVisibility(mboundView26Visibility);
        }
        if ((dirtyFlags & 0x110020L) != 0) {
            // The drawables were built during the read phase. Here they are only handed to the
            // views.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView19, mboundView19Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView35, mboundView35Drawable);
        }
        if ((dirtyFlags & 0x110002L) != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentDay, vmCurrentDateObGet);
        }
        if ((dirtyFlags & 0x110200L) != 0) {
            TextViewBindingAdapter.setText(this.tvFiler, vmCurrentFilterTypeObGet);
        }
        if ((dirtyFlags & 0x148000L) != 0) {
            // tvRecordTime is the only view fed from dm.
            TextViewBindingAdapter.setText(this.tvRecordTime, dmPhoneRecordTimeGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the listener received at construction. Each case reads mFrg or mVm at
        // the moment of the tap and does nothing while it is null, so taps before setFrg or setVm
        // are dropped.
        switch(sourceId) {
            // Id 1 is the top bar's back action.
            case 1: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickBack();
                }
                break;
            }
            // Ids 2 and 3 come from mboundView6 and mboundView9 and pass tile index 0 or 1 to
            // swapLive.
            case 2: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.swapLive(0);
                }
                break;
            }
            case 3: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.swapLive(1);
                }
                break;
            }
            // Id 4 comes from btnPlay. Id 13, from mboundView28, makes the same call.
            case 4: {
                SDTimelinePlaybackViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.rePlayVideoFiles();
                }
                break;
            }
            // Id 5 comes from btnPause and is paired with id 14.
            case 5: {
                SDTimelinePlaybackViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.pauseVideoFiles();
                }
                break;
            }
            // Ids 6 to 9 are the normal-layout action rows for screenshot, video, audio and full
            // screen. Ids 16 to 19 repeat the same four calls from the full-screen rows.
            case 6: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickTakePhoto();
                }
                break;
            }
            case 7: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickRecord();
                }
                break;
            }
            case 8: {
                SDTimelinePlaybackViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.clickAudio();
                }
                break;
            }
            case 9: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.fullScreen();
                }
                break;
            }
            // Id 10 comes from the all-cam toggle ivShowAllCam.
            case 10: {
                SDTimelinePlaybackViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.showHideAllCam();
                }
                break;
            }
            // Ids 11 and 12 come from the full-screen side cards cvVideo2Full and cvVideo3Full and
            // pass 1 and 2.
            case 11: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickVideo(1);
                }
                break;
            }
            case 12: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickVideo(2);
                }
                break;
            }
            case 13: {
                SDTimelinePlaybackViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.rePlayVideoFiles();
                }
                break;
            }
            case 14: {
                SDTimelinePlaybackViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.pauseVideoFiles();
                }
                break;
            }
            // Id 15, from the full-screen button mboundView30, also goes to clickBack.
            case 15: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickBack();
                }
                break;
            }
            case 16: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickTakePhoto();
                }
                break;
            }
            case 17: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickRecord();
                }
                break;
            }
            case 18: {
                SDTimelinePlaybackViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.clickAudio();
                }
                break;
            }
            case 19: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.fullScreen();
                }
                break;
            }
            // Id 20 comes from the show-all button ivShowAll.
            case 20: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickPullPushBtn();
                }
                break;
            }
            // Id 21 comes from the day picker clSelectDay.
            case 21: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickSelectDate();
                }
                break;
            }
            // Id 22 comes from ivPreview and id 23 from ivNext.
            case 22: {
                SDTimelinePlaybackViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.clickPreview();
                }
                break;
            }
            case 23: {
                SDTimelinePlaybackViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.clickNext();
                }
                break;
            }
            // Id 24 comes from mboundView43.
            case 24: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickVideoType();
                }
                break;
            }
            // Ids 25 to 27 come from clMultipleSelect, mboundView50 and mboundView51.
            case 25: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickMultipleSelect();
                }
                break;
            }
            case 26: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickMultipleDownload();
                }
                break;
            }
            case 27: {
                SDTimelinePlaybackFragment frg = mFrg;
                // frg != null
                boolean frgNotNull = (frg) != (null);
                if (frgNotNull) {
                    frg.clickMultipleDelete();
                }
                break;
            }
        }
    }
    // dirty flags: bits 0-15 observable fields, bits 16-19 variables, bit 20 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * This second flag word is reset to zero by invalidateAll and executeBindings, and
     * hasPendingBindings reports pending work while it holds any bit.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
