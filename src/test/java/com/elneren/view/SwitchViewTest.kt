/*
 * Checks SwitchView's tap handling. With no listener, a tap flips isOpened. Once a listener is
 * set, a tap only tells it which way the switch wants to go, and the listener alone decides the
 * new state.
 */
package com.elneren.view

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchViewTest {
    /**
     * Each test builds its own view from the application context.
     */
    private val switch = SwitchView(ApplicationProvider.getApplicationContext())

    @Test
    fun tapWithoutListenerFlipsTheState() {
        switch.performClick()
        assertTrue(switch.isOpened)
        switch.performClick()
        assertFalse(switch.isOpened)
    }

    @Test
    fun tapWithListenerAsksItAndLeavesTheStateToIt() {
        val calls = mutableListOf<String>()
        switch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) { calls += "on" }
            override fun toggleToOff(view: SwitchView) { calls += "off"; view.isOpened = false }
        })
        // The switch starts closed, so this tap calls toggleToOn. That listener leaves the state
        // alone, so the switch stays closed.
        switch.performClick()
        assertFalse(switch.isOpened)
        switch.isOpened = true
        // From opened, the tap calls toggleToOff, and that callback is what closes the switch.
        switch.performClick()
        assertFalse(switch.isOpened)
        assertEquals(listOf("on", "off"), calls)
    }
}
