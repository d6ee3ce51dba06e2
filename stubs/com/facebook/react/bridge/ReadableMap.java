// Stand-in for React Native's ReadableMap (com.facebook.react.bridge, not served): a JS object as the
// native side reads it. Numbers are held as doubles, as JS has them; a missing key reads as null.
package com.facebook.react.bridge;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReadableMap {
    final Map<String, Object> mMap = new LinkedHashMap<>();

    public boolean hasKey(String name) {
        return mMap.containsKey(name);
    }

    public boolean getBoolean(String name) {
        return (Boolean) mMap.get(name);
    }

    public int getInt(String name) {
        return ((Number) mMap.get(name)).intValue();
    }

    public double getDouble(String name) {
        return ((Number) mMap.get(name)).doubleValue();
    }

    public String getString(String name) {
        return (String) mMap.get(name);
    }

    public ReadableArray getArray(String name) {
        return (ReadableArray) mMap.get(name);
    }

    public ReadableMap getMap(String name) {
        return (ReadableMap) mMap.get(name);
    }

    public ReadableType getType(String name) {
        return Arguments.typeOf(mMap.get(name));
    }

    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = new ArrayList<>(mMap.keySet()).iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    /** Plain Java copy: nested maps and arrays become HashMaps and ArrayLists. */
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : mMap.entrySet()) {
            result.put(entry.getKey(), Arguments.toJava(entry.getValue()));
        }
        return result;
    }

    @Override
    public String toString() {
        return new JSONObject(toHashMap()).toString();
    }
}
