/*
 * Declares the Retrofit endpoints for organization, permission, workbench, daily report, to-do and
 * supervision data, with each path resolved against the base URL of the Retrofit instance that
 * creates this interface. Suspend methods return the converted response body directly, so a caller
 * gets either the parsed object or an exception. A query parameter whose value is null is left out
 * of the URL, which makes the nullable projectId and companyId arguments optional. Several paths
 * are declared twice, once with parameters and once without, so callers can pick an overload
 * instead of passing nulls.
 */
package com.cylemex.worker.logic.network.api

import com.cylemex.android.common.net.RequestStatusEntity
import com.cylemex.worker.logic.model.ApplySettingCommonListItem
import com.cylemex.worker.logic.model.ApplySettingListResp
import com.cylemex.worker.logic.model.CountdownItemResp
import com.cylemex.worker.logic.model.InitiateApproval
import com.cylemex.worker.logic.model.bean.BooleanResponseBean
import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem
import com.cylemex.worker.logic.model.bean.HomeEntriesResp
import com.cylemex.worker.logic.model.bean.HomeTodoItemsResp
import com.cylemex.worker.logic.model.bean.LoginChooseBean
import com.cylemex.worker.logic.model.bean.MomentPermissionRespeBean
import com.cylemex.worker.logic.model.bean.PostInfo
import com.cylemex.worker.logic.model.bean.ProjectByResCode
import com.cylemex.worker.logic.model.bean.ProjectDaily
import com.cylemex.worker.logic.model.bean.ProjectInfo
import com.cylemex.worker.logic.model.bean.SuperviseCompany
import com.cylemex.worker.logic.model.bean.SuperviseConfig
import com.cylemex.worker.logic.model.bean.SuperviseProject
import com.cylemex.worker.logic.model.bean.TodoTypeInfo
import com.cylemex.worker.logic.model.bean.UserCards
import com.cylemex.worker.logic.model.bean.WorkbenchSection

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 重写接口
 * */
interface NewApiService {

    /**
     * 获取公司里一层级下面所有项目列表
     * */
    @GET("organization/app/jurisdiction/project/list/v1")
    suspend fun getProjectList(@Query("companyId") companyId: String?): List<ProjectInfo>

    /**
     * 切换岗位公司列表
     * */
    @GET("organization/app/jurisdiction/company/list/v1")
    suspend fun getCompanyList(): List<CompanyOrProjectItem>

    /**
     * 切换岗位公司下项目列表
     * @param companyId
     * */
    @GET("organization/app/jurisdiction/projectPosition/list/v1")
    suspend fun getPostInfoList(@Query("companyId") companyId: String?): List<PostInfo>

    /**
     * 获取登录选择信息
     * */
    @GET("organization/app/jurisdiction/listCompanyProject/v1")
    suspend fun getListCompanyProject(): LoginChooseBean

    /**
     * Uses the same path as the no-argument overload below; identity and projectId are added only
     * when non-null, so calling this with both null sends the same request as that overload.
     */
    @GET("auth/app/resource/tree/v2")
    suspend fun getEntranceList(@Query("identity") identity: String?, @Query("projectId") projectId: String?): List<WorkbenchSection>

    /**
     * Sends the request with no identity or projectId, for callers that have neither.
     */
    @GET("auth/app/resource/tree/v2")
    suspend fun getEntranceList(): List<WorkbenchSection>

    /**
     * 获取项目日报集合
     * @param data 请求参数
     * */
    @POST("office/project/daily/page")
    suspend fun getProjectDailyList(@Body data: Any?): ProjectDaily

    /**
     * 获取项目当天日报
     * */
    @GET("office/project/daily/day")
    suspend fun getProjectDaily(@Query("projectId") projectId: String?): ProjectDaily.Item

    /**
     * 审批首页数据
     * */
    @GET("auth/back/approval/auth/tree")
    suspend fun getApprovalEntries(): List<InitiateApproval>

    /**
     * 获取首页权限唯一标识
     * */
    @GET("api/mobile/home/company")
    suspend fun getHomeWorkEntryInfo(@Query("projectId") projectId: String?): HomeEntriesResp

    /**
     * projectId defaults to null and comes first, so a caller passing only a code must name the
     * argument, as in getHasPermission(code = c); when projectId is null it is left out of the
     * query.
     */
    @GET("auth/app/resource/hasPermission")
    suspend fun getHasPermission(@Query("projectId") projectId: String? = null, @Query("code") code: String?): BooleanResponseBean

    /**
     * Unlike the other methods this is not suspend: it returns a Deferred at once, and the caller
     * reads the result by awaiting it. This works only if the Retrofit instance has a call adapter
     * that produces Deferred; otherwise building this method's call fails.
     */
    @GET("auth/app/resource/getProjectByResCode")
    fun getCallProjectByResCodeList(@Query("code") code: String): Deferred<List<ProjectByResCode>>

    /**
     * 获取用户信息和权限
     * */
    @GET("auth/mobile/dashboard/userCards")
    suspend fun getUserCards(@Query("projectId") projectId: String?): UserCards

    /**
     * Uses the same path as the projectId overload above, but sends no query parameter.
     */
    @GET("auth/mobile/dashboard/userCards")
    suspend fun getUserCards(): UserCards

    /**
     * 获取所有待办类型列表
     * */
    @GET("message/push/todo/type")
    suspend fun getTodoTypes(): List<TodoTypeInfo>

    /**
     * 获取所有待办
     * */
    @POST("message/push/todo/list/v1")
    suspend fun getTodoItems(@Body data: Any?): HomeTodoItemsResp

    /**
     * Hits the same endpoint as the other getHasPermission, but each map entry becomes one query
     * parameter, so the caller chooses the parameter names and how many to send.
     */
    @GET("auth/app/resource/hasPermission")
    suspend fun getHasPermission(@QueryMap params: Map<String, String>?): BooleanResponseBean


    /**
     * The map is sent as the request body and encoded by the instance's converter. The reply is
     * only a status entity, not the saved config, so getSuperviseConfig is the way to read the
     * stored values back.
     */
    @POST("contract/supervise/config/edit/v1")
    suspend fun updateSuperviseEdit(@Body params: Map<String, String>?): RequestStatusEntity

    /**
     * 获取监管设置
     * */
    @GET("contract/supervise/config/get/v1")
    suspend fun getSuperviseConfig(): SuperviseConfig


    /**
     * 获取监管公司
     * */
    @GET("contract/supervise/company/home")
    suspend fun getSuperviseCompanyList(): List<SuperviseCompany>

    /**
     * 获取监管项目
     * @param projectId 项目id
     * */
    @GET("contract/supervise/project/home")
    suspend fun getSuperviseProjectList(@Query("projectId") projectId: String?): List<SuperviseProject>

    /**
     * 获取所有申请
     * */
    @GET("auth/app/resource/entrance/list")
    suspend fun getApplySettingList(): List<ApplySettingListResp>

    /**
     * 获取申请常用列表
     * */
    @GET("auth/app/resource/quickEntrance")
    suspend fun getApplySettingCommonList(): List<ApplySettingCommonListItem>

    /**
     * 获取安全应用倒计时
     * @param data 请求参数
     * */
    @POST("workflow/countdownDay/getNewOne/v1")
    suspend fun getCountdownItem(@Body data: Any?): CountdownItemResp

    /**
     * Takes neither a project nor a code, unlike the resource hasPermission endpoints above.
     */
    @GET("office/moment/hasPermission")
    suspend fun getHasMomentPermission(): MomentPermissionRespeBean

}
