/*
 * Keeps the file player's controls in step with three observable flags on FilesPlayActivity: full
 * screen, show bottom and pausing. Setting the activity, or a change in one of those fields, ORs
 * bits into mDirtyFlags and requests a rebind. executeBindings copies and clears the bits, then
 * re-reads and re-registers each flag whose own bit or the act bit is set. It updates only the
 * matching views. The four click listeners are attached on the 0x10 pass that invalidateAll
 * starts, and they look up mAct only when clicked.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

/**
 * Binds activity_filesplay to a FilesPlayActivity: the top bar hides in full screen, the bottom
 * bar follows act.isShowBottom, the play button shows play while pausing and pause while playing,
 * and the four clicks go to the activity.
 */
public class ActivityFilesplayBindingImpl extends ActivityFilesplayBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 6 are found by their binding tags; the video view and seek bar by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mVideoView, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is the top bar, 2 the back icon, 4 the bottom bar, 5 the play/pause icon and 6 the
     * full-screen icon. Slot 0 is the root, and slot 3 is frPlay in the base.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityFilesplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor maps the nine slots, and the private one casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFilesplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 act.isFullscreen, 1 act.isShowBottom, 2 act.isPausing.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (tv.danmaku.ijk.media.widget.IjkVideoView) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            );
        // Each tagged view has its mapping tag cleared. setRootTag then marks the root with this
        // binding so bind can find it later.
        this.frPlay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        // Schedules the first pass. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x10 rather than ORing. Because 0x10 lies in each of the
                // 0x19, 0x1a and 0x1c masks, one full pass still refreshes every view as well as
                // attaching the listeners.
                mDirtyFlags = 0x10L;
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
        // Only variable id 1, the act, belongs to this layout. Any other id returns false.
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.album.downloadvideo.FilesPlayActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.elneren.shomecam.feature.album.downloadvideo.FilesPlayActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Flag 0x8 lies in all three masks, so a new activity re-reads all three flags. It
            // does not set 0x10, so listeners are not re-attached; the callbacks read mAct on each
            // click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps slot 0, 1 or 2 to flag 0x1, 0x2 or 0x4. Any other slot is not observed and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeField(fieldId, 0x1L);
            case 1 :
                return onChangeField(fieldId, 0x2L);
            case 2 :
                return onChangeField(fieldId, 0x4L);
        }
        return false;
    }
    private boolean onChangeField(int fieldId, long flag) {
        // Marks the flag only for field id 0. A change reported with any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a flag set while the views update
            // starts another pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.album.downloadvideo.FilesPlayActivity act = mAct;
        androidx.databinding.ObservableField<java.lang.Boolean> actIsFullscreen = null;
        androidx.databinding.ObservableField<java.lang.Boolean> actIsShowBottom = null;
        androidx.databinding.ObservableField<java.lang.Boolean> actIsPausing = null;
        int topVisibility = 0;
        int bottomVisibility = 0;
        android.graphics.drawable.Drawable playDrawable = null;

        // 0x19 covers act.isFullscreen, act and a full invalidation: full screen hides the top bar.
        if ((dirtyFlags & 0x19L) != 0) {
                if (act != null) {
                    actIsFullscreen = act.isFullscreen();
                }
            // Observes slot 0 on the current field, replacing any earlier one. With no act, the
            // null unregisters the slot, safeUnbox yields false, and the top bar stays visible.
            updateRegistration(0, actIsFullscreen);
            topVisibility = androidx.databinding.ViewDataBinding.safeUnbox(actIsFullscreen != null ? actIsFullscreen.get() : null) ? View.GONE : View.VISIBLE;
        }
        // 0x1a covers act.isShowBottom: the bottom bar shows while it is true.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (act != null) {
                    actIsShowBottom = act.isShowBottom();
                }
            updateRegistration(1, actIsShowBottom);
            // For example, act.isShowBottom holding true gives VISIBLE. False, null or no act
            // gives GONE.
            bottomVisibility = androidx.databinding.ViewDataBinding.safeUnbox(actIsShowBottom != null ? actIsShowBottom.get() : null) ? View.VISIBLE : View.GONE;
        }
        // 0x1c covers act.isPausing: a paused player offers play, a playing one pause.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (act != null) {
                    actIsPausing = act.isPausing();
                }
            updateRegistration(2, actIsPausing);
            // With no act, or a null value, safeUnbox gives false and the icon shows the pause
            // image.
            playDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(),
                    androidx.databinding.ViewDataBinding.safeUnbox(actIsPausing != null ? actIsPausing.get() : null) ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
        }
        // Only a full invalidation sets 0x10, so these four listeners are set once after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.frPlay.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A view is touched only when its mask matched above, so a flag change updates just
            // its own view. For example, a change in isPausing marks 0x4, which only the 0x1c mask
            // covers.
            this.mboundView1.setVisibility(topVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView4.setVisibility(bottomVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, playDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 back, 2 the player area, 3 play/pause, 4 full screen. A click with no act does nothing.
        com.elneren.shomecam.feature.album.downloadvideo.FilesPlayActivity act = mAct;
        if (act == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                act.clickBack();
                break;
            }
            case 2: {
                act.showControlBtn();
                break;
            }
            case 3: {
                act.pauseOrReplayVideo();
                break;
            }
            case 4: {
                act.clickFullscreen();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act.isFullscreen
        flag 1 (0x2L): act.isShowBottom
        flag 2 (0x4L): act.isPausing
        flag 3 (0x8L): act
        flag 4 (0x10L): null
    flag mapping end*/
}
