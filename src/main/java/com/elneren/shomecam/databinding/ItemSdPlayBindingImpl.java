/*
 * Turns the ItemSDVideoModel given to setModel into view state in executeBindings, using three
 * dirty bits kept in mDirtyFlags under the binding's lock. A new model sets 0x2 and rewrites every
 * view. A change in the observed cover field sets 0x1 and reloads only the cover. invalidateAll
 * sets 0x4, which also rewrites everything. Each rebind first reads the model into locals and
 * turns its booleans into strings, colours, visibilities and drawables, then writes them all to
 * the views in one batch.
 */
package com.elneren.shomecam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.shomecam.R;

/**
 * Binds one SD recording row: the cover (observed, it arrives after the list), the start time,
 * normal or alarm, the downloaded mark, the selection box in multi-select mode and the playing
 * row's background. Only coverImageUrl is observed; the plain flags show after setModel, which the
 * adapter calls on every notifyItemChanged.
 */
public class ItemSdPlayBindingImpl extends ItemSdPlayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSdPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views fill slots matching the casts below: slot 0 is the root, 1 the cover, 2 the
        // time, 3 the type, 4 the downloaded label and 5 the selection mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSdPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the cover field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivCover.setTag(null);
        this.ivSelect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDownloaded.setTag(null);
        this.tvTime.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Leaves 0x4 pending so the first rebind fills the row even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 7 is the model variable; other ids return false.
        if (7 == variableId) {
            setModel((com.elneren.remotedevice.ItemSDVideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.elneren.remotedevice.ItemSDVideoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 passes both the 0x6 and 0x7 masks, so a new model refreshes every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCoverImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCoverImageUrl(androidx.databinding.ObservableField<java.lang.String> ModelCoverImageUrl, int fieldId) {
        // Only fieldId 0 marks the cover dirty; other property ids on the field leave the flags
        // alone.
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
            // Because the flags are cleared under the lock, changes that arrive while the views
            // are being written set fresh bits and schedule another pass.
            mDirtyFlags = 0;
        }
        com.elneren.remotedevice.ItemSDVideoModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelCoverImageUrl = null;
        java.lang.String modelFormatStartTime = null;
        java.lang.String modelIsAlarmTvTypeText = null;
        int modelIsAlarmTvTypeColor = 0;
        int modelIsDownloadedVisibility = 0;
        int modelShowMultipleOptionVisibility = 0;
        android.graphics.drawable.Drawable modelMultipleOptionSelectedDrawable = null;
        int modelIsPlayingBackground = 0;
        boolean modelIsAlarm = false;
        boolean modelIsDownloaded = false;
        boolean modelShowMultipleOption = false;
        boolean modelMultipleOptionSelected = false;
        boolean modelIsPlaying = false;

        // Runs for a new model or a full invalidation but not for a cover-only change, since 0x1 &
        // 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model every flag stays false. The row then shows the normal type
                // text in color_666666, hides the downloaded label and the selection mark, uses
                // the unselected drawable and has a white background.
                if (model != null) {
                    // read model.formatStartTime()
                    modelFormatStartTime = model.formatStartTime();
                    // read model.isAlarm
                    modelIsAlarm = model.isAlarm();
                    // read model.isDownloaded
                    modelIsDownloaded = model.isDownloaded();
                    // read model.showMultipleOption
                    modelShowMultipleOption = model.getShowMultipleOption();
                    // read model.multipleOptionSelected
                    modelMultipleOptionSelected = model.getMultipleOptionSelected();
                    // read model.isPlaying
                    modelIsPlaying = model.isPlaying();
                }
                // For example, an alarm recording gets the play_back_time_type_alame string in
                // color_red, and any other recording gets the normal string in color_666666.
                modelIsAlarmTvTypeText = modelIsAlarm ? tvType.getResources().getString(R.string.play_back_time_type_alame) : tvType.getResources().getString(R.string.play_back_time_type_normal);
                modelIsAlarmTvTypeColor = modelIsAlarm ? getColorFromResource(tvType, R.color.color_red) : getColorFromResource(tvType, R.color.color_666666);
                // Uses GONE rather than INVISIBLE, so hidden views take no space in the layout.
                modelIsDownloadedVisibility = modelIsDownloaded ? View.VISIBLE : View.GONE;
                modelShowMultipleOptionVisibility = modelShowMultipleOption ? View.VISIBLE : View.GONE;
                modelMultipleOptionSelectedDrawable = modelMultipleOptionSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSelect.getContext(), R.drawable.album_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSelect.getContext(), R.drawable.album_unselect);
                // The playing row gets color_F1 as its background; every other row gets
                // color_white.
                modelIsPlayingBackground = modelIsPlaying ? getColorFromResource(mboundView0, R.color.color_F1) : getColorFromResource(mboundView0, R.color.color_white);
        }
        // 0x7 covers every bit, so the cover field is re-read on any rebind. Registering slot 0
        // moves the listener to the new model's field, or drops it for a null model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.coverImageUrl
                    modelCoverImageUrl = model.getCoverImageUrl();
                }
                updateRegistration(0, modelCoverImageUrl);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // loadImage receives the ObservableField itself, not the string it holds.
            com.elneren.shomecam.BindingAdapters.loadImage(this.ivCover, modelCoverImageUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The colour int is wrapped in a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(modelIsPlayingBackground));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSelect, modelMultipleOptionSelectedDrawable);
            // Both the image and the visibility are set, so a hidden selection mark still holds
            // the right drawable when it reappears.
            this.ivSelect.setVisibility(modelShowMultipleOptionVisibility);
            this.tvDownloaded.setVisibility(modelIsDownloadedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelFormatStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, modelIsAlarmTvTypeText);
            this.tvType.setTextColor(modelIsAlarmTvTypeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.coverImageUrl
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
