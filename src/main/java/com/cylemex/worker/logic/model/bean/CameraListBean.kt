/*
 * One device record with ids, name, serial, address strings, validateCode, sort order and integer
 * status, type and exception fields.
 */
package com.cylemex.worker.logic.model.bean

data class CameraListBean(
    val companyId: String,
    val deviceName: String,
    val deviceSerial: String,
    val exception: Int,
    val hdAddress: String,
    val id: String,
    val liveAddress: String,
    val projectId: String,
    val sort: Int,
    val status: Int,
    val type: Int,
    val typeText: String,
    val validateCode: String
)
