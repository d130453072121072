/*
 * Implements the album screen binding. It resolves the layout's views into array slots and watches
 * three observable sources: the screen's selected tab index, the screen's right-side text and the
 * view model's delete-mode flow. From these it writes tab text colours, visibility, label text and
 * click listeners onto the views. Each setter and change callback only ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then snapshots those bits, re-reads and re-registers the
 * affected sources, and applies the results. Clicks on eight views pass through numbered callback
 * objects to _internalCallbackOnClick, which reads mAct at click time and forwards to the matching
 * screen method.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

/**
 * Implements the callback Listener so each click wrapper can call back into this binding with its
 * numeric source id.
 */
public class ActivityAlbumBindingImpl extends ActivityAlbumBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so no nested bindings are created.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10 to 20 of the bindings array. Slots 0 to 9 hold views the
        // layout tags for binding, such as the root, the clickable labels and the three action
        // containers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.asset_grid, 10);
        sViewsWithIds.put(R.id.ll_empshow, 11);
        sViewsWithIds.put(R.id.cl_bottom, 12);
        sViewsWithIds.put(R.id.iv_share, 13);
        sViewsWithIds.put(R.id.tv_share, 14);
        sViewsWithIds.put(R.id.view_line1, 15);
        sViewsWithIds.put(R.id.iv_download, 16);
        sViewsWithIds.put(R.id.tv_download, 17);
        sViewsWithIds.put(R.id.view_line2, 18);
        sViewsWithIds.put(R.id.iv_delete, 19);
        sViewsWithIds.put(R.id.tv_delete, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is a clickable image that triggers backAction and is hidden together with llMediaType
     * in delete mode.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Slots 3 to 5 are the three tab labels. Their text colour shows which of selectedIndex 0, 1
     * and 2 is current.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slot 6 shows act.rightText and calls clickFinish when tapped.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Each listener wraps this binding with a fixed source id from 1 to 8. The number, not the
     * field name, decides the action in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    /**
     * mapBindings walks the inflated tree and fills a 21-slot array, indices 0 to 20, which the
     * private constructor then unpacks by index.
     */
    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 selectedIndex, 1 isDeleteMode and 2 rightText,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            );
        // These views were found through tags set in the layout. Clearing the tags leaves each
        // view's tag free for other code.
        this.clDelete.setTag(null);
        this.clDownload.setTag(null);
        this.clShare.setTag(null);
        this.llMediaType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 5);
        mCallback56 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 6);
        mCallback51 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback57 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 7);
        mCallback52 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback58 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 8);
        mCallback54 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        mCallback53 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind, which is also the pass that installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns 0x20 instead of ORing it in. That one bit is part of every guard mask in
        // executeBindings (0x2a, 0x31, 0x34 and 0x20), so every block runs and every source is
        // re-read.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only this binding's own flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 8 selects vm and id 1 selects act, the same ids the setters pass to
     * notifyPropertyChanged. Any other id returns false so the caller knows it was not handled. A
     * value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.album.AlbumViewModel) variable);
        }
        else if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.album.AlbumActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elneren.shomecam.feature.album.AlbumViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x2a, so only the delete-mode block re-reads and
            // re-registers the new view model's flow.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setAct(@Nullable com.elneren.shomecam.feature.album.AlbumActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x10 appears in masks 0x31 and 0x34, so the tab colours and the right text are
            // recomputed from the new screen object.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateStateFlowRegistration.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeActSelectedIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmIsDeleteMode((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeActRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActSelectedIndex(androidx.databinding.ObservableField<java.lang.Integer> Act_selectedIndex, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports. Any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDeleteMode(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> Vm_isDeleteMode, int fieldId) {
        // Flow emissions also arrive with fieldId 0. They set bit 0x2, which only mask 0x2a
        // contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActRightText(androidx.databinding.ObservableField<java.lang.String> Act_rightText, int fieldId) {
        // Bit 0x4 reaches only mask 0x34, so a new right text touches mboundView6 and nothing
        // else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIsDeleteModeAndroidxDatabindingViewDataBindingSafeUnboxVmIsDeleteModeGetValue = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> vmIsDeleteMode = null;
        com.elneren.shomecam.feature.album.AlbumViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> actRightText = null;
        boolean vmIsDeleteModeGetValue = false;
        int actSelectedIndexAndroidxDatabindingViewDataBindingSafeUnboxActSelectedIndexGet = 0;
        boolean actSelectedIndexBoolean1 = false;
        boolean actSelectedIndexBoolean0 = false;
        boolean actSelectedIndexBoolean2 = false;
        java.lang.String actRightTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> actSelectedIndex = null;
        int mboundView3GetColorFromResourceMboundView3AndroidColorColor_mainMboundView3AndroidColorColor_black = 0;
        int mboundView4GetColorFromResourceMboundView4AndroidColorColor_mainMboundView4AndroidColorColor_black = 0;
        int mboundView5GetColorFromResourceMboundView5AndroidColorColor_mainMboundView5AndroidColorColor_black = 0;
        // vm and act are read once into locals, so the whole pass works on one consistent pair
        // even if a field is reassigned meanwhile.
        com.elneren.shomecam.feature.album.AlbumActivity act = mAct;

        if ((dirtyFlags & 0x2aL) != 0) {


                if (vm != null) {
                    // read Vm.isDeleteMode
                    vmIsDeleteMode = vm.isDeleteMode();
                }
            // Points slot 1 at the current flow. With a null view model the flow is null and the
            // slot's registration is cleared.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmIsDeleteMode);


                // read Vm.isDeleteMode.getValue()
                vmIsDeleteModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsDeleteMode != null ? vmIsDeleteMode.getValue() : null);
            // The 0x2000 and 0x1000 bits only record which branch was taken; this method never
            // reads them again.
            if((dirtyFlags & 0x2aL) != 0) {
                if(vmIsDeleteModeGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // safeUnbox turns a null flow or a null value into false. For example, isDeleteMode
            // true gives 8 (View.GONE), while false or no view model gives 0 (View.VISIBLE).
            vmIsDeleteModeAndroidxDatabindingViewDataBindingSafeUnboxVmIsDeleteModeGetValue = ((vmIsDeleteModeGetValue) ? (8) : (0));
        }
        if ((dirtyFlags & 0x31L) != 0) {


                if (act != null) {
                    // read Act.selectedIndex
                    actSelectedIndex = act.getSelectedIndex();
                }
            // Watching the current selectedIndex field in slot 0 makes later set() calls on it
            // mark bit 0x1.
            updateRegistration(0, actSelectedIndex);


                // read Act.selectedIndex.get()
                actSelectedIndexAndroidxDatabindingViewDataBindingSafeUnboxActSelectedIndexGet = androidx.databinding.ViewDataBinding.safeUnbox(actSelectedIndex != null ? actSelectedIndex.get() : null);


                // read ((Act.selectedIndex.get()) == (1))
                actSelectedIndexBoolean1 = (actSelectedIndexAndroidxDatabindingViewDataBindingSafeUnboxActSelectedIndexGet) == (1);
                // read ((Act.selectedIndex.get()) == (0))
                actSelectedIndexBoolean0 = (actSelectedIndexAndroidxDatabindingViewDataBindingSafeUnboxActSelectedIndexGet) == (0);
                // read ((Act.selectedIndex.get()) == (2))
                actSelectedIndexBoolean2 = (actSelectedIndexAndroidxDatabindingViewDataBindingSafeUnboxActSelectedIndexGet) == (2);
            // As with the delete-mode bits, these six branch bits are set for bookkeeping and not
            // read later in the pass.
            if((dirtyFlags & 0x31L) != 0) {
                if(actSelectedIndexBoolean1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(actSelectedIndexBoolean0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(actSelectedIndexBoolean2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // For example, selectedIndex 1 gives color_black for mboundView3 and mboundView5 and
            // color_main for mboundView4. A null act or null value unboxes to 0, which highlights
            // the first tab. Any value outside 0 to 2 leaves all three labels black.
            mboundView3GetColorFromResourceMboundView3AndroidColorColor_mainMboundView3AndroidColorColor_black = ((actSelectedIndexBoolean0) ? (getColorFromResource(mboundView3, R.color.color_main)) : (getColorFromResource(mboundView3, R.color.color_black)));
            mboundView4GetColorFromResourceMboundView4AndroidColorColor_mainMboundView4AndroidColorColor_black = ((actSelectedIndexBoolean1) ? (getColorFromResource(mboundView4, R.color.color_main)) : (getColorFromResource(mboundView4, R.color.color_black)));
            mboundView5GetColorFromResourceMboundView5AndroidColorColor_mainMboundView5AndroidColorColor_black = getColorFromResource(mboundView5, ((actSelectedIndexBoolean2) ? (R.color.color_main) : (R.color.color_black)));
        }
        if ((dirtyFlags & 0x34L) != 0) {


                if (act != null) {
                    // read Act.rightText
                    actRightText = act.getRightText();
                }
            // Slot 2 tracks rightText. With a null act the field is null, so actRightTextGet stays
            // null and the label receives null text.
            updateRegistration(2, actRightText);


                if (actRightText != null) {
                    // read Act.rightText.get()
                    actRightTextGet = actRightText.get();
                }
        }
        // This block runs only on a full invalidation. The callbacks read mAct when clicked, so
        // they need not be reinstalled when act or vm changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clDelete.setOnClickListener(mCallback58);
            this.clDownload.setOnClickListener(mCallback57);
            this.clShare.setOnClickListener(mCallback56);
            this.mboundView1.setOnClickListener(mCallback51);
            this.mboundView3.setOnClickListener(mCallback52);
            this.mboundView4.setOnClickListener(mCallback53);
            this.mboundView5.setOnClickListener(mCallback54);
            this.mboundView6.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Delete mode hides the tab row and the back image together; outside delete mode both
            // are shown.
            this.llMediaType.setVisibility(vmIsDeleteModeAndroidxDatabindingViewDataBindingSafeUnboxVmIsDeleteModeGetValue);
            this.mboundView1.setVisibility(vmIsDeleteModeAndroidxDatabindingViewDataBindingSafeUnboxVmIsDeleteModeGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView3.setTextColor(mboundView3GetColorFromResourceMboundView3AndroidColorColor_mainMboundView3AndroidColorColor_black);
            this.mboundView4.setTextColor(mboundView4GetColorFromResourceMboundView4AndroidColorColor_mainMboundView4AndroidColorColor_black);
            this.mboundView5.setTextColor(mboundView5GetColorFromResourceMboundView5AndroidColorColor_mainMboundView5AndroidColorColor_black);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Reached after bit 0x4, 0x10 or 0x20, for example after setAct or a rightText.set()
            // call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, actRightTextGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to actions as wired in executeBindings: 1 is the back image, 2 to 4 are
        // the tab labels for index 0 to 2, 5 is the right text, 6 is share, 7 is download and 8 is
        // delete. mAct is read at click time, so a null act makes the click do nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.album.AlbumActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                // act != null
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    // Source 5 is mboundView6, the right-text label.
                    act.clickFinish();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.album.AlbumActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                // act != null
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    // Source 6 comes from clShare.
                    act.share();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.album.AlbumActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                // act != null
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    // Source 1 is mboundView1, the image hidden in delete mode.
                    act.backAction();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.album.AlbumActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                // act != null
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    // Source 7 comes from clDownload.
                    act.download();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.album.AlbumActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                // act != null
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    // Source 2 is mboundView3, the label coloured for selectedIndex 0.
                    act.selectTab(0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.album.AlbumActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                // act != null
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    // Source 8 comes from clDelete.
                    act.clickDelete();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.album.AlbumActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                // act != null
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    // Source 4 is mboundView5, the label for index 2. Throughout, source ids run
                    // two ahead of tab indices.
                    act.selectTab(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // act
                com.elneren.shomecam.feature.album.AlbumActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                // act != null
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    // Source 3 is mboundView4, the label for tab index 1.
                    act.selectTab(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act.selectedIndex
        flag 1 (0x2L): vm.isDeleteMode
        flag 2 (0x4L): act.rightText
        flag 3 (0x8L): vm
        flag 4 (0x10L): act
        flag 5 (0x20L): null
        flag 6 (0x40L): act.selectedIndex == 0 ? color_main : color_black (false)
        flag 7 (0x80L): act.selectedIndex == 0 ? color_main : color_black (true)
        flag 8 (0x100L): act.selectedIndex == 1 ? color_main : color_black (false)
        flag 9 (0x200L): act.selectedIndex == 1 ? color_main : color_black (true)
        flag 10 (0x400L): act.selectedIndex == 2 ? color_main : color_black (false)
        flag 11 (0x800L): act.selectedIndex == 2 ? color_main : color_black (true)
        flag 12 (0x1000L): vm.isDeleteMode ? View.GONE : View.VISIBLE (false)
        flag 13 (0x2000L): vm.isDeleteMode ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
