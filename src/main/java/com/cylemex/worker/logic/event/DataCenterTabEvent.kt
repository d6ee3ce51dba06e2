package com.cylemex.worker.logic.event

/**
 * @Description 数据中心tab是否显示
 */
data class DataCenterTabEvent(val isVisible: Boolean)
