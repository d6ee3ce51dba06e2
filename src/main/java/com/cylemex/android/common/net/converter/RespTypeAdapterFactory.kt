/*
 * A Gson factory that wraps the next adapter for each type. Reading first parses the whole value
 * as a JsonElement, then decides whether it is the envelope to unwrap. Writing passes straight
 * through.
 */
package com.cylemex.android.common.net.converter

import com.cylemex.android.common.net.ExceptionHandler
import com.cylemex.android.common.net.RequestStatusEntity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Unwraps the server's envelope {code, msg, data}: a failed code is thrown through
 * ExceptionHandler, otherwise data is parsed as the asked type. RequestStatusEntity is the
 * envelope itself and is parsed whole.
 */
class RespTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // This is the adapter Gson would have used without this factory, so calling it does not
        // loop back here.
        val delegate = gson.getDelegateAdapter(this, type)
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                val element = elementAdapter.read(reader)
                // Nested objects are read through this factory too, so any object with code and
                // msg and at most four members is unwrapped.
                if (isEnvelope(element) && type.rawType != RequestStatusEntity::class.java) {
                    val envelope = element.asJsonObject
                    ExceptionHandler.throwExceptionWhenNotSuccess(envelope)
                    return delegate.fromJsonTree(envelope["data"] ?: JsonNull.INSTANCE)
                }
                return delegate.fromJsonTree(element)
            }
        }
    }

    private fun isEnvelope(element: JsonElement): Boolean =
        element.isJsonObject && (element as JsonObject).let {
            // For example, {code, msg, data} counts as an envelope, but five members do not, even
            // when code and msg are among them.
            it.has("code") && it.has("msg") && it.size() <= 4
        }
}
