/*
 * Gathers the home, workbench, approval, permission and supervision requests behind one shared
 * instance obtained through getInstance. Nearly every method is a suspend call that forwards its
 * arguments unchanged to the matching NewApiService method and returns its parsed result, so
 * errors from the service reach the caller as they are. Each service is built lazily from
 * BaseApp's network client on first use and then reused for later requests, and apiService also
 * registers custom adapters for the card and supervision types. fetchCallProjectByResCodeList
 * differs by returning a Deferred that the caller must await.
 */
package com.lanletix.android.logic.network

import com.cylemex.android.common.app.BaseApp
import com.cylemex.android.common.net.RequestStatusEntity
import com.cylemex.worker.app.CardBeanAdapter
import com.cylemex.worker.app.SuperviseCompanyBeanAdapter
import com.cylemex.worker.app.SuperviseProjectBeanAdapter
import com.cylemex.worker.logic.model.ApplySettingListResp
import com.cylemex.worker.logic.model.CountdownItemResp
import com.cylemex.worker.logic.model.InitiateApproval
import com.cylemex.worker.logic.model.bean.BooleanResponseBean
import com.cylemex.worker.logic.model.bean.Card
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
import com.cylemex.worker.logic.network.api.ApiService
import com.cylemex.worker.logic.network.api.NewApiService
import com.cylemex.worker.logic.network.api.RNService
import kotlinx.coroutines.Deferred

/**
 * 入口模块的请求
 */
class AppNetwork {

    /**
     * Built on first access; Kotlin's default lazy is synchronized, so concurrent first calls
     * still create one instance.
     */
    private val rnService: RNService by lazy {
        BaseApp.getInstance().genNetworkClient(false).create(RNService::class.java)
    }
    private val oldApiService: ApiService by lazy {
        BaseApp.getInstance().genNetworkClient(false).create(ApiService::class.java)
    }

    val apiService: NewApiService by lazy {
        // The block adjusts the client's converter before the service is created, so Card,
        // SuperviseCompany and SuperviseProject values in responses are parsed by these adapters
        // rather than by default field mapping.
        BaseApp.getInstance().genNetworkClient(false) {
            // apply returns the same receiver, so the registrations are made on the object the
            // client passes in.
            apply {
                registerTypeAdapter(Card::class.java, CardBeanAdapter())
                registerTypeAdapter(SuperviseCompany::class.java, SuperviseCompanyBeanAdapter())
                registerTypeAdapter(SuperviseProject::class.java, SuperviseProjectBeanAdapter())
            }
        }.create(NewApiService::class.java)
    }

    suspend fun fetchHomeWorkEntryInfo(projectId: String? = null): HomeEntriesResp {
        return apiService.getHomeWorkEntryInfo(projectId)
    }

    suspend fun fetchCountdownItems(data: Any?): CountdownItemResp {
        return apiService.getCountdownItem(data)
    }

    suspend fun fetchTodoItems(data: Any?): HomeTodoItemsResp {
        return apiService.getTodoItems(data)
    }

    suspend fun fetchTodoTypes(): List<TodoTypeInfo> {
        return apiService.getTodoTypes()
    }

    suspend fun fetchEntranceList(): List<WorkbenchSection> {
        return apiService.getEntranceList()
    }

    suspend fun fetchEntranceList(
        identity: String?,
        projectId: String?
    ): List<WorkbenchSection> {
        // The overloads differ by argument count: the no-argument form sends no identity or
        // project, while this form forwards both, null included.
        return apiService.getEntranceList(identity, projectId)
    }

    /**
     * 选择申请事项列表接口
     */
    suspend fun fetchApplySettingList(): List<ApplySettingListResp> {
        return apiService.getApplySettingList()
    }

    /**
     * 获取公司列表
     */
    suspend fun fetchCompanyList(): List<CompanyOrProjectItem> {
        return apiService.getCompanyList()
    }

    /**
     * 获取根据公司查询绑定的项目列表
     */
    suspend fun fetchProjectList(companyId: String?): List<ProjectInfo> {
        return apiService.getProjectList(companyId)
    }

    //获取需要审批的项列表
    suspend fun fetchApprovalEntries(): List<InitiateApproval> {
        return apiService.getApprovalEntries()
    }

    //获取岗位
    suspend fun fetchPostInfoList(companyId: String?): List<PostInfo> {
        return apiService.getPostInfoList(companyId)
    }

    //获取人员卡片
    suspend fun fetchUserCards(): UserCards {
        return apiService.getUserCards()
    }

    /**
     * Unlike the no-argument overload, this one forwards projectId to the service, null included.
     */
    suspend fun fetchUserCards(projectId: String?): UserCards {
        return apiService.getUserCards(projectId)
    }

    //获取项目日志
    suspend fun fetchProjectDailyList(data: Any?): ProjectDaily {
        return apiService.getProjectDailyList(data)
    }

    //获取项目日志详情
    suspend fun fetchProjectDaily(projectId: String?): ProjectDaily.Item {
        return apiService.getProjectDaily(projectId)
    }

    //获取当前用户是否拥有指定功能的权限
    suspend fun fetchHasPermission(
        projectId: String? = null,
        code: String?
    ): BooleanResponseBean {
        // code has no default, so a single positional argument never reaches this overload; a call
        // such as fetchHasPermission(code = "x") sends a null projectId and "x".
        return apiService.getHasPermission(projectId, code)
    }

    //根据参数获取是否拥有权限
    suspend fun fetchHasPermission(params: Map<String, String>?): BooleanResponseBean {
        // A lone null argument resolves to this overload, because the other one needs code.
        return apiService.getHasPermission(params)
    }

    //资源调度根据项目查询
    fun fetchCallProjectByResCodeList(code: String): Deferred<List<ProjectByResCode>> {
        // Not a suspend function: the caller receives a Deferred and gets the list by awaiting it,
        // so it can also be called outside a coroutine.
        return apiService.getCallProjectByResCodeList(code)
    }

    //监督功能
    //查询当前用户的所有所属的施工单位
    suspend fun fetchSuperviseCompanyList(): List<SuperviseCompany> {
        return apiService.getSuperviseCompanyList()
    }

    //查询施工单位下的所有进场项目信息
    suspend fun fetchSuperviseProjectList(projectId: String?): List<SuperviseProject> {
        return apiService.getSuperviseProjectList(projectId)
    }

    //保存监督信息
    suspend fun fetchSuperviseEdit(params: Map<String, String>?): RequestStatusEntity {
        // Despite the fetch name, it calls updateSuperviseEdit and sends the supervision settings;
        // the map, which may be null, is passed through unchanged.
        return apiService.updateSuperviseEdit(params)
    }

    //查询当前人员所有主动监督信息配置和总代表人员
    suspend fun fetchSuperviseConfig(): SuperviseConfig {
        return apiService.getSuperviseConfig()
    }

    //首页朋友圈入口是否需要显示的判断接口
    suspend fun fetchHasMomentPermission(): MomentPermissionRespeBean {
        return apiService.getHasMomentPermission()
    }

    //查询我所属单位默认单位关联项目列表
    suspend fun fetchListCompanyProject(): LoginChooseBean {
        return apiService.getListCompanyProject()
    }

    companion object {
        @Volatile
        private var network: AppNetwork? = null
        fun getInstance(): AppNetwork {
            if (network == null) {
                // The outer check skips locking once the instance exists; the inner check stops
                // two threads that both saw null from creating two instances.
                synchronized(AppNetwork::class.java) {
                    if (network == null) network = AppNetwork()
                }
            }
            // network is never reset to null, so after the block it always holds an instance and
            // !! cannot throw.
            return network!!
        }
    }

}
