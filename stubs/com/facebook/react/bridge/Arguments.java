// Stand-in for React Native's Arguments (com.facebook.react.bridge, not served): makes JS maps and
// arrays, also from plain Java values (Map, List, array, Number, Boolean, String, null).
package com.facebook.react.bridge;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Arguments {

    public static WritableMap createMap() {
        return new WritableMap();
    }

    public static WritableArray createArray() {
        return new WritableArray();
    }

    public static WritableMap makeNativeMap(Map<String, Object> map) {
        WritableMap result = new WritableMap();
        // A null map throws here, whereas React Native returns an empty map. makeNativeArray
        // likewise throws on a null list.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.mMap.put(entry.getKey(), fromJava(entry.getValue()));
        }
        return result;
    }

    public static WritableArray makeNativeArray(List<?> list) {
        WritableArray result = new WritableArray();
        for (Object value : list) {
            result.mList.add(fromJava(value));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Object fromJava(Object value) {
        if (value instanceof Map) return makeNativeMap((Map<String, Object>) value);
        if (value instanceof List) return makeNativeArray((List<?>) value);
        if (value instanceof Object[]) return makeNativeArray(Arrays.asList((Object[]) value));
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value == null || value instanceof Boolean || value instanceof String
                || value instanceof ReadableMap || value instanceof ReadableArray) return value;
        throw new IllegalArgumentException("Not a JS value: " + value.getClass().getName());
    }

    static Object toJava(Object value) {
        if (value instanceof ReadableMap) return ((ReadableMap) value).toHashMap();
        if (value instanceof ReadableArray) return ((ReadableArray) value).toArrayList();
        return value;
    }

    static ReadableType typeOf(Object value) {
        if (value == null) return ReadableType.Null;
        if (value instanceof Boolean) return ReadableType.Boolean;
        if (value instanceof Number) return ReadableType.Number;
        if (value instanceof String) return ReadableType.String;
        return value instanceof ReadableMap ? ReadableType.Map : ReadableType.Array;
    }
}
