/*
 * Project progress entry; as a SuperviseProjectBean it can sit in SuperviseProject.slices beside
 * other slice types.
 */
package com.cylemex.worker.logic.model.bean

data class SuperviseProgressItem(
    val onlyCode: String,
    val title: String,
    val code: String,
    val data: Data,
    val children: List<Any>
) : SuperviseProjectBean() {
    data class Data(
        val step: Int,
        val state: String,
        val tip: String,
        val abnormalCounts: List<Item>
    ) {
        /**
         * One abnormal count, tagged by a type string.
         */
        data class Item(
            val count: Int,
            val type: String
        )
    }
}
