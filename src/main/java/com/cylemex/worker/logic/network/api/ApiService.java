/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps a GET or POST path
 * to one request: @Body arguments are serialized by the Retrofit instance's converter, and @Query
 * arguments are appended to the URL. Results arrive either as RxJava 1 Observables or as kotlinx
 * Deferreds, so the Retrofit instance that builds this interface needs a call adapter for each of
 * those types. Many paths are declared twice, once per result style, and some paths are parsed
 * into different response classes by different methods. The interface holds no state, and no shown
 * code requires any call order between its methods.
 */
package com.cylemex.worker.logic.network.api;

import com.cylemex.android.common.update.entity.UpdateInfoResp;
import com.cylemex.worker.logic.model.ApplySettingCommonListItem;
import com.cylemex.worker.logic.model.ApplySettingListResp;
import com.cylemex.worker.logic.model.bean.AllRemindNum;
import com.cylemex.worker.logic.model.bean.ApplySettingAllListItem;
import com.cylemex.worker.logic.model.bean.AssignmentListResp;
import com.cylemex.worker.logic.model.bean.BankCard;
import com.cylemex.worker.logic.model.bean.BlackListResp;
import com.cylemex.worker.logic.model.bean.CameraListBean;
import com.cylemex.worker.logic.model.bean.CertificateListResp;
import com.cylemex.worker.logic.model.bean.ClassContractResp;
import com.cylemex.worker.logic.model.bean.ClassMemberResp;
import com.cylemex.worker.logic.model.bean.CodeVerifyResp;
import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem;
import com.cylemex.worker.logic.model.bean.CompanyOrProjectListResp;
import com.cylemex.worker.logic.model.bean.ContractFriendListResp;
import com.cylemex.worker.logic.model.bean.ContractMember;
import com.cylemex.worker.logic.model.bean.ContractOrganizationStruct;
import com.cylemex.worker.logic.model.bean.CreateReceivingOrderDraftResp;
import com.cylemex.worker.logic.model.bean.DataCenterResp;
import com.cylemex.worker.logic.model.bean.DefaulIdentityData;
import com.cylemex.worker.logic.model.bean.DirectlyProjects;
import com.cylemex.worker.logic.model.bean.EmptyResponseBean;
import com.cylemex.worker.logic.model.bean.FriendApplyListResp;
import com.cylemex.worker.logic.model.bean.FriendItem;
import com.cylemex.worker.logic.model.bean.HomeEntriesResp;
import com.cylemex.worker.logic.model.bean.HomeTodoItemsResp;
import com.cylemex.worker.logic.model.bean.IMAccountResp;
import com.cylemex.worker.logic.model.bean.Identity;
import com.cylemex.worker.logic.model.bean.InspectionResp;
import com.cylemex.worker.logic.model.bean.InspectionUserListResp;
import com.cylemex.worker.logic.model.bean.JointProjects;
import com.cylemex.worker.logic.model.bean.LabourAuthDetail;
import com.cylemex.worker.logic.model.bean.ListDepartResp;
import com.cylemex.worker.logic.model.bean.ManagementItem;
import com.cylemex.worker.logic.model.bean.MaterialKanBan;
import com.cylemex.worker.logic.model.bean.MineProjectListInfo;
import com.cylemex.worker.logic.model.bean.MineWorkFootprintResp;
import com.cylemex.worker.logic.model.bean.MonthlyProjectOverview;
import com.cylemex.worker.logic.model.bean.NeedAuthResp;
import com.cylemex.worker.logic.model.bean.PopWindowFilterBean;
import com.cylemex.worker.logic.model.bean.ProjectAdmin;
import com.cylemex.worker.logic.model.bean.ProjectException;
import com.cylemex.worker.logic.model.bean.ProjectInfo;
import com.cylemex.worker.logic.model.bean.ProjectOverview;
import com.cylemex.worker.logic.model.bean.ProjectTeamInfoResp;
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo;
import com.cylemex.worker.logic.model.bean.StateRsultResp;
import com.cylemex.worker.logic.model.bean.SubentryListResp;
import com.cylemex.worker.logic.model.bean.SupplierRankResp;
import com.cylemex.worker.logic.model.bean.TeamAllListItem;
import com.cylemex.worker.logic.model.bean.TeamCreateResp;
import com.cylemex.worker.logic.model.bean.TeamInfoResp;
import com.cylemex.worker.logic.model.bean.TeamListItem;
import com.cylemex.worker.logic.model.bean.TeamListResp;
import com.cylemex.worker.logic.model.bean.TeamWorkerInfoResp;
import com.cylemex.worker.logic.model.bean.TimelineEntryResp;
import com.cylemex.worker.logic.model.bean.TodoTypeInfo;
import com.cylemex.worker.logic.model.bean.UploadFileMetaResp;
import com.cylemex.worker.logic.model.bean.UserAllInfo;
import com.cylemex.worker.logic.model.bean.UserDetail;
import com.cylemex.worker.logic.model.bean.UserProfile;
import com.cylemex.worker.logic.model.bean.WaterCameraInfo;
import com.cylemex.worker.logic.model.bean.WorkCompanyListResp;
import com.cylemex.worker.logic.model.bean.WorkContractListResp;
import com.cylemex.worker.logic.model.bean.WorkFootprint;
import com.cylemex.worker.logic.model.bean.WorkFootprintRequestParameter;
import com.cylemex.worker.logic.model.bean.WorkTeamListResp;
import com.cylemex.worker.logic.model.bean.Workbench;
import com.cylemex.worker.logic.model.bean.WorkbenchSection;
import com.cylemex.worker.logic.model.bean.WorkbenchTopInfoResp;
import com.cylemex.worker.logic.model.bean.WorkerBaseDetailResp;
import com.cylemex.worker.logic.model.bean.WorkerInfoPreInputResp;
import com.cylemex.worker.logic.model.bean.WorkerInputCountResp;
import com.cylemex.worker.logic.model.bean.WorkerInputListResp;
import com.cylemex.worker.logic.model.bean.WorkerStroageListResp;
import com.cylemex.worker.logic.model.bean.page.PageResp;
import com.cylemex.worker.logic.model.bean.page.RNPageResp;
import com.cylemex.worker.logic.model.bean.req.AddFriendReq;
import com.cylemex.worker.logic.model.bean.req.AddInspectionReq;
import com.cylemex.worker.logic.model.bean.req.AddSubitemListReq;
import com.cylemex.worker.logic.model.bean.req.AddWorkerByInputReq;
import com.cylemex.worker.logic.model.bean.req.AddWorkerCertificateReq;
import com.cylemex.worker.logic.model.bean.req.ApplySettingEditReq;
import com.cylemex.worker.logic.model.bean.req.AssignmentReq;
import com.cylemex.worker.logic.model.bean.req.AuthReq;
import com.cylemex.worker.logic.model.bean.req.AutoCodeLoginReq;
import com.cylemex.worker.logic.model.bean.req.BankCardSettingReq;
import com.cylemex.worker.logic.model.bean.req.BaseIdReq;
import com.cylemex.worker.logic.model.bean.req.BindPushReq;
import com.cylemex.worker.logic.model.bean.req.BlacklistAndDisturbReq;
import com.cylemex.worker.logic.model.bean.req.CheckAppVersionReq;
import com.cylemex.worker.logic.model.bean.req.CodeVerifyReq;
import com.cylemex.worker.logic.model.bean.req.CreateReceivingOrderDraftReq;
import com.cylemex.worker.logic.model.bean.req.DataCenterReq;
import com.cylemex.worker.logic.model.bean.req.EditWorkerCertificateReq;
import com.cylemex.worker.logic.model.bean.req.FetchUploadTokenReq;
import com.cylemex.worker.logic.model.bean.req.InspectionProcessReq;
import com.cylemex.worker.logic.model.bean.req.ListDepartReq;
import com.cylemex.worker.logic.model.bean.req.LoginReq;
import com.cylemex.worker.logic.model.bean.req.LogoutReq;
import com.cylemex.worker.logic.model.bean.req.ModifyTeamInfoReq;
import com.cylemex.worker.logic.model.bean.req.MonthlyProjectOverviewReq;
import com.cylemex.worker.logic.model.bean.req.ProjectAdminReq;
import com.cylemex.worker.logic.model.bean.req.ProjectTeamInfoAllReq;
import com.cylemex.worker.logic.model.bean.req.RegisterPwdSettingReq;
import com.cylemex.worker.logic.model.bean.req.RouseStatisticsReq;
import com.cylemex.worker.logic.model.bean.req.SendCodeReq;
import com.cylemex.worker.logic.model.bean.req.SpecialRelationSetReq;
import com.cylemex.worker.logic.model.bean.req.StageProjectListReq;
import com.cylemex.worker.logic.model.bean.req.SubitemListReq;
import com.cylemex.worker.logic.model.bean.req.SupplierRankReq;
import com.cylemex.worker.logic.model.bean.req.TeamChatCreateReq;
import com.cylemex.worker.logic.model.bean.req.TeamDisbandReq;
import com.cylemex.worker.logic.model.bean.req.TeamMemberOptionReq;
import com.cylemex.worker.logic.model.bean.req.TeamMuteReq;
import com.cylemex.worker.logic.model.bean.req.UserDetailSetReq;
import com.cylemex.worker.logic.model.bean.req.UserProfileAliasSetReq;
import com.cylemex.worker.logic.model.bean.req.WaterMarkInfoReq;
import com.cylemex.worker.logic.model.bean.req.WorkerInfoReq;
import com.cylemex.worker.logic.model.bean.req.WorkerInfoSettingReq;
import com.cylemex.worker.logic.model.bean.req.WorkerInputCountReq;
import com.cylemex.worker.logic.model.bean.req.WorkerInputIdcardReq;
import com.cylemex.worker.logic.model.bean.req.WorkerInputInfoReq;
import com.cylemex.worker.logic.model.bean.req.WorkerStorageSelectWorkerRep;
import com.cylemex.worker.logic.model.bean.req.WorkerTypeSalarySettingReq;
import com.cylemex.worker.provider.model.AccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds a proxy for this interface, and each method call creates one request from that
 * method's annotations. Paths without a leading slash are resolved against the base URL, so any
 * path prefix in the base URL applies to them.
 */
public interface ApiService {
    /**
     * Register and reset share the RegisterPwdSettingReq body and the AccountInfo result. The two
     * flows differ only in path, so one request object can serve either flow.
     */
    @POST("account/app/register/password/v2")
    Observable<AccountInfo> fetchRegisterPwdSetting(@Body RegisterPwdSettingReq req);

    @POST("account/app/reset/password/v2")
    Observable<AccountInfo> fetchResetPwdSetting(@Body RegisterPwdSettingReq req);

    /**
     * Overloaded with the next method, and Java chooses between them by argument type. A LoginReq
     * goes to the oauth2 token endpoint, while an AutoCodeLoginReq goes to the worker login
     * endpoint. Both calls parse the reply into AccountInfo.
     */
    @POST("account/oauth2/token")
    Observable<AccountInfo> fetchLogin(@Body LoginReq req);

    @POST("account/app/worker/login")
    Observable<AccountInfo> fetchLogin(@Body AutoCodeLoginReq req);

    /**
     * First step of the register code flow, with the validation call below it. Both calls use the
     * register paths, and the reset pair that follows mirrors them with the reset paths.
     */
    @POST("account/app/register/sendCode/v1")
    Observable<EmptyResponseBean> fetchRegisterSendCode(@Body SendCodeReq req);

    @POST("account/app/register/validCode/v1")
    Observable<CodeVerifyResp> fetchRegisterCodeValid(@Body CodeVerifyReq req);

    @POST("account/app/reset/sendCode/v1")
    Observable<EmptyResponseBean> fetchResetSendCode(@Body SendCodeReq req);

    @POST("account/app/reset/validCode/v1")
    Observable<CodeVerifyResp> fetchResetCodeValid(@Body CodeVerifyReq req);

    /**
     * Unlike the register and reset send-code calls, which parse EmptyResponseBean, this one
     * parses the reply body as a String. The converter must therefore be able to produce String
     * results.
     */
    @POST("account/app/worker/sendLoginCode")
    Observable<String> fetchLoginSendCode(@Body SendCodeReq req);

    @POST("contract/app/dataCenter/summary/v1")
    Observable<DataCenterResp> fetchDataCenterData(@Body DataCenterReq req);

    /**
     * Same path as the next method. This one returns an Observable for Rx callers, and the next
     * returns a Deferred for coroutine callers.
     */
    @POST("third/upload/getToken")
    Observable<String> fetchSingleUploadToken(@Body FetchUploadTokenReq req);

    @POST("third/upload/getToken")
    Deferred<String> fetchSingleUploadTokenWithSuspend(@Body FetchUploadTokenReq req);

    /**
     * The getTokenHost variant of the upload-token call parses an UploadFileMetaResp rather than a
     * bare String. It also has a Deferred twin on the same path just below.
     */
    @POST("third/upload/getTokenHost")
    Observable<UploadFileMetaResp> fetchUploadTokenWithHost(@Body FetchUploadTokenReq req);

    @POST("third/upload/getTokenHost")
    Deferred<UploadFileMetaResp> fetchUploadTokenAndHostWithSuspend(@Body FetchUploadTokenReq req);

    /**
     * A GET with no arguments, so the request carries only the path.
     */
    @GET("api/mobile/home/company")
    Deferred<HomeEntriesResp> fetchHomeWorkEntryInfo();

    /**
     * Issued as a GET with no query or body, despite removing something on the server side.
     */
    @GET("account/oauth2/remove/v1")
    Observable<EmptyResponseBean> fetchLogoutDestry();

    @POST("message/push/user/logout/v1")
    Observable<EmptyResponseBean> fetchLogout(@Body LogoutReq req);

    /**
     * Posts a BindPushReq to the push-registration path and expects no payload back.
     */
    @POST("message/push/user/register/v1")
    Observable<EmptyResponseBean> fetchBindPushId(@Body BindPushReq req);

    @POST("resource/version/checkUpdate/v1")
    Observable<UpdateInfoResp> fetchAppVersion(@Body CheckAppVersionReq req);


    /**
     * Same company-list path as the next method, exposed once as an Observable and once as a
     * Deferred.
     */
    @GET("organization/app/jurisdiction/company/list/v1")
    Observable<List<CompanyOrProjectItem>> fetchSelectCompanyList();
    @GET("organization/app/jurisdiction/company/list/v1")
    Deferred<List<CompanyOrProjectItem>> fetchSelectCompanyListWithDeferred();

    @GET("organization/app/jurisdiction/listByCompanyUser/v1")
    Observable<List<CompanyOrProjectItem>> fetchCompanyUserList();

    @GET("organization/app/jurisdiction/listByUser/v1")
    Observable<CompanyOrProjectListResp> fetchProjectUserList(@Query("identity") String identity);

    /**
     * Same project-list path and companyId query as the Deferred variant right after it.
     */
    @GET("organization/app/jurisdiction/project/list/v1")
    Observable<List<ProjectInfo>> fetchProjectList(@Query("companyId") String companyId);
    @GET("organization/app/jurisdiction/project/list/v1")
    Deferred<List<ProjectInfo>> fetchProjectListWithDeferred(@Query("companyId") String companyId);

    /**
     * Differs from the project-list calls above it by path, and parses the lighter
     * SimpleProjectInfo list.
     */
    @GET("organization/app/project/list/v1")
    Observable<List<SimpleProjectInfo>> fetchProjectListInSpecialCompany(@Query("companyId") String companyId);

    //根据用户名下项目阶段获取项目列表
    @POST("organization/app/project/listByProjectStage/v1")
    Observable<List<ProjectInfo>> fetchProjectListWithSpecialStage(@Body StageProjectListReq req);
    //根据userId查找项目
    @GET("worker/mine/project/get/v1")
    Observable<PageResp<List<MineProjectListInfo>>> fetchMineProjectList(@Query("userId") String userId);

    /**
     * One of two workbench calls with no arguments. The listByCompany and listByUser paths are
     * parsed into the same Workbench type.
     */
    @GET("contract/app/cost/workBench/listByCompany/v1")
    Deferred<Workbench> fetchWorkbench();

    @GET("contract/app/cost/workBench/listByUser/v1")
    Deferred<Workbench> fetchOnlyWorkbench();
    /**
     * Sends identity and projectId as query keys. The same tree path is also used further down
     * without any query, and there it is parsed into other list item types.
     */
    @GET("auth/app/resource/tree/v2")
    Observable<List<WorkbenchSection>> fetchWorkbenchEntry(@Query("identity") String identity,
                                                           @Query("projectId") String projectId);
    @GET("auth/app/resource/tree/v2")
    Deferred<List<WorkbenchSection>> fetchWorkbenchEntryWithDeferred(@Query("identity") String identity,
                                                           @Query("projectId") String projectId);
    /**
     * Fetches the approval tree with no arguments, parsed into the same WorkbenchSection list as
     * the resource tree.
     */
    @GET("auth/back/approval/auth/tree")
    Observable<List<WorkbenchSection>> fetchApprovalEntries();

    /**
     * The joint and direct project calls take the same projectId query and return different result
     * types.
     */
    @GET("contract/app/Workbench/associate/get/v1")
    Deferred<JointProjects> fetchJointProjects(@Query("projectId")String projectId);

    @GET("contract/app/Workbench/direct/get/v1")
    Deferred<DirectlyProjects> fetchDirectlyProjects(@Query("projectId")String projectId);

    /**
     * Returns a Deferred holding the exception counts for one project.
     */
    @GET("organization/app/exception/count/listProjectNoType/v1")
    Deferred<ProjectException> fetchProjectExceptions(@Query("projectId") String projectId);


    @POST("message/push/todo/list/v1")
    Observable<RNPageResp<List<AssignmentListResp>>> fetchAssignmentList(@Body AssignmentReq req);

    @GET("message/push/todo/type")
    Deferred<List<TodoTypeInfo>> fetchTodoTypes();

    @GET("message/store/getForceRemindMessage")
    Deferred<List<TimelineEntryResp>> fetchForceRemindMessageDeferred();

    /**
     * The query key sent is sequenceId, taken from the annotation, not from the Java parameter
     * name. Because the parameter is a primitive int, it is never null and is always sent.
     */
    @GET("message/store/scan/read")
    Deferred<EmptyResponseBean> fetchReadMessageDeferred(@Query("sequenceId") int currentSequenceId);

    /**
     * Same sequenceId rule as the scan-read call above, applied to the force-remind read path.
     */
    @GET("message/store/force/read")
    Deferred<EmptyResponseBean> fetchReadForceRemindMessageDeferred(@Query("sequenceId") int currentSequenceId);

    /**
     * Same entrance path and identity query as the Deferred variant that follows.
     */
    @GET("account/app/workBench/entrance/v1")
    Observable<WorkbenchTopInfoResp> fetchWorkbenchTopInfo(@Query("identity") String identity);

    @GET("account/app/workBench/entrance/v1")
    Deferred<WorkbenchTopInfoResp> fetchWorkbenchTopInfoWithDeferred(@Query("identity") String identity);

    @GET("worker/app/mine/verify/get/v1")
    Observable<LabourAuthDetail> fetchLabourAuthDetail();

    /**
     * The overview call takes projectId as a query, while the monthly variant below posts a
     * request body.
     */
    @GET("contract/app/homepage/overview/v1")
    Observable<ProjectOverview> fetchProjectOverview(@Query("projectId") String projectId);

    @POST("contract/app/homepage/month/overview/v1")
    Observable<MonthlyProjectOverview> fetchMonthlyProjectOverview(@Body MonthlyProjectOverviewReq req);

    /**
     * The team list call and the base detail call both post a WorkerInfoReq and parse different
     * responses.
     */
    @POST("worker/app/team/list/v1")
    Observable<TeamWorkerInfoResp> fetchTeamWorkerInfo(@Body WorkerInfoReq req);

    @POST("worker/app/team/base/get/v1")
    Observable<WorkerBaseDetailResp> fetchWorkerBaseDetail(@Body WorkerInfoReq req);

    /**
     * Reads a worker's base detail from the library path by baseId. It yields the same
     * WorkerBaseDetailResp as the team-based lookup above.
     */
    @GET("worker/app/library/get/v1")
    Observable<WorkerBaseDetailResp> fetchWorkerBaseDetailFromWorkerStorage(@Query("baseId") String baseId);

    /**
     * Fetches pre-input data for one worker, selected by the workerId query.
     */
    @GET("worker/app/preinput/get/v1")
    Observable<WorkerInfoPreInputResp> fetchWorkerInfoPreInput(@Query("workerId") String workerId);

    /**
     * Posts a WaterMarkInfoReq to the third/amap/regeo path and parses a WaterCameraInfo.
     */
    @POST("third/amap/regeo")
    Observable<WaterCameraInfo> fetchWaterCameraInfo(@Body WaterMarkInfoReq req);

    /**
     * 工作轨迹
     * @param args 查询参数
     * @return 列表
     */
    @POST("worker/app/mine/foot/list/v1")
    Observable<PageResp<List<MineWorkFootprintResp>>> fetchWorkFootprintList(@Body HashMap<String, Object> args);

    /**
     * Posts the edited worker info and expects an empty response.
     */
    @POST("worker/app/mine/edit/v1")
    Observable<EmptyResponseBean> fetchEditWorkerInfo(@Body WorkerInfoSettingReq req);

    /**
     * The attendance path and the team view path below take the same ProjectTeamInfoAllReq body
     * and are parsed into the same ProjectTeamInfoResp.
     */
    @POST("attendance/app/team/worker/list/v1")
    Observable<ProjectTeamInfoResp> fetchProjectTeamWorkHoursList(@Body ProjectTeamInfoAllReq req);

    @POST("worker/app/team/view/v1")
    Observable<ProjectTeamInfoResp> fetchProjectTeamInfoAll(@Body ProjectTeamInfoAllReq reqs);

    /**
     * Declared with ArrayList rather than List, so the converter must build that concrete type.
     */
    @GET("organization/app/team/formanAllTeamList/v1")
    Observable<ArrayList<TeamAllListItem>> fetchAllTeamList();

    /**
     * Lists teams for the projectId passed in the query.
     */
    @GET("organization/app/team/listByIdentity/v1")
    Observable<ArrayList<TeamListItem>> fetchTeamList(@Query("projectId") String projectId);

    //人员库相关api
    @POST("worker/app/library/list/v1")
    Observable<WorkerStroageListResp> fetchWorkerStorageList(@Body HashMap<String, Object> arg);

    /**
     * Blacklist add, blacklist remove, star, unstar and delete below all post a BaseIdReq and
     * differ only in path.
     */
    @POST("worker/app/library/blacklist/add/v1")
    Observable<EmptyResponseBean> fetchWorkerBlackAdd(@Body BaseIdReq req);

    /**
     * Parsed into the same WorkerStroageListResp as the library list. Unlike the other library
     * calls, it takes no filter arguments.
     */
    @GET("worker/app/library/blacklist/list/v1")
    Observable<WorkerStroageListResp> fetchWorkerBlackList();

    @POST("worker/app/library/blacklist/move/v1")
    Observable<EmptyResponseBean> fetchWorkerBlackRemove(@Body BaseIdReq req);

    @POST("worker/app/library/star/add/v1")
    Observable<EmptyResponseBean> fetchWorkerStar(@Body BaseIdReq req);

    @POST("worker/app/library/star/remove/v1")
    Observable<EmptyResponseBean> fetchWorkerStarRemove(@Body BaseIdReq req);

    @POST("worker/app/library/remove/v1")
    Observable<EmptyResponseBean> fetchWorkerDelete(@Body BaseIdReq req);

    /**
     * The body is a free-form map, so key names and value types are not checked at compile time
     * and must match what the server reads. The batch add that follows submits the chosen workers.
     */
    @POST("worker/app/library/team/list/v1")
    Observable<WorkerStroageListResp> fetchWorkerStorageAddWorkerSelectList(@Body HashMap<String, Object> arg);

    /**
     * Posts the selected workers to the library batch-add path.
     */
    @POST("worker/app/library/batchAdd/v1")
    Observable<EmptyResponseBean> fetchWorkerStorageAddWorkerSelectWorker(@Body WorkerStorageSelectWorkerRep req);

    /**
     * Takes the same WorkerStorageSelectWorkerRep body as the library batch add, but sends it to
     * the preinput path.
     */
    @POST("worker/app/preinput/library/batchAdd/v1")
    Observable<EmptyResponseBean> fetchWorkerStorageSelectWorker(@Body WorkerStorageSelectWorkerRep req);

    /**
     * Paged preinput listing driven by a free-form map of arguments.
     */
    @POST("worker/app/preinput/page/v1")
    Observable<PageResp<List<WorkerInputListResp>>> fetchWorkerInputList(@Body HashMap<String, Object> args);

    /**
     * Check, add, edit and remove on the preinput paths return StateRsultResp rather than
     * EmptyResponseBean, so their outcome is read from the parsed state.
     */
    @POST("worker/app/preinput/blacklist/check/v1")
    Observable<StateRsultResp> fetchWorkerInputIsInitBlack(@Body WorkerInputIdcardReq req);

    /**
     * Add and the edit below share the AddWorkerByInputReq body and differ only in path.
     */
    @POST("worker/app/preinput/add/v1")
    Observable<StateRsultResp> fetchWorkerInputAddWorker(@Body AddWorkerByInputReq req);

    /**
     * Posts a WorkerInputCountReq and parses the counts into WorkerInputCountResp.
     */
    @POST("worker/app/preinput/count/v1")
    Observable<WorkerInputCountResp> fetchWorkerInputCount(@Body WorkerInputCountReq req);

    @POST("worker/app/preinput/edit/v1")
    Observable<StateRsultResp> fetchWorkerPreInputEditWorker(@Body AddWorkerByInputReq req);

    /**
     * Removal posts a WorkerInputInfoReq instead of the add and edit request type.
     */
    @POST("worker/app/preinput/remove/v1")
    Observable<StateRsultResp> fetchWorkerPreInputRemoveWorker(@Body WorkerInputInfoReq req);

    //增加证书
    @POST("worker/app/certificate/add/v1")
    Observable<EmptyResponseBean> fetchAddWorkerCertificate(@Body AddWorkerCertificateReq arg);

    /**
     * Takes no arguments and returns a paged list of certificates.
     */
    @GET("worker/app/certificate/list/v1")
    Observable<PageResp<List<CertificateListResp>>> fetchWorkerCertificateList();

    //更改证书
    @POST("worker/app/certificate/edit/v1")
    Observable<EmptyResponseBean> fetchEditWorkerCertificate(@Body EditWorkerCertificateReq arg);
    //删除证书
    @GET("worker/app/certificate/remove/v1")
    Observable<EmptyResponseBean> fetchDeleteWorkerCertificate(@Query("id") String id);


    /**
     * Lists subitems with selection state. The call after it posts the chosen subitems for a
     * worker.
     */
    @POST("wages/app/project/subitem/list/isSelect/v1")
    Observable<SubentryListResp> fetchSubitemList(@Body SubitemListReq req);
    @POST("wages/app/subitem/worker/addSubitems/v1")
    Observable<EmptyResponseBean> fetchAddWorkerSubitemList(@Body AddSubitemListReq req);

    /**
     * Looks up the project admin by posting a ProjectAdminReq.
     */
    @POST("organization/app/project/admin/getByProjectUserId/v1")
    Observable<ProjectAdmin> fetchProjectAdmin(@Body ProjectAdminReq req);

    //获取银行卡列表
    @GET("worker/app/team/bankcard/list/v1")
    Observable<List<BankCard>> fetchBankCardList(@Query("workerId") String workerId);
    /**
     * Posts a BankCardSettingReq to edit a worker's bank card and expects an empty reply.
     */
    @POST("worker/app/team/bankcard/edit/v1")
    Observable<EmptyResponseBean> fetchUpdateWorkerBankCard(@Body BankCardSettingReq req);

    /**
     * Posts a WorkerTypeSalarySettingReq to the team edit path.
     */
    @POST("worker/app/team/edit/v1")
    Observable<EmptyResponseBean> fetchEditTeamWorkerInfo(@Body WorkerTypeSalarySettingReq req);


    //获取供应商评级
    @POST("contract/app/dataCenter/supplier/rank/v1")
    Observable<SupplierRankResp> fetchSupplierRank(@Body SupplierRankReq req);


    //获取应用设置列表
    @GET("auth/app/resource/entrance/list")
    Observable<List<ApplySettingListResp>> fetchApplySettingList();

    /**
     * Overloaded with the next method on the same path. This one adds a projectId query, and the
     * other sends no query.
     */
    @GET("auth/app/resource/quickEntrance")
    Observable<List<ApplySettingCommonListItem>> fetchApplySettingCommonList(@Query("projectId") String projectId);
    /**
     * The no-argument overload of the quick-entrance call above.
     */
    @GET("auth/app/resource/quickEntrance")
    Observable<List<ApplySettingCommonListItem>> fetchApplySettingCommonList();

    /**
     * Same tree path as fetchWorkbenchEntry but with no query keys, parsed into
     * ApplySettingAllListItem.
     */
    @GET("auth/app/resource/tree/v2")
    Observable<List<ApplySettingAllListItem>> fetchEntranceAllList();
    /**
     * Same no-query tree path as the previous method, parsed into WorkbenchSection for coroutine
     * callers.
     */
    @GET("auth/app/resource/tree/v2")
    Deferred<List<WorkbenchSection>> fetchEntranceAllListWithDeferred();

    /**
     * Overloaded on body type for the same path. This one serializes a bare list of integers, and
     * the other serializes an ApplySettingEditReq object.
     */
    @POST("auth/app/resource/entrance/edit/v2")
    Observable<EmptyResponseBean> fetchApplySettingEdit(@Body List<Integer> list);
    @POST("auth/app/resource/entrance/edit/v2")
    Observable<EmptyResponseBean> fetchApplySettingEdit(@Body ApplySettingEditReq req);

    /**
     * The body is declared as Object, so the JSON shape is decided entirely by what the caller
     * passes.
     */
    @POST("message/push/todo/list/v1")
    Deferred<HomeTodoItemsResp> fetchHomeTodoItems(@Body Object req);

    /**
     * Returns the combined remind counts with no arguments.
     */
    @GET("message/store/getAllRemindNum")
    Observable<AllRemindNum> fetchAllRemindNum();

    /**
     * Same path as fetchIdentityList. This method parses the reply as WorkbenchSection items, and
     * that one parses it as Identity items.
     */
    @GET("account/app/identity/current/v1")
    Observable<List<WorkbenchSection>> fetchUserIdentity();

    @GET("message/push/todo/type")
    Observable<List<PopWindowFilterBean>> fetchAssignmentTypeList();

    /**
     * Same path as fetchUserAllInfo, which parses the identical reply into UserAllInfo instead of
     * UserDetail.
     */
    @GET("account/user/authInfo/get/v1")
    Observable<UserDetail> fetchUserDetail();

    @GET("account/user/authInfo/get/v1")
    Observable<UserAllInfo> fetchUserAllInfo();

    /**
     * Posts a UserDetailSetReq to update the user's details.
     */
    @POST("account/user/set/v1")
    Observable<EmptyResponseBean> fetchEditUserDetail(@Body UserDetailSetReq req);

    /**
     * Posts an AuthReq to add the user's auth record.
     */
    @POST("account/app/user/auth/add/v1")
    Observable<EmptyResponseBean> fetchAuthAdd(@Body AuthReq req);

    /**
     * Returns a NeedAuthResp with no arguments.
     */
    @GET("account/app/user/auth/needAuth/v1")
    Observable<NeedAuthResp> fetchNeedAuth();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL.
     */
    @POST("/organization/app/last/login/addOrEdit/v1")
    Observable<EmptyResponseBean> addOrEdit(@Body RouseStatisticsReq req);

    /*im相关*/

    //创建或获取consumerIMVO对象
    @POST("im/user/create/v1")
    Observable<IMAccountResp> fetchCreateOrGetImVo();

    /**
     * The company, project, class and work team calls below step down through the same
     * im/work/team path group. Each takes the id needed at its level.
     */
    @GET("im/work/team/listCompany")
    Observable<WorkContractListResp> fetchCompanyList();

    @GET("im/work/team/listProject")
    Observable<WorkCompanyListResp> fetchWorkProjectList(@Query("companyId") String companyId);

    @GET("im/work/team/list/group/v1")
    Observable<ClassContractResp> fetchClassContract(@Query("projectId") String projectId);

    /**
     * Sends both companyId and projectId as query keys. A null value omits only that key from the
     * URL.
     */
    @GET("im/work/team/listWorkTeam")
    Observable<WorkTeamListResp> fetchWorkTeam(@Query("companyId") String companyId, @Query("projectId") String projectId);

    /**
     * Unlike its GET siblings in the work team group, listDepart posts a ListDepartReq body.
     */
    @POST("im/work/team/listDepart")
    Observable<ListDepartResp> fetchListDepart(@Body ListDepartReq req);

    /**
     * Lists the members of one class group, selected by the teamId query.
     */
    @GET("im/work/team/list/group/member/v1")
    Observable<ClassMemberResp> fetchClassMember(@Query("teamId") String teamId);

    /**
     * Paged friend search with a free-form argument map, so the keys must match what the server
     * expects.
     */
    @POST("im/search/friend/v1")
    Observable<PageResp<List<FriendItem>>> fetchSearchFriend(@Body HashMap<String, Object> args);

    /**
     * Create, update, mute, add member, remove member and disband below each post their own
     * request type to the im/team paths.
     */
    @POST("im/team/create/v1")
    Observable<TeamCreateResp> fetchCreateTeamChat(@Body TeamChatCreateReq arg);

    @POST("im/team/update/v1")
    Observable<EmptyResponseBean> fetchModifyTeamInfo(@Body ModifyTeamInfoReq arg);

    @POST("im/team/mute/v1")
    Observable<EmptyResponseBean> fetchModifyTeamMute(@Body TeamMuteReq arg);

    /**
     * Lists the user's chat teams with no arguments.
     */
    @GET("im/team/list/v1")
    Observable<TeamListResp> fetchMyTeamList();

    @POST("im/team/add/v1")
    Observable<EmptyResponseBean> fetchAddTeamMember(@Body TeamMemberOptionReq arg);

    @POST("im/team/remove/v1")
    Observable<EmptyResponseBean> fetchRemoveTeamMember(@Body TeamMemberOptionReq arg);

    @POST("im/team/disband/v1")
    Observable<EmptyResponseBean> fetchDisbandTeam(@Body TeamDisbandReq arg);

    /**
     * Fetches one team's info by the teamId query.
     */
    @GET("im/team/get/v1")
    Observable<TeamInfoResp> fetchTeamInfo(@Query("teamId") String teamId);

    /**
     * Same inspection add path and body as the Deferred variant that follows.
     */
    @POST("workflow/app/inspection/add/v1")
    Observable<EmptyResponseBean> submitInspection(@Body AddInspectionReq req);

    @POST("workflow/app/inspection/add/v1")
    Deferred<EmptyResponseBean> submitInspectionWithSuspend(@Body AddInspectionReq req);

    /**
     * Posts an InspectionProcessReq and returns a Deferred.
     */
    @POST("workflow/app/inspection/process/v1")
    Deferred<EmptyResponseBean> fetchInspectionProcess(@Body InspectionProcessReq req);

    /**
     * The body is a map of strings, serialized as a flat JSON object.
     */
    @POST("workflow/app/inspection/user/list/v1")
    Deferred<InspectionUserListResp> fetchInspectionUserList(@Body HashMap<String, String> args);

    /**
     * Despite its name, this returns a single InspectionResp looked up by id.
     */
    @GET("workflow/app/inspection/get/v1")
    Observable<InspectionResp> fetchInspectionList(@Query("id") String id);

    /**
     * Lists cameras for the projectId passed in the query.
     */
    @GET("device/camera/list/v1")
    Observable<List<CameraListBean>> fetchCameraList(@Query("projectId") String projectId);

    /**
     * Reads the default identity. fetchDefaultIdentityDataSetting posts the same
     * DefaulIdentityData type back, so a fetched object can be changed and resubmitted.
     */
    @GET("account/app/workBench/default/get/v1")
    Observable<DefaulIdentityData> fetchDefaultIdentityData();

    /**
     * See fetchUserIdentity, which reads this same path into WorkbenchSection items.
     */
    @GET("account/app/identity/current/v1")
    Observable<List<Identity>> fetchIdentityList();

    /**
     * Posts a DefaulIdentityData to the switch path, matching the type returned by the default-get
     * call.
     */
    @POST("account/app/workBench/default/switch/v1")
    Observable<EmptyResponseBean> fetchDefaultIdentityDataSetting(@Body DefaulIdentityData req);

    /**
     * Fetches the organization structure with no arguments.
     */
    @GET("organization/app/department/user/getAddressList/v1")
    Observable<List<ContractOrganizationStruct>> fetchContractStruct();

    /**
     * Leading slash again, as in both calls here: the path is resolved from the host root, not
     * from the base URL's path.
     */
    @GET("/organization/app/department/user/listByDepartment/v1")
    Observable<List<ContractMember>> fetchDepartmentMembers(@Query("id") String id);

    /**
     * Same member type and id query as the department call, but keyed by project.
     */
    @GET("/organization/app/department/user/listByProject/v1")
    Observable<List<ContractMember>> fetchProjectMembers(@Query("id") String id);

    //更改好友备注
    @POST("im/friend/setAlias/v1")
    Observable<EmptyResponseBean> fetchEditAlias(@Body UserProfileAliasSetReq req);

    //好友申请
    @POST("im/friend/applyList/v1")
    Observable<FriendApplyListResp> fetchFriendApplyList(@Body HashMap<String, String> args);

    /**
     * Returns the friend list with no arguments.
     */
    @GET("im/friend/list/v1")
    Observable<ContractFriendListResp> fetchFriendList();

    /**
     * Add and the delete below post the same AddFriendReq body and differ only in path.
     */
    @POST("im/friend/add/v1")
    Observable<EmptyResponseBean> fetchAddFriend(@Body AddFriendReq arg);

    @POST("im/friend/delete/v1")
    Observable<EmptyResponseBean> fetchDeleteFriend(@Body AddFriendReq arg);

    /**
     * apply is a primitive int, so it is sent on every call, alongside friendId.
     */
    @GET("im/friend/get/v1")
    Observable<UserProfile> fetchUserProfile(@Query("friendId") String friendId, @Query("apply") int apply);

    /**
     * Overloaded by method name on one path. This method posts a SpecialRelationSetReq, and the
     * next posts a BlacklistAndDisturbReq to the same endpoint.
     */
    @POST("im/friend/setSpecialRelation/v1")
    Observable<EmptyResponseBean> fetchSetSpecialRelation(@Body SpecialRelationSetReq req);

    @POST("im/friend/setSpecialRelation/v1")
    Observable<EmptyResponseBean> fetchBlacklistAndDisturb(@Body BlacklistAndDisturbReq req);

    /**
     * Returns the chat blacklist with no arguments.
     */
    @GET("im/friend/black/list/v1")
    Observable<BlackListResp> fetchChatBlackList();

    /**
     * Posts a WorkFootprintRequestParameter to a company operation page path and returns the
     * result as a Deferred.
     */
    @POST("message/company/operation/page")
    Deferred<WorkFootprint> fetchWorkFootprints(@Body WorkFootprintRequestParameter parameter);

    /**
     * The params map is serialized as a flat JSON object of string values.
     */
    @POST("contract/materialCenter/materialKanBan/v1")
    Deferred<MaterialKanBan> fetchMaterialKanBan(@Body Map<String, String> params);

    /**
     * Lists management items with no arguments.
     */
    @GET("office/management/list")
    Deferred<List<ManagementItem>> fetchManagement();

    /**
     * Posts a CreateReceivingOrderDraftReq and returns the created draft response as a Deferred.
     */
    @POST("category/procurement/receipt/v2/create")
    Deferred<CreateReceivingOrderDraftResp> fetchCreateReceivingOrderDraft(@Body CreateReceivingOrderDraftReq req);
}
