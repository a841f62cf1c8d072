/*
 * Handles push messages marked by a "BuzzBooster" key and registers the FCM token for the
 * logged-in user. Tokens given to setToken are combined with login events, so a new token or login
 * triggers a send through SendFCMToken once both are known. Foreground messages become a Message
 * and go to MessageRenderer, with a target intent from ActivityNavigator. After ActivityNavigator
 * handles a background click, the marker extra is removed so the same click is not handled twice.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import android.app.Activity
import android.content.Intent
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.di.BuzzBoosterScope
import com.zenvitec.booster.internal.feature.notification.domain.Message
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

@BuzzBoosterScope
internal class FCMNotificationHandler(
    private val messageRenderer: MessageRenderer,
    private val sendFCMToken: SendFCMToken,
    private val activityNavigator: ActivityNavigator,
) {
    /**
     * Keeps only the latest token and replays it to the combined stream, so a token set before
     * login is still sent later.
     */
    private val tokenSubject = BehaviorSubject.create<String>()
    private val disposables = CompositeDisposable()

    init {
        // Runs in the constructor, so the subscription exists before any setToken call and is held
        // in disposables.
        observeTokenUpdates()
    }

    // Sends the latest FCM token together with the user id whenever a user is logged in.
    private fun observeTokenUpdates() {
        val tokenUpdates = tokenSubject.subscribeOn(Schedulers.io())
        val loginUpdates = BuzzBooster.isUserLoggedIn
            .filter { it }
            .subscribeOn(Schedulers.io())

        // combineLatest emits nothing until both a token and a true login have arrived. After that
        // it re-emits on every later token or login, and the combiner reads the user id at that
        // moment.
        val disposable = Observable.combineLatest(
            tokenUpdates,
            loginUpdates,
            { token, _ -> token to BuzzBooster.user?.userId }
        )
            // The last login is kept after a logout, so a token set then waits for the next login.
            .filter { (_, userId) -> userId != null }
            .subscribeOn(Schedulers.io())
            .flatMapMaybe { (token, userId) ->
                // A failed send is logged and dropped, so later tokens and logins are still sent.
                sendFCMToken(token, userId!!)
                    .toSingleDefault(token to userId)
                    .subscribeOn(Schedulers.io())
                    .toMaybe()
                    .doOnError { BuzzLog.e("FCMNotificationHandler", "FCM token sending failed", it) }
                    .onErrorComplete()
            }
            .subscribe(
                { (token, userId) ->
                    BuzzLog.d("FCMNotificationHandler", "FCM token sent. token: $token, userId: $userId")
                },
                { throwable ->
                    BuzzLog.e("FCMNotificationHandler", "FCM token sending failed", throwable)
                }
            )

        disposables.add(disposable)
    }

    /**
     * Only the presence of the key matters and its value is ignored; an empty map gives false.
     */
    fun isBuzzBoosterNotification(map: Map<String, String>): Boolean {
        val isBuzzBoosterNotification = map.containsKey("BuzzBooster")
        BuzzLog.d("FCMNotificationHandler", "isBuzzBoosterNotification: $isBuzzBoosterNotification")
        return isBuzzBoosterNotification
    }

    fun hasUnhandledNotificationClick(activity: Activity): Boolean {
        val hasUnhandledNotificationClick = activity.intent.hasExtra("BuzzBooster")
        BuzzLog.d("FCMNotificationHandler", "hasUnhandledNotificationClick: $hasUnhandledNotificationClick")
        return hasUnhandledNotificationClick
    }

    fun hasUnhandledNotificationClick(intent: Intent): Boolean {
        val hasUnhandledNotificationClick = intent.hasExtra("BuzzBooster")
        BuzzLog.d("FCMNotificationHandler", "hasUnhandledNotificationClick: $hasUnhandledNotificationClick")
        return hasUnhandledNotificationClick
    }

    /**
     * Each call emits again with no de-duplication, so setting the same token twice sends it twice
     * while a user is logged in.
     */
    fun setToken(token: String) {
        tokenSubject.onNext(token)
        BuzzLog.d("FCMNotificationHandler", "FCM token is set: $token")
    }

    fun handleForegroundNotification(map: Map<String, String>) {
        BuzzLog.d("FCMNotificationHandler", "handleForegroundNotification(map: Map<String, String>), map:$map")
        val messageId = map["id"]
        val messageTitle = map["title"]
        val messageBody = map["body"]
        // A message missing any of the three keys is logged and not rendered.
        if (messageId == null || messageTitle == null || messageBody == null) {
            BuzzLog.e("FCMNotificationHandler", "handleForegroundNotification: invalid notification map: $map")
            return
        }

        // The id must be a decimal integer string: "42" becomes 42, while a non-numeric id makes
        // toInt throw.
        val message = Message(
            messageId.toInt(),
            messageTitle,
            messageBody
        )
        // Navigation fields are read from the same data map. When no intent results, the renderer
        // gets null and no entry flag is set.
        val targetIntent = activityNavigator.getTargetIntent { map[it] }
            ?.apply {
                putExtra("isBuzzBoosterNotificationEntry", true)
            }
        messageRenderer.render(message, targetIntent)
    }

    fun handleBackgroundNotificationClick(activity: Activity) {
        BuzzLog.d("FCMNotificationHandler", "handleBackgroundNotificationClick(activity: Activity), activity:$activity")
        // The marker is cleared only after a successful navigation, so a later
        // hasUnhandledNotificationClick on this activity returns false.
        if (activityNavigator.navigate(activity, { activity.intent.getStringExtra(it) }, true)) {
            activity.intent.removeExtra("BuzzBooster")
        }
    }

    fun handleBackgroundNotificationClick(activity: Activity, intent: Intent) {
        BuzzLog.d("FCMNotificationHandler", "handleBackgroundNotificationClick(activity: Activity), activity:$activity")
        // Navigation fields come from the given intent, and the marker is removed from that
        // intent, not from activity.intent.
        if (activityNavigator.navigate(activity, intent::getStringExtra, true)) {
            intent.removeExtra("BuzzBooster")
        }
    }

    companion object
}
