/*
 * Lists the camera's share users in a RecyclerView fed by the view model's shareUsers LiveData. It
 * starts the add, owner and edit pages, handing each the camera id under the "cameraid" extra. The
 * id is read in onCreate and passed to the view model with initData, and the list is fetched again
 * in every onStart. Deleting a user asks for confirmation first; the view model then deletes it
 * and replaces the list with the camera's answer.
 */
package com.elneren.shomecam.feature.setting.share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.remotedevice.cmd.DeviceUserModel
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActShareUserManageBinding
import com.elneren.shomecam.databinding.ItemShareUserBinding
import com.elneren.shomecam.feature.setting.share.add.AddShareUserActivity
import com.elneren.shomecam.feature.setting.share.editowner.EditOwnerActivity
import com.elneren.shomecam.feature.setting.share.editshare.EditShareUserActivity
import com.elneren.view.MiddleRemindDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * The camera's share users: tap one to edit its name and rights, the bin to remove it, the top
 * bar's plus to share with one more (at most four), the owner row to change the password.
 */
@AndroidEntryPoint
class ShareUserManageActivity :
    Hilt_ShareUserManageActivity<ShareUserManageViewModel, ActShareUserManageBinding>() {

    private val adapter = ShareUserAdapter()
    private var remindDialog: MiddleRemindDialog? = null
    /**
     * Empty when the intent carries no "cameraid"; it is never null.
     */
    var did = ""

    override fun getLayoutRes() = R.layout.act_share_user_manage

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so anything the base class's onCreate triggers already sees
        // the camera id.
        did = intent.getStringExtra("cameraid").orEmpty()
        super.onCreate(savedInstanceState)
        mBinding.act = this
        mBinding.vm = mViewModel
        mBinding.rvUser.layoutManager = LinearLayoutManager(this)
        mBinding.rvUser.adapter = adapter
        // Must precede the first onStart, because loadShareUsers uses the id that initData stores.
        mViewModel.initData(did)
    }

    override fun onStart() {
        super.onStart()
        // Reloaded on every return, so users added or edited on the other pages show.
        mViewModel.loadShareUsers()
    }

    override fun initObserve() {
        mViewModel.shareUsers.observe(this) { adapter.submit(it) }
    }

    fun clickBack() {
        finish()
    }

    fun clickAddShareUser() {
        // A null list, before the first load answers, counts as zero users. For example, three
        // users let the add page open, while four show the limit toast instead.
        if ((mViewModel.shareUsers.value?.size ?: 0) >= MAX_SHARE_USERS) {
            showToast(R.string.current_device_be_shared_max)
            return
        }
        startActivity(Intent(this, AddShareUserActivity::class.java).putExtra("cameraid", did))
    }

    fun clickEditOwner() {
        startActivity(Intent(this, EditOwnerActivity::class.java).putExtra("cameraid", did))
    }

    private fun editShareUser(user: DeviceUserModel) {
        // Rights absent from the model are sent as 1, live only, so the edit page always gets a
        // code.
        startActivity(
            Intent(this, EditShareUserActivity::class.java).putExtra("cameraid", did)
                .putExtra("shareUser", user.shareUser).putExtra("shareName", user.shareName)
                .putExtra("shareAuth", user.shareAuth ?: 1)
        )
    }

    private fun confirmDelete(user: DeviceUserModel) {
        // Kept in a field so the dialog's own confirm and cancel actions can dismiss it.
        remindDialog = MiddleRemindDialog().setTitle(getString(R.string.tip_reminder))
            .setContent(getString(R.string.delete_user_content))
            .setConfirmText(getString(R.string.btn_ok)).setConfirmAction {
                remindDialog?.dismiss()
                mViewModel.deleteShareUser(user)
            }.setCancelText(getString(R.string.btn_no)).setCancelAction {
                remindDialog?.dismiss()
            }
        remindDialog?.show(supportFragmentManager, "deleteShareUser")
    }

    private inner class ShareUserAdapter : RecyclerView.Adapter<ShareUserAdapter.Holder>() {
        /**
         * Replaced as a whole by submit; notifyDataSetChanged then redraws every row, since no
         * difference is worked out.
         */
        private var users: List<DeviceUserModel> = emptyList()

        inner class Holder(val binding: ItemShareUserBinding) : RecyclerView.ViewHolder(binding.root)

        fun submit(list: List<DeviceUserModel>) {
            users = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemShareUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val user = users[position]
            holder.binding.model = user
            // Code 2 and code 3 each get their own name; 1, null or any other code shows the
            // live-only name.
            holder.binding.tvAuth.setText(permissionName(user.shareAuth))
            // Each bind sets fresh listeners for this row's user, so a recycled holder never acts
            // on the user it showed before.
            holder.binding.root.setOnClickListener { editShareUser(user) }
            holder.binding.ivDelete.setOnClickListener { confirmDelete(user) }
            // Applies the binding at once, so the row shows its new model before it is drawn.
            holder.binding.executePendingBindings()
        }
    }

    private companion object {
        /**
         * Compared with the listed users before the add page is opened.
         */
        const val MAX_SHARE_USERS = 4
    }
}
