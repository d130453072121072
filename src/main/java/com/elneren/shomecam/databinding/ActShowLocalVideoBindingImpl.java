/*
 * Connects the local-video screen layout to a ShowLocalVideoActivity. The constructor finds 18
 * views, passes them to the base binding, creates two click listeners and marks everything dirty.
 * The first executeBindings pass, started by invalidateAll, attaches those listeners to ivBack and
 * btnPlay. A later setAct only sets a flag that no binding reads. Each tap goes through the shared
 * OnClickListener with a source id to _internalCallbackOnClick, which calls clickBack for id 1 or
 * clickPlayBtn for id 2. The call goes to whatever activity mAct holds at tap time, so the
 * listeners keep working after the activity is replaced.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

public class ActShowLocalVideoBindingImpl extends ActShowLocalVideoBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 18-entry bindings array. Slots 0, 1 and 2 are not
        // listed, so the root, ivBack and btnPlay are found by their binding tags rather than by
        // id.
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
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public ActShowLocalVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once for 18 views (indices 0 to 17) and hands the filled array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActShowLocalVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the binding tags that were used to find these views, now that the fields hold
        // them.
        this.btnPlay.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        // Must come after both listeners exist, because the rebind it requests is the pass that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending act flag is dropped; 0x2 on its own
                // still makes the next pass attach the listeners.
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
            // Variable id 1 is the only one this layout accepts. Any other id returns false so the
            // caller knows nothing was set, and an object that is not the activity type fails the
            // cast.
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
            // Marks act as changed and requests a rebind. executeBindings reacts only to 0x2,
            // though, so replacing the activity never reattaches listeners; taps simply read the
            // new mAct.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so there is no
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so a change made during the pass
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoActivity act = mAct;
        // Example: after the constructor the flags are 0x2, so the listeners are attached once.
        // After only a setAct the flags are 0x1, so 0x1 & 0x2 is 0 and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPlay.setOnClickListener(mCallback48);
            this.ivBack.setOnClickListener(mCallback47);
        }
    }
    // callback impls
    private void _internalCallbackOnClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // act
        com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoActivity act = mAct;
        // act != null
        boolean actJavaLangObjectNull = false;



        // With no activity set, the tap does nothing. Testing the local copy means a concurrent
        // setAct cannot turn the reference null between the check and the call.
        actJavaLangObjectNull = (act) != (null);
        if (actJavaLangObjectNull) {




            act.clickPlayBtn();
        }
    }
    /**
     * Handles taps on ivBack (source id 1) the same way as the play handler, calling clickBack
     * only when an activity is set.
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
        // The source ids match the ones given when the two listeners were built; any other id
        // matches no case and is ignored.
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
