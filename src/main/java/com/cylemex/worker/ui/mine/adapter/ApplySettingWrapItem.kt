/*
 * Holds one grid row. itemType picks the layout, and num with numShowType decide which badge
 * appears outside edit mode.
 */
package com.cylemex.worker.ui.mine.adapter

data class ApplySettingWrapItem(
    var itemType: ApplySettingItemEnum,
    var icon: String?,   //图标
    var title: String,
    var parentId: String?,
    var isEdit: Boolean = false,  //不是编辑状态
    var id: String?,
    var resId: String?,
    var scheme: String? = "",
    val num: Int? = null,
    val numShowType: Int? = null,
    var isAddedToCommon: Boolean = false) {

}
