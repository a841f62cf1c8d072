/*
 * Checks the gifticon screen against a local BoosterServer. The user is given 500 points, and the
 * screen is opened through the intent the navigator builds for the destination "gifticon". The
 * test then waits for three rows. Clicking the first row must spend that row's 300 points and
 * switch its tag to issued with a validity date. The second row must still be on offer, and
 * exactly one download request must name the gifticon.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.HomeHost
import com.zenvitec.booster.internal.feature.HomeHost.await
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import replacement.booster.BoosterServer

@RunWith(RobolectricTestRunner::class)
class GifticonActivityTest {
    private lateinit var server: BoosterServer

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun `the gifticons are listed, and publishing one spends its points and updates the list`() {
        server = HomeHost.start()
        server.award(HomeHost.USER_ID, 500, "Welcome")
        val context = RuntimeEnvironment.getApplication()
        val intent = ActivityNavigator(context).getTargetIntent { if (it == ActivityNavigator.DESTINATION_KEY) "gifticon" else null }
        val activity = Robolectric.buildActivity(GifticonActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.gifticonRecyclerView)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun RecyclerView.text(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()
        // A nonzero item count is not enough. The row helpers need position 0 to have a view
        // holder, because findViewHolderForAdapterPosition gives null until the row is laid out.
        await { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Iced Americano", list.text(0, R.id.titleTextView))
        assertEquals("300 points", list.text(0, R.id.limitDateTextView))
        assertEquals("Get", list.text(0, R.id.tagTextView))

        row(0).performClick()
        // The tag changes only after the server answers. The wait uses null-safe calls instead of
        // row(), so a row being rebound makes it retry rather than throw.
        await { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tagTextView)?.text == "Issued" }
        // 500 awarded minus the 300 shown on the row leaves 200.
        assertEquals(200, server.points(HomeHost.USER_ID))
        assertTrue(list.text(0, R.id.limitDateTextView).startsWith("Valid until "))
        assertEquals("Get", list.text(1, R.id.tagTextView))
        assertEquals("{\"gifticon_id\":\"americano\"}", server.receivedOn("sdk/{appKey}/gifticons/download").single().body)
    }
}
