/*
 * Binds a layout whose root ConstraintLayout holds a TopBar, a Lottie loading animation and a
 * WebView, and routes the TopBar's back button to the GuideActivity given through setAct. The
 * views are mapped once in the constructor, where the back-click listener is also made.
 * mDirtyFlags records what is pending: bit 0x1 for the activity and bit 0x2 for the listener.
 * Setters set these bits under a lock, and executeBindings swaps them out under the same lock
 * before applying them. The activity is looked up only when the button is pressed.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;
import com.elneren.view.TopBar;

public class ActGuideBindingImpl extends ActGuideBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The loading animation and the web view have ids but no expression.
        sViewsWithIds.put(R.id.lottie_loading, 2);
        // Ids without expressions take the slots after the TopBar at 1, so the animation is at 2
        // and the WebView at 3. That makes four slots, matching the 4 given to mapBindings. The
        // super call takes them in the order animation, TopBar, WebView.
        sViewsWithIds.put(R.id.wv_guide, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    public ActGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x2 set, so after construction the first executeBindings
                // attaches the back listener exactly once.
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
            // Variable id 1 is the only one this layout knows. Any other id returns false. A value
            // of the wrong class throws ClassCastException from this cast.
            setAct((com.elneren.shomecam.feature.guide.GuideActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.elneren.shomecam.feature.guide.GuideActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.guide.GuideActivity act = mAct;

        // Only bit 0x2 attaches the listener. A setAct alone sets 0x1, which skips this block, yet
        // the listener already in place reaches the new activity through mAct.
        if ((dirtyFlags & 0x2L) != 0) {

            TopBar.setOnBackClick(this.topBar, this.mCallback76);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // act
        com.elneren.shomecam.feature.guide.GuideActivity act = mAct;
        // act != null
        boolean actJavaLangObjectNull = false;



        actJavaLangObjectNull = (act) != (null);
        // The activity is copied into a local once, so the null check and the call see the same
        // value. With no activity bound, the press is ignored.
        if (actJavaLangObjectNull) {



            act.backAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
