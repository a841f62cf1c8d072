/*
 * Converts events between the domain model, the stored Room row and the Gson JSON used as a
 * request body. The values map round-trips through a JSON string in the row, and fetched_at is
 * dropped when a row becomes an event again.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.library.date.formattedString
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

fun Event.toBody() : JsonObject {
    val eventObjects = JsonObject()
    userId?.also {
        eventObjects.addProperty("user_id", it)
    }
    eventObjects.addProperty("event_name", eventName)
    eventObjects.addProperty("event_time", createdAt.formattedString())
    eventObjects.addProperty("event_id", id)
    // Values are added at top level after the fixed fields, so a key such as event_name in
    // eventValues replaces that field.
    eventValues.forEach {
        eventObjects.addProperty(it.key, it.value.toString())
    }
    return eventObjects
}

/**
 * Every new row starts with fetchedAt 0. For example, the map {a=1} is stored as {"a":"1"}.
 */
fun Event.toLocalDto() : EventLocalDto {
    return EventLocalDto(
        id = id,
        userId = userId,
        name = eventName,
        createdAt = createdAt,
        fetchedAt = 0,
        values = Gson().toJson(eventValues),
    )
}

fun EventLocalDto.toModel() : Event {
    // The TypeToken keeps the Map<String, String> type so Gson parses the stored string back into
    // a string map.
    val typeToken = object : TypeToken<Map<String, String>>() {}.type
    return Event(
        id = id,
        userId = userId,
        eventName = name,
        createdAt = createdAt,
        eventValues = Gson().fromJson(values, typeToken)
    )
}

/**
 * Produces one array entry per event in list order, and an empty list gives [].
 */
fun List<Event>.toBody() : JsonArray {
    val array = JsonArray()
    forEach { array.add(it.toBody()) }
    return array
}
