package com.cylemex.worker.ui.board.bean

/**
 * 设定饼状图的额外描述
 * @param[label] 标签描述
 * @param[value] 值
 * @param[color] 色值
 */
data class PieExtraDesc(
    val label: String = "",
    val value: String = "",
    val color: String = ""
)
