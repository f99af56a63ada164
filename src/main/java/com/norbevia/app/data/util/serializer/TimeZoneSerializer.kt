/*
 * Gson adapter that writes a TimeZone as its ID string and rebuilds it with TimeZone.getTimeZone.
 * A null zone serializes through the context as a null ID, a null element reference yields null,
 * and an unknown ID gives GMT.
 */
package com.norbevia.app.data.util.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.TimeZone

class TimeZoneSerializer : JsonSerializer<TimeZone>, JsonDeserializer<TimeZone> {

    override fun serialize(
        src: TimeZone?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement = context.serialize(src?.id)

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): TimeZone? = json?.asString?.let { TimeZone.getTimeZone(it) }
}
