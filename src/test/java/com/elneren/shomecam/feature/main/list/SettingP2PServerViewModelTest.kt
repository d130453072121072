/*
 * Drives the P2P server settings view model with one camera online in a CameraRig and an
 * AppServerStandIn whose maps the tests fill. The switch test shows the required order:
 * changeDeviceSvr refuses with a toast until getServerInfo has fetched an assigned server, and
 * only then moves the camera to that server. The second test stops the server, so the lookup fails
 * and leaves nothing to switch to.
 */
package com.elneren.shomecam.feature.main.list

import com.elneren.shomecam.R
import com.elneren.shomecam.feature.main.CameraRig
import com.elneren.stubs.camera.SimulatedCamera
import com.elneren.stubs.server.AppServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The P2P server page: the camera's current server, the one the server assigns, and the switch. */
@RunWith(RobolectricTestRunner::class)
class SettingP2PServerViewModelTest {
    private lateinit var server: AppServerStandIn
    private lateinit var rig: CameraRig
    private lateinit var camera: SimulatedCamera
    private lateinit var viewModel: SettingP2PServerViewModel

    @Before
    fun setUp() {
        server = AppServerStandIn().start()
        rig = CameraRig()
        camera = rig.addOnline(SimulatedCamera("SIMC-000001-ABCDE"))
        viewModel = SettingP2PServerViewModel(rig.repository, rig.httpRepository)
    }

    @After
    fun tearDown() {
        rig.close()
        server.stop()
    }

    @Test
    fun switchNeedsTheAssignedServerFirstThenMovesTheCameraToIt() {
        viewModel.getDeviceCurrentServerInfo(camera.did)
        // svrInfo is filled asynchronously from the server the camera currently uses.
        rig.waitFor { viewModel.svrInfo.get()!!.contains("p2p.local") }

        viewModel.changeDeviceSvr(camera.did)
        rig.awaitEvent(viewModel.showToast, R.string.please_get_useful_svr)
        // On the refused switch, changeResult stays unset and the camera keeps its old server.
        assertNull(viewModel.changeResult.value)
        assertEquals("p2p.local", camera.p2pSvr)

        // The lookup reads both maps for this camera; here the new device id is the same as the
        // old one.
        server.p2pServers[camera.did] = "P2P-ASSIGNED"
        server.newDeviceIds[camera.did] = camera.did
        viewModel.getServerInfo(camera.did)
        rig.waitFor { viewModel.canUseSvrInfo.get()!!.contains("P2P-ASSIGNED") }

        viewModel.changeDeviceSvr(camera.did)
        // A result of 1 marks success and comes with the succeed toast.
        rig.awaitEvent(viewModel.changeResult, 1)
        assertEquals(R.string.change_p2p_server_succeed, viewModel.showToast.value!!.peekContent())
        assertEquals("P2P-ASSIGNED", camera.p2pSvr)
    }

    @Test
    fun serverThatCannotBeReachedLeavesNothingToSwitchTo() {
        // With the server stopped, getServerInfo can get no answer, so canUseSvrInfo stays empty.
        server.stop()
        viewModel.getServerInfo(camera.did)
        rig.awaitEvent(viewModel.showToast, R.string.cannot_get_p2p_server)
        assertTrue(viewModel.canUseSvrInfo.get()!!.isEmpty())

        viewModel.changeDeviceSvr(camera.did)
        rig.awaitEvent(viewModel.showToast, R.string.please_get_useful_svr)
    }
}
