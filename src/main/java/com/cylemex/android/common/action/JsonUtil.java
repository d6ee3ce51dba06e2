/*
 * One shared Gson instance serializes action parameters and parses them back; the Type overload
 * lets generic targets such as lists keep their element type.
 */
package com.cylemex.android.common.action;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson for the action parameters.
 */
final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    static String toJson(Object src) {
        return GSON.toJson(src);
    }

    static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
