/*
 * Drives the user-info tab, whose layout can call the public methods here to open the album,
 * policy, terms, contact, business and notification screens. It shares NUIMainViewModel with the
 * host activity to read the device count and to read and write the stored connection mode. Long
 * presses on the version label are counted, and the count is reset on every resume. From the
 * fourth press on, a hidden picker opens and saves the chosen mode to preferences.
 */
package com.elneren.shomecam.feature.main.userinfo

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.FrgUserinfoBinding
import com.elneren.shomecam.feature.album.AlbumActivity
import com.elneren.shomecam.feature.main.NUIMainViewModel
import com.elneren.shomecam.feature.privacyFiles.PrivacyPolicyActivity
import com.elneren.shomecam.feature.privacyFiles.ServiceTermsActivity
import com.elneren.shomecam.widget.showToast
import com.elneren.view.BottomSelectDialog
import com.elneren.view.ItemClickListener
import com.elneren.view.SelectModel

class FragmentUserInfo : Fragment() {
  private lateinit var actViewModel: NUIMainViewModel
  val titleName = ObservableField("")

  private var mBinding: FrgUserinfoBinding? = null

  private lateinit var selectP2PModes: List<SelectModel>
  private lateinit var selectP2PModesDialog: BottomSelectDialog
  /**
   * Counts version long presses since the last onResume, and versionLongClick compares it with 3.
   */
  var longClickCount = 0

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding: FrgUserinfoBinding =
      DataBindingUtil.inflate(inflater, R.layout.frg_userinfo, container, false)
    mBinding = binding
    binding.frg = this
    // Scoped to the host activity, so this fragment gets the same instance as the activity and any
    // other fragment using that scope.
    actViewModel = ViewModelProvider(requireActivity()).get(NUIMainViewModel::class.java)

    // Seven connection modes keyed 0 to 6. The list is rebuilt on each view creation and reused by
    // every picker that versionLongClick opens.
    selectP2PModes = listOf(
      SelectModel(0, "0", "先Lan,P2P,再SRelay(服务器转发),再DRelay(设备转发),再PRelay(平台转发)"),
      SelectModel(1, "1", "只通过Lan连接设备"),
      SelectModel(2, "2", "先Lan,P2P,再DRelay,再PRelay"),
      SelectModel(3, "3", "先Lan,再SRelay"),
      SelectModel(4, "4", "只通过SRelay连接设备"),
      SelectModel(
        5, "5", "快速连接,会同时进行Lan,P2P,SRelay连接," +
          "谁先成功用谁,最后如果Lan或者P2P能通,就会用这两个之一"
      ),
      SelectModel(6, "6", "只进行TCP服务器转发连接"),
    )
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Refreshed on each resume so the count reflects devices changed on other screens while this
    // tab was hidden.
    titleName.set(getString(R.string.device_count, actViewModel.deviceRepository.devicesSize.get()))
    longClickCount = 0
  }

  /**
   * Because of activity?.let, this and the next two methods do nothing when the fragment is
   * detached. contactUs and openBusiness instead use requireActivity, which throws in that state.
   */
  fun gotoAlbum() {
    activity?.let {
      it.startActivity(Intent(it, AlbumActivity::class.java))
    }
  }

  fun openPrivacy() {
    activity?.let {
      it.startActivity(Intent(it, PrivacyPolicyActivity::class.java))
    }
  }

  fun openUserPolicy() {
    activity?.let {
      it.startActivity(Intent(it, ServiceTermsActivity::class.java))
    }
  }

  fun openSysPushSetting() {
    val intent = Intent()
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    // If the fragment is detached, the package extra is null.
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
    startActivity(intent)
  }

  fun checkVersion() {
    getString(R.string.curretn_app_version, "5.0.0.20260527.5209").showToast(context)
  }

  fun contactUs(){
    startActivity(Intent(requireActivity(), ContactUsActivity::class.java))
  }

  fun versionLongClick(): Boolean {
    // The increment happens before the comparison, so presses one to three are only counted. The
    // fourth press (count 4) and every later one builds and shows a new dialog.
    if (++longClickCount > 3) {
      // Preselects the saved mode, or 0 when none has been stored.
      val selectButton = actViewModel.preferencesUtils.getInt("connectMode", 0)
      // The field is assigned before show, and the listener can fire only after showing, so the
      // lateinit field is always set when the listener reads it.
      selectP2PModesDialog =
        BottomSelectDialog(selectP2PModes,
          selectButton,
          ItemClickListener { _, item ->
            selectP2PModesDialog.dismiss()
            actViewModel.logManager.logD("put connectMode: ${item.value}")
            actViewModel.preferencesUtils
              .putInt("connectMode", item.value)
          })
      selectP2PModesDialog.show(parentFragmentManager, "selectFilterTypeDialog")
    }

    // Returning true consumes the long press, so no ordinary click follows it.
    return true
  }

  fun openBusiness(){
    startActivity(Intent(requireActivity(), BusinessActivity::class.java))
  }
}
