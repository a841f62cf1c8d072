package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.Gson
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType.ModularCampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Component
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.UnknownCampaignComponent
import com.zenvitec.booster.internal.feature.component.SecretRewardComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CampaignPageResponseDtoTest {
    private fun map(type: String, component: String?, deprecated: Boolean? = null): CampaignType =
        Gson().fromJson(
            """{"id":"c","type":"$type","toolbar":{"text":"T"},"deprecated":$deprecated,"component":$component}""",
            CampaignPageResponseDto::class.java,
        ).toSingleModel().blockingGet().type

    private val action = """{"text":"Go","enable":true,"action_url":"a","status_message":"s","visibility":true}"""
    private val info = """{"first_title":"1","second_title":"2","guide_message":"g"}"""
    private val calendar = """{"today":"2024-03-05","start_date":"2024-03-01","end_date":null,
        "description":{"leading_text":"l","trailing_text":"t"},"first_highlighted_dates":["2024-03-02"]}"""

    @Test
    fun `every page type maps to its CampaignType, with its name`() {
        val pages = mapOf(
            "attendance" to """{"campaign_info":$info,"action":$action,"calendar":$calendar}""",
            "attendance_v2" to """{"action":$action,"calendar":$calendar,"notice":{"items":["n"]},
                "secret_reward":{"items":[{"title":"5 days","state":"enabled","button_text":"Open","action_url":"r","attendance":5}]}}""",
            "referral" to """{"campaign_info":$info,"referral":{"code":"C","code_description":"d","copy_button_text":"c",
                "copy_button_guide_text":"g","navigate_enable":true,"referral_message":"m","block_navigation_message":"b",
                "verification_url":"v","authorization_url":"a","effective_registrations":1}}""",
            "stamp" to """{"missions":[{"id":1,"name":"n","icon_url":"i"}],"column_count":3,"components":["stamp","notice","other"]}""",
            "opt_in_marketing" to """{"action":$action}""",
            "result" to """{"body":"b","label":"l","name":"n"}""",
        )
        pages.forEach { (type, component) -> assertEquals(type, map(type, component).name) }

        val v2 = map("attendance_v2", pages["attendance_v2"]) as CampaignType.AttendanceV2
        assertEquals(2024 to 3, v2.component.calendar.year to v2.component.calendar.month)
        assertEquals(SecretRewardComponent.State.Enabled, v2.component.secretReward!!.items.single().state)
        val stamp = map("stamp", pages["stamp"]) as CampaignType.Stamp
        assertEquals(listOf(Component.STAMP, Component.NOTICE, Component.UNKNOWN), stamp.component.components)
    }

    @Test
    fun `modular types map to Modular with their components, unknown components and types stay readable`() {
        ModularCampaignType.values().forEach { modular ->
            val page = map(modular.value, """{"components":[
                {"type":"roulette","items":[{"title":"10","body":"p"},{"title":"50","body":"p"}],"state":"running","result_index":1},
                {"type":"sticker"}],"dialogs":[{"type":"toast","text":"t","color":"#000000"},{"type":"sound"}]}""")
            page as CampaignType.Modular
            assertEquals(modular, page.modularCampaignType)
            assertEquals(modular.value, page.name)
            assertEquals(RouletteComponent.State.RUNNING, (page.component.components[0] as RouletteComponent).state)
            assertSame(UnknownCampaignComponent.INSTANCE, page.component.components[1])
            assertEquals(1, page.component.dialogs.size)
        }
    }

    @Test
    fun `a deprecated page keeps its type in the name, an unknown type is Unknown`() {
        val deprecated = map("stamp", null, deprecated = true)
        assertEquals(CampaignType.Deprecated("stamp"), deprecated)
        assertEquals("deprecated(stamp)", deprecated.name)
        assertSame(CampaignType.Unknown, map("quiz_v9", null))
    }

    @Test(expected = IllegalArgumentException::class)
    fun `a known type without its component fails the mapping`() {
        map("result", null)
    }
}
