/*
 * Holds a total count and per-project items, each mapping its two-digit attribute code to display
 * labels.
 */
package com.cylemex.worker.logic.model.bean

//1. 01-采购与收料异常 02-合同异常 03-收支异常 04-质量与安全异常 99-其他异常
data class ProjectException(val countSum: Int, val listVO: List<Item>) {

    data class Item(
        val attribute: String, val countInt: Int, val name: String,
        val projectId: String, val type: String
    ) {
        /**
         * Any code outside the five listed, including empty, gets the unknown label.
         */
        fun getExcType(): String {
            return when (attribute) {
                "01" -> "采购与收料异常"
                "02" -> "合同异常"
                "03" -> "收支异常"
                "04" -> "质量与安全异常"
                "99" -> "其他异常"
                else -> "未知异常"
            }
        }

        /**
         * Computed on each read; unlike getExcType, code 99 and unknown codes share one label.
         */
        val attributeName: String get() {
            return when (attribute) {
                "01" -> "材料"
                "02" -> "合同"
                "03" -> "支付"
                "04" -> "质量与安全"
                else -> "其他"
            }
        }
    }
}
