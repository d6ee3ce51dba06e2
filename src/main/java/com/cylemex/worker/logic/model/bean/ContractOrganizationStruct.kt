package com.cylemex.worker.logic.model.bean

/**
 * 组织结构树
 * companyId	string	公司id
 * companyName	string	公司名称
 * departmentListVOS	array object
 * allProjectVOs	array object
 * myDepartmentVOS	array object
 * myProjectVOs	array object
 */
data class ContractOrganizationStruct(
    val allProjectVOs: List<AllProjectVO>,//全部项目

    val companyId: String,//公司id
    val companyName: String,//公司名称
    //公司部门
    val departmentListVOS: List<DepartmentVOS>,
    //我的部门
    val myDepartmentVOS: List<DepartmentVOS>,

    val myProjectVOs: List<MyProjectVO>
)
