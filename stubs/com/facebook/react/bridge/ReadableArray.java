// Stand-in for React Native's ReadableArray (com.facebook.react.bridge, not served): a JS array as
// the native side reads it.
package com.facebook.react.bridge;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class ReadableArray {
    final List<Object> mList = new ArrayList<>();

    /** Plain Java copy: nested maps and arrays become HashMaps and ArrayLists. */
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> result = new ArrayList<>();
        for (Object value : mList) {
            result.add(Arguments.toJava(value));
        }
        return result;
    }

    @Override
    public String toString() {
        return new JSONArray(toArrayList()).toString();
    }
}
