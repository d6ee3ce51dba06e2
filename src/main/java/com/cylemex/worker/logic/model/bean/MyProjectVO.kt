/*
 * Holds one project record as a set of read-only values. Being a data class, its equality,
 * hashCode, copy and toString are built from every constructor property, and it adds no logic of
 * its own.
 */
package com.cylemex.worker.logic.model.bean

/**
 * No property is nullable, so each needs a value at construction. auditTime is typed Any, so
 * callers must check its runtime type before use. Use copy to get a changed record.
 */
data class MyProjectVO (
    val acreage: Int,
    val areaCode: String,
    val auditTime: Any,
    val basementFloorNumber: Int,
    val cityCode: String,
    val companyId: String,
    val constructLicenseFile: String,
    val constructLicenseNo: String,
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
    val nameSpell: String,
    val nameSpellHead: String,
    val procurementType: Int,
    val projectAccount: String,
    val projectCode: String,
    val projectLeader: String,
    val projectSecret: String,
    val projectType: String,
    val provinceCode: String,
    val stage: String,
    val startDate: Long,
    val street: String,
    val structureType: Int,
    val tenantId: String
)
