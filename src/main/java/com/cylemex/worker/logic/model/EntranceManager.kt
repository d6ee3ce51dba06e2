/*
 * Caches the application entry list flattened to one level and persisted as JSON in preferences,
 * decoded lazily from the stored string when the in-memory copy is missing. Callers pass the tree
 * to setEntrances, which walks it depth-first and saves the flat result. IsCompanyEntrance then
 * checks ids against that saved list.
 */
package com.cylemex.worker.logic.model

import android.text.TextUtils
import com.cylemex.android.common.app.AppContext
import com.cylemex.android.common.extension.Preference
import com.cylemex.worker.logic.model.bean.ApplySettingAllListItem
import com.google.gson.Gson
import kotlin.reflect.jvm.jvmName

object EntranceManager {

    /**
     * 应用列表
     */
    private var mEntrances: List<ApplySettingAllListItem>? = null
        get() {
            if (null == field && mJsonStrEntrances.isNotEmpty()) {
                field =
                    Gson().fromJson(mJsonStrEntrances, Array<ApplySettingAllListItem>::class.java)?.toMutableList()
            }
            return field
        }
        set(value) {
            if (null == value) {
                mJsonStrEntrances = ""
            } else {
                mJsonStrEntrances = Gson().toJson(value)
            }
            field = value
        }
    private var mJsonStrEntrances: String by Preference(AppContext, "", "", EntranceManager::class.jvmName)

    val entrances get() = mEntrances

    /**
     * Pre-order walk: each item is appended before its children, so A with children B (which has
     * child D) and C gives A, B, D, C.
     */
    fun setEntrances(
        entrances: List<ApplySettingAllListItem>,
        tempList: ArrayList<ApplySettingAllListItem>
    ) {
        if (entrances.isNotEmpty()) {
            entrances.forEach {
                tempList.add(it)
                setEntrances(it.children, tempList)
            }
        }
    }

    fun setEntrances(entrances: List<ApplySettingAllListItem>) {
        val result = ArrayList<ApplySettingAllListItem>()
        setEntrances(entrances, result)
        EntranceManager.mEntrances = result
    }

    /**
     * 是否公司级别入口
     */
    fun IsCompanyEntrance(id: String? = null): Boolean {
        if (TextUtils.isEmpty(id)) {
            return false
        }
        val list = mEntrances?.map {
            if (TextUtils.isEmpty(it.resId)) {
                ""
            } else {
                it.resId
            }
        }
        return list?.contains(id) ?: false
    }
}
