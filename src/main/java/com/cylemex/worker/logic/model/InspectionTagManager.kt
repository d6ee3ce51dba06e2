/*
 * Holds inspection page tag lists in memory by key. add replaces any list under the same key, and
 * get returns the live map.
 */
package com.cylemex.worker.logic.model

//巡检页面数据缓存
object InspectionTagManager {

    private val map = HashMap<String, ArrayList<String>>()

    fun get(): HashMap<String, ArrayList<String>> {
        return map
    }

    fun add(key: String, list: ArrayList<String>) {
        map[key] = list
    }

    fun remove(key: String?) {
        map.remove(key)
    }

    fun clear() {
        map.clear()
    }

    /**
     * Concatenates every list in HashMap iteration order, which is unspecified.
     */
    fun getValues(): ArrayList<String> {
        val list = map.values
        val tempList = ArrayList<String>()

        for (item in list) {
            tempList.addAll(item)
        }
        return tempList
    }

}
