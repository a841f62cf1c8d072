/*
 * Checks MainActivity's start: creating it sets the trackers' placeholder ids and counts one CPE
 * completion. Each resume passes the current intent to the recorded deep links, so a new intent
 * delivered while paused is the one recorded on the next resume.
 */
package com.raltalor.fallcent

import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.flutter.AirbridgeFlutter
import com.zenvitec.buzzad.analytics.BATracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun createSetsUpTrackersAndResumeHandsTheNewestIntentToAirbridge() {
        // The counter is global across tests, so the check compares with the value before setup
        // instead of a fixed number.
        val completedBefore = BATracker.cpeCompletedCount
        // Cleared so that deep links left over from earlier tests don't enter the list comparison
        // below.
        AirbridgeFlutter.deeplinks.clear()
        val first = Intent(Intent.ACTION_VIEW, Uri.parse("fallcent://home"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, first).setup()

        assertEquals("YOUR_BUZZAD_APP_ID", BATracker.appId)
        assertEquals(completedBefore + 1, BATracker.cpeCompletedCount)
        assertEquals("YOUR_AIRBRIDGE_APP_NAME", AirbridgeFlutter.appName)
        assertEquals("YOUR_AIRBRIDGE_APP_TOKEN", AirbridgeFlutter.appToken)
        assertEquals(listOf("fallcent://home"), AirbridgeFlutter.deeplinks.map { it.dataString })

        // A warm start: the new intent replaces the stored one before onResume reads it.
        controller.pause()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("fallcent://?click_start_app=true")))
        controller.resume()
        assertEquals("fallcent://?click_start_app=true", AirbridgeFlutter.deeplinks.last().dataString)
    }
}
