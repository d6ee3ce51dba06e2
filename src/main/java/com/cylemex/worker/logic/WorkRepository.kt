/*
 * Routes worker, team, project, inspection, workbench and message requests through one lazily
 * built ApiService. Many methods pass the service's Rx observable to performFetchAction from
 * BaseRepository and return a MutableLiveData of Resource for observers. The two CanCancel methods
 * also return the Subscription, so the caller can stop that request. The Deferred methods return
 * the service's Deferred untouched for coroutine callers to await. Some methods shape the request
 * first, building request objects or a map or reading the current project from WorkInfoManager,
 * and one subscribes itself to store the first identity in WorkInfoManager.
 */
package com.cylemex.worker.logic

import androidx.lifecycle.MutableLiveData

import com.cylemex.android.common.app.BaseApp
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.rx.RxCompatException
import com.cylemex.android.common.rx.RxCompatOnCompletedSubscriber
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.BankCard
import com.cylemex.worker.logic.model.bean.CertificateListResp
import com.cylemex.worker.logic.model.bean.ClassContractResp
import com.cylemex.worker.logic.model.bean.ClassMemberResp
import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem
import com.cylemex.worker.logic.model.bean.CompanyOrProjectListResp
import com.cylemex.worker.logic.model.bean.ContractMember
import com.cylemex.worker.logic.model.bean.ContractOrganizationStruct
import com.cylemex.worker.logic.model.bean.CreateReceivingOrderDraftResp
import com.cylemex.worker.logic.model.bean.DataCenterResp
import com.cylemex.worker.logic.model.bean.DefaulIdentityData
import com.cylemex.worker.logic.model.bean.DirectlyProjects
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.HomeEntriesResp
import com.cylemex.worker.logic.model.bean.HomeTodoItemsResp
import com.cylemex.worker.logic.model.bean.Identity
import com.cylemex.worker.logic.model.bean.InspectionResp
import com.cylemex.worker.logic.model.bean.InspectionUserListResp
import com.cylemex.worker.logic.model.bean.JointProjects
import com.cylemex.worker.logic.model.bean.ManagementItem
import com.cylemex.worker.logic.model.bean.MaterialKanBan
import com.cylemex.worker.logic.model.bean.MonthlyProjectOverview
import com.cylemex.worker.logic.model.bean.ProjectException
import com.cylemex.worker.logic.model.bean.ProjectInfo
import com.cylemex.worker.logic.model.bean.ProjectOverview
import com.cylemex.worker.logic.model.bean.ProjectTeamInfoResp
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.model.bean.StateRsultResp
import com.cylemex.worker.logic.model.bean.SubentryListResp
import com.cylemex.worker.logic.model.bean.SupplierRankResp
import com.cylemex.worker.logic.model.bean.TeamAllListItem
import com.cylemex.worker.logic.model.bean.TeamListItem
import com.cylemex.worker.logic.model.bean.TeamWorkerInfoResp
import com.cylemex.worker.logic.model.bean.TimelineEntryResp
import com.cylemex.worker.logic.model.bean.TodoTypeInfo
import com.cylemex.worker.logic.model.bean.WorkFootprint
import com.cylemex.worker.logic.model.bean.WorkFootprintRequestParameter
import com.cylemex.worker.logic.model.bean.Workbench
import com.cylemex.worker.logic.model.bean.WorkbenchSection
import com.cylemex.worker.logic.model.bean.WorkbenchTopInfoResp
import com.cylemex.worker.logic.model.bean.WorkerBaseDetailResp
import com.cylemex.worker.logic.model.bean.WorkerInfoPreInputResp
import com.cylemex.worker.logic.model.bean.WorkerInputCountResp
import com.cylemex.worker.logic.model.bean.WorkerStroageListResp
import com.cylemex.worker.logic.model.bean.page.PageResp
import com.cylemex.worker.logic.model.bean.req.AddInspectionReq
import com.cylemex.worker.logic.model.bean.req.AddSubitemListReq
import com.cylemex.worker.logic.model.bean.req.AddWorkerByInputReq
import com.cylemex.worker.logic.model.bean.req.AddWorkerCertificateReq
import com.cylemex.worker.logic.model.bean.req.AssignmentReq
import com.cylemex.worker.logic.model.bean.req.BankCardSettingReq
import com.cylemex.worker.logic.model.bean.req.BaseIdReq
import com.cylemex.worker.logic.model.bean.req.CreateReceivingOrderDraftReq
import com.cylemex.worker.logic.model.bean.req.DataCenterReq
import com.cylemex.worker.logic.model.bean.req.EditWorkerCertificateReq
import com.cylemex.worker.logic.model.bean.req.InspectionProcessReq
import com.cylemex.worker.logic.model.bean.req.MonthlyProjectOverviewReq
import com.cylemex.worker.logic.model.bean.req.ProjectTeamInfoAllReq
import com.cylemex.worker.logic.model.bean.req.StageProjectListReq
import com.cylemex.worker.logic.model.bean.req.SubitemListReq
import com.cylemex.worker.logic.model.bean.req.SupplierRankReq
import com.cylemex.worker.logic.model.bean.req.WorkerInfoReq
import com.cylemex.worker.logic.model.bean.req.WorkerInputCountReq
import com.cylemex.worker.logic.model.bean.req.WorkerInputIdcardReq
import com.cylemex.worker.logic.model.bean.req.WorkerInputInfoReq
import com.cylemex.worker.logic.model.bean.req.WorkerStorageSelectWorkerRep
import com.cylemex.worker.logic.model.bean.req.WorkerTypeSalarySettingReq
import com.cylemex.worker.logic.network.api.ApiService

import kotlinx.coroutines.Deferred

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Being a Kotlin object, one instance and one ApiService serve the whole process. The methods keep
 * no other state here, so calls do not depend on each other or on their order once BaseApp is set
 * up.
 */
object WorkRepository : BaseRepository() {

    /**
     * Built on first use, not at class load, so BaseApp.getInstance() must already return the
     * application before any method here runs. Kotlin's default lazy is synchronized, so
     * concurrent first calls still create the service only once.
     */
    private val apiService: ApiService by lazy {
        BaseApp.getInstance().genNetworkClient(false).create(ApiService::class.java)
    }

    /**
     * Takes the same path as the plain fetches, but performFetchActionCanCancel also hands back
     * the Subscription in the Pair's second slot. Calling unsubscribe on it stops this request's
     * delivery to its subscriber.
     */
    fun fetchProjectTeamAllInfoCanCancel(post: ProjectTeamInfoAllReq): Pair<MutableLiveData<Resource<ProjectTeamInfoResp>>, Subscription> {
        val observable = apiService.fetchProjectTeamInfoAll(post)
        return performFetchActionCanCancel(observable)
    }

    /**
     * Takes the same ProjectTeamInfoAllReq and yields the same ProjectTeamInfoResp type as the
     * method above, only from the work-hours endpoint, so one observer type can handle both.
     */
    fun fetchProjectTeamWorkHoursListCanCancel(post: ProjectTeamInfoAllReq): Pair<MutableLiveData<Resource<ProjectTeamInfoResp>>, Subscription> {
        val observable = apiService.fetchProjectTeamWorkHoursList(post)
        return performFetchActionCanCancel(observable)
    }

    /**
     * fetchTeamWorkerInfo and fetchWorkerBaseDetail send the same WorkerInfoReq to different
     * endpoints and return different response types.
     */
    fun fetchTeamWorkerInfo(post: WorkerInfoReq): MutableLiveData<Resource<TeamWorkerInfoResp>> {
        val observable = apiService.fetchTeamWorkerInfo(post)
        return performFetchAction(observable)
    }

    fun fetchWorkerBaseDetail(post: WorkerInfoReq): MutableLiveData<Resource<WorkerBaseDetailResp>> {
        val observable = apiService.fetchWorkerBaseDetail(post)
        return performFetchAction(observable)
    }

    /**
     * Looks up a worker by a bare baseId on the worker storage endpoint rather than by a
     * WorkerInfoReq, yet yields the same WorkerBaseDetailResp as fetchWorkerBaseDetail.
     */
    fun fetchWorkerBaseDetailFromWorkerStorage(baseId: String): MutableLiveData<Resource<WorkerBaseDetailResp>> {
        val observable = apiService.fetchWorkerBaseDetailFromWorkerStorage(baseId)
        return performFetchAction(observable)
    }

    fun fetchEditTeamWorkerInfo(post: WorkerTypeSalarySettingReq): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchEditTeamWorkerInfo(post)
        return performFetchAction(observable)
    }

    /**
     * The pre-input edit, remove and add calls and the black-list check all answer with
     * StateRsultResp. The black list, star, delete and certificate calls answer with
     * EmptyResponseBean.
     */
    fun fetchWorkerPreInputEditWorker(post: AddWorkerByInputReq): MutableLiveData<Resource<StateRsultResp>> {
        val observable = apiService.fetchWorkerPreInputEditWorker(post)
        return performFetchAction(observable)
    }

    fun fetchWorkerPreInputRemoveWorker(
        workerInputInfoReq: WorkerInputInfoReq
    ): MutableLiveData<Resource<StateRsultResp>> {
        val observable = apiService.fetchWorkerPreInputRemoveWorker(workerInputInfoReq)
        return performFetchAction(observable)
    }

    fun fetchWorkerInputIsInitBlack(
        workerInputIdcardReq: WorkerInputIdcardReq
    ): MutableLiveData<Resource<StateRsultResp>> {
        val observable = apiService.fetchWorkerInputIsInitBlack(workerInputIdcardReq)
        return performFetchAction(observable)
    }

    /**
     * Looks up by a workerId string alone, while the pre-input edit, add and remove calls post
     * full request objects.
     */
    fun fetchWorkerInfoPreInput(workerId: String): MutableLiveData<Resource<WorkerInfoPreInputResp>> {
        val observable = apiService.fetchWorkerInfoPreInput(workerId)
        return performFetchAction(observable)
    }

    /**
     * Lists the teams of one project; fetchAllTeamList below takes no project and returns
     * TeamAllListItem instead of TeamListItem.
     */
    fun fetchTeamList(projectId: String): MutableLiveData<Resource<ArrayList<TeamListItem>>> {
        val observable = apiService.fetchTeamList(projectId)
        return performFetchAction(observable)
    }


    /**
     * The two select methods post the same WorkerStorageSelectWorkerRep type to different
     * endpoints. Because the body can be identical, the choice of method alone decides the
     * server-side action.
     */
    fun fetchWorkerStorageSelectWorker(workerStorageSelecWorkerRep: WorkerStorageSelectWorkerRep): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchWorkerStorageSelectWorker(workerStorageSelecWorkerRep)
        return performFetchAction(observable)
    }

    fun fetchWorkerStorageAddWorkerSelectWorker(
        workerStorageSelecWorkerRep: WorkerStorageSelectWorkerRep
    ): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchWorkerStorageAddWorkerSelectWorker(workerStorageSelecWorkerRep)
        return performFetchAction(observable)
    }

    /**
     * The query map goes to the service unchanged, so key names and value types are the caller's
     * to get right; nothing here checks them.
     */
    fun fetchWorkerStorageList(params: HashMap<String, Any>): MutableLiveData<Resource<WorkerStroageListResp>> {
        // observeOn moves delivery of the response to the Android main thread before
        // performFetchAction subscribes. Only some methods here add it; for the rest, the delivery
        // thread depends on ApiService and performFetchAction.
        val observable = apiService.fetchWorkerStorageList(params).observeOn(AndroidSchedulers.mainThread())
        return performFetchAction(observable)
    }

    fun fetchWorkerStorageAddWorkerSelectList(params: HashMap<String, Any>): MutableLiveData<Resource<WorkerStroageListResp>> {
        val observable =
            apiService.fetchWorkerStorageAddWorkerSelectList(params).observeOn(AndroidSchedulers.mainThread())
        return performFetchAction(observable)
    }

    /**
     * Takes no arguments, so this side sends no paging or filter for the black list.
     */
    fun fetchWorkerBlackList(): MutableLiveData<Resource<WorkerStroageListResp>> {
        val observable = apiService.fetchWorkerBlackList().observeOn(AndroidSchedulers.mainThread())
        return performFetchAction(observable)
    }

    /**
     * Black add and remove, delete, star and star remove all take a BaseIdReq naming one worker.
     * They differ only in the endpoint they call.
     */
    fun fetchWorkerBlackRemove(baseIdReq: BaseIdReq): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchWorkerBlackRemove(baseIdReq)
        return performFetchAction(observable)
    }

    fun fetchWorkerBlackAdd(baseIdReq: BaseIdReq): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchWorkerBlackAdd(baseIdReq)
        return performFetchAction(observable)
    }

    fun fetchWorkerDelete(baseIdReq: BaseIdReq): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchWorkerDelete(baseIdReq)
        return performFetchAction(observable)
    }

    fun fetchWorkerStar(baseIdReq: BaseIdReq): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchWorkerStar(baseIdReq)
        return performFetchAction(observable)
    }

    fun fetchWorkerStarRemove(baseIdReq: BaseIdReq): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchWorkerStarRemove(baseIdReq)
        return performFetchAction(observable)
    }

    fun fetchWorkerInputCount(workerInputCountReq: WorkerInputCountReq): MutableLiveData<Resource<WorkerInputCountResp>> {
        val observable = apiService.fetchWorkerInputCount(workerInputCountReq)
        return performFetchAction(observable)
    }

    fun fetchWorkerInputAddWorker(post: AddWorkerByInputReq): MutableLiveData<Resource<StateRsultResp>> {
        val observable = apiService.fetchWorkerInputAddWorker(post)
        return performFetchAction(observable)
    }

    /**
     * The result is a paged wrapper, PageResp around a list, even though this method passes no
     * page arguments.
     */
    fun fetchWorkerCertificateList(): MutableLiveData<Resource<PageResp<List<CertificateListResp>>>> {
        val observable = apiService.fetchWorkerCertificateList()
        return performFetchAction(observable)
    }

    fun fetchAddWorkerCertificate(addWorkerCertificateReq: AddWorkerCertificateReq): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchAddWorkerCertificate(addWorkerCertificateReq)
        return performFetchAction(observable)
    }

    fun fetchEditWorkerCertificate(editWorkerCertificateReq: EditWorkerCertificateReq): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchEditWorkerCertificate(editWorkerCertificateReq)
        return performFetchAction(observable)
    }

    /**
     * Deletion goes by the certificate id string alone, while add and edit post full request
     * objects.
     */
    fun fetchDeleteWorkerCertificate(id: String): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchDeleteWorkerCertificate(id)
        return performFetchAction(observable)
    }

    fun fetchAllTeamList(): MutableLiveData<Resource<ArrayList<TeamAllListItem>>> {
        val observable = apiService.fetchAllTeamList()
        return performFetchAction(observable)
    }

    fun fetchSubitemList(post: SubitemListReq): MutableLiveData<Resource<SubentryListResp>> {
        val observable = apiService.fetchSubitemList(post)
        return performFetchAction(observable)
    }

    fun fetchAddWorkerSubitemList(post: AddSubitemListReq): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchAddWorkerSubitemList(post)
        return performFetchAction(observable)
    }

    /**
     * Filters only by company; fetchProjectListByStage below adds a stage and uses another
     * endpoint.
     */
    fun fetchProjectList(companyId: String): MutableLiveData<Resource<List<ProjectInfo>>> {
        val observable = apiService.fetchProjectList(companyId)
        return performFetchAction(observable)
    }

    fun fetchProjectListByStage(companyId: String, stage: String): MutableLiveData<Resource<List<ProjectInfo>>> {
        // companyId and stage are passed by position into StageProjectListReq. Both are Strings,
        // so swapping them would still compile but send each value in the other's place.
        val observable = apiService.fetchProjectListWithSpecialStage(StageProjectListReq(companyId, stage))
        return performFetchAction(observable)
    }

    fun fetchCompanyUserList(): MutableLiveData<Resource<List<CompanyOrProjectItem>>> {
        val observable = apiService.fetchSelectCompanyList()
        return performFetchAction(observable)
    }

    /**
     * The Deferred methods skip performFetchAction and Resource. The caller awaits the Deferred
     * itself, so a failed call has to be handled by whoever awaits it, not through a Resource
     * state.
     */
    fun fetchCompanyListWithDeferred(): Deferred<List<CompanyOrProjectItem>> {
        return apiService.fetchSelectCompanyListWithDeferred();
    }

    fun fetchProjectListWithDeferred(companyId: String): Deferred<List<ProjectInfo>> {
        return apiService.fetchProjectListWithDeferred(companyId)
    }

    fun fetchProjectUserList(identity: String): MutableLiveData<Resource<CompanyOrProjectListResp>> {
        val observable = apiService.fetchProjectUserList(identity)
        return performFetchAction(observable)
    }

    fun fetchWorkbenchTopInfo(identity: String): MutableLiveData<Resource<WorkbenchTopInfoResp>> {
        val observable = apiService.fetchWorkbenchTopInfo(identity)
        return performFetchAction(observable)
    }

    /**
     * Same workbench top info as fetchWorkbenchTopInfo but as a Deferred, so coroutine code can
     * await it alongside the other Deferred calls here.
     */
    fun fetchWorkbenchTopInfoWithDeferred(identity: String): Deferred<WorkbenchTopInfoResp> {
        return apiService.fetchWorkbenchTopInfoWithDeferred(identity)
    }

    fun fetchHomeWorkEntryInfo(): Deferred<HomeEntriesResp> {
        return apiService.fetchHomeWorkEntryInfo()
    }

    fun fetchHomeTodoItems(): Deferred<HomeTodoItemsResp> {
        // The AssignmentReq arguments are fixed, so every call sends the same request and callers
        // cannot vary it.
        return apiService.fetchHomeTodoItems(AssignmentReq(1, 10))
    }

    fun fetchTodoTypeInfo(): Deferred<List<TodoTypeInfo>> {
        return apiService.fetchTodoTypes()
    }

    fun fetchWorkbenchEntry(identity: String): MutableLiveData<Resource<List<WorkbenchSection>>> {
        // The project is read from WorkInfoManager when the method is called. The result follows
        // whatever project was current then, and a later project switch needs a new call.
        val currentProjectInfo = WorkInfoManager.getCurrentProjectInfo()
        // With no current project, projectId is null and is still passed on; how a null argument
        // is sent depends on the ApiService declaration.
        val projectId: String? = currentProjectInfo?.id
        val observable = apiService.fetchWorkbenchEntry(identity, projectId)
            .observeOn(AndroidSchedulers.mainThread())
        return performFetchAction(observable)
    }

    /**
     * Takes no identity or project, unlike fetchWorkbenchEntry, yet returns the same
     * WorkbenchSection list type.
     */
    fun fetchApprovalEntries(): MutableLiveData<Resource<List<WorkbenchSection>>> {
        val observable = apiService.fetchApprovalEntries()
            .observeOn(AndroidSchedulers.mainThread())
        return performFetchAction(observable)
    }

    /**
     * Unlike fetchWorkbenchEntry, the project id comes from the caller rather than WorkInfoManager
     * and may be null.
     */
    fun fetchWorkbenchEntryWithDeferred(identity: String, projectId: String?): Deferred<List<WorkbenchSection>> {
        return apiService.fetchWorkbenchEntryWithDeferred(identity, projectId)
    }

    fun fetchEntranceAllListWithDeferred(): Deferred<List<WorkbenchSection>> {
        return apiService.fetchEntranceAllListWithDeferred()
    }

    fun fetchUpdateWorkerBankCard(post: BankCardSettingReq): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchUpdateWorkerBankCard(post)
        return performFetchAction(observable)
    }

    /**
     * Hands the identity list to observers. fetchConfirmDefaultIdentityIfCan below calls the same
     * endpoint but stores the first entry itself.
     */
    fun fetchIdentityList(): MutableLiveData<Resource<List<Identity>>> {
        val observable = apiService.fetchIdentityList()
        return performFetchAction(observable)
    }

    /**
     * Subscribes on its own and keeps no reference to the Subscription, so the caller can neither
     * cancel nor observe the request. The only effect is on WorkInfoManager.
     */
    fun fetchConfirmDefaultIdentityIfCan() {
        apiService.fetchIdentityList().observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxCompatOnCompletedSubscriber<List<Identity>>() {
                override fun onNextCompat(t: List<Identity>) {
                    // The first identity in server order becomes current. With an empty list, the
                    // current identity stays as it was; with three identities, t[0] is stored and
                    // the other two are ignored.
                    if (t.size >= 1) {
                        WorkInfoManager.setCurrentIdentity(t[0])
                    }
                }

                // A failure sets nothing and is not passed on, so the current identity stays
                // unchanged.
                override fun onErrorCompat(e: RxCompatException) {
                }

            })
    }

    /**
     * Bank cards are listed per workerId, while updates post a BankCardSettingReq.
     */
    fun fetchBankCardList(workerId: String): MutableLiveData<Resource<List<BankCard>>> {
        val observable = apiService.fetchBankCardList(workerId)
        return performFetchAction(observable)
    }

    fun fetchDefaultIdentityDataSetting(defaulIdentityData: DefaulIdentityData): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchDefaultIdentityDataSetting(defaulIdentityData)
        return performFetchAction(observable)
    }

    fun fetchProjectListInSpecialCompany(companyId: String): MutableLiveData<Resource<List<SimpleProjectInfo>>> {
        val observable = apiService.fetchProjectListInSpecialCompany(companyId)
        return performFetchAction(observable)
    }

    fun fetchClassContract(projectId: String): MutableLiveData<Resource<ClassContractResp>> {
        val observable = apiService.fetchClassContract(projectId)
        return performFetchAction(observable)
    }

    fun fetchClassMember(teamId: String): MutableLiveData<Resource<ClassMemberResp>> {
        val observable = apiService.fetchClassMember(teamId)
        return performFetchAction(observable)
    }

    fun fetchInspectionList(id: String): MutableLiveData<Resource<InspectionResp>> {
        val observable = apiService.fetchInspectionList(id)
        return performFetchAction(observable)
    }

    /**
     * Expression body, so the return type is whatever ApiService.fetchInspectionProcess declares.
     * It is passed through without performFetchAction, so the caller handles it directly.
     */
    fun fetchInspectionProcess(inspectionProcessReq: InspectionProcessReq) = apiService.fetchInspectionProcess(inspectionProcessReq)

    /**
     * Uses the main-thread observeOn path like the storage lists. submitInspectionWithSuspend
     * below sends the same AddInspectionReq but returns a Deferred.
     */
    fun submitInspection(inspection: AddInspectionReq): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.submitInspection(inspection)
            .observeOn(AndroidSchedulers.mainThread())
        return performFetchAction(observable)
    }

    fun submitInspectionWithSuspend(inspection: AddInspectionReq): Deferred<EmptyResponseBean> {
        return apiService.submitInspectionWithSuspend(inspection)
    }

    fun fetchInspectionUserList(projectId: String, status: Int): Deferred<InspectionUserListResp> {
        // The query is built as a string map. For example, projectId "p1" with status 2 gives
        // {projectId=p1, status=2}, with the Int turned into the text "2".
        val map = HashMap<String, String>()
        map["projectId"] = projectId
        map["status"] = status.toString()

        return apiService.fetchInspectionUserList(map)
    }

    /**
     * The parameter order differs from the request constructor's order; the call below reorders
     * the values so the photo list goes last.
     */
    fun createReceivingOrderDraft(
        uploadedPhotos: List<String>,
        projectName: String,
        projectId: String,
        supplierId: String,
        supplierName: String
    ):
            Deferred<CreateReceivingOrderDraftResp> {
        // The four String arguments are matched by position. Swapping any two still compiles but
        // sends wrong fields, so keep this order in line with CreateReceivingOrderDraftReq.
        return apiService.fetchCreateReceivingOrderDraft(
            CreateReceivingOrderDraftReq(
                projectName, projectId, supplierId, supplierName, uploadedPhotos
            )
        )
    }

    fun fetchProjectOverview(projectId: String): MutableLiveData<Resource<ProjectOverview>> {
        val observable = apiService.fetchProjectOverview(projectId)
        return performFetchAction(observable)
    }

    fun fetchMonthlyProjectOverview(
        projectId: String,
        month: String
    ): MutableLiveData<Resource<MonthlyProjectOverview>> {
        // MonthlyProjectOverviewReq takes month first and projectId second, the reverse of this
        // method's parameters. Both are Strings, so the compiler would not catch a swap.
        val observable = apiService.fetchMonthlyProjectOverview(
            MonthlyProjectOverviewReq(month, projectId)
        )
        return performFetchAction(observable)
    }

    fun fetchContractStruct(): MutableLiveData<Resource<List<ContractOrganizationStruct>>> {
        val observable = apiService.fetchContractStruct()
        return performFetchAction(observable)
    }

    fun fetchProjectMembers(projectId: String): MutableLiveData<Resource<List<ContractMember>>> {
        val observable = apiService.fetchProjectMembers(projectId)
        return performFetchAction(observable)
    }

    fun fetchDepartmentMembers(departmentId: String): MutableLiveData<Resource<List<ContractMember>>> {
        val observable = apiService.fetchDepartmentMembers(departmentId)
        return performFetchAction(observable)
    }

    /**
     * projectId defaults to null yet comes before the required status, so callers that leave it
     * out must name the argument, as in fetchDataCenterData(status = 1).
     */
    fun fetchDataCenterData(projectId: String? = null, status: Int): MutableLiveData<Resource<DataCenterResp>> {
        val dataCenterReq = DataCenterReq(status)

        // Only a non-null id is written, so without one the request keeps whatever projectId
        // DataCenterReq sets by default.
        if (projectId != null) {
            dataCenterReq.projectId = projectId
        }

        val observable = apiService.fetchDataCenterData(dataCenterReq)

        return performFetchAction(observable)

    }

    /**
     * This and the two project fetches below take an optional project id and pass null straight
     * through when it is left out.
     */
    fun fetchJointProjects(projectId: String? = null): Deferred<JointProjects> {

        return apiService.fetchJointProjects(projectId)

    }

    fun fetchDirectlyProjects(projectId: String? = null): Deferred<DirectlyProjects> {
        return apiService.fetchDirectlyProjects(projectId)
    }

    fun fetchProjectExceptions(projectId: String? = null): Deferred<ProjectException> {
        return apiService.fetchProjectExceptions(projectId)
    }

    /**
     * The request parameter object goes to the service as built by the caller; nothing here fills
     * in or checks its fields.
     */
    fun fetchWorkFootprints(parameter: WorkFootprintRequestParameter): Deferred<WorkFootprint> {
        return apiService.fetchWorkFootprints(parameter)
    }

    /**
     * The params map goes through unchanged, so the caller builds the keys, unlike
     * fetchInspectionUserList, which builds its own map.
     */
    fun fetchMaterialKanBan(params: Map<String, String>): Deferred<MaterialKanBan>{
        return apiService.fetchMaterialKanBan(params)
    }

    fun fetchSupplierRank(projectId: String, rankType: Int?, supplierType: Int?)
            : MutableLiveData<Resource<SupplierRankResp>> {

        // SupplierRankReq takes rankType, projectId and supplierType in that order. rankType and
        // supplierType are both nullable Ints, so swapping them would compile and send each in the
        // other's place.
        val req = SupplierRankReq(rankType, projectId, supplierType)

        val observable = apiService.fetchSupplierRank(req)

        return performFetchAction(observable)

    }

    fun fetchForceRemindMessage(): Deferred<List<TimelineEntryResp>> {
        // Returns the force-remind timeline entries as a Deferred; marking one as read is a
        // separate call below, by its sequenceId.
        return apiService.fetchForceRemindMessageDeferred()
    }

    fun fetchReadForceRemindMessage(sequenceId: Int): Deferred<EmptyResponseBean> {
        // fetchReadForceRemindMessage and fetchReadMessage both take an Int sequenceId but call
        // separate endpoints, so picking the wrong method sends the id to the other endpoint.
        return apiService.fetchReadForceRemindMessageDeferred(sequenceId)
    }


    fun fetchReadMessage(sequenceId: Int): Deferred<EmptyResponseBean> {
        return apiService.fetchReadMessageDeferred(sequenceId)
    }

    /**
     * 获取所有工作台
     */
    fun fetchWorkbench(): Deferred<Workbench> {
        // Returns the service's Deferred as is. fetchOnlyWorkbench below yields the same Workbench
        // type from a separate endpoint.
        return apiService.fetchWorkbench()
    }

    /**
     * 获取工作台
     */
    fun fetchOnlyWorkbench(): Deferred<Workbench> {
        // Shares the Workbench type with fetchWorkbench, so the same handling code fits both
        // results.
        return apiService.fetchOnlyWorkbench()
    }

    /**
     * 获取管理台
     */
    fun fetchManagement(): Deferred<List<ManagementItem>> {
        // Management items arrive as a plain list rather than inside a Workbench wrapper.
        return apiService.fetchManagement()
    }



}
