/*
 * Converts a JSON object or map into string values for an event, one entry per key. Scalars are
 * turned into strings with toString, while nested JSON is checked recursively and reserialized
 * through Gson. Any other value makes the whole conversion throw.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.google.gson.JsonParser
import org.json.JSONArray
import org.json.JSONObject
import java.net.URL
import java.util.Date
import java.util.UUID

class EventValueMapper {
    private val jsonParser = JsonParser()

    private fun isPrimitiveValue(value: Any?): Boolean {
        if (value == null) return false
        return value is String || value is Boolean || value is Number || value is Date || value is URL || value is UUID
    }

    /**
     * Arrays and objects pass only if every element is a scalar or itself passes, and
     * JSONObject.NULL passes directly. For example, [1, {"a": true}] passes, while an array
     * holding any other object type fails.
     */
    private fun isSupportedJson(value: Any): Boolean {
        if (value is JSONArray) {
            for (i in 0 until value.length()) {
                val v = value.get(i)
                if (!isPrimitiveValue(v)) {
                    if (!isSupportedJson(v)) {
                        return false
                    }
                }
            }
        }

        if (value is JSONObject) {
            val iterator = value.keys()
            while (iterator.hasNext()) {
                val v = value.get(iterator.next())
                if (!isPrimitiveValue(v)) {
                    if (!isSupportedJson(v)) {
                        return false
                    }
                }
            }
        }
        return value is JSONArray || value is JSONObject || value == JSONObject.NULL
    }

    @Throws(RuntimeException::class)
    private fun toEventValue(value: Any): String =
        when {
            isPrimitiveValue(value) -> value.toString()
            // Gson reparses the org.json text, so JSONObject.NULL becomes the string "null".
            isSupportedJson(value) -> jsonParser.parse(value.toString()).toString()
            else -> throw RuntimeException("$value is not supported type")
        }

    fun eventValuesFrom(map: Map<String, Any?>): Map<String, String> {
        return eventValuesFrom(JSONObject(map))
    }

    fun eventValuesFrom(jsonObject: JSONObject): Map<String, String> {
        val values = mutableMapOf<String, String>()
        if (jsonObject.keys() == JSONObject.NULL) {
            return values
        }

        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jsonObject.get(key)
            // One unsupported value aborts the whole call, so no partial map is returned.
            values[key] = toEventValue(value)
        }
        return values
    }
}
