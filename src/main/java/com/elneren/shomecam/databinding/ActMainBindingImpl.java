/*
 * Binds the main screen's bottom tab bar to an NUIMainActivity. It watches the activity's
 * currentPage observable and, on each rebind, picks the icon and text colour for the device tab
 * and the me tab. Taps on the two tab containers are routed back to the activity. Changes reach
 * executeBindings through mDirtyFlags: setAct sets 0x2, a change of the observed page sets 0x1,
 * and invalidateAll sets 0x4, which also attaches the click listeners. executeBindings copies and
 * clears the flags under the lock before it touches any view.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elneren.shomecam.R;
import com.elneren.shomecam.generated.callback.OnClickListener;

public class ActMainBindingImpl extends ActMainBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array; slots 7 to 11 match the casts passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_tab, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.im1x, 9);
        sViewsWithIds.put(R.id.tv12, 10);
        sViewsWithIds.put(R.id.tv13, 11);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback198;
    private final android.view.View.OnClickListener mCallback199;

    public ActMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 12 slots, one per tagged or
        // id-mapped view; the private constructor then picks views out by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can register; updateRegistration uses
        // local field id 0 for act.currentPage.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Views found through their binding tags have those tags cleared once they are held in
        // fields.
        this.mainLayoutVid.setTag(null);
        this.mainLayoutVidicon.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.topView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback198 = new OnClickListener(this, 1);
        mCallback199 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets the images, the colours and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing is enough, because every block in
                // executeBindings tests a mask that includes 0x4.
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
        // Id 1 (act) is the only variable this layout takes; any other id returns false so the
        // caller knows nothing was set.
        if (1 == variableId) {
            setAct((com.elneren.shomecam.feature.main.NUIMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.elneren.shomecam.feature.main.NUIMainActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x2 records a new act, so the next pass re-reads currentPage from it.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same id that setVariable maps to act.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is act.currentPage, registered in executeBindings.
                return onChangeActCurrentPage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActCurrentPage(androidx.databinding.ObservableField<java.lang.Integer> ActCurrentPage, int fieldId) {
        // fieldId 0 is the whole-object change that an ObservableField reports on set; any other
        // property id is ignored and triggers no rebind.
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
            // The flags are copied and reset inside the lock, so a change made while the views
            // update sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer actCurrentPageGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> actCurrentPage = null;
        android.graphics.drawable.Drawable deviceImg = null;
        int deviceTextColor = 0;
        android.graphics.drawable.Drawable meImg = null;
        int meTextColor = 0;
        boolean devicePageSelected = false;
        boolean mePageSelected = false;
        com.elneren.shomecam.feature.main.NUIMainActivity act = mAct;

        // 0x7 covers a page change, a new act and a full invalidate; any one of them recomputes
        // both tabs.
        if ((dirtyFlags & 0x7L) != 0) {


                if (act != null) {
                    // read act.currentPage
                    actCurrentPage = act.getCurrentPage();
                }
                // Registering on every pass moves the listener to whatever observable act returns
                // now, or drops it when act or its field is null.
                updateRegistration(0, actCurrentPage);


                if (actCurrentPage != null) {
                    // read act.currentPage.get()
                    actCurrentPageGet = actCurrentPage.get();
                }


                // read ViewDataBinding.safeUnbox(act.currentPage.get())
                int currentPage = ViewDataBinding.safeUnbox(actCurrentPageGet);
            // safeUnbox turns a null page into 0, so with no act the device tab shows as selected;
            // page 2 selects the me tab, and page 1 leaves both tabs on their unselect icon and
            // color_B6.
            devicePageSelected = currentPage == 0;
            mePageSelected = currentPage == 2;
            if((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= devicePageSelected ? 0x110L : 0x88L;
            }
            if((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= mePageSelected ? 0x440L : 0x220L;
            }
            // device tab: selected icon and main color when page 0 is shown
            deviceImg = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), devicePageSelected ? R.drawable.device_page_icon_selected : R.drawable.device_page_icon_unselect);
            deviceTextColor = getColorFromResource(this.mboundView3, devicePageSelected ? R.color.color_main : R.color.color_B6);
            // me tab: selected icon and main color when page 2 is shown
            meTextColor = getColorFromResource(this.mboundView6, mePageSelected ? R.color.color_main : R.color.color_B6);
            meImg = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView5.getContext(), mePageSelected ? R.drawable.me_page_icon_selected : R.drawable.me_page_icon_unselect);
        }

        // Listeners are attached only on a full invalidate: mainLayoutVid gets sourceId 2 (me
        // page) and mainLayoutVidicon gets sourceId 1 (device page).
        if ((dirtyFlags & 0x4L) != 0) {
            this.mainLayoutVid.setOnClickListener(mCallback199);
            this.mainLayoutVidicon.setOnClickListener(mCallback198);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, deviceImg);
            this.mboundView3.setTextColor(deviceTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, meImg);
            this.mboundView6.setTextColor(meTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // mAct is read at click time, so a tap after setAct(null) does nothing.
                com.elneren.shomecam.feature.main.NUIMainActivity act = this.mAct;
                if (act != null) {
                    act.clickDevicePage();
                }
            }
            break;
            case 2: {
                com.elneren.shomecam.feature.main.NUIMainActivity act = this.mAct;
                if (act != null) {
                    act.clickMePage();
                }
            }
            break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
