package com.cylemex.worker.logic.model.bean

import java.util.ArrayList

data class InspectionBean(
    var id: String,
    var inspector: String, //'验房人',
    var photo: ArrayList<String>,  //'照片',
    var caption: ArrayList<String>,  //'验房照片，如果结果为不合格，则该处为不合格情况说明',
    var processPhotos: ArrayList<String>,  //'处置照片',
    var processCaption: String,  //'处置照片加说明',
    var processor: String, //处置人员
    var processTime: String, //'处置时间',
    var status: Int,  //-1 未巡检   0 不合格   1 已处置   2合格',
    var statusText: String,  //'状态',
    var projectName: String, //'项目名称',
    var result: String, //'结果',
    var code: Int,  //'编码',
    var time: String,  //'时间',
) {
    /**
     * 是否显示处置相关内容
     */
    fun isShowProcess(): Boolean {
        // Only status 1 (handled) shows processing details, so failed items still awaiting
        // handling show none.
        return status == 1
    }

    fun isShowButton(): Boolean {
        // Only status 0 (failed) shows the button; -1, 1 and 2 hide it.
        return status == 0
    }
}
