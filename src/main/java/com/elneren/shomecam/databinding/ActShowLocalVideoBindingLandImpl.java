/*
 * Binds the same 18 views and the same two click actions as the portrait variant, against a
 * ShowLocalVideoActivity. The constructor finds the views, gives them to the base class, builds
 * listeners for source ids 1 and 2, and invalidates everything. The first pass attaches those
 * listeners to ivBack and btnPlay. Taps are routed by source id to clickBack or clickPlayBtn on
 * the activity stored in mAct at tap time. setAct records the activity and flags a change, but no
 * binding depends on that flag.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

public class ActShowLocalVideoBindingLandImpl extends ActShowLocalVideoBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the view ids their slots 3 to 17 in the bindings array. The root (0), ivBack (1)
        // and btnPlay (2) are absent, so they are located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.framlay, 3);
        sViewsWithIds.put(R.id.fr_0, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.framlay1, 7);
        sViewsWithIds.put(R.id.fr_1, 8);
        sViewsWithIds.put(R.id.videoView1, 9);
        sViewsWithIds.put(R.id.img_pause, 10);
        sViewsWithIds.put(R.id.top, 11);
        sViewsWithIds.put(R.id.takevideo_title, 12);
        sViewsWithIds.put(R.id.bottom, 13);
        sViewsWithIds.put(R.id.progressBar1, 14);
        sViewsWithIds.put(R.id.sumtime, 15);
        sViewsWithIds.put(R.id.currenttime, 16);
        sViewsWithIds.put(R.id.takevideo_time, 17);
    }
    // 0x1: act changed, 0x2: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback197;
    @Nullable
    private final android.view.View.OnClickListener mCallback196;

    public ActShowLocalVideoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 passed here must cover the highest slot used, 17, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActShowLocalVideoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (com.elneren.view.ZoomDragFrameLayout) bindings[4]
            , (com.elneren.view.ZoomDragFrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            );
        // Removes the binding tags from the tag-found views once their references are stored.
        this.btnPlay.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback197 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback196 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        // Called last so both listeners exist when the requested pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2; that bit alone is enough for the listeners
                // to be set on the next pass.
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            // Only variable id 1 is handled; other ids report false, and an argument of the wrong
            // type throws on the cast.
            setAct((com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // The 0x1 bit is never tested in executeBindings, so this rebind changes no view; the
            // click handlers pick up the new activity when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was told of zero observable fields, so nothing can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-reset under the lock: a flag raised while views are updated survives
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoActivity act = mAct;
        // Example: the constructor leaves 0x2, so both listeners are attached; a later setAct
        // leaves 0x1, 0x1 & 0x2 is 0, and the pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPlay.setOnClickListener(mCallback197);
            this.ivBack.setOnClickListener(mCallback196);
        }
    }
    // callback impls
    private void _internalCallbackOnClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // act
        com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoActivity act = mAct;
        // act != null
        boolean actJavaLangObjectNull = false;



        // The check is done on the local copy of mAct, so the play tap is dropped when no activity
        // is set and cannot hit a reference cleared mid-call.
        actJavaLangObjectNull = (act) != (null);
        if (actJavaLangObjectNull) {




            act.clickPlayBtn();
        }
    }
    /**
     * Back handler for source id 1; like the play handler it does nothing while mAct is null.
     */
    private void _internalCallbackOnClick1(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // act.clickBack()
        // act
        com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoActivity act = mAct;
        // act != null
        boolean actClickBackJavaLangObjectNull = false;



        actClickBackJavaLangObjectNull = (act) != (null);
        if (actClickBackJavaLangObjectNull) {




            act.clickBack();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids come from the two listener constructions; an id other than 1 or 2 reaches no case
        // and is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId , callbackArg_0); 
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId , callbackArg_0); 
                break;
            }
        }
    }
}
