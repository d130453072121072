/*
 * Binds the camera live-view layout to a CameraLiveViewModel, a DeviceRepository and a
 * CameraLiveActivity. Observable fields become view visibility, drawables, colours and text, and
 * clicks and touches go back to the activity or the view model. Setters and field-change handlers
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits, recomputes only the values whose inputs changed, and writes them to the views. The
 * listener objects are created once in the constructor and attached on the first full rebind; each
 * carries a numeric source id that the two dispatch methods switch on, reading mVm or mAct at
 * event time.
 */
package com.elneren.shomecam.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.elneren.remotedevice.DeviceRepository;
import com.elneren.shomecam.R;
import com.elneren.shomecam.feature.live.CameraLiveActivity;
import com.elneren.shomecam.feature.live.CameraLiveViewModel;

/**
 * Implements both callback Listener interfaces so every listener object built in the constructor
 * can hand its event back here with its source id. The cases in the two dispatch switches must
 * stay in step with the ids passed to those listener constructors.
 */
public class ActCameraLiveBindingImpl extends ActCameraLiveBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener, com.elneren.shomecam.generated.callback.OnTouchListener.Listener {

    /**
     * Null: mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the 71-element bindings array for views that have an id but no
     * binding expression, so mapBindings finds them by id rather than by tag. Their slots, 59 to
     * 70, lie above every slot used by a bound view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnPtz_cer, 68);
        sViewsWithIds.put(R.id.cl_lottie, 69);
        sViewsWithIds.put(R.id.lottie_speaking, 70);
        sViewsWithIds.put(R.id.iv_record_tips, 59);
        sViewsWithIds.put(R.id.fl_zd, 60);
        sViewsWithIds.put(R.id.iv_video_2, 61);
        sViewsWithIds.put(R.id.fl_zd_full, 62);
        sViewsWithIds.put(R.id.iv_video_full, 63);
        sViewsWithIds.put(R.id.iv_video_2_full, 64);
        sViewsWithIds.put(R.id.iv_video_3_full, 65);
        sViewsWithIds.put(R.id.iv_ap, 66);
        sViewsWithIds.put(R.id.tv_remind_ap, 67);
    }
    /**
     * Views that carry binding expressions but have no id, so the base class has no field for
     * them. Each number is the view's slot in the bindings array, and the view is found through
     * its binding tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.view.View mboundView25;
    @NonNull
    private final android.view.View mboundView26;
    @NonNull
    private final android.view.View mboundView27;
    @NonNull
    private final android.view.View mboundView28;
    @NonNull
    private final android.view.View mboundView29;
    @NonNull
    private final android.widget.ImageView mboundView30;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView32;
    @NonNull
    private final android.widget.TextView mboundView52;
    @NonNull
    private final android.widget.ImageView mboundView56;
    @NonNull
    private final android.widget.TextView mboundView57;
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView9;
    /**
     * Listener objects built once in the constructor. The number in each field name differs from
     * the source id the object is given, so read the id at its constructor call. One instance
     * serves any later mVm or mAct, because the dispatch methods read those fields only when an
     * event arrives.
     */
    private final android.view.View.OnClickListener mCallback140;
    private final android.view.View.OnClickListener mCallback141;
    private final android.view.View.OnClickListener mCallback118;
    private final android.view.View.OnClickListener mCallback119;
    private final android.view.View.OnClickListener mCallback144;
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnTouchListener mCallback132;
    private final android.view.View.OnClickListener mCallback133;
    private final android.view.View.OnClickListener mCallback121;
    private final android.view.View.OnTouchListener mCallback142;
    private final android.view.View.OnTouchListener mCallback130;
    private final android.view.View.OnTouchListener mCallback131;
    private final android.view.View.OnClickListener mCallback143;
    private final android.view.View.OnTouchListener mCallback124;
    private final android.view.View.OnClickListener mCallback136;
    private final android.view.View.OnClickListener mCallback112;
    private final android.view.View.OnClickListener mCallback137;
    private final android.view.View.OnClickListener mCallback113;
    private final android.view.View.OnTouchListener mCallback125;
    private final android.view.View.OnTouchListener mCallback122;
    private final android.view.View.OnClickListener mCallback134;
    private final android.view.View.OnClickListener mCallback135;
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnTouchListener mCallback123;
    private final android.view.View.OnClickListener mCallback128;
    private final android.view.View.OnClickListener mCallback116;
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnTouchListener mCallback129;
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback138;
    private final android.view.View.OnClickListener mCallback114;
    private final android.view.View.OnClickListener mCallback139;
    private final android.view.View.OnClickListener mCallback115;
    private final android.view.View.OnTouchListener mCallback127;

    /**
     * Sends every click listener's event, by source id, to the activity or the view model. Several
     * ids share an action: 3, 7 and 11 call fullScreen; 8 and 33 call clickAudio; 9 and 31 call
     * clickTakePhoto; 23 and 24 call clickFeedRecordList; 25 and 26 call clickShowFeedPlan. Ids
     * absent from this switch belong to touch listeners. When the target is null the click is
     * dropped without effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Id 1 comes from mCallback111, set as the TopBar back handler. The field is copied to
            // a local first so the null check and the call use one reference even if setAct
            // replaces it in between.
            case 1: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.clickBack();
                }
                break;
            }
            // Id 2 comes from mCallback112, set as the TopBar right-icon handler.
            case 2: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.clickSetting();
                }
                break;
            }
            // Id 3 comes from llFullscreen, which executeBindings shows only outside full screen
            // while middle controls are on.
            case 3: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.fullScreen();
                }
                break;
            }
            // Id 4 comes from ivShowAllCam, which is visible only when the camera lens count is
            // above 1.
            case 4: {
                com.elneren.shomecam.feature.live.CameraLiveViewModel vm = mVm;
                if (vm != null) {
                    vm.showHideAllCam();
                }
                break;
            }
            // Ids 5 and 6 come from cvVideo2Full and cvVideo3Full and pass 1 and 2. These are the
            // same numbers the lens count must exceed for each card to be visible.
            case 5: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.clickVideo(1);
                }
                break;
            }
            case 6: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.clickVideo(2);
                }
                break;
            }
            // Id 7 comes from mboundView16, which is visible only in full screen with middle
            // controls on.
            case 7: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.fullScreen();
                }
                break;
            }
            // Id 8 comes from mboundView18, whose icon mboundView19 gets the full-screen audio
            // drawable. Id 33 runs the same action from llAudio.
            case 8: {
                com.elneren.shomecam.feature.live.CameraLiveViewModel vm = mVm;
                if (vm != null) {
                    vm.clickAudio();
                }
                break;
            }
            // Id 9 comes from mboundView20; id 31, from llScreenshot, calls the same method.
            case 9: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.clickTakePhoto();
                }
                break;
            }
            // Id 10 comes from mboundView21, whose image mboundView22 switches between record
            // drawables according to isTakeVideo.
            case 10: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.clickRecord();
                }
                break;
            }
            // Id 11 comes from mboundView23, the third view wired to fullScreen.
            case 11: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.fullScreen();
                }
                break;
            }
            // Id 16 comes from mboundView29, the only click among mboundView25 to mboundView29.
            // The other four report touches with ids 12 to 15.
            case 16: {
                com.elneren.shomecam.feature.live.CameraLiveViewModel vm = mVm;
                if (vm != null) {
                    vm.clickPtzCenter();
                }
                break;
            }
            // Id 18 comes from mboundView32, whose visibility setViewVisible drives from the
            // isAPMode field.
            case 18: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.clickConfigWifi();
                }
                break;
            }
            // Ids 23 and 24 come from viewFeedRecord and tvFeedRecordTitle, so both views open the
            // same list.
            case 23: {
                com.elneren.shomecam.feature.live.CameraLiveViewModel vm = mVm;
                if (vm != null) {
                    vm.clickFeedRecordList();
                }
                break;
            }
            case 24: {
                com.elneren.shomecam.feature.live.CameraLiveViewModel vm = mVm;
                if (vm != null) {
                    vm.clickFeedRecordList();
                }
                break;
            }
            // Ids 25 and 26 pair viewFeedPlan with tvFeedPlanTitle in the same way.
            case 25: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.clickShowFeedPlan();
                }
                break;
            }
            case 26: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.clickShowFeedPlan();
                }
                break;
            }
            // Id 27 comes from ivManualDecrease. Whether that view is clickable is set from
            // editFeedWeightOb in executeBindings, not checked here.
            case 27: {
                com.elneren.shomecam.feature.live.CameraLiveViewModel vm = mVm;
                if (vm != null) {
                    vm.decreaseFeedSize();
                }
                break;
            }
            // Id 28 comes from ivManualIncrease. Unlike the decrease button, it gets no
            // clickability binding.
            case 28: {
                com.elneren.shomecam.feature.live.CameraLiveViewModel vm = mVm;
                if (vm != null) {
                    vm.increaseFeedSize();
                }
                break;
            }
            // Id 29 comes from tvManual.
            case 29: {
                com.elneren.shomecam.feature.live.CameraLiveViewModel vm = mVm;
                if (vm != null) {
                    vm.setFeeding();
                }
                break;
            }
            // Id 30 comes from llResSize, whose label mboundView52 shows one of two strings
            // depending on whether resSize is 0.
            case 30: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.clickResControl();
                }
                break;
            }
            case 31: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.clickTakePhoto();
                }
                break;
            }
            // Id 33 comes from llAudio, whose icon mboundView56 and label colour on mboundView57
            // follow isAudio.
            case 33: {
                com.elneren.shomecam.feature.live.CameraLiveViewModel vm = mVm;
                if (vm != null) {
                    vm.clickAudio();
                }
                break;
            }
            // Id 34 comes from llMore.
            case 34: {
                com.elneren.shomecam.feature.live.CameraLiveActivity act = mAct;
                if (act != null) {
                    act.clickMore();
                }
                break;
            }
        }
    }
    /**
     * Sends touch listeners' events, by source id, to the view model and returns its result as the
     * listener's consumed flag. Two sets of views drive the same four direction methods: ids 12 to
     * 15 (mboundView25 to mboundView28) and ids 19 to 22 (btnPtzUp, btnPtzDown, btnPtzLeft,
     * btnPtzRight). Ids 17 (mboundView30) and 32 (llTalk) both call pressTalk. With no view model,
     * or for an unlisted id, it returns false, leaving the event unconsumed for the view's own
     * handling.
     */
    @Override
    public final boolean _internalCallbackOnTouch(int sourceId , android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
        // localize variables for thread safety
        com.elneren.shomecam.feature.live.CameraLiveViewModel vm = mVm;
        switch(sourceId) {
            case 12: {
                if (vm != null) {
                    // The MotionEvent is passed on whole, so the view model receives each action
                    // of the press and not only a completed tap.
                    return vm.pressPtzUp(callbackArg_1);
                }
                return false;
            }
            case 13: {
                if (vm != null) {
                    return vm.pressPtzDown(callbackArg_1);
                }
                return false;
            }
            case 14: {
                if (vm != null) {
                    return vm.pressPtzLeft(callbackArg_1);
                }
                return false;
            }
            case 15: {
                if (vm != null) {
                    return vm.pressPtzRight(callbackArg_1);
                }
                return false;
            }
            case 17: {
                if (vm != null) {
                    return vm.pressTalk(callbackArg_1);
                }
                return false;
            }
            case 19: {
                if (vm != null) {
                    return vm.pressPtzUp(callbackArg_1);
                }
                return false;
            }
            case 20: {
                if (vm != null) {
                    return vm.pressPtzDown(callbackArg_1);
                }
                return false;
            }
            case 21: {
                if (vm != null) {
                    return vm.pressPtzLeft(callbackArg_1);
                }
                return false;
            }
            case 22: {
                if (vm != null) {
                    return vm.pressPtzRight(callbackArg_1);
                }
                return false;
            }
            case 32: {
                if (vm != null) {
                    return vm.pressTalk(callbackArg_1);
                }
                return false;
            }
        }
        // Only touch-listener ids are given to this method by the constructor, so this return is
        // reached only with a null-free switch miss.
        return false;
    }

    /**
     * mapBindings walks the inflated root and fills a 71-slot array. Tagged bound views go to
     * their tag numbers, and the views listed in sViewsWithIds go to their mapped slots. The
     * private constructor then casts each slot to its view type.
     */
    public ActCameraLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * The 19 passed to the base class is the number of observable local fields, one per
     * onFieldChange case, 0 to 18. The view arguments must follow the order of the base
     * constructor's parameters.
     */
    private ActCameraLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (android.view.View) bindings[68]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.elneren.view.ZoomDragFrameLayout) bindings[60]
            , (com.elneren.view.ZoomDragFrameLayout) bindings[7]
            , (com.elneren.view.ZoomDragFrameLayout) bindings[62]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (com.airbnb.lottie.LottieAnimationView) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[67]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tag each bound view carried in the layout once mapBindings has used
        // it, leaving the view's tag free.
        this.btnPtzDown.setTag(null);
        this.btnPtzLeft.setTag(null);
        this.btnPtzRight.setTag(null);
        this.btnPtzUp.setTag(null);
        this.clBottomControls.setTag(null);
        this.clBottomParent.setTag(null);
        this.clFrameParentFull.setTag(null);
        this.clZdflParent.setTag(null);
        this.cvMiddleFeed.setTag(null);
        this.cvVideo2Full.setTag(null);
        this.cvVideo3Full.setTag(null);
        this.flBg.setTag(null);
        this.flBgFull.setTag(null);
        this.flZd2.setTag(null);
        this.ivManualDecrease.setTag(null);
        this.ivManualIncrease.setTag(null);
        this.ivShowAllCam.setTag(null);
        this.ivVideo.setTag(null);
        this.llAudio.setTag(null);
        this.llFullscreen.setTag(null);
        this.llMiddleControlsFull.setTag(null);
        this.llMore.setTag(null);
        this.llRecordTips.setTag(null);
        this.llResSize.setTag(null);
        this.llScreenshot.setTag(null);
        this.llTalk.setTag(null);
        // Views without ids are held only in this class, so each final field is cast from its slot
        // here before its tag is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.view.View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView56 = (android.widget.ImageView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView9 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[9];
        this.mboundView9.setTag(null);
        this.rvFeatures.setTag(null);
        this.topBar.setTag(null);
        this.tvCurrentWeight.setTag(null);
        this.tvFeedPlanTitle.setTag(null);
        this.tvFeedPlanValue.setTag(null);
        this.tvFeedRecordTitle.setTag(null);
        this.tvFeedRecordValue.setTag(null);
        this.tvManual.setTag(null);
        this.tvRecordTime.setTag(null);
        this.viewFeedPlan.setTag(null);
        this.viewFeedRecord.setTag(null);
        this.viewTwoCamDivide.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the root.
        setRootTag(root);
        // Each listener gets the source id the dispatch switches use. Ids 12 to 15, 17, 19 to 22
        // and 32 are touch listeners; the rest are clicks. A new listener needs an id here, a case
        // in the matching switch, and an attach call in the full-rebind block of executeBindings.
        mCallback140 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 30);
        mCallback141 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 31);
        mCallback118 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 8);
        mCallback119 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 9);
        mCallback144 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 34);
        mCallback120 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 10);
        mCallback132 = new com.elneren.shomecam.generated.callback.OnTouchListener(this, 22);
        mCallback133 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 23);
        mCallback121 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 11);
        mCallback142 = new com.elneren.shomecam.generated.callback.OnTouchListener(this, 32);
        mCallback130 = new com.elneren.shomecam.generated.callback.OnTouchListener(this, 20);
        mCallback131 = new com.elneren.shomecam.generated.callback.OnTouchListener(this, 21);
        mCallback143 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 33);
        mCallback124 = new com.elneren.shomecam.generated.callback.OnTouchListener(this, 14);
        mCallback136 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 26);
        mCallback112 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback137 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 27);
        mCallback113 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        mCallback125 = new com.elneren.shomecam.generated.callback.OnTouchListener(this, 15);
        mCallback122 = new com.elneren.shomecam.generated.callback.OnTouchListener(this, 12);
        mCallback134 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 24);
        mCallback135 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 25);
        mCallback111 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback123 = new com.elneren.shomecam.generated.callback.OnTouchListener(this, 13);
        mCallback128 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 18);
        mCallback116 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 6);
        mCallback117 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 7);
        mCallback129 = new com.elneren.shomecam.generated.callback.OnTouchListener(this, 19);
        mCallback126 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 16);
        mCallback138 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 28);
        mCallback114 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        mCallback139 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 29);
        mCallback115 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 5);
        mCallback127 = new com.elneren.shomecam.generated.callback.OnTouchListener(this, 17);
        // Schedules the first executeBindings, which computes every value and attaches all
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing into them. Bit 22 alone is enough because every mask
     * tested in executeBindings includes 0x400000, so every read block and apply block runs.
     * mDirtyFlags_1 is zeroed alongside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * True while any bit in either word is set, that is, between a setter or field change and the
     * next executeBindings, which zeroes both words.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Routes a variable by id to its typed setter: 8 to setVm, 5 to setDm and 1 to setAct, the
     * same ids those setters pass to notifyPropertyChanged. An object of the wrong type for a
     * known id throws ClassCastException at the cast. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (8 == variableId) {
                setVm((com.elneren.shomecam.feature.live.CameraLiveViewModel) variable);
            }
            else if (5 == variableId) {
                setDm((com.elneren.remotedevice.DeviceRepository) variable);
            }
            else if (1 == variableId) {
                setAct((com.elneren.shomecam.feature.live.CameraLiveActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the model and sets bit 19 (0x80000). Every mask in the view-model block includes this
     * bit, so the next pass re-reads all eighteen view-model fields and, through
     * updateRegistration, moves the listeners from the old model's fields to the new one's. Null
     * is allowed: registrations are dropped, booleans read as false, integers as 0 and strings as
     * null. With a null model, full screen reads false, so the normal-mode views end VISIBLE and
     * both loading indicators GONE.
     */
    @Override
    public void setVm(@Nullable com.elneren.shomecam.feature.live.CameraLiveViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Lets observers of this binding see that the vm variable changed, before the rebind runs.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Sets bit 20 (0x100000), which only the phoneRecordTime block (mask 0x540000) tests, so
     * replacing the repository refreshes tvRecordTime alone.
     */
    @Override
    public void setDm(@Nullable com.elneren.remotedevice.DeviceRepository Dm) {
        this.mDm = Dm;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets bit 21 (0x200000), which no mask in executeBindings tests. The activity is read only
     * when a click arrives, so the rebind requested here changes no view.
     */
    @Override
    public void setAct(@Nullable com.elneren.shomecam.feature.live.CameraLiveActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called with the local id a field was registered under by updateRegistration in
     * executeBindings. Ids 0 to 17 are view-model fields and 18 is the repository's
     * phoneRecordTime. Each handler sets bit 1 << id, for example id 12 sets 0x1000 and id 18 sets
     * 0x40000, so a field's id and its bit must stay equal. A true result asks the base class to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFeedRecordLastTextOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShowMiddleControls((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsAPMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmShowAllView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmResSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmEditFeedWeightOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmShowSpeak((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmCoverImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmIsTakeVideo((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmFullScreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmIsAudio((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmShowLoadingVideoProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmCameraLens((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeVmTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmCanUsePtz((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeVmShowFeed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeVmFeedNextPlanTextOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeVmShowOtherCam((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeDmPhoneRecordTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 18 marks nothing and schedules no rebind.
        return false;
    }
    /**
     * ObservableField reports a value change with property id 0, so only that id marks the field
     * dirty; any other id is ignored and returns false. Every handler below follows this pattern
     * with its own bit.
     */
    private boolean onChangeVmFeedRecordLastTextOb(androidx.databinding.ObservableField<java.lang.String> VmFeedRecordLastTextOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowMiddleControls(androidx.databinding.ObservableField<java.lang.Boolean> VmShowMiddleControls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAPMode(androidx.databinding.ObservableField<java.lang.Boolean> VmIsAPMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowAllView(androidx.databinding.ObservableField<java.lang.Boolean> VmShowAllView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResSize(androidx.databinding.ObservableField<java.lang.Integer> VmResSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditFeedWeightOb(androidx.databinding.ObservableField<java.lang.String> VmEditFeedWeightOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSpeak(androidx.databinding.ObservableField<java.lang.Boolean> VmShowSpeak, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCoverImageUrl(androidx.databinding.ObservableField<java.lang.String> VmCoverImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsTakeVideo(androidx.databinding.ObservableField<java.lang.Boolean> VmIsTakeVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) feeds more derived values than any other field: middle controls, talk icon,
     * bottom controls, loading indicators, flBgFull, and the normal and full-screen frames.
     */
    private boolean onChangeVmFullScreen(androidx.databinding.ObservableField<java.lang.Boolean> VmFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAudio(androidx.databinding.ObservableField<java.lang.Boolean> VmIsAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowLoadingVideoProgress(androidx.databinding.ObservableField<java.lang.Boolean> VmShowLoadingVideoProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) makes the next pass recompute the cam2, cam3 and two-camera visibilities.
     */
    private boolean onChangeVmCameraLens(androidx.databinding.ObservableField<java.lang.Integer> VmCameraLens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleText(androidx.databinding.ObservableField<java.lang.String> VmTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanUsePtz(androidx.databinding.ObservableField<java.lang.Boolean> VmCanUsePtz, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowFeed(androidx.databinding.ObservableField<java.lang.Boolean> VmShowFeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFeedNextPlanTextOb(androidx.databinding.ObservableField<java.lang.String> VmFeedNextPlanTextOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOtherCam(androidx.databinding.ObservableField<java.lang.Boolean> VmShowOtherCam, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) belongs to the repository field. It is tested outside the view-model block,
     * so it refreshes tvRecordTime even when the model is null.
     */
    private boolean onChangeDmPhoneRecordTime(androidx.databinding.ObservableField<java.lang.String> DmPhoneRecordTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes only what changed. A snapshot of the flags selects read blocks by mask, and each
     * block fetches and re-registers its fields and derives values. A second run of mask tests
     * then writes those values to views. Each read block's mask covers every apply mask that uses
     * its value. A new apply step with a wider mask would write a local's default instead of a
     * computed value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a field change arriving during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Each variable is read once, so the whole pass works on one model, one repository and one
        // activity.
        CameraLiveViewModel vm = mVm;
        DeviceRepository dm = mDm;
        CameraLiveActivity act = mAct;
        String dmPhoneRecordTimeGet = null;
        ObservableField<String> vmTitleText = null;
        ObservableField<Boolean> vmIsAPMode = null;
        ObservableField<Boolean> vmShowSpeak = null;
        ObservableField<Boolean> vmShowFeed = null;
        ObservableField<Boolean> vmShowOtherCam = null;
        ObservableField<String> vmCoverImageUrl = null;
        String vmFeedRecordLastTextObGet = null;
        String vmEditFeedWeightObGet = null;
        String vmFeedNextPlanTextObGet = null;
        String resSizeText = null;
        Drawable showAllCamBackground = null;
        Drawable showAllCamArrow = null;
        Drawable recordButtonDrawable = null;
        Drawable audioButtonDrawable = null;
        Drawable audioButtonFullDrawable = null;
        int audioTextColor = 0;
        boolean feedWeightNotEdit = false;
        int cam3Visibility = 0;
        int cam2Visibility = 0;
        int twoCamVisibility = 0;
        int flBgVisibility = 0;
        int flBgFullVisibility = 0;
        int middleControlsFullVisibility = 0;
        int bottomControlsVisibility = 0;
        int fullscreenButtonVisibility = 0;
        int frameFullVisibility = 0;
        int normalVisibility = 0;
        int middleFullIconVisibility = 0;
        int talkIconVisibility = 0;
        int recordTipsVisibility = 0;
        int loadingFullVisibility = 0;
        int loadingVisibility = 0;

        // Mask 0x4bffff is bits 0 to 17, 19 and 22: any view-model field, a new model, or a full
        // rebind.
        if ((dirtyFlags & 0x4bffffL) != 0) {
            // Inputs shared by several sub-blocks below default to false. Each is filled by a
            // block whose mask covers all its later uses, which is why showMiddleControls is also
            // re-read when speak, full screen or PTZ change.
            boolean vmShowMiddleControlsGet = false;
            boolean vmShowSpeakGet = false;
            boolean vmFullScreenGet = false;
            boolean notFullScreen = false;
            boolean vmCanUsePtzGet = false;

            if ((dirtyFlags & 0x480001L) != 0) {
                ObservableField<String> vmFeedRecordLastTextOb = null;
                if (vm != null) {
                    vmFeedRecordLastTextOb = vm.getFeedRecordLastTextOb();
                }
                // Binds local id 0 to whatever field the current model returns and detaches the
                // previous one; passing null only removes the registration.
                updateRegistration(0, vmFeedRecordLastTextOb);
                if (vmFeedRecordLastTextOb != null) {
                    vmFeedRecordLastTextObGet = vmFeedRecordLastTextOb.get();
                }
            }
            // The mask adds bits 6, 9 and 14 to bit 1 because the talk icon, full-screen and PTZ
            // visibilities all combine this flag.
            if ((dirtyFlags & 0x484242L) != 0) {
                ObservableField<Boolean> vmShowMiddleControls = null;
                if (vm != null) {
                    vmShowMiddleControls = vm.getShowMiddleControls();
                }
                updateRegistration(1, vmShowMiddleControls);
                vmShowMiddleControlsGet = ViewDataBinding.safeUnbox(vmShowMiddleControls != null ? vmShowMiddleControls.get() : null);
            }
            if ((dirtyFlags & 0x480004L) != 0) {
                if (vm != null) {
                    vmIsAPMode = vm.isAPMode();
                }
                // The registration keeps the field observed; setViewVisible later receives the
                // ObservableField itself rather than its value.
                updateRegistration(2, vmIsAPMode);
                if (vmIsAPMode != null) {
                    vmIsAPMode.get();
                }
            }
            // Lens count and showAllView together drive the camera views. Three lenses with
            // showAllView true makes cam3, cam2 and flZd2 VISIBLE. Two lenses with showAllView
            // false makes cam3 GONE, cam2 VISIBLE and flZd2 GONE. One lens, or a null field
            // unboxed as 0, hides all three.
            if ((dirtyFlags & 0x481008L) != 0) {
                ObservableField<Boolean> vmShowAllView = null;
                ObservableField<Integer> vmCameraLens = null;
                if (vm != null) {
                    vmShowAllView = vm.getShowAllView();
                    vmCameraLens = vm.getCameraLens();
                }
                updateRegistration(3, vmShowAllView);
                updateRegistration(12, vmCameraLens);
                boolean vmShowAllViewGet = ViewDataBinding.safeUnbox(vmShowAllView != null ? vmShowAllView.get() : null);
                int vmCameraLensGet = ViewDataBinding.safeUnbox(vmCameraLens != null ? vmCameraLens.get() : null);
                if ((dirtyFlags & 0x481000L) != 0) {
                    boolean threeCams = vmCameraLensGet > 2;
                    dirtyFlags |= threeCams ? 0x1000000000000000L : 0x800000000000000L;
                    cam3Visibility = threeCams ? View.VISIBLE : View.GONE;
                }
                boolean twoCams = vmCameraLensGet > 1;
                if ((dirtyFlags & 0x481000L) != 0) {
                    dirtyFlags |= twoCams ? 0x1000000000000L : 0x800000000000L;
                }
                // If only showAllView changed, this yields VISIBLE without consulting the lens
                // count, but the cam2 apply step (mask 0x481000) then does not run, so the value
                // is never written.
                cam2Visibility = ((dirtyFlags & 0x481000L) != 0 && !twoCams) ? View.GONE : View.VISIBLE;
                // The second camera frame and its divider need both more than one lens and
                // showAllView on.
                boolean showSecondCam = twoCams & vmShowAllViewGet;
                if ((dirtyFlags & 0x481008L) != 0) {
                    dirtyFlags |= showSecondCam ? 0x100000000L : 0x80000000L;
                }
                twoCamVisibility = showSecondCam ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x480010L) != 0) {
                ObservableField<Integer> vmResSize = null;
                if (vm != null) {
                    vmResSize = vm.getResSize();
                }
                updateRegistration(4, vmResSize);
                // A null field unboxes to 0, so an unset resSize shows the first string and any
                // non-zero value shows the second. The strings come from the resources of
                // mboundView52, the label that receives them.
                boolean resSizeIsZero = ViewDataBinding.safeUnbox(vmResSize != null ? vmResSize.get() : null) == 0;
                dirtyFlags |= resSizeIsZero ? 0x10000000000L : 0x8000000000L;
                resSizeText = resSizeIsZero ? mboundView52.getResources().getString(R.string.size_chao_qing) : mboundView52.getResources().getString(R.string.size_gao_qing);
            }
            if ((dirtyFlags & 0x480020L) != 0) {
                ObservableField<String> vmEditFeedWeightOb = null;
                if (vm != null) {
                    vmEditFeedWeightOb = vm.getEditFeedWeightOb();
                }
                updateRegistration(5, vmEditFeedWeightOb);
                if (vmEditFeedWeightOb != null) {
                    vmEditFeedWeightObGet = vmEditFeedWeightOb.get();
                }
                // Compares as text: "1" gives false, "2" gives true, and a null field gives true.
                // The result later sets whether ivManualDecrease is clickable.
                feedWeightNotEdit = !"1".equals(vmEditFeedWeightObGet);
            }
            // Also read when middle controls or full screen change, because the talk icon needs
            // all three flags.
            if ((dirtyFlags & 0x480242L) != 0) {
                if (vm != null) {
                    vmShowSpeak = vm.getShowSpeak();
                }
                updateRegistration(6, vmShowSpeak);
                vmShowSpeakGet = ViewDataBinding.safeUnbox(vmShowSpeak != null ? vmShowSpeak.get() : null);
            }
            if ((dirtyFlags & 0x480080L) != 0) {
                if (vm != null) {
                    vmCoverImageUrl = vm.getCoverImageUrl();
                }
                updateRegistration(7, vmCoverImageUrl);
                if (vmCoverImageUrl != null) {
                    vmCoverImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x480100L) != 0) {
                ObservableField<Boolean> vmIsTakeVideo = null;
                if (vm != null) {
                    vmIsTakeVideo = vm.isTakeVideo();
                }
                // Both outputs follow isTakeVideo. True shows llRecordTips and uses
                // live_record_btn_open; false hides it and uses live_record_btn_close_full.
                updateRegistration(8, vmIsTakeVideo);
                boolean vmIsTakeVideoGet = ViewDataBinding.safeUnbox(vmIsTakeVideo != null ? vmIsTakeVideo.get() : null);
                dirtyFlags |= vmIsTakeVideoGet ? 0x400000000000L : 0x8000200000000000L;
                recordTipsVisibility = vmIsTakeVideoGet ? View.VISIBLE : View.GONE;
                recordButtonDrawable = AppCompatResources.getDrawable(mboundView22.getContext(), vmIsTakeVideoGet ? R.drawable.live_record_btn_open : R.drawable.live_record_btn_close_full);
            }
            // Full screen feeds nearly every derived visibility, so it is re-read when middle
            // controls, speak, loading or PTZ change as well.
            if ((dirtyFlags & 0x484a42L) != 0) {
                ObservableField<Boolean> vmFullScreen = null;
                if (vm != null) {
                    vmFullScreen = vm.getFullScreen();
                }
                updateRegistration(9, vmFullScreen);
                vmFullScreenGet = ViewDataBinding.safeUnbox(vmFullScreen != null ? vmFullScreen.get() : null);
                if ((dirtyFlags & 0x480200L) != 0) {
                    dirtyFlags |= vmFullScreenGet ? 0x40000000000000L : 0x20000000000000L;
                }
                if ((dirtyFlags & 0x480242L) != 0) {
                    // Middle controls in full screen; the talk icon additionally needs showSpeak.
                    // With middle on, full screen on and speak off, llMiddleControlsFull is
                    // VISIBLE and mboundView30 GONE.
                    boolean middleControlsFull = vmShowMiddleControlsGet & vmFullScreenGet;
                    if ((dirtyFlags & 0x480202L) != 0) {
                        dirtyFlags |= middleControlsFull ? 0x1000000L : 0x800000L;
                    }
                    // GONE only when bit 1 or bit 9 is dirty and the condition is false. Otherwise
                    // VISIBLE, and the apply step, under the same mask, does not run in that case.
                    middleControlsFullVisibility = ((dirtyFlags & 0x480202L) != 0 && !middleControlsFull) ? View.GONE : View.VISIBLE;
                    boolean speakFull = vmShowSpeakGet & middleControlsFull;
                    if ((dirtyFlags & 0x480242L) != 0) {
                        dirtyFlags |= speakFull ? 0x4000000000L : 0x2000000000L;
                    }
                    talkIconVisibility = speakFull ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x480a02L) != 0) {
                    // Computed here because the loading block below needs it. The enclosing mask
                    // includes bit 11, so a change to loading alone still produces it.
                    notFullScreen = !vmFullScreenGet;
                    if ((dirtyFlags & 0x480200L) != 0) {
                        dirtyFlags |= notFullScreen ? 0x40000000L : 0x20000000L;
                    }
                    // Bottom controls are hidden in full screen and shown otherwise.
                    bottomControlsVisibility = ((dirtyFlags & 0x480200L) != 0 && vmFullScreenGet) ? View.GONE : View.VISIBLE;
                    if ((dirtyFlags & 0x480202L) != 0) {
                        // The fullscreen button shows only outside full screen with middle
                        // controls on. mboundView16, which also calls fullScreen, shows in full
                        // screen under the same middle-controls flag.
                        boolean middleControlsNormal = notFullScreen & vmShowMiddleControlsGet;
                        dirtyFlags |= middleControlsNormal ? 0x100000000000L : 0x80000000000L;
                        fullscreenButtonVisibility = middleControlsNormal ? View.VISIBLE : View.GONE;
                    }
                }
                if ((dirtyFlags & 0x480200L) != 0) {
                    // clBottomParent, clZdflParent and rvFeatures share normalVisibility, and
                    // clFrameParentFull gets the inverse, so exactly one of the two groups is
                    // visible.
                    normalVisibility = vmFullScreenGet ? View.GONE : View.VISIBLE;
                    frameFullVisibility = vmFullScreenGet ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x480202L) != 0) {
                    boolean middleFullIcon = vmFullScreenGet & vmShowMiddleControlsGet;
                    dirtyFlags |= middleFullIcon ? 0x100000000000000L : 0x80000000000000L;
                    middleFullIconVisibility = middleFullIcon ? View.VISIBLE : View.GONE;
                }
            }
            // isAudio sets three things in one pass: the full-screen icon on mboundView19, the
            // normal icon on mboundView56, and the label colour on mboundView57, color_main when
            // on and live_btn_unselect_color when off.
            if ((dirtyFlags & 0x480400L) != 0) {
                ObservableField<Boolean> vmIsAudio = null;
                if (vm != null) {
                    vmIsAudio = vm.isAudio();
                }
                updateRegistration(10, vmIsAudio);
                boolean vmIsAudioGet = ViewDataBinding.safeUnbox(vmIsAudio != null ? vmIsAudio.get() : null);
                dirtyFlags |= vmIsAudioGet ? 0x10040000000000L : 0x8020000000000L;
                audioTextColor = vmIsAudioGet ? getColorFromResource(mboundView57, R.color.color_main) : getColorFromResource(mboundView57, R.color.live_btn_unselect_color);
                audioButtonFullDrawable = AppCompatResources.getDrawable(mboundView19.getContext(), vmIsAudioGet ? R.drawable.live_audio_btn_open_full : R.drawable.live_audio_btn_close_full);
                audioButtonDrawable = AppCompatResources.getDrawable(mboundView56.getContext(), vmIsAudioGet ? R.drawable.live_audio_btn_open : R.drawable.live_audio_btn_close);
            }
            if ((dirtyFlags & 0x480a00L) != 0) {
                ObservableField<Boolean> vmShowLoadingVideoProgress = null;
                if (vm != null) {
                    vmShowLoadingVideoProgress = vm.getShowLoadingVideoProgress();
                }
                updateRegistration(11, vmShowLoadingVideoProgress);
                boolean vmShowLoadingVideoProgressGet = ViewDataBinding.safeUnbox(vmShowLoadingVideoProgress != null ? vmShowLoadingVideoProgress.get() : null);
                // The loading indicator appears on mboundView9 outside full screen and on
                // mboundView15 inside it. With loading false, both are GONE.
                boolean loadingNormal = vmShowLoadingVideoProgressGet & notFullScreen;
                boolean loadingFull = vmShowLoadingVideoProgressGet & vmFullScreenGet;
                dirtyFlags |= loadingNormal ? 0x1000000000L : 0x800000000L;
                if ((dirtyFlags & 0x480a00L) != 0) {
                    dirtyFlags |= loadingFull ? 0x10000000L : 0x8000000L;
                }
                loadingVisibility = loadingNormal ? View.VISIBLE : View.GONE;
                loadingFullVisibility = loadingFull ? View.VISIBLE : View.GONE;
            }
            // TopBar.setTopBarTitle receives the field itself, so the text is resolved there.
            if ((dirtyFlags & 0x482000L) != 0) {
                if (vm != null) {
                    vmTitleText = vm.getTitleText();
                }
                updateRegistration(13, vmTitleText);
                if (vmTitleText != null) {
                    vmTitleText.get();
                }
            }
            // canUsePtz is also read when showFeed changes, because flBg combines the two.
            if ((dirtyFlags & 0x48c202L) != 0) {
                ObservableField<Boolean> vmCanUsePtz = null;
                if (vm != null) {
                    vmCanUsePtz = vm.getCanUsePtz();
                }
                updateRegistration(14, vmCanUsePtz);
                vmCanUsePtzGet = ViewDataBinding.safeUnbox(vmCanUsePtz != null ? vmCanUsePtz.get() : null);
                if ((dirtyFlags & 0x484202L) != 0) {
                    // flBgFull needs full screen, middle controls and canUsePtz all true; if any
                    // one is false it is GONE.
                    boolean ptzFull = vmFullScreenGet & (vmShowMiddleControlsGet & vmCanUsePtzGet);
                    dirtyFlags |= ptzFull ? 0x400000000000000L : 0x200000000000000L;
                    flBgFullVisibility = ptzFull ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x48c000L) != 0) {
                if (vm != null) {
                    vmShowFeed = vm.getShowFeed();
                }
                updateRegistration(15, vmShowFeed);
                // flBg shows when PTZ is allowed and the feed view is off; otherwise it is
                // INVISIBLE, which hides it but keeps its layout space. canUsePtz true with a null
                // showFeed (read as false) gives VISIBLE; showFeed true gives INVISIBLE.
                boolean ptzWithoutFeed = vmCanUsePtzGet & !ViewDataBinding.safeUnbox(vmShowFeed != null ? vmShowFeed.get() : null);
                dirtyFlags |= ptzWithoutFeed ? 0x400000000L : 0x200000000L;
                flBgVisibility = ptzWithoutFeed ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x490000L) != 0) {
                ObservableField<String> vmFeedNextPlanTextOb = null;
                if (vm != null) {
                    vmFeedNextPlanTextOb = vm.getFeedNextPlanTextOb();
                }
                updateRegistration(16, vmFeedNextPlanTextOb);
                if (vmFeedNextPlanTextOb != null) {
                    vmFeedNextPlanTextObGet = vmFeedNextPlanTextOb.get();
                }
            }
            if ((dirtyFlags & 0x4a0000L) != 0) {
                if (vm != null) {
                    vmShowOtherCam = vm.getShowOtherCam();
                }
                updateRegistration(17, vmShowOtherCam);
                boolean vmShowOtherCamGet = ViewDataBinding.safeUnbox(vmShowOtherCam != null ? vmShowOtherCam.get() : null);
                dirtyFlags |= vmShowOtherCamGet ? 0x4004000000000000L : 0x2002000000000000L;
                // Both branches resolve to bg_show_all_cam_top, so only the arrow follows the
                // flag: left when other cameras are shown, right otherwise.
                showAllCamBackground = vmShowOtherCamGet ? AppCompatResources.getDrawable(ivShowAllCam.getContext(), R.drawable.bg_show_all_cam_top) : AppCompatResources.getDrawable(ivShowAllCam.getContext(), R.drawable.bg_show_all_cam_top);
                showAllCamArrow = AppCompatResources.getDrawable(ivShowAllCam.getContext(), vmShowOtherCamGet ? R.drawable.black_left_arrow_no_line : R.drawable.black_right_arrow_no_line);
            }
        }
        // Mask 0x540000 is bits 18, 20 and 22: the repository field, a new repository, or a full
        // rebind. It sits outside the view-model block, so it runs with a null model.
        if ((dirtyFlags & 0x540000L) != 0) {
            ObservableField<String> dmPhoneRecordTime = null;
            if (dm != null) {
                dmPhoneRecordTime = dm.getPhoneRecordTime();
            }
            updateRegistration(18, dmPhoneRecordTime);
            if (dmPhoneRecordTime != null) {
                dmPhoneRecordTimeGet = dmPhoneRecordTime.get();
            }
        }

        // Listeners are attached only on a full rebind. That is enough because they are final
        // objects that look up mAct and mVm when an event arrives, so setVm and setAct never need
        // to reattach them.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.btnPtzDown.setOnTouchListener(mCallback130);
            this.btnPtzLeft.setOnTouchListener(mCallback131);
            this.btnPtzRight.setOnTouchListener(mCallback132);
            this.btnPtzUp.setOnTouchListener(mCallback129);
            this.cvVideo2Full.setOnClickListener(mCallback115);
            this.cvVideo3Full.setOnClickListener(mCallback116);
            this.ivManualDecrease.setOnClickListener(mCallback137);
            this.ivManualIncrease.setOnClickListener(mCallback138);
            this.ivShowAllCam.setOnClickListener(mCallback114);
            this.llAudio.setOnClickListener(mCallback143);
            this.llFullscreen.setOnClickListener(mCallback113);
            this.llMore.setOnClickListener(mCallback144);
            this.llResSize.setOnClickListener(mCallback140);
            this.llScreenshot.setOnClickListener(mCallback141);
            this.llTalk.setOnTouchListener(mCallback142);
            this.mboundView16.setOnClickListener(mCallback117);
            this.mboundView18.setOnClickListener(mCallback118);
            this.mboundView20.setOnClickListener(mCallback119);
            this.mboundView21.setOnClickListener(mCallback120);
            this.mboundView23.setOnClickListener(mCallback121);
            this.mboundView25.setOnTouchListener(mCallback122);
            this.mboundView26.setOnTouchListener(mCallback123);
            this.mboundView27.setOnTouchListener(mCallback124);
            this.mboundView28.setOnTouchListener(mCallback125);
            this.mboundView29.setOnClickListener(mCallback126);
            this.mboundView30.setOnTouchListener(mCallback127);
            this.mboundView32.setOnClickListener(mCallback128);
            // TopBar's back and right-icon actions are set through its static helpers and take ids
            // 1 and 2.
            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback111);
            com.elneren.view.TopBar.setOnRightIconClick(this.topBar, mCallback112);
            this.tvFeedPlanTitle.setOnClickListener(mCallback136);
            this.tvFeedRecordTitle.setOnClickListener(mCallback134);
            this.tvManual.setOnClickListener(mCallback139);
            this.viewFeedPlan.setOnClickListener(mCallback135);
            this.viewFeedRecord.setOnClickListener(mCallback133);
        }
        // Applies the full-screen split computed under the same mask.
        if ((dirtyFlags & 0x480200L) != 0) {
            this.clBottomControls.setVisibility(bottomControlsVisibility);
            this.clBottomParent.setVisibility(normalVisibility);
            this.clFrameParentFull.setVisibility(frameFullVisibility);
            this.clZdflParent.setVisibility(normalVisibility);
            this.rvFeatures.setVisibility(normalVisibility);
        }
        // setViewVisible gets the ObservableField rather than its value; with a null model it
        // receives null.
        if ((dirtyFlags & 0x488000L) != 0) {
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.cvMiddleFeed, vmShowFeed);
        }
        // ivShowAllCam shares cam2Visibility, so the show-all toggle appears only when a second
        // lens exists.
        if ((dirtyFlags & 0x481000L) != 0) {
            this.cvVideo2Full.setVisibility(cam2Visibility);
            this.cvVideo3Full.setVisibility(cam3Visibility);
            this.ivShowAllCam.setVisibility(cam2Visibility);
        }
        if ((dirtyFlags & 0x48c000L) != 0) {
            this.flBg.setVisibility(flBgVisibility);
        }
        if ((dirtyFlags & 0x484202L) != 0) {
            this.flBgFull.setVisibility(flBgFullVisibility);
        }
        // flZd2 and its divider always appear and disappear together.
        if ((dirtyFlags & 0x481008L) != 0) {
            this.flZd2.setVisibility(twoCamVisibility);
            this.viewTwoCamDivide.setVisibility(twoCamVisibility);
        }
        if ((dirtyFlags & 0x480020L) != 0) {
            // Only the decrease button's clickability is bound; tvCurrentWeight shows the same
            // string that decides it.
            com.elneren.shomecam.BindingAdapters.setViewClickable(this.ivManualDecrease, Boolean.valueOf(feedWeightNotEdit));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentWeight, vmEditFeedWeightObGet);
        }
        if ((dirtyFlags & 0x4a0000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivShowAllCam, showAllCamBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivShowAllCam, showAllCamArrow);
            // mboundView12's visibility follows the same showOtherCam field that picks
            // ivShowAllCam's arrow.
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView12, vmShowOtherCam);
        }
        if ((dirtyFlags & 0x480080L) != 0) {
            // loadImage receives the coverImageUrl field; a null model passes null.
            com.elneren.shomecam.BindingAdapters.loadImage(this.ivVideo, vmCoverImageUrl);
        }
        if ((dirtyFlags & 0x480202L) != 0) {
            this.llFullscreen.setVisibility(fullscreenButtonVisibility);
            this.llMiddleControlsFull.setVisibility(middleControlsFullVisibility);
            this.mboundView16.setVisibility(middleFullIconVisibility);
        }
        if ((dirtyFlags & 0x480100L) != 0) {
            this.llRecordTips.setVisibility(recordTipsVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView22, recordButtonDrawable);
        }
        if ((dirtyFlags & 0x480040L) != 0) {
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.llTalk, vmShowSpeak);
        }
        if ((dirtyFlags & 0x480a00L) != 0) {
            this.mboundView15.setVisibility(loadingFullVisibility);
            this.mboundView9.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x480400L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView19, audioButtonFullDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView56, audioButtonDrawable);
            this.mboundView57.setTextColor(audioTextColor);
        }
        // The talk icon appears only in full screen with both middle controls and speak on; llTalk
        // follows showSpeak alone.
        if ((dirtyFlags & 0x480242L) != 0) {
            this.mboundView30.setVisibility(talkIconVisibility);
        }
        // mboundView32, whose click calls clickConfigWifi, is shown according to isAPMode.
        if ((dirtyFlags & 0x480004L) != 0) {
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.mboundView32, vmIsAPMode);
        }
        if ((dirtyFlags & 0x480010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView52, resSizeText);
        }
        if ((dirtyFlags & 0x482000L) != 0) {
            com.elneren.view.TopBar.setTopBarTitle(this.topBar, vmTitleText);
        }
        if ((dirtyFlags & 0x490000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeedPlanValue, vmFeedNextPlanTextObGet);
        }
        if ((dirtyFlags & 0x480001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeedRecordValue, vmFeedRecordLastTextObGet);
        }
        // tvRecordTime is filled from the repository, not the view model, and is the only view
        // setDm refreshes.
        if ((dirtyFlags & 0x540000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordTime, dmPhoneRecordTimeGet);
        }
    }
    // bits 0-18 track the observable fields, 19-21 the variables vm, dm and act, 22 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Like mDirtyFlags, this starts with every bit set until the constructor's invalidateAll
     * zeroes it. It is zeroed by invalidateAll and executeBindings and tested by
     * hasPendingBindings; none of this class's setters or change handlers set its bits.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
