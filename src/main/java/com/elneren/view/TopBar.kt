/*
 * A title bar that inflates top_bar_layout into itself, looks up seven child views, and then
 * styles them from XML attributes. Both shorter constructors delegate to the three-argument one,
 * so every instance runs initView before initAttrs. After construction, public setters change the
 * same children directly. The companion's data-binding adapters attach click listeners or set the
 * title text on them. Any failure during view lookup or attribute reading is rethrown as
 * RuntimeException, so a mismatched layout fails when the view is constructed.
 */
package com.elneren.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField

import com.elneren.shomecam.R

class TopBar : RelativeLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * Every view field is assigned only in initView. The private setter lets callers read the
     * field but not replace it.
     */
    lateinit var root: ConstraintLayout
        private set

    lateinit var ivBack: ImageView
        private set

    lateinit var ivRight: ImageView
        private set

    lateinit var ivRight2: ImageView
        private set

    lateinit var tvTitle: TextView
        private set

    lateinit var ivTitle: ImageView
        private set

    lateinit var tvRight: TextView
        private set

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(context, attributeSet, defaultStyle) {
        // Must run first, because initAttrs calls setters that touch these lateinit fields.
        // Without the views assigned, those setters would throw on uninitialized access.
        initView(context)
        initAttrs(context, attributeSet)
    }

    private fun initView(context: Context) {
        try {
            LayoutInflater.from(context).inflate(R.layout.top_bar_layout, this, true)
            // Each elvis guard turns a missing id into IllegalStateException, which the catch
            // below wraps with a TopBar-specific message.
            ivBack = findViewById(R.id.iv_back) ?: throw IllegalStateException("iv_back not found")
            ivTitle = findViewById(R.id.iv_title) ?: throw IllegalStateException("iv_title not found")
            tvTitle = findViewById(R.id.tv_title) ?: throw IllegalStateException("tv_title not found")
            tvRight = findViewById(R.id.tv_right) ?: throw IllegalStateException("tv_right not found")
            root = findViewById(R.id.cl_root)?: throw IllegalStateException("cl_root not found")
            ivRight = findViewById(R.id.iv_right)?: throw IllegalStateException("iv_right not found")
            ivRight2 = findViewById(R.id.iv_right2)?: throw IllegalStateException("iv_right2 not found")
            tvTitle.isSelected = true
            tvRight.isSelected = true
        } catch (e: Exception) {
            throw RuntimeException("Failed to initialize TopBar views", e)
        }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // With no attributes, as from the one-argument constructor, nothing below runs. The
        // visibility defaults below are then not applied either, and the layout's own values
        // remain.
        if (attrs == null) return
        try {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TopBar)
            try {
                // 0 is the fallback for an absent attribute, so only a defined resource id is
                // applied.
                ta.getResourceId(R.styleable.TopBar_topBarBackIcon, 0)
                    .takeIf { it != 0 }
                    ?.apply { setBackIcon(this) }

                ta.getResourceId(R.styleable.TopBar_topBarTitleIcon, 0)
                    .takeIf { it != 0 }
                    ?.apply { setTitleIcon(this) }

                // A colour of 0 is fully transparent. An attribute explicitly set to transparent
                // is therefore skipped exactly like an absent one.
                ta.getColor(R.styleable.TopBar_topBarRightTextColor, 0)
                    .takeIf { it != 0 }
                    ?.apply { setRightTextColor(this) }

                ta.getColor(R.styleable.TopBar_topBarBackGroundColor, 0)
                    .takeIf { it != 0 }
                    ?.apply { setBgColor(this) }

                // getText gives null when the attribute is absent, and an empty string is also
                // skipped, so neither case clears text set in the layout.
                ta.getText(R.styleable.TopBar_topBarRightText)?.toString()
                    .takeIf { it != null }
                    ?.apply { if (!isEmpty()) setRightText(this) }

                ta.getText(R.styleable.TopBar_topBarTitleText)?.toString()
                    .takeIf { it != null }
                    ?.apply { if (!isEmpty()) setTitle(this) }

                // These always apply when attributes exist: the right text is hidden unless set
                // true, the right icon is shown, and the second right icon is hidden.
                ta.getBoolean(R.styleable.TopBar_topBarRightTextVisible, false).apply { setRightTextVisible(this) }
                ta.getBoolean(R.styleable.TopBar_topBarRightIconVisible, true).apply { setRightIconVisible(this) }
                ta.getBoolean(R.styleable.TopBar_topBarRight2IconVisible, false).apply { setRight2IconVisible(this) }

                // topBarBackIconVisible takes precedence over topBarLeftIconVisible. For example,
                // back false with left true hides the icon. With neither attribute set, the icon
                // is shown.
                if (ta.hasValue(R.styleable.TopBar_topBarBackIconVisible))
                    setLeftIconVisible(ta.getBoolean(R.styleable.TopBar_topBarBackIconVisible, true))
                else
                    ta.getBoolean(R.styleable.TopBar_topBarLeftIconVisible, true).apply { setLeftIconVisible(this) }

                // The title icon is hidden unless the attribute sets it true.
                ta.getBoolean(R.styleable.TopBar_topBarTitleIconVisible, false).apply { setTitleIconVisible(this) }

                ta.getResourceId(R.styleable.TopBar_topBarRightIcon, 0)
                    .takeIf { it != 0 }
                    ?.apply { setRightIcon(this) }

                ta.getResourceId(R.styleable.TopBar_topBarRight2Icon, 0)
                    .takeIf { it != 0 }
                    ?.apply { setRight2Icon(this) }

            } finally {
                // In finally, so the TypedArray is recycled even when a setter above throws.
                ta.recycle()
            }
        } catch (e: Exception) {
            // Also wraps failures from obtainStyledAttributes itself, not only from the setters.
            throw RuntimeException("Failed to initialize TopBar attributes", e)
        }
    }

    /**
     * Does not change visibility. When attributes are present, tvRight defaults to GONE, so new
     * text stays hidden until setRightTextVisible(true) is called.
     */
    fun setRightText(text: String) {
        tvRight.text = text
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setBackIcon(resId: Int) {
        ivBack.setImageResource(resId)
    }

    fun setTitleIcon(resId: Int) {
        ivTitle.setImageResource(resId)
    }

    fun setRightIcon(resId: Int) {
        ivRight.setImageResource(resId)
    }

    fun setRight2Icon(resId: Int) {
        ivRight2.setImageResource(resId)
    }

    fun setRightTextColor(color: Int) {
        tvRight.setTextColor(color)
    }

    fun setBgColor(color: Int) {
        root.setBackgroundColor(color)
    }

    /**
     * GONE, rather than INVISIBLE, so a hidden view also gives up its space in the layout.
     */
    fun setRightTextVisible(visible: Boolean) {
        tvRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightIconVisible(visible: Boolean) {
        ivRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRight2IconVisible(visible: Boolean) {
        ivRight2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLeftIconVisible(visible: Boolean) {
        ivBack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitleIconVisible(visible: Boolean) {
        ivTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Returns the same instance as the public tvRight property.
     */
    fun getRightTextView(): TextView = tvRight

    fun getBackImageView(): ImageView = ivBack

    fun getTitleTextView(): TextView = tvTitle

    companion object {
        /**
         * Each click adapter passes the listener straight to one child, so binding null removes
         * that child's listener.
         */
        @BindingAdapter("onTitleIconClick")
        @JvmStatic
        fun setTitleIconClick(view: TopBar, listener: View.OnClickListener?) {
            view.ivTitle.setOnClickListener(listener)
        }

        @BindingAdapter("onBackClick")
        @JvmStatic
        fun setOnBackClick(view: TopBar, listener: View.OnClickListener?) {
            view.ivBack.setOnClickListener(listener)
        }

        @BindingAdapter("onRightTextClick")
        @JvmStatic
        fun setOnRightTextClick(view: TopBar, listener: View.OnClickListener?) {
            view.tvRight.setOnClickListener(listener)
        }

        @BindingAdapter("onRightIconClick")
        @JvmStatic
        fun setOnRightIconClick(view: TopBar, listener: View.OnClickListener?) {
            view.ivRight.setOnClickListener(listener)
        }

        @BindingAdapter("onRight2IconClick")
        @JvmStatic
        fun setOnRight2IconClick(view: TopBar, listener: View.OnClickListener?) {
            view.ivRight2.setOnClickListener(listener)
        }

        // ─── 标题绑定：通过 ObservableField<String> ──────────────────────────────

        @BindingAdapter("topBarTitle")
        @JvmStatic
        fun setTopBarTitle(view: TopBar, title: ObservableField<String>?) {
            // Reads the field's current value once. A null field and a null value both set the
            // title to an empty string.
            view.tvTitle.text = title?.get() ?: ""
        }

        // ─── 标题绑定：通过纯 String ──────────────────────────────────────────

        @BindingAdapter("topBarTitleString")
        @JvmStatic
        fun setTopBarTitleString(view: TopBar, title: String?) {
            // A null title clears the text. The topBarTitleText attribute behaves differently,
            // because it skips empty values instead of applying them.
            view.tvTitle.text = title ?: ""
        }
    }


}
