/*
 * Gives callers one entry point for home-screen and supervision data. Each public refresh function
 * forwards to a private request function, which switches to the IO dispatcher and returns the
 * result of one AppNetwork call. Every call shares the appNetwork instance held by the object, and
 * the repository keeps none of the results, so each refresh goes back through the network layer.
 * The private home-details builder is the one fan-out path: it starts three requests at once and
 * joins them into a HomeDetails. No try/catch appears here, so exceptions from the network layer
 * reach the caller unchanged.
 */
package com.cylemex.worker.logic

import com.cylemex.android.common.extension.logD
import com.cylemex.android.common.net.RequestStatusEntity
import com.cylemex.worker.logic.model.InitiateApproval
import com.cylemex.worker.logic.model.bean.HomeDetails
import com.cylemex.worker.logic.model.bean.HomeEntriesResp
import com.cylemex.worker.logic.model.bean.HomeTodoItemsResp
import com.cylemex.worker.logic.model.bean.LoginChooseBean
import com.cylemex.worker.logic.model.bean.PostInfo
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.SuperviseCompany
import com.cylemex.worker.logic.model.bean.SuperviseConfig
import com.cylemex.worker.logic.model.bean.SuperviseProject
import com.cylemex.worker.logic.model.bean.TodoTypeInfo
import com.cylemex.worker.logic.model.bean.WorkbenchSection
import com.lanletix.android.logic.network.AppNetwork
import com.cylemex.worker.logic.requestHomeDetails as requestFullHomeDetails
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object MainRepository {
    const val TAG = "MainRepository"
    /**
     * Obtained once, when the object is first accessed, and reused by every request below; the
     * switch to IO happens in the request functions, not here.
     */
    val appNetwork = AppNetwork.getInstance()

    /**
     * 首页02:刷新【工作台的服务列表】
     * */
    suspend fun refreshEntranceLst() = requestEntranceList()

    /**
     * Overload chosen when the caller has an identity and a project id; the no-argument version
     * above calls fetchEntranceList without them.
     */
    suspend fun refreshEntranceLst(identity: String, projectId: String) =
        requestEntranceList(identity, projectId)

    /**
     * 首页00: 数据刷新入口
     * */
    suspend fun refreshHomeDetails(curCompanyInfo: SimpleCompanyInfo, currentPostInfo: PostInfo?) =
        requestFullHomeDetails(curCompanyInfo, currentPostInfo)


    /**
     * 首页03:获取【审批列表】
     * */
    suspend fun refreshApprovalEntries() = requestApprovalEntries()

    /**
     * 首页04:获取【岗位列表】
     * */
    suspend fun refreshPostInfoList(companyId: String) = requestPostInfoList(companyId)

    /**
     * 首页05:过程监管的【监理单位列表】
     * */
    suspend fun refreshSuperviseCompanyList() = requestSuperviseCompanyList()

    /**
     * 首页06:过程监管的【监理项目列表】
     * */
    suspend fun refreshSuperviseProjectList(projectId: String) =
        requestSuperviseProjectList(projectId)

    /**
     * 首页07:过程监管的【录入监理服务编号&小区名称等】
     * */
    suspend fun refreshSuperviseEdit(params: Map<String, String>) = requestSuperviseEdit(params)

    /**
     * 首页08:拉取【监理服务配置】
     * */
    suspend fun refreshSuperviseConfig() = requestSuperviseConfig()

    /**
     * 获取【公司项目列表】
     * */
    suspend fun refreshListCompanyProject() = requestListCompanyProject()


    /**
     * (01) 请求【首页详情】：公司看板权限、用户卡片、项目监管权限
     * */
    private suspend fun requestHomeDetails(
        curCompanyInfo: SimpleCompanyInfo,
        currentPostInfo: PostInfo,
    ): HomeDetails = withContext(IO) {
        // Logging runs on the IO dispatcher before any of the three requests starts.
        logDebug(curCompanyInfo, currentPostInfo)
        // The three async blocks are children of the withContext scope, so they run concurrently;
        // if one throws, its siblings are cancelled and the exception is rethrown from
        // withContext.
        val dCompanyBoardPermission = async {
            appNetwork.fetchHasPermission(null, "company_datacenter")
        }
        val dCompanyBoard = async {
            appNetwork.fetchUserCards()
        }
        val dAllProjectSupervisionPermission = async {
            val map = mapOf(
                "code" to "project_progress"
            )
            appNetwork.fetchHasPermission(map)
        }

        // Awaiting in field order only decides when each field is assigned; the total wait is set
        // by the slowest of the three requests.
        HomeDetails().apply {
            singlePermission = dCompanyBoardPermission.await()
            companyBoard = dCompanyBoard.await()
            allProjectSupervisionPermission = dAllProjectSupervisionPermission.await()
        }
    }


    fun logDebug(curCompanyInfo: SimpleCompanyInfo?, curPostInfo: PostInfo?) {
        // A null input is still logged, with the string template printing null, so a missing
        // company or post appears in the log instead of being skipped.
        if (curCompanyInfo == null) logD(TAG, "当前请求的公司信息:$curCompanyInfo")
        else logD(
            TAG,
            "当前请求的公司信息:id=${curCompanyInfo.id},name=${curCompanyInfo.name},tenantId=${curCompanyInfo.tenantId}"
        )
        if (curPostInfo == null) logD(TAG, "当前请求的项目信息:$curPostInfo")
        else logD(
            TAG,
            "当前请求的项目信息:id=${curPostInfo.id},name=${curPostInfo.name},tenantId=${curPostInfo.tenantId}"
        )
    }

    /**
     * 服务 模块申请【工作台的服务列表】
     * */
    private suspend fun requestEntranceList(): List<WorkbenchSection> = withContext(IO) {
        appNetwork.fetchEntranceList()
    }

    private suspend fun requestEntranceList(identity: String, projectId: String): List<WorkbenchSection> =
        withContext(IO) {
            appNetwork.fetchEntranceList(identity, projectId)
        }

    /**
     * 主要工作入口
     * */
    private suspend fun requestHomeWorkEntryInfo(projectId: String): HomeEntriesResp =
        withContext(IO) {
            appNetwork.fetchHomeWorkEntryInfo(projectId)
        }

    /**
     * 获取所有状态待办数目
     * */
    private suspend fun requestTodoItems(data: Any): HomeTodoItemsResp = withContext(IO) {
        appNetwork.fetchTodoItems(data)
    }

    /**
     * 获取所有待办类型
     * */
    private suspend fun requestTodoTypes(): List<TodoTypeInfo> = withContext(IO) {
        appNetwork.fetchTodoTypes()
    }

    private suspend fun requestApprovalEntries(): List<InitiateApproval> =
        withContext(IO) {
            appNetwork.fetchApprovalEntries()
        }

    /**
     * 请求 【所有的岗位】
     * */
    private suspend fun requestPostInfoList(companyId: String): List<PostInfo> =
        withContext(IO) {
            appNetwork.fetchPostInfoList(companyId)
        }

    /**
     * 过程监管的【监理单位列表】
     * */
    private suspend fun requestSuperviseCompanyList(): List<SuperviseCompany> = withContext(IO) {
        appNetwork.fetchSuperviseCompanyList()
    }

    private suspend fun requestSuperviseProjectList(projectId: String): List<SuperviseProject> = withContext(IO) {
        appNetwork.fetchSuperviseProjectList(projectId)
    }

    /**
     * The status entity is returned as received; deciding whether the edit succeeded is left to
     * the caller.
     */
    private suspend fun requestSuperviseEdit(params: Map<String, String>): RequestStatusEntity =
        withContext(IO) {
            appNetwork.fetchSuperviseEdit(params)
        }

    private suspend fun requestSuperviseConfig(): SuperviseConfig = withContext(IO) {
        appNetwork.fetchSuperviseConfig()
    }

    private suspend fun requestListCompanyProject(): LoginChooseBean = withContext(IO) {
        appNetwork.fetchListCompanyProject()
    }


}
