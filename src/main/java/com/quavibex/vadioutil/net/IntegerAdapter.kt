/*
 * A Gson TypeAdapter for Int that tolerates strings and nulls.
 */
package com.quavibex.vadioutil.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads null, "" or text that is not a number as 0 and a numeric string as its value.
 */
class IntegerAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        // Writing passes the value through unchanged; a null is written as JSON null.
        out.value(value)
    }

    override fun read(reader: JsonReader): Int = when (reader.peek()) {
        JsonToken.NULL -> 0.also { reader.nextNull() }
        // Parses through Double, so " 3.7 " gives 3 and "abc" gives 0.
        JsonToken.STRING -> reader.nextString().trim().toDoubleOrNull()?.toInt() ?: 0
        else -> reader.nextInt()
    }
}
