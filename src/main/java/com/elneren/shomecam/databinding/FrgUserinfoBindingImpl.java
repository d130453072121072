/*
 * Holds one FragmentUserInfo and keeps the title text in step with it. The title is re-read from
 * the fragment's observable titleName whenever that field, the fragment or the whole binding is
 * marked dirty. Setters and field observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and applies just the sections
 * they select. The eight handlers are attached once and look up mFrg at the moment of the click,
 * so replacing the fragment needs no re-attach, and a null fragment turns every click into a
 * no-op.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;
import com.elneren.shomecam.generated.callback.OnClickListener;
import com.elneren.shomecam.generated.callback.OnLongClickListener;

/**
 * Binds FragmentUserInfo to the user-info layout. It shows frg.titleName in mboundView1 and sends
 * clicks on seven rows to fragment methods. One instance serves as both click and long-click
 * listener and dispatches by source id.
 */
public class FrgUserinfoBindingImpl extends FrgUserinfoBinding implements com.elneren.shomecam.generated.callback.OnClickListener.Listener, com.elneren.shomecam.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 and 9 are views found by id that take part in no expression. Together with slots
        // 0–7 and the business row (10) they give the 11 slots passed to mapBindings.
        sViewsWithIds.put(R.id.iv_user_icon, 8);
        sViewsWithIds.put(R.id.gl_h_30p, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // the business row, bound to frg.openBusiness()
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    // listeners
    private final View.OnClickListener mCallback189;
    private final View.OnClickListener mCallback195;
    private final View.OnClickListener mCallback193;
    private final View.OnLongClickListener mCallback194;
    private final View.OnClickListener mCallback191;
    private final View.OnClickListener mCallback192;
    private final View.OnClickListener mCallback190;
    private final View.OnClickListener mCallback196;

    public FrgUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrgUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is how many observables this binding can watch at once. Here that is only
        // frg.titleName, which executeBindings registers at local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Tags are cleared on the six rows and on slots 0, 1 and 10 once mapBindings has located
        // them. The views in slots 8 and 9 keep their tags.
        this.llAlbum.setTag(null);
        this.llCheckVersion.setTag(null);
        this.llContactUs.setTag(null);
        this.llPush.setTag(null);
        this.llYh.setTag(null);
        this.llYs.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // listeners
        mCallback189 = new OnClickListener(this, 1);
        mCallback195 = new OnClickListener(this, 7);
        mCallback193 = new OnClickListener(this, 5);
        mCallback194 = new OnLongClickListener(this, 6);
        mCallback191 = new OnClickListener(this, 3);
        mCallback192 = new OnClickListener(this, 4);
        mCallback190 = new OnClickListener(this, 2);
        mCallback196 = new OnClickListener(this, 8);
        // Marks everything dirty, so the first executeBindings also attaches the listeners, which
        // happens only under the 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every section: both
                // masks in executeBindings, 0x7 and 0x4, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setFrg
            // or titleName change that has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this layout accepts; any other id is refused with false.
        if (6 == variableId) {
            setFrg((com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrg(@Nullable com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo Frg) {
        // The field is written before the lock and the flag inside it. The rebind that follows
        // re-reads titleName from the new fragment and re-registers local field 0 on that
        // fragment's field.
        this.mFrg = Frg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Slot 0 is the only one used, and
        // it holds frg.titleName.
        switch (localFieldId) {
            case 0 :
                return onChangeFrgTitleName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrgTitleName(androidx.databinding.ObservableField<java.lang.String> FrgTitleName, int fieldId) {
        // ObservableField reports a new value with field id 0, the whole-object id, so a new title
        // marks 0x1. Any other id returns false and asks for no rebind.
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
            // Copying and clearing the flags in one locked step means a change that lands while
            // the views are updating sets fresh bits and schedules another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo frg = mFrg;
        java.lang.String frgTitleNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> frgTitleName = null;

        // Any of the three bits re-reads the title. Example: after setFrg(null) the flags are 0x2,
        // so frgTitleName stays null, updateRegistration(0, null) drops the old observer, and the
        // text view is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (frg != null) {
                    // read frg.titleName
                    frgTitleName = frg.getTitleName();
                }
                updateRegistration(0, frgTitleName);


                if (frgTitleName != null) {
                    // read frg.titleName.get()
                    frgTitleNameGet = frgTitleName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only under 0x4, which only invalidateAll sets. setFrg does
            // not re-attach them because each handler reads mFrg when it fires.
            this.llAlbum.setOnClickListener(mCallback189);
            this.llCheckVersion.setOnClickListener(mCallback193);
            this.llCheckVersion.setOnLongClickListener(mCallback194);
            this.llContactUs.setOnClickListener(mCallback195);
            this.llPush.setOnClickListener(mCallback190);
            this.llYh.setOnClickListener(mCallback192);
            this.llYs.setOnClickListener(mCallback191);
            this.mboundView10.setOnClickListener(mCallback196);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs under the same 0x7 mask as the read above, so the value applied is the one just
            // read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, frgTitleNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener wrapper in the constructor. Each
        // case copies mFrg into a local once, so the null check and the call see the same
        // reference.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg
                com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo frg = mFrg;



                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {




                    frg.gotoAlbum();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg
                com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo frg = mFrg;



                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {




                    frg.contactUs();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg
                com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo frg = mFrg;



                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {




                    frg.checkVersion();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg
                com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo frg = mFrg;



                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {




                    frg.openPrivacy();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg
                com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo frg = mFrg;



                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {




                    frg.openUserPolicy();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // frg != null
                boolean frgJavaLangObjectNull = false;
                // frg
                com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo frg = mFrg;



                frgJavaLangObjectNull = (frg) != (null);
                if (frgJavaLangObjectNull) {




                    frg.openSysPushSetting();
                }
                break;
            }
            // Uses the same null guard as the other cases, without the separate flag. The business
            // row is held only in mboundView10.
            case 8: {
                com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo frg = mFrg;
                if (frg != null) {
                    frg.openBusiness();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked here, because the only long-click wrapper created is id 6, on the
     * check-version row. The result of frg.versionLongClick() is returned as is, and false is
     * returned when no fragment is set.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frg != null
        boolean frgJavaLangObjectNull = false;
        // frg
        com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo frg = mFrg;
        // frg.versionLongClick()
        boolean frgVersionLongClickResult = false;



        frgJavaLangObjectNull = (frg) != (null);
        if (frgJavaLangObjectNull) {





            frgVersionLongClickResult = frg.versionLongClick();
        }
        return frgVersionLongClickResult;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frg.titleName
        flag 1 (0x2L): frg
        flag 2 (0x4L): null
    flag mapping end*/
}
