/*
 * Checks how campaign page JSON parsed by Gson maps to domain campaign types: unrecognized
 * components and dialogs must not break the mapping, and a known type with no component must fail
 * it. The map helper wraps a type string and a raw component fragment in a minimal page JSON. It
 * parses that into CampaignPageResponseDto and blocks on toSingleModel to read the mapped type.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.Gson
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Component
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.UnknownCampaignComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CampaignPageResponseDtoTest {
    /**
     * The component argument is spliced into the JSON as written, so a Kotlin null becomes the
     * JSON literal null rather than a missing key.
     */
    private fun map(type: String, component: String?): CampaignType =
        Gson().fromJson(
            """{"id":"c","type":"$type","toolbar":{"text":"T"},"component":$component}""",
            CampaignPageResponseDto::class.java,
        ).toSingleModel().blockingGet().type

    @Test
    fun `unknown components and dialogs stay readable`() {
        val stamp = map("stamp", """{"missions":[{"id":1,"name":"n","icon_url":"i"}],"column_count":3,"components":["stamp","other"]}""")
        // The string list maps each name to a Component, and the unrecognized other turns into
        // Component.UNKNOWN at its position rather than being removed.
        assertEquals(listOf(Component.STAMP, Component.UNKNOWN), (stamp as CampaignType.Stamp).component.components)

        val page = map("roulette", """{"components":[
            {"type":"roulette","items":[{"title":"10","body":"p"},{"title":"50","body":"p"}],"state":"running","result_index":1},
            {"type":"sticker"}],"dialogs":[{"type":"toast","text":"t","color":"#000000"},{"type":"sound"}]}""")
        page as CampaignType.Modular
        assertEquals(RouletteComponent.State.RUNNING, (page.component.components[0] as RouletteComponent).state)
        // An unrecognized component type keeps its slot as the shared UnknownCampaignComponent
        // instance, which is why identity is checked rather than equality.
        assertSame(UnknownCampaignComponent.INSTANCE, page.component.components[1])
        // Two dialogs go in and one comes out, so an unrecognized dialog type is dropped instead
        // of kept as a placeholder the way components are.
        assertEquals(1, page.component.dialogs.size)
    }

    /**
     * The mapping failure surfaces from blockingGet as IllegalArgumentException, which the
     * expected attribute turns into a pass.
     */
    @Test(expected = IllegalArgumentException::class)
    fun `a known type without its component fails the mapping`() {
        map("result", null)
    }
}
