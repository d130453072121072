/*
 * Binds act_feed_plan_list by finding the root ConstraintLayout, the top bar and the RecyclerView,
 * then wiring the top bar's back and right-text clicks to two click wrappers on the first pass.
 * Each wrapper reports its source id to _internalCallbackOnClick, which forwards the click to the
 * activity held in mAct. No observable fields are registered, so the only dirty bit that ever gets
 * set is the one from invalidateAll.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

public class ActFeedPlanListBindingImpl extends ActFeedPlanListBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_plans has no binding expression, so mapBindings finds it by id and places it in slot
        // 2; the root and top bar take slots 0 and 1 from their layout tags.
        sViewsWithIds.put(R.id.rv_plans, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActFeedPlanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 3-slot array: 0 is the root, 1 the top bar, 2 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActFeedPlanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.elneren.view.TopBar) bindings[1]
            );
        // Clears the tag the layout used for mapping, giving the view back a plain null tag.
        this.topBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later bind(view) finds it instead of mapping the views
        // again.
        setRootTag(root);
        // listeners
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        // Sets the single dirty bit, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the only bit executeBindings tests; bits 0 and 1 are named for act
                // and vm in the flag mapping, but nothing in this class sets them.
                mDirtyFlags = 0x4L;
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
        // Id 1 selects act and id 8 selects vm; any other id returns false, which tells the caller
        // this layout has no such variable.
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.feed.FeedPlanListActivity) variable);
        }
        else if (8 == variableId) {
            setVm((com.elneren.shomecam.feature.feed.FeedPlanListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.elneren.shomecam.feature.feed.FeedPlanListActivity Act) {
        // Only stores the field and requests no rebind; the new activity takes effect at the next
        // click, because the callbacks read mAct when they fire.
        this.mAct = Act;
    }
    public void setVm(@Nullable com.elneren.shomecam.feature.feed.FeedPlanListViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no local field id maps to anything and every change is
        // reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being updated sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback1);
            // Both listeners are attached only when bit 0x4 is set, that is, at construction or
            // after invalidateAll.
            com.elneren.view.TopBar.setOnRightTextClick(this.topBar, mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each wrapper in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.feed.FeedPlanListActivity act = mAct;

                if (act != null) {
                    // A click that arrives before setAct, or after setAct(null), does nothing.
                    act.clickBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.elneren.shomecam.feature.feed.FeedPlanListActivity act = mAct;

                if (act != null) {
                    act.gotoAddFeedPlan();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
