package com.cylemex.worker.react.util

import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

/**
 * Turns a JS object from React Native into JSON for the native side.
 */
object GsonParseUtil {

    @JvmStatic
    @Throws(JSONException::class)
    fun convertMapToJson(map: ReadableMap): JSONObject = JSONObject(map.toHashMap())

    @JvmStatic
    fun convertMapToGson(map: ReadableMap): JsonObject = Gson().toJsonTree(map.toHashMap()).asJsonObject
}
