/*
 * Binds the privacy policy screen to a PrivacyPolicyActivity. The top bar's back action and the
 * confirm text view call back into the activity, and the confirm view's visibility follows the
 * activity's showConfirmOb observable. setAct sets dirty bit 0x2, a change of the observed field
 * sets 0x1, and invalidateAll sets 0x4. When any of these is set, executeBindings registers on
 * showConfirmOb again and passes it to BindingAdapters.setViewVisible.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;
import com.elneren.shomecam.generated.callback.OnClickListener;

public class ActPrivacyPolicyBindingImpl extends ActPrivacyPolicyBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // wv_web has only an id and takes slot 3; the top bar (1) and the confirm text (2) are
        // found by binding tag because they carry expressions.
        sViewsWithIds.put(R.id.wv_web, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;

    public ActPrivacyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the top bar, the confirm text and the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for act.showConfirmOb.
        super(bindingComponent, root, 1
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        mCallback31 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches every block, because both masks in executeBindings include it.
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
        // Id 1 (act) is the only variable this layout takes; any other id returns false.
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.privacyFiles.PrivacyPolicyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.elneren.shomecam.feature.privacyFiles.PrivacyPolicyActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x2 records a new act, so the next pass re-reads showConfirmOb from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActShowConfirmOb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActShowConfirmOb(androidx.databinding.ObservableField<java.lang.Boolean> ActShowConfirmOb, int fieldId) {
        // fieldId 0 is the whole-object change that an ObservableField reports on set; any other
        // property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a change made during the update
            // sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> actShowConfirmOb = null;
        java.lang.Boolean actShowConfirmObGet = null;
        com.elneren.shomecam.feature.privacyFiles.PrivacyPolicyActivity act = mAct;

        // 0x7 covers a field change, a new act and a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {


                if (act != null) {
                    // read act.showConfirmOb
                    actShowConfirmOb = act.getShowConfirmOb();
                }
                // Registering on every pass moves the listener to whatever observable act returns
                // now, or drops it when act or its field is null.
                updateRegistration(0, actShowConfirmOb);


                if (actShowConfirmOb != null) {
                    // read act.showConfirmOb.get()
                    actShowConfirmObGet = actShowConfirmOb.get();
                }
        }
        // Listeners are set only on a full invalidate; the back listener goes through TopBar's
        // static setOnBackClick rather than a plain click listener.
        if ((dirtyFlags & 0x4L) != 0) {
            com.elneren.view.TopBar.setOnBackClick(this.topBar, mCallback30);
            this.tvConfirm.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The ObservableField itself, not its value, is passed to the adapter, and it is null
            // when act is null.
            com.elneren.shomecam.BindingAdapters.setViewVisible(this.tvConfirm, actShowConfirmOb);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // mAct is read at tap time, so a null act makes the tap do nothing.
                com.elneren.shomecam.feature.privacyFiles.PrivacyPolicyActivity act = this.mAct;
                if (act != null) {
                    act.backAction();
                }
            }
            break;
            case 2: {
                com.elneren.shomecam.feature.privacyFiles.PrivacyPolicyActivity act = this.mAct;
                if (act != null) {
                    act.confirmAction();
                }
            }
            break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
