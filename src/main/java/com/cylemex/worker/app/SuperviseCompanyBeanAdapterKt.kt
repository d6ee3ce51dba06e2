/*
 * Converts a SuperviseCompanyBean list to List<T> by serializing it to JSON, then deserializing
 * each array element with Gson as T.
 */
@file:JvmName("SuperviseCompanyBeanAdapterKt")

package com.cylemex.worker.app

import com.cylemex.worker.logic.model.bean.SuperviseCompanyBean
import com.google.gson.Gson
import com.google.gson.JsonParser

inline fun <reified T> List<SuperviseCompanyBean>.fromJsonList(): List<T> {
    val strArray = Gson().toJson(this)
    return JsonParser().parse(strArray)
        .asJsonArray.map { Gson().fromJson(it, T::class.java) } as List<T>
}
