package com.elneren.shomecam

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.permission.PermissionUtil
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

/**
 * Base of the app's screens. onCreate sets the content from getLayoutRes() as a data binding and
 * makes the view model of the VM type argument through the activity's default factory (Hilt's,
 * once a Hilt_X stands in the chain), both before the subclass's onCreate goes on; it then sets the
 * view model's appContext, follows its loading and toast events and calls initObserve().
 */
abstract class BaseActivity<VM : BaseViewModel, B : ViewDataBinding> : AppCompatActivity() {

    @Inject
    lateinit var permissionUtil: PermissionUtil

    @Inject
    lateinit var preferencesUtils: PreferencesUtils

    lateinit var mViewModel: VM
    lateinit var mBinding: B
    private var loadingDialog: Dialog? = null

    abstract fun getLayoutRes(): Int

    abstract fun initObserve()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, getLayoutRes())
        mBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this)[viewModelClass()]
        mViewModel.appContext = applicationContext
        mViewModel.showLoading.observe(this) { if (it == true) showLoadingDialog() else dismissLoadingDialog() }
        mViewModel.showToast.observe(this) { event -> event.contentIfNotHandled?.let { showToast(it) } }
        mViewModel.showToastText.observe(this) { event -> event.contentIfNotHandled?.let { showToast(it) } }
        initObserve()
    }

    /** The first type argument in the class chain that is a view model, e.g. X of Hilt_Y<X, B>. */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        var type = javaClass.genericSuperclass
        while (type != null) {
            val raw = if (type is ParameterizedType) {
                val vm = type.actualTypeArguments[0]
                if (vm is Class<*> && BaseViewModel::class.java.isAssignableFrom(vm)) return vm as Class<VM>
                type.rawType as Class<*>
            } else type as Class<*>
            type = raw.genericSuperclass
        }
        error("${javaClass.name} names no view model type")
    }

    fun showLoadingDialog() {
        if (isFinishing) return
        val dialog = loadingDialog ?: Dialog(this, R.style.MyProgressDialog).apply {
            setContentView(R.layout.dialog_loading)
            setCanceledOnTouchOutside(false)
        }.also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Callable from any thread (some screens call it from their IO coroutines). */
    fun showToast(resId: Int) = showToast(getString(resId))

    fun showToast(text: String) = runOnUiThread { Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }

    /** Back to the main screen, clearing every screen above it. */
    fun gotoFirstPage() {
        startActivity(Intent().setClassName(this, FIRST_PAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        super.onDestroy()
    }

    private companion object {
        const val FIRST_PAGE = "com.elneren.shomecam.feature.main.NUIMainActivity"
    }
}
