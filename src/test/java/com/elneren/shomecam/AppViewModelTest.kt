/*
 * Checks that wxPayUpdated is shared by all AppViewModel instances and that an Event's content is
 * handed out only once.
 */
package com.elneren.shomecam

import com.elneren.shomecam.core.utils.event.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppViewModelTest {
    @Test
    fun wxPayResultPostedOnOneScreenIsHandledOnceOnAnother() {
        val handled = mutableListOf<String?>()
        AppViewModel().wxPayUpdated.observeForever { it.contentIfNotHandled?.let { id -> handled += id } }
        AppViewModel().wxPayUpdated.value = Event("open-id")
        // An observer added later receives the stored event but finds it already handled, so the
        // list keeps one entry while peekContent still returns the id.
        val later = AppViewModel()
        later.wxPayUpdated.observeForever { it.contentIfNotHandled?.let { id -> handled += id } }
        assertEquals(listOf<String?>("open-id"), handled)
        assertEquals("open-id", later.wxPayUpdated.value?.peekContent())
    }
}
