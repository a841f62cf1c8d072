/*
 * Keeps per-campaign page states as one Gson-serialized JSON list under a single SharedPreferences
 * key. Every public method first loads that list, and loading also drops entries past their
 * lifetime and writes the pruned list back. The method then works on the list in memory and saves
 * the whole list again. Entries are matched by campaignId, and the three update overloads rebuild
 * the list from campaigns, add a missing default entry, or replace one entry.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource

import android.content.SharedPreferences
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class LocalCampaignDataSource(
    private val gson: Gson,
    private val sharedPreferences: SharedPreferences,
) {

    /**
     * Returns the stored list after pruning, so even a plain read can rewrite SharedPreferences.
     */
    private fun loadCampaignPageStates(): List<CampaignPageState> {
        val json: String = sharedPreferences.getString(
            CAMPAIGN_PAGE_STATE_LIST_KEY,
            SharedPreferenceHelper.defaultString
        ) as String
        // An empty stored value yields an empty list and skips the pruning write.
        if (json.isEmpty()) {
            return ArrayList<CampaignPageState>()
        }

        // A TypeToken is needed so Gson keeps the CampaignPageState element type of the generic
        // list.
        val type: Type = object : TypeToken<List<CampaignPageState>>() {}.type

        return retainRecentPageStates(gson.fromJson<List<CampaignPageState>>(json, type))
    }

    // Drops page states older than the lifetime and persists the remaining ones.
    private fun retainRecentPageStates(campaignPageState: List<CampaignPageState>): List<CampaignPageState> {
        val retainedCampaignPageState: MutableList<CampaignPageState> =
            ArrayList<CampaignPageState>()
        for (pageState: CampaignPageState in campaignPageState) {
            // Strictly greater: with now at T, a state updated at T minus the lifetime is dropped,
            // while one updated a millisecond later is kept.
            if (pageState.updatedAt > System.currentTimeMillis() - CAMPAIGN_PAGE_STATE_LIFETIME_MILLIS) {
                retainedCampaignPageState.add(pageState)
            }
        }
        with(SharedPreferenceHelper) {
            sharedPreferences[CAMPAIGN_PAGE_STATE_LIST_KEY] =
            gson.toJson(retainedCampaignPageState)
        }
        // Returns a new list, so callers can change it without touching the one just saved.
        return retainedCampaignPageState.toMutableList()
    }

    private fun savePageStates(pageStates: List<CampaignPageState>) {
        with(SharedPreferenceHelper) { sharedPreferences[CAMPAIGN_PAGE_STATE_LIST_KEY] = gson.toJson(pageStates) }
    }

    fun fetchCampaignPageState(campaignId: String): CampaignPageState? {
        val campaignPageStates: List<CampaignPageState> = loadCampaignPageStates()
        return campaignPageStates.firstOrNull{ it.campaignId == campaignId }
    }

    /**
     * Replaces the stored list with exactly one entry per given campaign. States for campaigns not
     * in the list are discarded, and only isUserEntered is carried over from a saved state.
     */
    fun updateCampaignPageState(campaigns: List<Campaign>) {
        val savedPageStates: List<CampaignPageState> = loadCampaignPageStates()
        val updatedPageStates: MutableList<CampaignPageState> = ArrayList(campaigns.size)

        for (campaign: Campaign in campaigns) {
            val state: CampaignPageState? =
                savedPageStates.firstOrNull{ it.campaignId == campaign.id }
            // Campaigns with no saved state, or a saved state that is not entered, start as not
            // entered.
            val entered: Boolean = state?.isUserEntered == true
            updatedPageStates.add(
                CampaignPageState(
                    campaignId = campaign.id,
                    isUserEntered = entered
                )
            )
        }

        savePageStates(updatedPageStates)
    }

    /**
     * Adds a not-entered state only when the campaign has none, and leaves an existing state and
     * storage untouched.
     */
    fun updateCampaignPageState(campaign: Campaign) {
        val savedPageStates: List<CampaignPageState> = loadCampaignPageStates()
        val state: CampaignPageState? = savedPageStates.firstOrNull {  it.campaignId == campaign.id }
        if (state == null) {
            val updatedPageStates = savedPageStates.toMutableList()
            updatedPageStates.add(CampaignPageState(campaignId = campaign.id, isUserEntered = false))
            savePageStates(updatedPageStates)
        }
    }

    /**
     * Upserts by campaignId: only the first matching entry is removed, and the new state is always
     * appended, so an updated entry moves to the end of the list.
     */
    fun updateCampaignPageState(campaignPageState: CampaignPageState) {
        val pageStates = loadCampaignPageStates().toMutableList()
        val index: Int = pageStates.indexOfFirst { state -> state.campaignId == campaignPageState.campaignId }
        if (index != -1) {
            pageStates.removeAt(index)
        }
        pageStates.add(campaignPageState)

        savePageStates(pageStates)
    }

    companion object {
        private const val CAMPAIGN_PAGE_STATE_LIST_KEY = "BOOSTER_CAMPAIGN_PAGE_STATE_LIST"
        /**
         * Compared against each state's updatedAt in milliseconds when the list is loaded.
         */
        private const val CAMPAIGN_PAGE_STATE_LIFETIME_MILLIS = 15552000000L
    }
}
