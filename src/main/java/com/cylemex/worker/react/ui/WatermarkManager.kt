/*
 * Registers WatermarkView with React Native as "JYBRNWatermarkView" and passes its "data" prop on
 * to WatermarkView.initData. The map is converted to JSON so that a timestamp can be read from the
 * nested "data" object and the whole object turned into a list. Title and type are read straight
 * from the map, and width and height are passed only when present. A JSONException thrown on the
 * way is printed and not rethrown.
 */
package com.cylemex.worker.react.ui

import com.cylemex.worker.react.util.GsonParseUtil
import com.cylemex.worker.react.util.jSONObjectToList
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import org.json.JSONException

class WatermarkManager: SimpleViewManager<WatermarkView>() {
    private val REACT_CLASS = "JYBRNWatermarkView"

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): WatermarkView {
        return WatermarkView(reactContext)
    }

    @ReactProp(name = "data")
    fun setWatermarkInfo(view:WatermarkView,data:ReadableMap?){
        data?.let {
            try {
                val json = GsonParseUtil.convertMapToJson(it)
                // optJSONObject returns null when "data" is absent or not an object; time then
                // stays 0 and initData still runs.
                val timedata = json.optJSONObject("data")
                var time: Long = 0
                if(timedata != null){
                    val temp = json.getJSONObject("data")
                    // A "date" of 0 is treated the same as a missing one, so time stays 0.
                    if(temp.optLong("date",0)!=0L){
                        time = temp.optLong("date")
                    }
                }
                // Width and height become null when their keys are absent, so initData can tell an
                // unset size apart from 0.
                view.initData(data.getString("title"), data.getString("type"), jSONObjectToList(json), time,
                    if (data.hasKey("width")) data.getInt("width") else null, if (data.hasKey("height")) data.getInt("height") else null)
            }catch (e: JSONException){
                e.printStackTrace()
            }
        }
    }
}
