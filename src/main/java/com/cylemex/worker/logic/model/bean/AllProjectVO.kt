package com.cylemex.worker.logic.model.bean

/**
 * 项目列表对象
 */
data class AllProjectVO(
	val acreage : Int,
	val areaCode : String,
	val auditTime : Any,
	val basementFloorNumber : Int,
	val cityCode : String,
	val companyId : String,
	val constructLicenseFile : String,
	val constructLicenseNo : String,
	val contractCost : Int,
	val creator : String,
	val finishDate : Long,
	val floorNumber : Int,
	val gmtCreate : Long,
	val gmtModified : Long,
	val id : String,
	val latitude : String,
	val leaderPhone : String,
	val longitude : String,
	val managementType : Int,
	val modifier : String,
	val name : String,
	val nameSpell : String,
	val nameSpellHead : String,
	val procurementType : Int,
	val projectAccount : String,
	val projectCode : String,
	val projectLeader : String,
	val projectSecret : String,
	val projectType : String,
	val provinceCode : String,
	val stage : String,
	val startDate : Long,
	val street : String,
	val structureType : Int,
	val tenantId : String
)
