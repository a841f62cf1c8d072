/*
 * Holds the host app's user and converts it to and from a JSON string with user_id, an optional
 * opt_in_marketing flag and a properties object.
 */
package com.zenvitec.booster.external

import org.json.JSONObject

/**
 * The host app's user. Two users are equal when all three fields are equal; setUser sends the
 * profile event only for a changed user.
 */
data class BuzzBoosterUser(
    val userId: String,
    val isOptInToMarketing: Boolean?,
    val properties: Map<String, Any>,
) {
    fun toJSONString(): String = JSONObject().apply {
        put(KEY_USER_ID, userId)
        // A null opt-in writes no key at all, and fromJSONString maps the missing key back to
        // null.
        isOptInToMarketing?.let { put(KEY_OPT_IN_MARKETING, it) }
        put(KEY_PROPERTIES, JSONObject(properties))
    }.toString()

    class Builder {
        private var userId: String = ""

        fun setUserId(userId: String) = apply { this.userId = userId }

        fun build() = BuzzBoosterUser(userId, null, emptyMap())
    }

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_OPT_IN_MARKETING = "opt_in_marketing"
        private const val KEY_PROPERTIES = "properties"

        @JvmStatic
        fun fromJSONString(json: String): BuzzBoosterUser {
            val jsonObject = JSONObject(json)
            // getJSONObject and getString throw JSONException when properties or user_id is
            // absent. Nested property values come back as org.json objects rather than Kotlin
            // maps.
            val properties = jsonObject.getJSONObject(KEY_PROPERTIES)
            return BuzzBoosterUser(
                jsonObject.getString(KEY_USER_ID),
                if (jsonObject.has(KEY_OPT_IN_MARKETING)) jsonObject.getBoolean(KEY_OPT_IN_MARKETING) else null,
                properties.keys().asSequence().associateWith { properties.get(it) },
            )
        }
    }
}
