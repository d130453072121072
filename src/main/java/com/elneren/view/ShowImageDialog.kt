/*
 * Shows a bitmap passed to the constructor in a centered dialog that is five sixths of the screen
 * width, with cancel and save buttons. Chained setters store the click listeners for the two
 * buttons, and onViewCreated attaches them, so they must be set before the fragment is shown. The
 * dialog adds no dismissal of its own to either button.
 */
package com.elneren.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.elneren.shomecam.R

/**
 * 显示图片
 *
 */
class ShowImageDialog(private val bitmap:Bitmap? = null) : DialogFragment() {

    /**
     * Bound in onViewCreated from dlg_show_img; they are lateinit, so they are not usable earlier.
     */
    private lateinit var ivQr: ImageView
    private lateinit var tvCancel: TextView
    private lateinit var tvSave: TextView
    private var cancelClickListener: View.OnClickListener? = null
    private var confirmClickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissIfRestored(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {

                // The width comes from the default display: a screen 1080 px wide gives 1080 * 5 =
                // 5400, and dividing by 6.0f gives 900.0, so the window is 900 px wide and wraps
                // its height.
                val metrics = DisplayMetrics()
                val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(metrics)
                val width = (metrics.widthPixels * 5 / 6.0f).toInt()

                // window背景透明
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setGravity(Gravity.CENTER)
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dlg_show_img, container, false)
    }

    /**
     * Releases the ImmersionBar state that onViewCreated set up for this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.destroy(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .addTag("MiddleRemindDialog")
                .init()


        tvCancel = view.findViewById(R.id.tv_cancel)
        tvSave = view.findViewById(R.id.tv_save)
        ivQr = view.findViewById(R.id.iv_qr)

        // A listener that was never set leaves its button without a click handler, and a null
        // bitmap leaves the image view empty.
        cancelClickListener?.run {
            tvCancel.setOnClickListener(this)
        }
        confirmClickListener?.run {
            tvSave.setOnClickListener(this)
        }
        //设置图片
        ivQr.setImageBitmap(bitmap)

    }

    /**
     * Only stores the listener; a listener set after onViewCreated has run is never attached.
     */
    fun setCancelAction(clickListener: View.OnClickListener):ShowImageDialog {
        cancelClickListener = clickListener
        return this
    }

    fun setConfirmAction(clickListener: View.OnClickListener):ShowImageDialog  {
        confirmClickListener = clickListener
        return this
    }

}
