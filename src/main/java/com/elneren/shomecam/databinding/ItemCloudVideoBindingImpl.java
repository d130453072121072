/*
 * Renders one ItemCloudVideoModel as a list row. Only coverImageUrl is an observable the binding
 * watches (local id 0, bit 0x1). uploadTime, isAlarm and isSelect are plain reads, taken when the
 * model is set or everything is invalidated. isAlarm chooses the icon, the title string and the
 * title colour; isSelect chooses the row background colour; the cover image goes through
 * BindingAdapters.loadImage. Changing those plain properties on a model that is already bound
 * shows nothing until setModel or invalidateAll runs again, whereas a new coverImageUrl value
 * redraws just the cover.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

public class ItemCloudVideoBindingImpl extends ItemCloudVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guidelines, the icon container and the card are looked up by id in slots 5 to 8.
        // Slots 0 to 4 hold the views that carry expressions, for 9 slots in all.
        sViewsWithIds.put(R.id.gl_v_11p, 5);
        sViewsWithIds.put(R.id.gl_v_92p, 6);
        sViewsWithIds.put(R.id.ll_icon_item, 7);
        sViewsWithIds.put(R.id.cv_cover, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemCloudVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCloudVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field id is reserved, for model.coverImageUrl.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonCheckPic.setTag(null);
        this.llItem.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks, 0x6 and 0x7, so it refreshes every view.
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
        // Id 7 is the only accepted variable; any other id returns false.
        if (7 == variableId) {
            setModel((com.zw.cloudstorage.ItemCloudVideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zw.cloudstorage.ItemCloudVideoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks 0x2, which both masks include. The rebind then reads all plain properties
            // again and moves the cover observer to the new model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCoverImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCoverImageUrl(androidx.databinding.ObservableField<java.lang.String> Model_CoverImageUrl, int fieldId) {
        // Only field id 0, the id ObservableField uses for a whole-value change, counts as a
        // cover-image change.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zw.cloudstorage.ItemCloudVideoModel model = mModel;
        android.graphics.drawable.Drawable modelIsAlarmViewAndroidDrawableItemCloudMoveDetectViewAndroidDrawableItemCloudVideoIcon = null;
        java.lang.String modelIsAlarmTvTitleGetResourcesGetStringRStringDoorbellAlermTvTitleGetResourcesGetStringRStringSettingSdRecordAll = null;
        java.lang.String modelUploadTime = null;
        boolean modelIsAlarm = false;
        int modelIsSelectLlItemGetColorFromResourceColorEdColorWhite = 0;
        int modelIsAlarmTvTitleGetColorFromResourceRstringColor_pass_wordTvTitleGetColorFromResourceRstringColor_black = 0;
        androidx.databinding.ObservableField<java.lang.String> modelCoverImageUrl = null;
        java.lang.String modelCoverImageUrlGet = null;
        boolean modelIsSelect = false;

        // 0x6 means the model was replaced or everything was invalidated; a coverImageUrl change
        // alone (0x1) skips this block. With a null model the reads keep their defaults: null
        // time, isAlarm false and isSelect false. That gives the video icon, the
        // setting_sd_record_all title in color_black and a color_white row.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.uploadTime
                    modelUploadTime = model.getUploadTime();
                    // read model.isAlarm
                    modelIsAlarm = model.isAlarm();
                    // read model.isSelect
                    modelIsSelect = model.isSelect();
                }
            // Example: isAlarm true picks the item_cloud_move_detect icon, the doorbell_alerm
            // title and color_pass_word. False picks item_cloud_video_icon, setting_sd_record_all
            // and color_black. Strings come from tvTitle's resources, drawables from mboundView1's
            // context, and colours from getColorFromResource on the target view.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsAlarm) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsSelect) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read model.isAlarm ? @drawable/item_cloud_move_detect : @drawable/item_cloud_video_icon
                modelIsAlarmViewAndroidDrawableItemCloudMoveDetectViewAndroidDrawableItemCloudVideoIcon = modelIsAlarm ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.item_cloud_move_detect) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.item_cloud_video_icon);
                // read model.isAlarm ? tvTitle.getResources().getString(R.string.doorbell_alerm) : tvTitle.getResources().getString(R.string.setting_sd_record_all)
                modelIsAlarmTvTitleGetResourcesGetStringRStringDoorbellAlermTvTitleGetResourcesGetStringRStringSettingSdRecordAll = modelIsAlarm ? tvTitle.getResources().getString(R.string.doorbell_alerm) : tvTitle.getResources().getString(R.string.setting_sd_record_all);
                // read model.isAlarm ? getColorFromResource(tvTitle, R.color.color_pass_word) : getColorFromResource(tvTitle, R.color.color_black)
                modelIsAlarmTvTitleGetColorFromResourceRstringColor_pass_wordTvTitleGetColorFromResourceRstringColor_black = modelIsAlarm ? getColorFromResource(tvTitle, R.color.color_pass_word) : getColorFromResource(tvTitle, R.color.color_black);
                // read model.isSelect ? getColorFromResource(llItem, R.color.color_Ed) : getColorFromResource(llItem, R.color.color_white)
                modelIsSelectLlItemGetColorFromResourceColorEdColorWhite = modelIsSelect ? getColorFromResource(llItem, R.color.color_Ed) : getColorFromResource(llItem, R.color.color_white);
        }
        // 0x7 adds the coverImageUrl bit to the two above, so any change re-reads and re-registers
        // the cover field. With a null model, updateRegistration(0, null) drops the previous
        // observer.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.coverImageUrl
                    modelCoverImageUrl = model.getCoverImageUrl();
                }
                updateRegistration(0, modelCoverImageUrl);


                if (modelCoverImageUrl != null) {
                    // read model.coverImageUrl.get()
                    modelCoverImageUrlGet = modelCoverImageUrl.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // loadImage is given the ObservableField, not the string read above.
            com.elneren.shomecam.BindingAdapters.loadImage(this.buttonCheckPic, modelCoverImageUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The colour int is wrapped into a drawable by Converters.convertColorToDrawable
            // before it becomes the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llItem, androidx.databinding.adapters.Converters.convertColorToDrawable(modelIsSelectLlItemGetColorFromResourceColorEdColorWhite));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, modelIsAlarmViewAndroidDrawableItemCloudMoveDetectViewAndroidDrawableItemCloudVideoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelUploadTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelIsAlarmTvTitleGetResourcesGetStringRStringDoorbellAlermTvTitleGetResourcesGetStringRStringSettingSdRecordAll);
            // setTextColor takes the resolved colour int directly. It is set in the same block as
            // the title text, so both always follow the same isAlarm value.
            this.tvTitle.setTextColor(modelIsAlarmTvTitleGetColorFromResourceRstringColor_pass_wordTvTitleGetColorFromResourceRstringColor_black);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.coverImageUrl
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flags 3-8 (0x8L-0x100L): model.isAlarm ? ... : ...
        flags 9-10 (0x200L-0x400L): model.isSelect ? ... : ...
    flag mapping end*/
}
