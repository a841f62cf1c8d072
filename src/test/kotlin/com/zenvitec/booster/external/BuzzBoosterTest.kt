/*
 * Covers init and destroy, user profiles, event sending and retry, config caching, user event
 * batching, tokens, push handling, screen closing and crash reporting, all against a fresh
 * BoosterServer per test. setUp destroys any earlier instance, clears the database singletons, and
 * points the API domain and the error tracker's DSN at the server before any init. start() then
 * initializes the SDK and optionally sets a user. Assertions read the requests the server
 * recorded, parsed by CoreRoutes. tearDown clears the user, destroys the SDK and SentryLight, and
 * stops the server, so no state leaks into the next test.
 */
package com.zenvitec.booster.external

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.widget.TextView
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.di.ErrorTrackerModule
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.booster.internal.library.ui.ErrorActivity
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.booster.BoosterServer
import replacement.booster.CoreRoutes

/** The SDK core's jobs through BuzzBooster's public calls against the booster replacement. */
@RunWith(RobolectricTestRunner::class)
class BuzzBoosterTest {
    /**
     * The Robolectric application that every init call in this class uses.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BoosterServer

    @Before
    fun setUp() {
        // Each test starts with no SDK instance, whatever ran before it.
        BuzzBooster.destroy()
        // Drops the database instances held in these static fields, so this test's events do not
        // land in an earlier test's database.
        EventDatabaseImpl.instance = null
        BIEventDatabase.instance = null
        server = BoosterServer().start()
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, ServerUrl(server.url))
        // Points crash reports at the local server; anUncaughtSdkExceptionIsReported reads them
        // from there.
        ErrorTrackerModule.dsn = CoreRoutes.dsn(server)
    }

    @After
    fun tearDown() {
        BuzzBooster.setUser(null)
        BuzzBooster.destroy()
        SentryLight.destroy()
        server.stop()
    }

    /**
     * A null userId leaves the SDK without a user; otherwise the user has no marketing opt-in and
     * no properties.
     */
    private fun start(userId: String? = USER_ID) {
        BuzzBooster.init(app, BuzzBoosterConfig(server.appKey))
        userId?.let { BuzzBooster.setUser(BuzzBoosterUser(it, null, emptyMap())) }
    }

    /**
     * On timeout the failure message lists every path the server has received, to show what was or
     * was not sent.
     */
    private fun await(seconds: Int = 10, done: () -> Boolean) =
        EntryHost.await(seconds, { "timed out; received ${server.received.map { it.path }}" }, done)

    /**
     * The event_name of each event body that CoreRoutes parsed from the server's requests.
     */
    private fun names() = CoreRoutes.events(server).map { it["event_name"].asString }

    /**
     * Blocks on the io scheduler for the number of events still stored locally; 0 means each one
     * was sent or dropped.
     */
    private fun storedEvents() = EventDatabaseImpl.instance!!.eventDao().fetchEventCount().subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun initGetInstanceAndDestroy() {
        // getInstance before init, or after destroy, is expected to throw a RuntimeException.
        assertThrows { BuzzBooster.getInstance() }
        start(null)
        val first = BuzzBooster.getInstance()
        BuzzBooster.destroy()
        assertThrows { BuzzBooster.getInstance() }
        start(null)
        // Initializing again after destroy gives a new instance, not the old one.
        assertTrue(BuzzBooster.getInstance() !== first)
    }

    @Test
    fun setUserSendsTheProfileOncePerChangedUserAndNullClearsIt() {
        start(null)
        val user = BuzzBoosterUser(USER_ID, true, mapOf("grade" to "gold"))
        BuzzBooster.setUser(user)
        // Setting an equal copy is expected to send nothing. Changing only the opt-in sends a
        // second profile, so two events arrive in all.
        BuzzBooster.setUser(user.copy())
        await { names().isNotEmpty() }
        BuzzBooster.setUser(user.copy(isOptInToMarketing = null))
        await { names().size == 2 }
        val (first, second) = CoreRoutes.events(server)
        assertEquals("bb_set_user_profile", first["event_name"].asString)
        assertEquals("true", first["opt_in_marketing"].asString)
        assertEquals("gold", first["grade"].asString)
        assertEquals(USER_ID, first["user_id"].asString)
        // A null opt-in leaves the field out of the profile event.
        assertFalse(second.has("opt_in_marketing"))
        assertNotNull(BuzzBooster.userComponent)

        BuzzBooster.setUser(null)
        assertNull(BuzzBooster.user)
        assertNull(BuzzBooster.userComponent)
        // Clearing the user also drops the user component, and isUserLoggedIn emits false.
        assertFalse(BuzzBooster.isUserLoggedIn.blockingFirst())
    }

    @Test
    fun anEmailUserIdIsRefusedInADebuggableApp() {
        // Marks the app debuggable so the user id is checked. An email-like id then throws and no
        // user component is created.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        start(null)
        assertThrows { BuzzBooster.setUser(BuzzBoosterUser("someone@example.com", null, emptyMap())) }
        assertNull(BuzzBooster.userComponent)
    }

    @Test
    fun sendEventStoresAndSendsEachFormWithTheBuzzUuid() {
        start()
        // Waits for the profile event first, so the count of 4 is that event plus the three below.
        await { names().contains("bb_set_user_profile") }
        val sdk = BuzzBooster.getInstance()
        sdk.sendEvent("open")
        sdk.sendEvent("buy", mapOf("item" to "coffee", "count" to 2))
        sdk.sendEvent("share", JSONObject().put("tags", org.json.JSONArray().put("a")))
        await { names().size == 4 }
        val byName = CoreRoutes.events(server).associateBy { it["event_name"].asString }
        // Map values arrive as strings, and a JSON array keeps its JSON text.
        assertEquals("2", byName.getValue("buy")["count"].asString)
        assertEquals("[\"a\"]", byName.getValue("share")["tags"].asString)
        // All event requests carry the same Buzz-UUID header, and it matches the buzz_uuid in the
        // event body.
        val uuid = server.receivedOn("sdk/{appKey}/event").map { it.header("Buzz-UUID") }.toSet()
        assertEquals(1, uuid.size)
        assertEquals(uuid.single(), CoreRoutes.events(server).first()["buzz_uuid"].asString)
        // Once the events are sent, nothing stays in the local store.
        await { storedEvents() == 0 }
    }

    @Test
    fun eventsAreDroppedWhenTheSdkIsDisabledAndNotQueuedWithoutAUser() {
        // The server serves a disabled config from the start.
        server.config["sdk_enable"] = false
        start(null)
        // A page's config fetch fills the cache, so the events below are decided on the disabled config.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BuzzBooster.getInstance().showPage(host, "example-deeplink")
        await { shadowOf(host).peekNextStartedActivity() != null }
        BuzzBooster.setUser(BuzzBoosterUser(USER_ID, null, emptyMap()))
        // Sent under the disabled config, this event is expected never to reach the server.
        BuzzBooster.getInstance().sendEvent("dropped")

        // A new instance fetches the enabled config: without a user an event starts nothing, with one it is sent.
        server.config["sdk_enable"] = true
        start()
        BuzzBooster.setUser(null)
        // With no user, sendEvent schedules no RxJava work, so nothing is queued or sent.
        assertEquals(0, EntryHost.scheduledBy { BuzzBooster.getInstance().sendEvent("no user") })
        BuzzBooster.setUser(BuzzBoosterUser(USER_ID, null, emptyMap()))
        BuzzBooster.getInstance().sendEvent("later")
        await { names().contains("later") }
        // Only "later" arrives, so neither "dropped" nor "no user" was sent late.
        assertEquals(setOf("later"), names().toSet())
    }

    @Test
    fun eventsAreKeptOnA5xxAndDroppedOnA4xx() {
        start()
        await { names().isNotEmpty() }
        // A 5xx answer; the wait below looks for the second event request, since the profile event
        // was the first.
        server.forcedStatus = 503
        BuzzBooster.getInstance().sendEvent("kept")
        await { server.received.count { it.path.endsWith("/event") } >= 2 }
        // The rejected send leaves the event in local storage.
        assertEquals(1, storedEvents())
        server.forcedStatus = null
        // The processor retries stored events on its 10 s tick.
        await(15) { names().contains("kept") }
        // Counts event requests so far, so the next wait can spot the rejected send.
        val sent = server.receivedOn("sdk/{appKey}/event").size
        server.forcedStatus = 404
        BuzzBooster.getInstance().sendEvent("rejected")
        // A 4xx answer removes the event from storage instead of keeping it.
        await { server.receivedOn("sdk/{appKey}/event").size > sent && storedEvents() == 0 }
        server.forcedStatus = null
        BuzzBooster.getInstance().sendEvent("later")
        // After a rejection the processor resubscribes; a signal sent before that is picked up on its 10 s tick.
        await(15) { names().contains("later") }
        // The rejected event is never sent again.
        assertFalse(names().contains("rejected"))
    }

    @Test
    fun theConfigIsCachedAndItsStoredCopyServesWhenTheFetchFails() {
        start()
        // The profile event is sent once its config fetch has filled the cache.
        await { names().contains("bb_set_user_profile") }
        // Disabling the config after it was cached: "cached" still arrives, and only one config
        // request was made.
        server.config["sdk_enable"] = false
        BuzzBooster.getInstance().sendEvent("cached")
        await { names().contains("cached") }
        assertEquals(1, server.receivedOn("sdk/{appKey}/config").size)

        // A new instance has no cache; its fetch fails, and the stored copy (enabled) serves.
        server.config.remove("plugins")
        start()
        BuzzBooster.getInstance().sendEvent("stored copy")
        await { names().contains("stored copy") }
        // The new instance made its own fetch, on top of the first one.
        assertTrue(server.receivedOn("sdk/{appKey}/config").size > 1)
    }

    @Test
    fun userEventsReachTheListenerAndAreBatchedToEvents() {
        start()
        val heard = mutableListOf<UserEvent>()
        val listener = UserEventListener { heard.add(it) }
        BuzzBooster.getInstance().addUserEventListener(listener)
        // All 30 tracked events reach the listener. The page visit tracked after removal does not,
        // which is why the heard count stays at 30.
        repeat(30) { UserEventTracker.track(UserEventType.TOOLTIP_SHOW) }
        BuzzBooster.getInstance().removeUserEventListener(listener)
        UserEventTracker.track(UserEventType.PAGE_VISIT)
        assertEquals(30, heard.size)
        assertEquals("bb_tooltip_show", heard.first().name)
        await { CoreRoutes.userEvents(server).size >= 30 }
        // The 30 events reach the server in a single request to the batch route, tagged with the
        // user id.
        assertEquals(1, server.receivedOn("sdk/{appKey}/events").size)
        assertEquals(USER_ID, CoreRoutes.userEvents(server).first()["user_id"].asString)
    }

    @Test
    fun theAuthorizationTokenIsSentAsBearer() {
        start()
        // The token is set after init and is sent as "Bearer " followed by the token.
        BuzzBooster.setAuthorizationToken("secret")
        BuzzBooster.getInstance().sendEvent("after login")
        await { names().contains("after login") }
        assertEquals("Bearer secret", server.receivedOn("sdk/{appKey}/event").last().header("Authorization"))
    }

    @Test
    fun theFcmTokenIsSentOnceAUserIsSet() {
        start(null)
        // A token set while no user exists is held and sent once setUser runs, in a single
        // request.
        BuzzBooster.setFCMToken("fcm-1")
        BuzzBooster.setUser(BuzzBoosterUser(USER_ID, null, emptyMap()))
        await { server.user(USER_ID)["fcmToken"] == "fcm-1" }
        // One send, the one made for the user.
        assertEquals(1, server.receivedOn("sdk/{appKey}/token").size)
    }

    @Test
    fun laterFcmTokensAreSentAfterAFailedSendOrALogout() {
        start()
        // The first token send fails with 500; the next token is still sent once the server
        // recovers.
        server.forcedStatus = 500
        BuzzBooster.setFCMToken("fcm-1")
        await { server.receivedOn("sdk/{appKey}/token").isNotEmpty() }
        server.forcedStatus = null
        BuzzBooster.setFCMToken("fcm-2")
        await { server.user(USER_ID)["fcmToken"] == "fcm-2" }
        // A token set while no user is logged in is sent for the next user.
        BuzzBooster.setUser(null)
        BuzzBooster.setFCMToken("fcm-3")
        // fcm-3 reaches the server for the new user.
        BuzzBooster.setUser(BuzzBoosterUser("next-user", null, emptyMap()))
        await { server.user("next-user")["fcmToken"] == "fcm-3" }
    }

    @Test
    fun aBoosterPushIsShownAndItsTapLeadsToTheTarget() {
        start()
        // Only a map with the "BuzzBooster" key counts as a booster push; an id alone does not.
        val push = mapOf("BuzzBooster" to "1", "id" to "3", "title" to "Points", "body" to "100 points", "deeplink" to "https://example.com/x")
        assertTrue(BuzzBooster.isBuzzBoosterNotification(push))
        assertFalse(BuzzBooster.isBuzzBoosterNotification(mapOf("id" to "3")))
        BuzzBooster.handleNotification(push)
        // The notification is posted under the numeric id from the push, here 3, with the push
        // title.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(3)
        assertEquals("Points", shown.extras.getString("android.title"))
        // The content intent's last saved intent carries the deeplink as its data.
        val target = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals("https://example.com/x", target.dataString)

        // Builds the intent a tap would deliver, with each push entry as a string extra.
        fun tap() = Intent().apply { push.forEach { (key, value) -> putExtra(key, value) } }
        val activity = Robolectric.buildActivity(Activity::class.java, tap()).setup().get()
        // An activity started with the tap intent has an unhandled click. handleNotification marks
        // it handled and starts the deeplink.
        assertTrue(BuzzBooster.hasUnhandledNotificationClick(activity))
        BuzzBooster.handleNotification(activity)
        assertFalse(BuzzBooster.hasUnhandledNotificationClick(activity))
        assertEquals("https://example.com/x", shadowOf(activity).nextStartedActivity.dataString)
        // The two-argument form handles a separate intent and marks that intent handled.
        val tap = tap()
        assertTrue(BuzzBooster.hasUnhandledNotificationClick(tap))
        BuzzBooster.handleNotification(activity, tap)
        assertFalse(BuzzBooster.hasUnhandledNotificationClick(tap))
    }

    @Test
    fun finishActivityFinishesTheScreenWithThatTag() {
        start()
        // An ErrorActivity is created; finishing the HOME tag leaves it open, and finishing the
        // ERROR tag closes it. idle runs the work posted to the main looper.
        val error = Robolectric.buildActivity(ErrorActivity::class.java).setup().get()
        BuzzBooster.getInstance().finishActivity(app, BuzzBoosterActivityTag.HOME)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(error.isFinishing)
        BuzzBooster.getInstance().finishActivity(app, BuzzBoosterActivityTag.ERROR)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(error.isFinishing)
    }

    @Test
    fun anUncaughtSdkExceptionIsReported() {
        start()
        // This push differs from the shown one by its non-numeric id and missing deeplink. It runs
        // on its own thread, and the test expects a fatal crash report carrying the user id and
        // the SDK name tag.
        val thread = Thread { BuzzBooster.handleNotification(mapOf("BuzzBooster" to "1", "id" to "x", "title" to "t", "body" to "b")) }
        thread.start()
        thread.join()
        await { CoreRoutes.crashReports(server).isNotEmpty() }
        val report = CoreRoutes.crashReports(server).single()
        assertEquals("fatal", report["level"].asString)
        assertEquals(USER_ID, report["user"].asJsonObject["id"].asString)
        assertEquals("BuzzBooster", report["tags"].asJsonObject["sdk.name"].asString)
    }

    @Test
    fun aScreenAskedForWithoutAUserShowsTheLoginNeededError() {
        start(null)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Without a user, showHome starts an ErrorActivity with the login needed message and the
        // campaign title. Its back button finishes it.
        BuzzBooster.getInstance().showHome(host)
        val intent = shadowOf(host).nextStartedActivity
        val error = Robolectric.buildActivity(ErrorActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.bst_login_needed), error.findViewById<TextView>(R.id.errorMessageTextView).text)
        assertEquals(app.getString(R.string.bst_campaign_title), error.findViewById<TextView>(R.id.toolbarTitleTextView).text)
        error.findViewById<android.view.View>(R.id.toolbarBackButton).performClick()
        assertTrue(error.isFinishing)
    }

    @Test
    fun showPageOpensADeeplinkPageFromTheConfig() {
        start()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The deeplink name is resolved through the fetched config to the page URL that the
        // started intent carries.
        BuzzBooster.getInstance().showPage(host, "example-deeplink")
        await { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals("https://example.com/booster/page", shadowOf(host).nextStartedActivity.dataString)
    }

    /**
     * Catches only RuntimeException; any other throwable propagates, and no exception at all fails
     * the test.
     */
    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: RuntimeException) {
            return
        }
        fail("no exception")
    }

    private companion object {
        const val USER_ID = "core-user"
    }
}
