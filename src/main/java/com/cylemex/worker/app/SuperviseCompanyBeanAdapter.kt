/*
 * Deserializes one supervise-company JSON object into SuperviseCompany from its code, title and
 * slices fields. Only the daily and project codes produce a result, both built the same way, and
 * any other code returns null.
 */
package com.cylemex.worker.app

import com.cylemex.android.common.extension.logI
import com.cylemex.worker.logic.model.bean.SuperviseCompany
import com.cylemex.worker.logic.model.bean.SuperviseCompanyBean
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SuperviseCompanyBeanAdapter : JsonDeserializer<SuperviseCompany> {
    companion object {
        const val TAG = "SuperviseCompanyBeanAdapter"

        // region 卡片Code
        // 服务跟踪, 每日动态，服务方案跟踪
        const val CODE_DAILY = "daily"
        // 项目列表,  项目名称，总履约比例，资金回款
        const val CODE_PROJECT = "project"

        // endregion
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SuperviseCompany? {
        val jsonObject = json.asJsonObject
        logI(TAG, "json:$jsonObject")
        // A missing code, title or slices key throws here instead of giving null.
        val code = jsonObject["code"].asString
        val title = jsonObject["title"].asString
        val jsonElement = jsonObject["slices"].asJsonArray
        // The slices round-trip through a string and come back as a raw List of Gson's generic
        // maps, cast unchecked to SuperviseCompanyBean. The fromJsonList extension converts them
        // to typed objects.
        val strArray = Gson().toJson(jsonElement)
        if(code == CODE_DAILY){
            return SuperviseCompany(code = code, title = title,slices= Gson().fromJson(strArray, List::class.java) as List<SuperviseCompanyBean>)
        }else if(code == CODE_PROJECT){
            return SuperviseCompany(code = code, title = title,slices= Gson().fromJson(strArray, List::class.java) as List<SuperviseCompanyBean>)
        }
        return null
    }
}
