/*
 * Gathers nullable, mutable home-screen state such as to-dos, post info, menus, project info,
 * permission beans and board data, and answers permission questions from it. Some helpers
 * force-unwrap fields, so those fields must be set before they are called.
 */
package com.cylemex.worker.logic.model.bean

import com.cylemex.worker.logic.model.CountdownItemResp

class HomeDetails {
    var todoItems: HomeTodoItemsResp? = null
    var postInfoList: List<PostInfo>? = null
    var postInfo: PostInfo? = null
    var companyMenus: List<WorkbenchSection>? = null
    var projectMenus: List<WorkbenchSection>? = null
    var projectInfo: SimpleProjectInfo? = null

    // 权限
    var singlePermission: BooleanResponseBean? = null
    var multiProjectPermission: BooleanResponseBean? = null
    var dailySurveillancePermission: BooleanResponseBean? = null
    var projectSupervisionPermission: BooleanResponseBean? = null
    var projectProgressPermission: BooleanResponseBean? = null
    var allProjectSupervisionPermission: BooleanResponseBean? = null

    var projectDaily: ProjectDaily.Item? = null

    var countdownItem: CountdownItemResp? = null
    var commonAppDetail: HomeEntriesResp? = null
    var todoTypeInfos: List<TodoTypeInfo>? = null

    // 上传进度权限
    var uploadProgressPermission: BooleanResponseBean? = null
    // 现场圈
    var siteCirclePermission: MomentPermissionRespeBean? = null

    // 看板
    var boardPermission: Boolean = false
    var partake: Int = 0
    var companyBoard: UserCards? = null
    var companyList: List<CompanyOrProjectItem>? = null
    var projectBoard: UserCards? = null

    /**
     * The !! is reached only when boardPermission is false, and it throws if
     * multiProjectPermission is still null at that point.
     */
    fun hasShowDataCenterTab() =
            boardPermission || multiProjectPermission!!.hasPermission

    /**
     * Throws if postInfo is null, and otherwise returns true only when its type equals 1.
     */
    fun isCompanyIdentity(): Boolean = postInfo!!.type == 1

    /**
     * A null bean counts as no permission, because == true is false on null.
     */
    fun hasCompanySupervisePermission() = (dailySurveillancePermission?.hasPermission == true
            || projectSupervisionPermission?.hasPermission == true)

    fun hasProjectSupervisePermission() = (projectProgressPermission?.hasPermission == true)

    /**
     * Adds the all-project supervision flag to the company check, but leaves out the
     * project-progress flag.
     */
    fun hasAnySupervisePermission() = hasCompanySupervisePermission()
            || allProjectSupervisionPermission?.hasPermission == true

}
