/*
 * Decides whether to open the in-app message screen for a user. If the skip service allows it,
 * messages for the user and the booster config are fetched and combined. The work runs on the io
 * scheduler, and the screen is started on the main thread only for a non-empty list. Failures are
 * only logged.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation

import android.content.Context

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.inappmessage.domain.FetchInAppMessages
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService
import com.zenvitec.booster.internal.library.logger.BuzzLog

import io.reactivex.Single

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class InAppMessageNavigator(
    private val skipInAppMessageService: SkipInAppMessageService,
    private val fetchInAppMessages: FetchInAppMessages,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig
) {
    /**
     * The context is captured by the subscription and used only after both fetches finish.
     */
    fun navigate(context: Context, userId: String) {
        // The skip check runs before any fetch, so a skipped call makes no requests at all.
        if (!skipInAppMessageService.isNeedToSkip()) {
            loadAndShowMessages(context, userId)
        }
    }

    // Opens the in-app message screen only when there is at least one message to show
    private fun loadAndShowMessages(context: Context, userId: String) {
        // zip emits only after both sources succeed, and a failure in either goes to the log
        // handler. With zero messages the filter ends the stream without calling either handler.
        // The list is copied into an ArrayList because that is the form passed to
        // InAppMessageActivity.startActivity.
        Single.zip(
            fetchInAppMessages(userId),
            fetchBuzzBoosterConfig()
        ) { inAppMessages: List<InAppMessage>, buzzBoosterConfig: BuzzBoosterConfig ->
            inAppMessages to buzzBoosterConfig
        }
            .filter { (inAppMessages, _) -> inAppMessages.isNotEmpty() }
            .map { (inAppMessages, buzzBoosterConfig) ->
                ArrayList(inAppMessages) to buzzBoosterConfig
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (inAppMessages, buzzBoosterConfig) ->
                    InAppMessageActivity.startActivity(context, inAppMessages, buzzBoosterConfig)
                },
                { error -> BuzzLog.d("InAppMessageNavigator", "Failed to fetch in-app messages", error) }
            )
    }
}
