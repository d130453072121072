package com.elneren.shomecam.feature.guide

import android.webkit.WebView
import com.elneren.shomecam.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    @Test
    fun guidePageIsFetchedOverHttps() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val url = shadowOf(guide.findViewById<WebView>(R.id.wv_guide)).lastLoadedUrl
        // The address itself serves as the failure message.
        assertTrue(url, url.startsWith("https://"))
    }
}
