/*
 * Turns one JSON card object with code, title and slices fields into a Card for Gson. deserialize
 * reads the three fields, re-serializes the slices array to a string and parses it as a raw List.
 * It returns a Card only when the code matches a branch of its when, and null for any other code.
 * Several code constants share a value, so those cards cannot be told apart once parsed.
 */
package com.cylemex.worker.app

import com.cylemex.android.common.extension.logI
import com.cylemex.worker.logic.model.bean.Card
import com.cylemex.worker.logic.model.bean.CardBean
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CardBeanAdapter : JsonDeserializer<Card> {
    /**
     * Three pairs share a value: CODE_REPORT_CENTER and CODE_REPORT_CENTER_PROJECT, CODE_ZI_JIN
     * and CODE_ZI_JIN_PROJECT, and CODE_YI_CHANG and CODE_YI_CHANG_PROJECT. Each pair hits the
     * same branch in deserialize. CODE_XIANG_MU_YI_CHANG and CODE_GONG_SI_YI_CHANG have no branch,
     * so their cards come back null.
     */
    companion object {
        const val TAG = "CardBeanAdapter"

        // region 卡片Code
        // 风险研判
        const val CODE_ZAI_JIAN_XIANG_MU = "zaijianxiangmu"
        // 员工绩效考核
        const val CODE_LAO_WU = "laowu"
        // 企业数据看板
        const val CODE_GONG_SI_KAN_BAN = "gongsikanban"
        // 项目风险评估
        const val CODE_XIANGMUFENGXIANPINGGU = "xiangmufengxianpinggu"
        // 企业报送
        const val CODE_REPORT_CENTER = "report_center"
        // 项目报送
        const val CODE_REPORT_CENTER_PROJECT = "report_center"
        // 安全风险
        const val CODE_AN_QUAN = "anquan"
        // 现场管理
        const val CODE_XIANG_MU_YI_CHANG = "xiangmuyichang"
        // 工程进度
        const val CODE_JIN_DU = "jindu"
        // 异常短板
        const val CODE_GONG_SI_YI_CHANG = "gongsiyichang"
        // 管理建议
        const val CODE_GUAN_LI_JIAN_YI = "guanlijianyi"
        // 项目异常
        const val CODE_YI_CHANG_PROJECT = "yichang"
        // 资金支出
        const val CODE_ZI_JIN_PROJECT = "zijin"
        // 异常短板
        const val CODE_YI_CHANG = "yichang"
        // 资金回款
        const val CODE_ZI_JIN = "zijin"
        // 材料风险
        const val CODE_CAI_LIAO = "cailiao"

        // endregion
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Card? {
        val jsonObject = json.asJsonObject
        logI(TAG, "json:$jsonObject")
        // A missing code, title or slices key makes these calls throw rather than return null, and
        // a slices value that is not an array throws IllegalStateException.
        val code = jsonObject["code"].asString
        val title = jsonObject["title"].asString
        val jsonElement = jsonObject["slices"].asJsonArray
        // Parsing with List::class.java gives Gson's default element type, generic maps, so the
        // cast to List<CardBean> is unchecked and fromJsonList is needed to get typed objects.
        val strArray = Gson().toJson(jsonElement)
        // Every branch builds the Card the same way, and the when only decides which codes produce
        // a Card.
        when (code) {
            CODE_ZAI_JIAN_XIANG_MU -> return Card(
                code,
                title,
                Gson().fromJson(strArray, List::class.java) as List<CardBean>
            )
            CODE_LAO_WU -> return Card(code, title, Gson().fromJson(strArray, List::class.java) as List<CardBean>)
            CODE_GONG_SI_KAN_BAN -> return Card(
                code,
                title,
                Gson().fromJson(strArray, List::class.java) as List<CardBean>
            )
            CODE_XIANGMUFENGXIANPINGGU -> return Card(
                code,
                title,
                Gson().fromJson(strArray, List::class.java) as List<CardBean>
            )
            CODE_REPORT_CENTER -> return Card(
                code,
                title,
                Gson().fromJson(strArray, List::class.java) as List<CardBean>
            )
            CODE_AN_QUAN -> return Card(code, title, Gson().fromJson(strArray, List::class.java) as List<CardBean>)
            CODE_JIN_DU -> return Card(code, title, Gson().fromJson(strArray, List::class.java) as List<CardBean>)
            CODE_GUAN_LI_JIAN_YI -> return Card(
                code,
                title,
                Gson().fromJson(strArray, List::class.java) as List<CardBean>
            )
            CODE_CAI_LIAO -> return Card(code, title, Gson().fromJson(strArray, List::class.java) as List<CardBean>)
            CODE_ZI_JIN -> return Card(code, title, Gson().fromJson(strArray, List::class.java) as List<CardBean>)
            CODE_YI_CHANG -> return Card(code, title, Gson().fromJson(strArray, List::class.java) as List<CardBean>)
        }
        // Gson stores null for this card wherever it sits in the enclosing data.
        return null
    }
}
