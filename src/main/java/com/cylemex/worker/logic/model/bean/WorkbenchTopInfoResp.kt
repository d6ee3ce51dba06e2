/*
 * Holds the workbench header response and derives display text for data binding. setupComputedProp
 * takes the organization labels from the default company when there is one, and otherwise from the
 * default project. It then sets the user name and a two-line date made of the calendar and lunar
 * calendar values. A company yields the labels 当前公司 and 切换公司, and a project yields 当前项目 and 切换项目.
 */
package com.cylemex.worker.logic.model.bean

import androidx.databinding.ObservableField

data class WorkbenchTopInfoResp(
    val approval: ApprovalSummary,
    val roleInfo: RoleInfo,
    val welcome: WelcomeInfo
) {

    var hasInit = false
    var mOrganizationLabel: ObservableField<String> = ObservableField()
    var mCurrentOrganization: ObservableField<String> = ObservableField()
    var mChangeOrganizationLabel: ObservableField<String> = ObservableField()
    var mCurrentUser: ObservableField<String> = ObservableField()
    var mFormateTime: ObservableField<String> = ObservableField()

    fun shouldDisplayApproval(): Boolean {
        return approval != null
    }

    fun setupComputedProp(username: String) {
        initField()
        if (roleInfo.defaultCompany != null) {
            setupCompanyInfo(roleInfo.defaultCompany)
        } else {
            setupProjectInfo(roleInfo.defaultProject)
        }
        mCurrentUser.set(username)
        mFormateTime.set("${welcome.calendar}\n${welcome.lunarCalendar}")
    }


    /**
     * 设置公司信息
     */
    fun setupCompanyInfo(companyInfo: SimpleCompanyInfo) {
        initField()
        mOrganizationLabel.set("当前公司")
        mChangeOrganizationLabel.set("切换公司")
        mCurrentOrganization.set(companyInfo.name)
    }

    /**
     * 设置项目信息
     */
    fun setupProjectInfo(projectInfo: SimpleProjectInfo?) {
        initField()
        mOrganizationLabel.set("当前项目")
        mChangeOrganizationLabel.set("切换项目")
        mCurrentOrganization.set(projectInfo?.name)
    }

    /**
     * Only the first call replaces all five observable fields with fresh instances. After that,
     * hasInit stops later calls from discarding values already set, which is why each setup method
     * calls this before writing.
     */
    private fun initField() {
        if (hasInit) return
        mOrganizationLabel = ObservableField()
        mCurrentOrganization = ObservableField()
        mChangeOrganizationLabel = ObservableField()
        mCurrentUser = ObservableField()
        mFormateTime = ObservableField()
        hasInit = true
    }


}
