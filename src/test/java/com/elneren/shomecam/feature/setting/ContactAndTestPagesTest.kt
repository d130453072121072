package com.elneren.shomecam.feature.setting

import com.elneren.shomecam.core.utils.DesUtils
import com.elneren.shomecam.feature.setting.contact.ContactCompanyViewModel
import com.elneren.shomecam.feature.setting.test.TestP2PPageViewModel
import com.elneren.shomecam.http.HttpRepository
import com.elneren.shomecam.http.RetrofitClient
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactAndTestPagesTest {
    private val rig = CameraRig()

    @After
    fun tearDown() = rig.close()

    @Test
    fun contactPageReadsTheServiceAndCopiesTheEncryptedDetails() {
        val vm = rig.prepare(ContactCompanyViewModel(rig.repository, HttpRepository(rig.logManager, RetrofitClient(rig.logManager), rig.preferencesUtils), rig.logManager))
        vm.initDate(rig.did)
        rig.until("customer service") { vm.models != null && vm.showLoading.value == false }
        assertEquals("standin-corp", vm.models!!.single { it.id == 1 }.contact)

        vm.generateContactServiceModel()
        rig.until("copied") { vm.infoLD.value != null }
        // The posted text is decrypted with DesUtils and parsed as JSON; appVersion has to end
        // with ",V" followed by the camera's firmware version.
        val details = JsonParser.parseString(DesUtils.decrypt(vm.infoLD.value!!.peekContent())).asJsonObject
        assertEquals(rig.did, details.get("did").asString)
        assertTrue(details.get("appVersion").asString.endsWith(",V${rig.camera.fwVer}"))
    }

    @Test
    fun testPageShowsTheConnection() {
        val vm = rig.prepare(TestP2PPageViewModel(rig.logManager))
        vm.checkConnectHandle(rig.did)
        // Asserted straight after the call with no until, so the status text must be set by the
        // time checkConnectHandle returns.
        assertTrue(vm.infoOb.get()!!.startsWith("${rig.did}: online"))
    }
}
