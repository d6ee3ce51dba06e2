/*
 * Deserializes one supervise-project JSON object into SuperviseProject from its code, title and
 * slices fields. Of the five codes in the companion, only schedule (CODE_PROCESS) produces a
 * result. ConstructionLog, cost, inspection, safe and any unknown code return null.
 */
package com.cylemex.worker.app

import com.cylemex.android.common.extension.logI
import com.cylemex.worker.logic.model.bean.SuperviseProject
import com.cylemex.worker.logic.model.bean.SuperviseProjectBean
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SuperviseProjectBeanAdapter : JsonDeserializer<SuperviseProject> {
    companion object {
        const val TAG = "SuperviseProjectBeanAdapter"

        // region 卡片Code
        // 服务跟踪, 视觉形象看板，每日动态，服务方案跟踪
        const val CODE_CONSTRUCTION_LOG = "ConstructionLog"
        // 进度看板,  项目名称，计划工期，当前进度，延期天数
        const val CODE_PROCESS = "schedule"
        // 成本管理,  资金行结算、验工、产值
        const val CODE_COST = "cost"
        // 持续改进,  RIO，付款进展情况，提出风险，提出改进措施
        const val CODE_INSPECTION = "inspection"
        // 安全管理,  安全行为、安全风险
        const val CODE_SAFE = "safe"
        // endregion
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SuperviseProject? {
        val jsonObject = json.asJsonObject
        logI(TAG, "json:$jsonObject")
        // A missing code, title or slices key throws here, before the code check, even for codes
        // that would return null.
        val code = jsonObject["code"].asString
        val title = jsonObject["title"].asString
        val jsonElement = jsonObject["slices"].asJsonArray
        // Parsing this string against raw List yields Gson's generic map elements, so the cast
        // below to List<SuperviseProjectBean> is unchecked, and fromJsonList is needed for typed
        // beans.
        val strArray = Gson().toJson(jsonElement)
        if (code == CODE_PROCESS) {
            return SuperviseProject(
                code = code,
                title = title,
                slices = Gson().fromJson(
                    strArray,
                    List::class.java
                ) as List<SuperviseProjectBean>
            )
        }
        return null
    }
}
