/*
 * Holds one project's fields in an immutable data class, so instances compare by value and can be
 * copied with changed fields; no field is computed or checked here.
 */
package com.cylemex.worker.logic.model.bean

/**
 * Only fullName may be null; auditTime is typed Any, so it takes a non-null value of any type,
 * while the dates are Long values and the coordinates are strings.
 */
data class ProjectByResCode(
    val acreage: Double,
    val areaCode: String,
    val auditTime: Any,
    val basementFloorNumber: Int,
    val cityCode: String,
    val companyId: String,
    val constructLicenseFile: String,
    val constructLicenseNo: String,
    val contractCost: Double,
    val contractType: Int,
    val creator: String,
    val finishDate: Long,
    val floorNumber: Int,
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: String,
    val latitude: String,
    val leaderPhone: String,
    val longitude: String,
    val managementType: Int,
    val modifier: String,
    val name: String,
    val fullName: String?,
    val nameSpell: String,
    val nameSpellHead: String,
    val procurementType: Int,
    val projectLeader: String,
    val projectType: String,
    val provinceCode: String,
    val stage: String,
    val startDate: Long,
    val street: String,
    val structureType: Int,
    val taxRate: Double,
    val taxType: Int,
    val tenantId: String
)
