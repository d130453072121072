/*
 * Shows the user's cameras as a list or two-column grid backed by the activity-scoped
 * NUIMainViewModel and its device repository, and turns taps on a row into live view, playback,
 * settings, sharing or a retry. onCreateView must run first: it sets actViewModel, mBinding and
 * listAdapter, which every later method and callback reads. observeData then subscribes, under the
 * view lifecycle, to the repository's flows and the view model's LiveData. Each emission is
 * matched to an adapter item by did before that row is rebound or an activity is started.
 * Pull-to-refresh is guarded by the isRefreshing flag, which is cleared either by the refresh
 * result or by a two-second timeout.
 */
package com.elneren.shomecam.feature.main.list

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.header.ClassicsHeader
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.FragmentCameralistBinding
import com.elneren.shomecam.feature.addDevice.AddDeviceActivity
import com.elneren.shomecam.feature.blecheck.BleCheckActivity
import com.elneren.shomecam.feature.guide.GuideActivity
import com.elneren.shomecam.feature.live.CameraLiveActivity
import com.elneren.shomecam.feature.main.NUIMainViewModel
import com.elneren.shomecam.feature.pay.PayCloudActivity
import com.elneren.shomecam.feature.playback.PlayBackActivity
import com.elneren.shomecam.feature.setting.SettingActivity
import com.elneren.shomecam.feature.setting.share.add.AddShareUserActivity
import com.elneren.shomecam.widget.onChange
import com.elneren.shomecam.widget.showToast
import com.elneren.view.BottomSelectDialog
import com.elneren.view.ItemClickListener
import com.elneren.view.MiddleRemindDialog
import com.elneren.view.MiddleThreeInputDialog
import com.elneren.view.SelectModel
import com.elneren.view.TopBar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * LiveData observers and the lifecycleScope collectors run on the main thread. The only work moved
 * off it is the two coroutines launched on Dispatchers.IO from clickImage and clickCloudPlayback.
 */
class DeviceListFragment : Fragment() {

    private var selectDialog: BottomSelectDialog? = null
    /**
     * Kept in a field so the item listener built in clickMore can dismiss the same dialog. Each
     * clickMore call replaces it with a new instance.
     */
    private var deviceOptionDialog: BottomSelectDialog? = null
    private var threeInputDialog: MiddleThreeInputDialog? = null
    var fakeTfDialog: MiddleRemindDialog? = null

    /**
     * Both are set at the start of onCreateView. Reading either before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mBinding: FragmentCameralistBinding
    internal lateinit var actViewModel: NUIMainViewModel

    /**
     * Created in onCreateView. The null-safe calls elsewhere make every list update a no-op while
     * it is null.
     */
    var listAdapter: DeviceListAdapter? = null

    // 刷新状态标志
    internal var isRefreshing = false

    // 添加刷新超时处理
    internal val refreshTimeoutHandler = Handler()
    /**
     * Used by startRefresh as the delay after which a refresh that produced no result is
     * force-finished.
     */
    private val REFRESH_TIMEOUT = 2000L // 2秒

    // 搜索
    val searchTextOb = ObservableField<String>("")

    /**
     * Holds the value read from the "SHIXUUID" preference in onCreateView.
     */
    private var strUUID: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keyed on the activity, so this fragment shares one NUIMainViewModel instance with
        // anything else that asks the same activity's ViewModelProvider for that class.
        actViewModel = ViewModelProvider(requireActivity())[NUIMainViewModel::class.java]

        mBinding = FragmentCameralistBinding.inflate(inflater, container, false)
        // The layout receives this fragment as frg and the repository as dm. Setting
        // viewLifecycleOwner lets observable values in those bindings update the view and stop
        // when the view is destroyed.
        mBinding.frg = this
        mBinding.dm = actViewModel.deviceRepository
        mBinding.lifecycleOwner = viewLifecycleOwner

        listAdapter = DeviceListAdapter(object : DeviceListAdapter.ClickViewCallback {
            override fun clickImage(did: String, name: String) {
                // The state group picks the action: 0 opens live view, 2 re-adds the device, and
                // any other value makes the image tap do nothing.
                when (actViewModel.deviceRepository.getDeviceStateGroup(did)) {
                    0 -> {
                        // 直接跳转Live
                        val intent = Intent(
                            requireActivity(),
                            CameraLiveActivity::class.java
                        )
                        // Every per-device screen opened from this fragment gets the did under
                        // "cameraid", except BleCheckActivity, which gets it under "strDid".
                        intent.putExtra("cameraid", did)
                        startActivity(intent)
                    }

                    2 -> {
                        // 重试
                        lifecycleScope.launch(Dispatchers.IO) {
                            // Runs on Dispatchers.IO because of the repository calls. Any failure is
                            // only logged, so the user gets no feedback when a retry fails.
                            try {
                                // 删除设备表里面的数据，然后重新添加
                                // 将did添加到withoutCoverImage Set中，删除原有的封面图
                                val deviceRepo = actViewModel.deviceRepository
                                // The saved entry must be read before removeDevice, because
                                // afterwards the did may no longer be in getDevices(). If no
                                // device has this did, first throws NoSuchElementException, which
                                // ends in the catch below.
                                val saved = deviceRepo.getDevices().first { it.did == did }
                                deviceRepo.removeDevice(did)
                                // Marking the did here makes the initDeviceListSucceed collector
                                // call notifyLiveCoverImageUpdate for it on a successful init. The
                                // re-add reuses the saved name, p2pId, credentials, access type
                                // and server config unchanged.
                                deviceRepo.withoutCoverImageList.add(did)
                                // 触发设备添加流程
                                deviceRepo.addDevice(saved.name, saved.p2pId, saved.user, saved.pwd, saved.accessType, saved.serverConfig)
                            } catch (e: Exception) {
                                actViewModel.logManager.logE("Error failed.", e)
                            }
                        }
                    }
                }
            }

            override fun clickRefresh(did: String, name: String) {
                // Delegates to the view model; nothing is shown here and no result is awaited.
                actViewModel.reconnectDevice(did)
            }

            override fun clickCloudPlayback(did: String, name: String) {
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // Loading is switched on before the call and switched off in this method
                        // only when the call throws.
                        actViewModel.showLoading.postValue(true)
                        // The flag is stored under the did itself as key, with false as the
                        // default, so a camera never written to preferences takes the cloud path.
                        // Example: did "A" with no entry calls getCloudStorageInfo("A"); an entry
                        // of true calls getSd("A") instead.
                        if (!actViewModel.preferencesUtils.getBoolean(did, false)) {
                            actViewModel.getCloudStorageInfo(did)
                        } else {
                            actViewModel.getSd(did)
                        }
                    } catch (e: Exception) {
                        actViewModel.logManager.logE("Error failed.", e)
                        actViewModel.showLoading.postValue(false)
                    }
                }

            }

            override fun clickBleCheckBtn(did: String, name: String) {
                // BleCheckActivity opens only when the permission call returns true; otherwise the
                // tap does nothing further here.
                if (actViewModel.permissionUtil
                        .checkAndRequestPermissions(actViewModel.permissionUtil.blePermissions)
                ) {
                    val intent = Intent(
                        requireActivity(),
                        BleCheckActivity::class.java
                    )
                    intent.putExtra("strDid", did)
                    startActivity(intent)
                }
            }

            override fun clickSetting(did: String, name: String) {
                val intent = Intent(
                    requireActivity(),
                    SettingActivity::class.java
                )
                intent.putExtra("cameraid", did)
                startActivity(intent)
            }

            override fun longClickP2PStatus(did: String, name: String) {
                val intent = Intent(
                    requireActivity(),
                    SettingP2PServerActivity::class.java
                )
                intent.putExtra("cameraid", did)
                startActivity(intent)
            }

            override fun clickShare(did: String, name: String) {
                val intent = Intent(
                    requireActivity(),
                    AddShareUserActivity::class.java
                )
                intent.putExtra("cameraid", did)
                startActivity(intent)
            }

            override fun clickMore(did: String, name: String) {
                val selectModels = mutableListOf<SelectModel>()
                // Each option's first argument is the value matched in onItemClick below, so
                // dispatch depends on these values, not on the order of the adds.
                selectModels.add(SelectModel(0, getString(R.string.playback)))
                selectModels.add(SelectModel(1, getString(R.string.setting)))
                selectModels.add(SelectModel(2, getString(R.string.share_device_title)))
                val selects = selectModels.toList()
                deviceOptionDialog =
                    BottomSelectDialog(
                        selects,
                        -1,
                        object : ItemClickListener {
                            override fun onItemClick(
                                index: Int,
                                item: SelectModel,
                            ) {
                                when (item.value) {
                                    // Unlike clickCloudPlayback, this path ignores the per-did
                                    // preference flag. It always calls getCloudStorageInfo and
                                    // does not switch on loading.
                                    0 -> {
                                        // 回看
                                        actViewModel.getCloudStorageInfo(did)
                                    }

                                    1 -> {
                                        // 设置
                                        val intent =
                                            Intent(
                                                requireActivity(),
                                                SettingActivity::class.java,
                                            )
                                        intent.putExtra("cameraid", did)
                                        startActivity(intent)
                                    }

                                    2 -> {
                                        // 共享
                                        val intent = Intent(
                                            requireActivity(),
                                            AddShareUserActivity::class.java
                                        )
                                        intent.putExtra("cameraid", did)
                                        startActivity(intent)
                                    }
                                }
                                // Runs after every branch, so the sheet closes whichever option
                                // was chosen.
                                deviceOptionDialog?.dismiss()
                            }
                        },
                    )
                deviceOptionDialog?.show(parentFragmentManager, "deviceOptionDialog")
            }
        })
        mBinding.rvDevice.adapter = listAdapter
        // Starts in list mode; changeAdapterViewType swaps in a two-column grid later.
        mBinding.rvDevice.layoutManager =
            LinearLayoutManager(requireContext())

        val itemEmpty = layoutInflater.inflate(
            R.layout.item_device_empty,
            mBinding.rvDevice,
            false
        )
        // Tapping the empty placeholder goes through addAction, so it passes the same permission
        // checks as realAdd.
        itemEmpty.setOnClickListener { addAction() }
        // The adapter's state view starts as item_device_empty; the initDeviceListSucceed
        // collector replaces it with item_device_error when loading fails.
        listAdapter?.isStateViewEnable = true
        listAdapter?.stateView = itemEmpty

        mBinding.srlList.setOnRefreshListener {
            // 只有在非刷新状态下才允许刷新
            if (!isRefreshing) {
                // A pull that arrives while isRefreshing is still true starts no second
                // refreshAllDevices call.
                startRefresh()
            }
        }

        mBinding.srlList.setRefreshHeader(ClassicsHeader(requireContext()))

        mBinding.tvRemindPushMsg.isSelected = true

        // uuid
        strUUID = actViewModel.preferencesUtils.getString("SHIXUUID", "")
        // The safe-call length treats a missing value as 0, so an empty or one-character stored id
        // counts as absent. Example: "" has length 0, fewer than 2, so a new random UUID string is
        // stored; an existing 36-character UUID is kept.
        if ((strUUID?.length ?: 0) < 2) {
            actViewModel.preferencesUtils.putString("SHIXUUID", UUID.randomUUID().toString())
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 显示进度条
        actViewModel.showLoading.postValue(true)

        // The loading indicator switched on just above is switched off in the
        // initDeviceListSucceed collector, on success or failure.
        observeData()

        // Each search text change rebuilds the whole list from the repository instead of filtering
        // the adapter's current items. The match is a case-sensitive substring test, and a null
        // text becomes "", which every name contains. Example: "Door" keeps "Front Door" but drops
        // "front door".
        onChange(searchTextOb) { searchStr ->
            listAdapter?.submitList(
                actViewModel.deviceRepository.getDevices().filter {
                    it.name.contains(
                        searchStr ?: ""
                    )
                }.map {
                    // Every match gets a fresh DeviceListItemViewModel on each change, built from
                    // its did and the view model's shared repository, path and log helpers.
                    DeviceListItemViewModel(
                        actViewModel.deviceRepository,
                        actViewModel.pathUtils,
                        actViewModel.logManager,
                        it.did,
                        false
                    )
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // 检查通知权限状态
        val hasNotificationPermission =
            actViewModel.permissionUtil.checkPermissions(actViewModel.permissionUtil.pushPermissions)
        // Checked on every resume, so the banner hides once the user grants notification access in
        // system settings and returns.
        actViewModel.logManager.logD("hasNotificationPermission: $hasNotificationPermission")
        // 控制提示布局的显示
        mBinding.clPushRemind.visibility =
            if (hasNotificationPermission) View.GONE else View.VISIBLE
    }

    // 申请推送权限
    fun clickRequestPushPermission() {
        // Notification permission is a runtime permission from API 33 (TIRAMISU), so only there is
        // it requested in the app. Older versions open the app's notification settings page,
        // selected by the package extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            actViewModel.permissionUtil.checkAndRequestPermissions(actViewModel.permissionUtil.pushPermissions)
        } else {
            // 低版本系统直接跳转设置页
            val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
            }
            startActivity(intent)
        }
    }

    private fun observeData() {
        // The list itself, its status, cover and feature updates, and the background work (push
        // registration, cloud info sync, tracking, LAN scan of AP cameras) run in these collectors.
        val repository = actViewModel.deviceRepository
        // Each launch is its own coroutine under the view lifecycle, so one slow collector does
        // not hold the others, and all are cancelled when the view is destroyed. Each of these
        // nine flows is also collected by an inline lambda further down.
        viewLifecycleOwner.lifecycleScope.launch { repository.initDeviceListSucceed.collect(DeviceListInitCollector(this@DeviceListFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { repository.addDeviceResult.collect(DeviceListAddCollector(this@DeviceListFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { repository.removeDeviceResult.collect(DeviceListDeregisterCollector(this@DeviceListFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { repository.checkUserUpdate.collect(DeviceListCheckUserCollector(this@DeviceListFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { repository.p2pSOReady.collect(DeviceListScanCollector(this@DeviceListFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { repository.refreshDeviceListResult.collect(DeviceListRefreshCollector(this@DeviceListFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { repository.deviceStatusFlow.collect(DeviceListStatusCollector(this@DeviceListFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { repository.refreshLiveCoverImage.collect(DeviceListCoverCollector(this@DeviceListFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { repository.updateDeviceFeaturesFlow.collect(DeviceListFeaturesCollector(this@DeviceListFragment)) }

        // 初始化设备列表结果
        viewLifecycleOwner.lifecycleScope.launch {
            actViewModel.deviceRepository.initDeviceListSucceed.collect { isSucceed ->
                try {
                    // Loading ends on both outcomes.
                    actViewModel.showLoading.postValue(false)
                    if (isSucceed) {
                        // On success, features are refreshed for each device. Devices that
                        // clickImage marked during a retry also get a cover image refresh.
                        actViewModel.deviceRepository.getDevices().forEach { device ->
                            actViewModel.deviceRepository.refreshDeviceFeatures(device.did)
                            if (actViewModel.deviceRepository.withoutCoverImageList.contains(device.did)) {
                                actViewModel.deviceRepository.notifyLiveCoverImageUpdate(device.did)
                            }
                        }
                    } else {
                        // On failure the list shows item_device_error and cached models are reset.
                        // After three seconds a network toast appears, and three seconds later the
                        // user is logged out. If the view is destroyed during either wait, delay
                        // throws and logOut is not reached.
                        listAdapter?.setStateViewLayout(requireContext(), R.layout.item_device_error)
                        actViewModel.deviceRepository.resetAllCacheModel()
                        delay(3000)
                        showToast(R.string.error_network, requireActivity())
                        delay(3000)
                        actViewModel.logOut()
                    }
                } catch (e: Exception) {
                    actViewModel.logManager.logE("Error failed.", e)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The full device list is read only after the repository reports p2pSOReady as true;
            // the repository has restored every device and starts their P2P sessions itself.
            actViewModel.deviceRepository.p2pSOReady.collect {
                if (it) {
                    actViewModel.deviceRepository.getDevices()
                }
            }
        }


        // 下拉刷新结果
        viewLifecycleOwner.lifecycleScope.launch {
            actViewModel.deviceRepository.refreshDeviceListResult.collect {
                // Clearing the flag and removing every pending Handler callback (null token) stops
                // the earlier two-second timeout from finishing a later refresh early.
                try {
                    // 更新刷新状态
                    isRefreshing = false
                    // 停止刷新动画
                    mBinding.srlList.finishRefresh()
                    // 移除超时处理
                    refreshTimeoutHandler.removeCallbacksAndMessages(null)
                } catch (e: Exception) {
                    actViewModel.logManager.logE("Error failed.", e)
                }
            }
        }

        // 更新用户信息
        viewLifecycleOwner.lifecycleScope.launch {
            actViewModel.deviceRepository.checkUserUpdate.collect {
                // Runs changeVersionList for every emission, whatever value it carries.
                actViewModel.changeVersionList()
            }
        }

        // 删除设备结果
        viewLifecycleOwner.lifecycleScope.launch {
            actViewModel.deviceRepository.removeDeviceResult.collect { isSuc ->
                try {
                    // removeDevice has stopped the device's P2P session before the device left the
                    // list, so a success needs nothing more here.
                    actViewModel.logManager.logD("removeDeviceResult: $isSuc")
                } catch (e: Exception) {
                    actViewModel.logManager.logE("Error failed.", e)
                }
            }
        }

        // 添加设备结果
        viewLifecycleOwner.lifecycleScope.launch {
            actViewModel.deviceRepository.addDeviceResult.collect { result ->
                try {
                    result.run {
                        // first is the success flag of the result pair. Success shows
                        // device_add_suc; anything else shows the generic failure toast.
                        if (first) {
                            showToast(R.string.device_add_suc, requireActivity())
                        } else {
                            showToast(R.string.failed, requireActivity())
                        }
                    }
                } catch (e: Exception) {
                    actViewModel.logManager.logE("Error failed.", e)
                }
            }
        }

        // 刷新封面图
        viewLifecycleOwner.lifecycleScope.launch {
            actViewModel.deviceRepository.refreshLiveCoverImage.collect { did ->
                try {
                    val adapterItems = listAdapter?.items

                    // indexOfFirst also gives -1 when no item matches, so both an empty adapter
                    // and an unknown did leave the position at -1 and nothing is redrawn. Example:
                    // items [A, B] and did B give position 1, so only the second row rebinds.
                    var targetPositionInAdapter =
                        -1 // Initialize with an invalid position

                    // 查找该设备在列表中的位置
                    if (!adapterItems.isNullOrEmpty()) {
                        targetPositionInAdapter =
                            adapterItems.indexOfFirst { listItem ->
                                listItem.did == did
                            }
                    }

                    if (targetPositionInAdapter != -1) {
                        listAdapter?.notifyItemChanged(targetPositionInAdapter)
                    }
                } catch (e: Exception) {
                    actViewModel.logManager.logE("Error failed.", e)
                }
            }
        }

        actViewModel.deviceRepository.updateDeviceNameLD.observe(viewLifecycleOwner) {
            // result.first is the did. Only the matching row's item view model is asked to update
            // its name, so the list is not resubmitted.
            it.contentIfNotHandled?.let { result ->
                val position = listAdapter?.items?.indexOfFirst { item ->
                    item.did == result.first
                } ?: -1
                if (position != -1) {
                    listAdapter?.getItem(position)?.updateName()
                }
            }
        }

        actViewModel.goodDaysExpire.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.run {
                val intent = Intent()
                // A missing "result" key gives null, which fails the == true test, so the camera
                // goes to playback. Only a value containing "true" sends it to the cloud payment
                // screen. The did comes from the same map under "cameraid".
                if (this["result"]?.contains("true") == true) {
                    // 付费
                    intent.setClass(
                        requireActivity(),
                        PayCloudActivity::class.java,
                    )
                } else {
                    // 回看
                    intent.setClass(
                        requireActivity(),
                        PlayBackActivity::class.java,
                    )
                }
                intent.putExtra("cameraid", this["cameraid"])
                requireActivity().startActivity(intent)
            }
        }

        actViewModel.sdAlready.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.run {
                // second is the ready flag; when it is false, nothing opens and nothing is shown.
                if (this.second) {
                    val intent = Intent(
                        requireActivity(),
                        PlayBackActivity::class.java
                    )
                    intent.putExtra("cameraid", this.first)
                    startActivity(intent)
                }
            }
        }

        actViewModel.initCloudStorageResult.observe(viewLifecycleOwner) {
            // 初始化完成，获取到设备ID 和 是否需要开通结果
            it?.contentIfNotHandled?.run {
                // The value may be null, hence the safe call above. Both branches open playback
                // for the did in first; when second is false, a network error toast is shown
                // before it.
                if (this.second) {
                    // 跳转回看页面
                    val intent = Intent(
                        requireActivity(),
                        PlayBackActivity::class.java
                    )
                    intent.putExtra("cameraid", this.first)
                    startActivity(intent)
                } else {
                    showToast(R.string.error_network, requireActivity())
                    val intent = Intent(
                        requireActivity(),
                        PlayBackActivity::class.java
                    )
                    intent.putExtra("cameraid", this.first)
                    startActivity(intent)
                }
            }
        }

        // 设备状态变化，刷新对应列表项
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected on the main thread, where adapter reads and notifications must run.
            actViewModel.deviceRepository.deviceStatusFlow.collect { (did, _) ->
                try {
                    // Only the did part of the emitted pair is used. The matching row is rebound
                    // so its bind code reads the new state.
                    val position = listAdapter?.items?.indexOfFirst { item ->
                        item.did == did
                    } ?: -1
                    if (position != -1) {
                        listAdapter?.notifyItemChanged(position)
                    }
                } catch (e: Exception) {
                    actViewModel.logManager.logE("Error failed.", e)
                }
            }
        }

        // 设备功能更新，刷新对应列表项
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected on the main thread like the status flow, triggered by feature updates for
            // a single did.
            actViewModel.deviceRepository.updateDeviceFeaturesFlow.collect { did ->
                try {
                    // Same lookup as the status collector: a did that is not among the adapter
                    // items is ignored.
                    val position = listAdapter?.items?.indexOfFirst { item ->
                        item.did == did
                    } ?: -1
                    if (position != -1) {
                        listAdapter?.notifyItemChanged(position)
                    }
                } catch (e: Exception) {
                    actViewModel.logManager.logE("Error failed.", e)
                }
            }
        }

    }

    // 开始刷新
    private fun startRefresh() {
        // 设置刷新状态为true
        isRefreshing = true

        // 设置超时处理
        refreshTimeoutHandler.postDelayed({
            // 如果超时，强制重置刷新状态
            if (isRefreshing) {
                // Runs REFRESH_TIMEOUT after the pull; the refresh request itself is sent only
                // after this callback is posted. Example: a result at 800 ms clears the flag and
                // removes this callback, so it never runs. With no result by 2000 ms, this resets
                // the flag and stops the animation, so the next pull is accepted.
                isRefreshing = false
                mBinding.srlList.finishRefresh()
            }
        }, REFRESH_TIMEOUT)

        // 调用刷新方法
        actViewModel.refreshAllDevices()
    }

    // 添加设备
    fun addAction() {
        // Delegates to realAdd, so the empty placeholder and any other caller share its permission
        // checks.
        realAdd()
    }

    fun clearSearchText() {
        // With an empty string, the filter in onViewCreated keeps every device, since every name
        // contains "".
        searchTextOb.set("")
    }

    fun changeAdapterViewType() {
        // 切换 listAdapterViewType
        // 刷新 listview 状态
        var isGrid = listAdapter?.isGridMode ?: false
        // isGridMode is the current mode. True switches to a LinearLayoutManager and false to a
        // two-column GridLayoutManager; the adapter is then told the opposite of the old mode.
        actViewModel.logManager.logD("isGrid: $isGrid")
        mBinding.rvDevice.layoutManager =
            if (isGrid) {
                // 当前是网格切换修改列表
                LinearLayoutManager(
                    requireContext(),
                )
            } else {
                //当前是列表切换为网格
                GridLayoutManager(
                    requireContext(),
                    2,
                )
            }

        listAdapter?.setGridTypeMode(!isGrid)
        // The icon becomes adapter_grid after switching to list and adapter_list after switching
        // to grid. If the top bar is not found, the safe call leaves the icon unchanged.
        mBinding.root.findViewById<TopBar>(R.id.top_bar)?.setRight2Icon(
            if (isGrid) R.drawable.adapter_grid else R.drawable.adapter_list,
        )
        // After the layout manager is swapped, this shows the list from its first device in the
        // new layout.
        mBinding.rvDevice.scrollToPosition(0)
    }

    // 真正添加设备
    fun realAdd() {
        // Permissions are checked in order, and the method returns at the first false. The Wi-Fi
        // check runs only after the BLE check returns true, and AddDeviceActivity opens only when
        // both do.
        if (!actViewModel.permissionUtil.checkAndRequestPermissions(actViewModel.permissionUtil.blePermissions)) return
        if (!actViewModel.permissionUtil.checkAndRequestPermissions(actViewModel.permissionUtil.wifiPermissions)) return
        startActivity(
            Intent(
                requireActivity(),
                AddDeviceActivity::class.java,
            ),
        )
    }

    fun openGuidePage() {
        // Opens GuideActivity with no extras.
        startActivity(
            Intent(
                requireActivity(),
                GuideActivity::class.java,
            ),
        )
    }

}
