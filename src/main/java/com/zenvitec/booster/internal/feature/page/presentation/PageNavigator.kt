/*
 * Opens a configured page from an activity. navigate fetches the config and keeps the pages whose
 * id matches. On the main thread it hands the first match to navigateToDestination, which shows a
 * campaign, fires a VIEW intent for a deep link, or logs an Unknown one. The config fetch runs on
 * the io scheduler, and a missing page or a failed fetch is only logged, never thrown to the
 * caller.
 */
package com.zenvitec.booster.internal.feature.page.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.page.domain.Page
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class PageNavigator(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig
) {

    fun navigate(activity: Activity, pageId: String) {
        fetchBuzzBoosterConfig()
            // A list, as RxJava 2 carries no null: empty when no page has this id.
            .map { config ->
                config.pages.filter { it.id == pageId }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pages ->
                    val page = pages.firstOrNull()
                    // If several pages share the id, the first one in config order wins.
                    if (page != null) {
                        navigateToDestination(activity, page)
                    } else {
                        BuzzLog.e("PageNavigator", "Cannot find the page: $pageId")
                    }
                },
                { throwable ->
                    BuzzLog.e("PageNavigator", "Failed to navigate to page: $pageId", throwable)
                }
            )
    }

    private fun navigateToDestination(activity: Activity, page: Page) {
        // Smart casts on page.destination work because it is a val property of a class in this
        // module.
        when (page.destination) {
            is Page.Destination.Campaign -> {
                BuzzBooster.getInstance().showCampaign(activity, page.destination.campaignId)
            }
            is Page.Destination.DeepLink -> try {
                // When no installed app handles the URL, startActivity throws
                // ActivityNotFoundException; it is caught and logged instead of crashing.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page.destination.url)))
            } catch (e: ActivityNotFoundException) {
                BuzzLog.e("PageNavigator", "Cannot found the activity for the deep link: ${page.destination.url}")
            }
            Page.Destination.Unknown -> {
                BuzzLog.e("PageNavigator", "Failed to navigate to page: ${page.id}")
            }
        }
    }
}
