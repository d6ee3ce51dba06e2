/*
 * Groups optional company and project lists, and either list may be null.
 */
package com.cylemex.worker.logic.model.bean

data class LoginChooseBean(val companyList: List<CompanyBean>?, val projectList: List<ProjectBean>?)
