/*
 * Tests the share user pages against the camera's own share list: adding a user and reading its QR
 * code model, refusing a fifth, listing, editing and deleting, and changing the owner's password.
 * addShareUser drives the add page through its whole flow and waits for the spinner, so the camera
 * already holds the result when it returns. onCamera reads one field of every share user as text
 * for the assertions.
 */
package com.elneren.shomecam.feature.setting

import com.elneren.shomecam.R
import com.elneren.shomecam.feature.setting.share.ShareUserManageViewModel
import com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel
import com.elneren.shomecam.feature.setting.share.editowner.EditOwnerViewModel
import com.elneren.shomecam.feature.setting.share.editshare.EditShareUserViewModel
import kotlinx.coroutines.runBlocking
import `object`.p2pipcam.nativecaller.NativeCaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareUserViewModelsTest {
    private val rig = CameraRig()

    @After
    fun tearDown() = rig.close()

    private fun onCamera(field: String) = rig.camera.shareUsers.map { it.get(field).asString }

    /**
     * Sets did directly rather than through an init call, then picks permission and expiry before
     * generateQrCode, the step that writes to the camera.
     */
    private fun addShareUser(name: String, auth: Int = 1): AddShareUserViewModel {
        val vm = rig.prepare(AddShareUserViewModel(rig.preferencesUtils, rig.logManager, rig.repository))
        vm.did = rig.did
        vm.selectPermission(auth)
        vm.selectExpiredTime(1)
        vm.generateQrCode(name)
        rig.until("share of $name") { vm.showLoading.value == false }
        return vm
    }

    @Test
    fun addedShareUserIsOnTheCameraAndItsCodeCarriesTheLogin() {
        val model = addShareUser("Grandma", 2).shareModel.value!!.peekContent()
        assertEquals(listOf("Grandma"), onCamera("shareName"))
        assertEquals(listOf(model.shareUser), onCamera("shareUser"))
        assertEquals(listOf(model.sharePwd), onCamera("sharePwd"))
        // The permission reaches the camera as text, so auth 2 is read back as "2".
        assertEquals(listOf("2"), onCamera("shareAuth"))
        assertEquals(rig.did, model.did)
        // Expiry option 1 is expected to be one hour after the camera's createTime: a createTime
        // of 1,000 gives 4,600.
        assertEquals(rig.camera.shareUsers[0].get("createTime").asLong + 3600, model.expiredTime)
    }

    @Test
    fun aFifthShareUserIsRefused() {
        repeat(4) { addShareUser("User$it") }
        val fifth = addShareUser("User4")
        // The add flow refuses based on the count the camera holds, so the list stays at four.
        assertEquals(R.string.current_device_be_shared_max, fifth.showToast.value!!.peekContent())
        assertEquals(4, rig.camera.shareUsers.size)
    }

    @Test
    fun shareUsersAreListedEditedAndDeletedOnTheCamera() {
        addShareUser("Grandma")
        val list = rig.prepare(ShareUserManageViewModel(rig.repository, rig.logManager))
        list.initData(rig.did)
        list.loadShareUsers()
        rig.until("list") { list.shareUsers.value != null }
        val user = list.shareUsers.value!!.single()
        assertEquals("Grandma", user.shareName)

        val edit = rig.prepare(EditShareUserViewModel(rig.repository, rig.logManager))
        // shareAuth may be null on the listed user, in which case 1 is used.
        edit.initData(rig.did, user.shareUser, user.shareAuth ?: 1)
        edit.selectPermission(3)
        edit.save("Grandpa")
        rig.until("edited") { edit.editResult.value != null }
        assertEquals(listOf("Grandpa"), onCamera("shareName"))
        assertEquals(listOf("3"), onCamera("shareAuth"))

        list.deleteShareUser(user)
        // The deleted user must be gone from the page's list before the camera's list is checked.
        rig.until("deleted") { list.shareUsers.value!!.isEmpty() }
        assertTrue(rig.camera.shareUsers.isEmpty())
        assertEquals(R.string.delete_share_user_succeed, list.showToast.value!!.peekContent())
    }

    @Test
    fun ownerPasswordChangesOnTheCameraOnlyWhenBothEntriesMatch() {
        val vm = rig.prepare(EditOwnerViewModel(rig.repository, rig.logManager))
        vm.did = rig.did
        vm.editPassword("new-pass", "new-pas")
        // Mismatched entries are rejected before anything reaches the camera, so the toast appears
        // at once and the password is unchanged.
        assertEquals(R.string.tips_new_passwords_do_not_match, vm.showToast.value!!.peekContent())
        assertEquals("888888", rig.camera.pwd)

        vm.editPassword("new-pass", "new-pass")
        rig.until("changed") { vm.editResult.value != null }
        assertEquals("new-pass", rig.camera.pwd)
        // After the change the app has to log in again with the new password; a successful
        // getShareUsers afterwards shows that it did.
        rig.until("logged in again") { NativeCaller.CheckConnectHadle(rig.did).startsWith("${rig.did}: online") }
        assertTrue(runBlocking { rig.repository.getShareUsers(rig.did) }.isSuccess)
    }
}
