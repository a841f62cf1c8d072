/*
 * The JSON shape of one gifticon as Gson reads it, with the snake_case keys mapped onto fields,
 * plus its conversion to the domain Gifticon.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.library.date.toDateWithoutTimezone

data class GifticonRemoteDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("brand_name") val brandName: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("price") val price: Int,
    @SerializedName("published") val published: Boolean,
    @SerializedName("limit_date") val limitDate: String?,
) {
    /**
     * Fields copy across one to one; a null limit_date stays null and is never handed to
     * toDateWithoutTimezone.
     */
    fun toModel() = Gifticon(id, name, brandName, imageUrl, price, published, limitDate?.toDateWithoutTimezone())
}
