/*
 * Tests the banner carousel fragment under Robolectric against a local booster replacement started
 * through EntryHost. Each test starts the server and SDK, attaches the fragment to a bare
 * FragmentActivity through show(), and waits until the listener records a final "success" or
 * "error". The listener and the user event listener append to the calls and events lists, and
 * assertions read those lists in order. The label, recycler and banners helpers read the
 * fragment's index text, its list view and its adapter's banner data. tearDown removes the event
 * listener and stops the server, so every test assigns server first.
 */
package com.zenvitec.booster.external

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository
import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners
import com.zenvitec.booster.internal.feature.banner.presentation.BannerListAdapter
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModel
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModelFactory
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.booster.BoosterServer
import replacement.booster.EntryRoutes
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BannerFragmentTest {
    /**
     * Assigned by each test through EntryHost.start; tearDown stops whatever instance it holds.
     */
    private lateinit var server: BoosterServer
    /**
     * Callback names in arrival order, so a test can assert an exact sequence such as loading
     * followed by success.
     */
    private val calls = mutableListOf<String>()
    private val events = mutableListOf<UserEvent>()
    private val eventListener = UserEventListener { events.add(it) }
    private val listener = object : BannerFragmentListener {
        override fun onLoading() { calls.add("loading") }
        override fun onSuccess() { calls.add("success") }
        override fun onError() { calls.add("error") }
    }

    @After
    fun tearDown() {
        BuzzBooster.getInstance().removeUserEventListener(eventListener)
        server.stop()
    }

    /**
     * Attaches the fragment and returns once loading has ended either way. The !! relies on a user
     * being set, because the last test shows that getBannerFragment gives null without one.
     */
    private fun show(): Pair<FragmentActivity, BannerFragment> {
        val fragment = BuzzBooster.getBannerFragment(listener)!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists before the wait starts
        // polling.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Only the last call is checked, so the wait ends on success or on error, whichever is
        // recorded last.
        EntryHost.await { calls.lastOrNull().let { it == "success" || it == "error" } }
        return activity to fragment
    }

    /**
     * Reads the index label, which has the form "position/count", such as "1/3".
     */
    private fun BannerFragment.label() = requireView().findViewById<TextView>(R.id.bannerIndexTextView).text.toString()
    private fun BannerFragment.recycler() = requireView().findViewById<RecyclerView>(R.id.bannerRecyclerView)
    /**
     * Gives the adapter's banner list, not its looped item count.
     */
    private fun BannerFragment.banners() = (recycler().adapter as BannerListAdapter).list

    @Test
    fun `the carousel loads, a tap opens the banner's target and sends its event, reload loads again`() {
        server = EntryHost.start()
        BuzzBooster.getInstance().addUserEventListener(eventListener)
        val (activity, fragment) = show()
        assertEquals(listOf("loading", "success"), calls)
        val banners = fragment.banners()
        assertTrue(banners.size >= 2)
        // The carousel starts on the first banner, so the label counts from 1.
        assertEquals("1/${banners.size}", fragment.label())

        val recycler = fragment.recycler()
        // The first visible position is a large looped index. Taking it modulo the list size gives
        // the banner: with 3 banners, position 12 maps to banner 0.
        val position = (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val tapped = banners[position % banners.size]
        val started = shadowOf(activity).nextStartedActivity
        // A banner with a non-empty campaignId is expected to open the campaign screen; one with
        // an empty id opens the external point exchange screen.
        val expected = if (tapped.campaignId.isNotEmpty()) CampaignActivity::class.java else ExternalPointExchangeActivity::class.java
        assertEquals(expected.name, started.component!!.className)
        val click = events.single { it.name == "bb_benefit_banner_item_click" }
        // The click event's target is the campaign id, or the destination when the id is empty.
        assertEquals(tapped.campaignId.ifEmpty { tapped.destination }, click.values!!["target"])

        // Cleared so that only the reload's sequence is compared below.
        calls.clear()
        fragment.reload()
        EntryHost.await { calls.lastOrNull() == "success" }
        assertEquals(listOf("loading", "success"), calls)
        // Two requests on the banner route: one for the first load and one for the reload.
        assertEquals(2, server.receivedOn("sdk/v1/{appKey}/entrypoints/banner").size)
    }

    @Test
    fun `a tap on a banner while the list is refreshed opens nothing`() {
        server = EntryHost.start()
        BuzzBooster.getInstance().addUserEventListener(eventListener)
        val (activity, fragment) = show()
        val recycler = fragment.recycler()
        val position = (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val item = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        // New data arrived and the holders have no position until the next layout pass.
        recycler.adapter!!.notifyDataSetChanged()
        // The click lands on a holder that has no adapter position, and the test expects no screen
        // to start and no click event to be sent.
        item.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(events.none { it.name == "bb_benefit_banner_item_click" })
    }

    @Test
    fun `pages loop from the middle and the label follows the auto-swipe`() {
        server = EntryHost.start()
        val (_, fragment) = show()
        val banners = fragment.banners()
        val recycler = fragment.recycler()
        // The adapter reports Int.MAX_VALUE items, so paging wraps around the banner list instead
        // of stopping at its end.
        assertEquals(Int.MAX_VALUE, recycler.adapter!!.itemCount)
        val first = (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals(0, first % banners.size)
        // The start is a multiple of the list size beyond a quarter of the range, which leaves
        // room to page backward as well as forward.
        assertTrue(first > Int.MAX_VALUE / 4)

        // The config's interval passes, the carousel scrolls one page on, and the label follows.
        val interval = (server.config["auto_swipe_interval"] as Number).toLong()
        // Advances the main looper clock one interval plus a 2 s margin, and the test expects
        // exactly one page of auto-swipe in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(interval + 2_000))
        assertEquals(first + 1, (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        // After one swipe the label reads "2/n".
        assertEquals("2/${banners.size}", fragment.label())
        val shown = recycler.findViewHolderForAdapterPosition(first + 1)!!.itemView
        // The item at first + 1 shows banners[1], which confirms that looped positions map onto
        // the list modulo its size.
        assertEquals(banners[1].titleFirstText, shown.findViewById<TextView>(R.id.bannerTitleFirstText).text.toString())
    }

    @Test
    fun `a single banner shows once without a label`() {
        // The seed removes every campaign and switches off one more entry, so only one banner is
        // left.
        server = EntryHost.start {
            it.campaigns.clear()
            EntryRoutes.naverPay(it)["is_enabled"] = false
        }
        val (_, fragment) = show()
        // With a single banner the adapter has one item instead of the looped count, and the index
        // card is hidden.
        assertEquals(1, fragment.recycler().adapter!!.itemCount)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.bannerIndexCardView).visibility)
    }

    @Test
    fun `a reload that finds banners after a load that found none shows them`() {
        server = EntryHost.start()
        val found = mutableListOf<Banner>()
        // Each fetch returns a copy of found, so adding to found between loads changes what the
        // next load gets.
        val repository = object : BannerRepository {
            override fun fetchBanners(userId: String): Single<List<Banner>> = Single.fromCallable { found.toList() }
        }
        // The screen's view model answers from [found] instead of the banner route.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val factory = BannerViewModelFactory(FetchBanners(repository), EntryHost.USER_ID, BuzzBooster.getInstance().fetchBuzzBoosterConfig)
        // Created before the fragment is added, so this instance already sits in the activity's
        // ViewModelStore when the fragment asks for a BannerViewModel.
        ViewModelProvider(activity, factory).get(BannerViewModel::class.java)
        val fragment = BuzzBooster.getBannerFragment(listener)!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // An empty first result counts as an error, and the whole fragment view is hidden.
        EntryHost.await { calls.lastOrNull() == "error" }
        assertEquals(View.GONE, fragment.requireView().visibility)

        // A banner with an empty campaignId, pointing at an image on the local server.
        found += Banner("", "", "home", "Benefits", "See every benefit", "in one place", "${server.url}/entry/images/EDE6FF.png", "#EDE6FF")
        calls.clear()
        fragment.reload()
        EntryHost.await { calls.lastOrNull() == "success" }
        assertEquals(View.VISIBLE, fragment.requireView().visibility)
        assertEquals(View.VISIBLE, fragment.recycler().visibility)
        // After the reload the adapter holds exactly the banners the repository returned.
        assertEquals(found, fragment.banners())
    }

    @Test
    fun `a failed load shows the error and tells the listener, and there is no fragment without a user`() {
        server = EntryHost.start()
        // Every route now answers 500, so the first load fails.
        server.forcedStatus = 500
        val (_, fragment) = show()
        assertEquals(listOf("loading", "error"), calls)
        val errorView = fragment.requireView().findViewById<View>(R.id.errorView)
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals("Could not load the banners.", errorView.findViewById<TextView>(R.id.errorMessageTextView).text.toString())

        // Clearing the user makes getBannerFragment return null instead of a fragment.
        BuzzBooster.setUser(null)
        assertNull(BuzzBooster.getBannerFragment(listener))
    }
}
