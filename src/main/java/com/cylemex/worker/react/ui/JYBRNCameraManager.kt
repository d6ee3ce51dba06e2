/*
 * Exposes JYBRNCameraView to React Native and forwards JS props to it. The "data" map becomes
 * watermark information, a "fromType" of 1 calls setFromType, and a true "resetCamera" calls
 * takeImage. Five bubbling events are exported so that view events with those names reach the JS
 * callbacks of the same names.
 */
package com.cylemex.worker.react.ui

import com.cylemex.worker.react.util.GsonParseUtil
import com.cylemex.worker.react.util.jSONObjectToList
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import org.json.JSONException

class JYBRNCameraManager : SimpleViewManager<JYBRNCameraView>() {

    val REACT_CLASS = "JYBRNCameraView"
    private val TAG = "JYBRNCameraView"


    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): JYBRNCameraView {
        return JYBRNCameraView(reactContext)
    }

    /**
     *  设置水印信息
     *  @param data title：标题 type：类型 data.date：时间 其他key：数据
     */
    @ReactProp(name = "data")
    fun setWatermarkInfo(watermarkView: JYBRNCameraView, data: ReadableMap?) {
        // A null map is ignored.
        data?.let {
            try {
                val jsonObject = GsonParseUtil.convertMapToJson(data)
                var date: Long? = 0L
                // optJSONObject returns null when "data" is missing or not an object. In that case
                // the date stays 0 and the watermark is still updated.
                if(jsonObject.optJSONObject("data") != null  && jsonObject.optJSONObject("data")
                        .optLong("date", 0)  != 0L)date = jsonObject.optJSONObject("data")
                    .optLong("date")
                // title and type are read from the raw ReadableMap, while the whole converted JSON
                // object is handed to jSONObjectToList for the data list.
                watermarkView.setupWatermarkInfo(data.getString("title"), data.getString("type"),date,jSONObjectToList(jsonObject))
            }catch (e: JSONException){
                e.printStackTrace()
            }

        }
    }

    /**
     *  设置来源
     *  @param fromType 为 1 时调用 setFromType
     */
    @ReactProp(name = "fromType")
    fun setFromType(watermarkView: JYBRNCameraView, fromType : Int?) {
        fromType?.let {
            // Any value other than 1, or null, leaves the view unchanged, and nothing here undoes
            // an earlier setFromType.
            if (it == 1) {
                watermarkView.setFromType()
            }
       }
    }

    /**
     * resetCamera 为 true 时调用 takeImage
     */
    @ReactProp(defaultBoolean = false, name = "resetCamera")
    fun setResetCamera(watermarkView: JYBRNCameraView, resetCamera: Boolean) {
        // Only a true value acts; setting the prop to false does nothing to the view.
        if (resetCamera) watermarkView.takeImage()
    }

    /**
     * 导出给RN层的冒泡事件
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        // Each event name maps under phasedRegistrationNames.bubbled to a JS prop of the same
        // name, so an "onShare" event is delivered to the component's onShare callback.
        return MapBuilder.builder<String, Any>()
            .put(
                "onBack",
                MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onBack"))
            )
            .put(
                "onWaterSelect",
                MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onWaterSelect"))
            )
            .put(
                "onWaterEdit",
                MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onWaterEdit"))
            )
            .put(
                "onShare",
                MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onShare"))
            )
            .put(
                "onSubmit",
                MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onSubmit"))
            )
            .build()
    }
}
