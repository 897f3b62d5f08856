/*
 * A Gson TypeAdapter for String that never yields null.
 */
package com.quavibex.vadioutil.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a JSON null as "" and a number or boolean as its text, so String fields are never null.
 */
class StringAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter, value: String?) {
        // A null value is written as JSON null, so writing does not mirror reading.
        out.value(value)
    }

    override fun read(reader: JsonReader): String = when (reader.peek()) {
        JsonToken.NULL -> "".also { reader.nextNull() }
        // true becomes "true"; numbers fall through to nextString, which returns them as written,
        // e.g. 12.50 gives "12.50".
        JsonToken.BOOLEAN -> reader.nextBoolean().toString()
        else -> reader.nextString()
    }
}
