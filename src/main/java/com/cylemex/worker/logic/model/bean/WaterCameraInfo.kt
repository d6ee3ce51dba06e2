package com.cylemex.worker.logic.model.bean

/**
 * 相机水印界面需要的数据
 * @param currentDateTime 当前时间
 * @param formattedAddress 当前定位地点
 */
data class WaterCameraInfo(val currentDateTime: String, val formattedAddress: String)
