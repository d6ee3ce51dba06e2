/*
 * Holds one board section: an integer type taken from the companion constants and an optional list
 * of Item entries, which is null by default.
 */
package com.cylemex.worker.logic.model.bean

data class ProjectBoard(val type: Int, val list: List<Item>? = null) {
    class Item

    companion object {
        const val TYPE_ONE = 1//运单签收异常
        const val TYPE_TWO = 2//待办事项
        const val TYPE_THREE = 3//待接工单
        const val TYPE_FOUR = 4//提交信息更改申请
        const val TYPE_FIVE = 5//提交信息冻结申请
        const val TYPE_SIX = 6//待接工单
        const val TYPE_SEVEN = 7//维护工单已完成
        const val TYPE_EIGHT = 8//待解析数据量前三家企业
    }
}
