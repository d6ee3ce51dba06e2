/*
 * Turns a form-description JSON into label and value pairs for display, and forwards string events
 * from native code to React Native JavaScript. jSONObjectToList compares every entry of "formItem"
 * with every key in "checkedList". For each match it asks getValue to read the display text out of
 * the "data" object, using the item's comType, nameKey and placeholder. sendEvent does not depend
 * on the other two functions.
 */
package com.cylemex.worker.react.util

import com.cylemex.worker.logic.model.bean.LabelBean
import com.cylemex.worker.utils.DateUtils
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import org.json.JSONObject

/**
 * Results follow formItem order, then checkedList order within each item, so a key listed twice
 * yields two entries. The list stays empty when formItem or data is missing or either array is
 * empty.
 */
fun jSONObjectToList(jSONObject: JSONObject): ArrayList<LabelBean> {
    var LabelBeans = arrayListOf<LabelBean>()
    val formItem = jSONObject.optJSONArray("formItem")
    // Data is checked here because the loop later reads it with getJSONObject, which throws when
    // it is absent.
    if (formItem != null && jSONObject.optJSONObject("data") != null){
        val itemLength = formItem.length()
        if (itemLength > 0){
            var i = 0
            do {
                var checkList = jSONObject.optJSONArray("checkedList")
                var checkListLength = checkList?.length() ?: 0
                if (checkListLength > 0){
                    var j = 0
                    do {
                        // Each formItem entry must be an object with dataKey, label and comType
                        // strings, or get and getString throw.
                        var formItem: JSONObject = formItem.get(i) as JSONObject
                        // 选中项的 key 与表单项的 dataKey 相同时取值
                        if (checkList.getString(j).equals(formItem.getString("dataKey"))){
                            LabelBeans?.add(
                                LabelBean(formItem.getString("label"),
                                    getValue(jSONObject.getJSONObject("data"),checkList.getString(j),formItem.getString("comType"),formItem.optString("nameKey"),formItem.optString("placeholder")) )
                            )
                        }
                        j++
                    } while (j < checkListLength)
                }
                i++

            } while (i < itemLength)

        }
    }

    return LabelBeans
}

/**
 * Example: data {"k":{"n":"A"}} with nameKey "n" gives "A". With no nameKey, optString gives the
 * object's JSON text instead.
 */
fun getValue(data: JSONObject, dataKey: String, comType: String, nameKey: String?, placeholder: String?): String {
    // A missing or zero timestamp is not formatted and falls through to the branches below.
    if (comType.equals("currentDate") && 0L != data.optLong(dataKey,0L)) {
       return  DateUtils.getDateToString(data.optLong(dataKey,0L), "yyyy-MM-dd HH:mm")
    }
    // optString on the form item returns an empty string when nameKey is absent, so such items
    // take this plain lookup.
    if (null == nameKey || nameKey.length <= 0) {
        return data.optString(dataKey, placeholder ?: "")
    }
    // nameKey is set but the value is not an object, so only the placeholder can be shown.
    if(null == data.optJSONObject(dataKey)){
        return placeholder ?: ""
    }
    return data.optJSONObject(dataKey).optString(nameKey, placeholder ?: "")
}


/**
 * 内部通知发送消息
 */
fun sendEvent(reactContext: ReactContext?, eventName: String, params: String?) {
    // Without a context there is no bridge, and the event is dropped.
    reactContext ?: return
    reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit(eventName, params)
}
