/*
 * Converts a SuperviseProjectBean list to List<T> by serializing it to a JSON array and
 * deserializing each element with Gson as T.
 */
@file:JvmName("SuperviseProjectBeanAdapterKt")

package com.cylemex.worker.app

import com.cylemex.worker.logic.model.bean.SuperviseProjectBean
import com.google.gson.Gson
import com.google.gson.JsonParser

inline fun <reified T> List<SuperviseProjectBean>.fromJsonList(): List<T> {
    val strArray = Gson().toJson(this)
    return JsonParser().parse(strArray)
        .asJsonArray.map { Gson().fromJson(it, T::class.java) } as List<T>
}
