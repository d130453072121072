/*
 * Connects the fragment_cameralist views to the click handlers of a DeviceListFragment. The
 * constructor locates the views, builds four click listeners that each carry a source id, and
 * forces a full rebind. The first executeBindings attaches them to the guide panel, the two
 * top-bar icons and the push-permission text. A click comes back through _internalCallbackOnClick,
 * which picks the fragment method by source id and reads mFrg at that moment, so the fragment can
 * be set before or after the listeners are attached.
 */
package com.elneren.shomecam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.view.TopBar;

public class FragmentCameralistBindingImpl extends FragmentCameralistBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 4 to 12. Slots 0 to 3 are the root, topBar, tvGotoOpen and
        // llGuide, which are found by their binding tags, making 13 slots in all.
        sViewsWithIds.put(R.id.cl_push_remind, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_remind_push_msg, 6);
        sViewsWithIds.put(R.id.gl_v_2_5p, 7);
        sViewsWithIds.put(R.id.gl_v_7_5p, 8);
        sViewsWithIds.put(R.id.tv_guide_title, 9);
        sViewsWithIds.put(R.id.tv_guide_introduce, 10);
        sViewsWithIds.put(R.id.srl_list, 11);
        sViewsWithIds.put(R.id.rv_device, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback96;
    /**
     * Source ids: mCallback96 is 3 (guide panel), mCallback94 is 1 (top-bar right icon),
     * mCallback95 is 2 (push text) and mCallback97 is 4 (second right icon).
     */
    private final View.OnClickListener mCallback94;
    private final View.OnClickListener mCallback95;
    private final View.OnClickListener mCallback97;

    public FragmentCameralistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCameralistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout registers no observables, so the empty switch
        // in onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (com.elneren.view.TopBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // The four views found by tag have their mapping tags cleared once they are located.
        this.llGuide.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar.setTag(null);
        this.tvGotoOpen.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 3);
        // Each listener passes this binding and its source id, so all four clicks end up in
        // _internalCallbackOnClick.
        mCallback94 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 1);
        mCallback95 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 2);
        mCallback97 = new com.elneren.shomecam.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings acts on, so this call is what gets the
                // listeners attached.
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
        // 5 is the variable id of dm, 6 that of frg
        if (5 == variableId) {
            setDm((com.elneren.remotedevice.DeviceRepository) variable);
        }
        else if (6 == variableId) {
            setFrg((com.elneren.shomecam.feature.main.list.DeviceListFragment) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, which tells the caller
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDm(@Nullable com.elneren.remotedevice.DeviceRepository Dm) {
        this.mDm = Dm;
    }
    public void setFrg(@Nullable com.elneren.shomecam.feature.main.list.DeviceListFragment Frg) {
        this.mFrg = Frg;
        synchronized(this) {
            // Bit 0x2 is recorded but executeBindings ignores it, because the listeners read mFrg
            // when clicked rather than at bind time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.main.list.DeviceListFragment frg = mFrg;
        // Bit 0x4 is set only by invalidateAll, so the listeners are attached after the
        // constructor and again only when the whole binding is invalidated.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llGuide.setOnClickListener(mCallback96);
            // TopBar provides static setters for its icon clicks, each taking the bar and the
            // listener.
            TopBar.setOnRightIconClick(this.topBar, mCallback94);
            // The second right icon switches the list between rows and a grid.
            TopBar.setOnRight2IconClick(this.topBar, mCallback97);
            this.tvGotoOpen.setOnClickListener(mCallback95);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on the guide panel sends source id 3, which calls openGuidePage. When
        // mFrg is null, every case skips its call, and an unknown id matches no case.
        switch(sourceId) {
            case 3: {
                com.elneren.shomecam.feature.main.list.DeviceListFragment frg = mFrg;
                // frg != null
                boolean frgJavaLangObjectNull = false;



                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {


                    frg.openGuidePage();
                }
                break;
            }
            case 1: {
                com.elneren.shomecam.feature.main.list.DeviceListFragment frg = mFrg;
                // frg != null
                boolean frgJavaLangObjectNull = false;



                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {


                    frg.addAction();
                }
                break;
            }
            case 2: {
                com.elneren.shomecam.feature.main.list.DeviceListFragment frg = mFrg;
                // frg != null
                boolean frgJavaLangObjectNull = false;



                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {


                    frg.clickRequestPushPermission();
                }
                break;
            }
            case 4: {
                com.elneren.shomecam.feature.main.list.DeviceListFragment frg = mFrg;
                if (frg != null) {
                    frg.changeAdapterViewType();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): frg
        flag 2 (0x4L): null
    flag mapping end*/
}
