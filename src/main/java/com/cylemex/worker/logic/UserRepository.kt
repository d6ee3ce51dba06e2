/*
 * Singleton repository that turns ApiService network calls into values the UI layer can consume.
 * Most methods pass the Rx Observable from ApiService to BaseRepository.performFetchAction and
 * return the resulting MutableLiveData<Resource<T>>. A few methods instead return the raw
 * Observable or a coroutine Deferred, so callers can chain or await the request themselves. One
 * method also returns the Rx Subscription so the caller can cancel it. All calls share one lazily
 * created ApiService, and the password login first clears the local account, sharing and analytics
 * sessions before it sends the request.
 */
package com.cylemex.worker.logic

import androidx.lifecycle.MutableLiveData

import com.melritix.share.ShareManager
import com.cylemex.android.common.app.BaseApp
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.update.entity.UpdateInfoResp
import com.cylemex.worker.logic.model.ApplySettingCommonListItem
import com.cylemex.worker.logic.model.ApplySettingListResp
import com.cylemex.worker.logic.model.bean.AllRemindNum
import com.cylemex.worker.logic.model.bean.ApplySettingAllListItem
import com.cylemex.worker.logic.model.bean.AssignmentListResp
import com.cylemex.worker.logic.model.bean.CameraListBean
import com.cylemex.worker.logic.model.bean.CodeVerifyResp
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.LabourAuthDetail
import com.cylemex.worker.logic.model.bean.MineProjectListInfo
import com.cylemex.worker.logic.model.bean.MineWorkFootprintResp
import com.cylemex.worker.logic.model.bean.NeedAuthResp
import com.cylemex.worker.logic.model.bean.PopWindowFilterBean
import com.cylemex.worker.logic.model.bean.ProjectAdmin
import com.cylemex.worker.logic.model.bean.UploadFileMetaResp
import com.cylemex.worker.logic.model.bean.UserAllInfo
import com.cylemex.worker.logic.model.bean.UserDetail
import com.cylemex.worker.logic.model.bean.UserProfile
import com.cylemex.worker.logic.model.bean.WaterCameraInfo
import com.cylemex.worker.logic.model.bean.WorkerInputListResp
import com.cylemex.worker.logic.model.bean.page.PageResp
import com.cylemex.worker.logic.model.bean.page.RNPageResp
import com.cylemex.worker.logic.model.bean.req.ApplySettingEditReq
import com.cylemex.worker.logic.model.bean.req.AssignmentReq
import com.cylemex.worker.logic.model.bean.req.AuthReq
import com.cylemex.worker.logic.model.bean.req.AutoCodeLoginReq
import com.cylemex.worker.logic.model.bean.req.BlacklistAndDisturbReq
import com.cylemex.worker.logic.model.bean.req.CheckAppVersionReq
import com.cylemex.worker.logic.model.bean.req.CodeVerifyReq
import com.cylemex.worker.logic.model.bean.req.FetchUploadTokenReq
import com.cylemex.worker.logic.model.bean.req.LoginReq
import com.cylemex.worker.logic.model.bean.req.LogoutReq
import com.cylemex.worker.logic.model.bean.req.ProjectAdminReq
import com.cylemex.worker.logic.model.bean.req.RegisterPwdSettingReq
import com.cylemex.worker.logic.model.bean.req.RouseStatisticsReq
import com.cylemex.worker.logic.model.bean.req.SendCodeReq
import com.cylemex.worker.logic.model.bean.req.UserDetailSetReq
import com.cylemex.worker.logic.model.bean.req.WaterMarkInfoReq
import com.cylemex.worker.logic.model.bean.req.WorkerInfoSettingReq
import com.cylemex.worker.logic.network.api.ApiService
import com.cylemex.worker.provider.model.AccountInfo
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.push.PushConfig
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import java.util.HashMap

import kotlinx.coroutines.Deferred

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Being an object, there is one instance per process, so every caller shares the same apiService
 * below.
 */
object UserRepository : BaseRepository() {
    /**
     * Built on first access, not at class load; Kotlin's default lazy is synchronized, so
     * concurrent first calls still create only one ApiService from the BaseApp network client.
     */
    private val apiService: ApiService by lazy {
        BaseApp.getInstance().genNetworkClient(false).create(ApiService::class.java)
    }

    //登录
    fun fetchLogin(
        username: String,
        password: String,
        deviceId: String
    ): MutableLiveData<Resource<AccountInfo>> {
        // These three sign-outs run synchronously before the request is even built, so any earlier
        // session is cleared whether or not the new login later succeeds.
        AccountManager.logout()
        ShareManager.getInstance().umSignOut()
        SensorsDataAPI.sharedInstance().logout()
        // LoginReq is built from username and password only; observeOn makes the result arrive on
        // the Android main thread before performFetchAction handles it.
        return performFetchAction(
            apiService.fetchLogin(LoginReq(username, password)).observeOn(
                AndroidSchedulers.mainThread()
            )
        )
    }

    //退出登录
    fun fetchLogout(): MutableLiveData<Resource<EmptyResponseBean>> {
        // PushConfig.mClientId is read at call time, so whatever push client id is current when
        // logout is requested is the one sent, together with the constant 2.
        return performFetchAction(
            apiService.fetchLogout(
                LogoutReq(
                    2,
                    PushConfig.mClientId,
                    PushConfig.mClientId
                )
            )
        )
    }

    //检测app更新
    fun fetchCheckAppVersion(currentVersion: String): MutableLiveData<Resource<UpdateInfoResp>> {
        // The version string is passed through unchanged inside CheckAppVersionReq; the server
        // reply is exposed as the shared UpdateInfoResp type.
        return performFetchAction(
            apiService.fetchAppVersion(
                CheckAppVersionReq(currentVersion)
            )
        )
    }

    /**
    注册获取验证码
     */
    fun fetchRegisterSendCode(sendCodeReq: SendCodeReq)
            : MutableLiveData<Resource<EmptyResponseBean>> {
        return performFetchAction(apiService.fetchRegisterSendCode(sendCodeReq))
    }

    /**
    注册效验验证码是否正确
     */
    fun fetchRegisterCodeValid(codeVerifyReq: CodeVerifyReq)
            : MutableLiveData<Resource<CodeVerifyResp>> {
        return performFetchAction(apiService.fetchRegisterCodeValid(codeVerifyReq))
    }

    /**
     *注册密码设置
     */
    fun fetchRegisterPwdSetting(registerPwdSettingReq: RegisterPwdSettingReq)
            : MutableLiveData<Resource<AccountInfo>> {
        return performFetchAction(apiService.fetchRegisterPwdSetting(registerPwdSettingReq))
    }

    /**
     *重置密码获取验证码
     */
    fun fetchResetSendCode(sendCodeReq: SendCodeReq)
            : MutableLiveData<Resource<EmptyResponseBean>> {
        return performFetchAction(apiService.fetchResetSendCode(sendCodeReq))
    }

    /**
     * 短信登录发送验证码
     */
    fun fetchLoginSendCode(sendCodeReq: SendCodeReq)
            : MutableLiveData<Resource<String>> {
        // Unlike the register and reset send-code calls, which yield EmptyResponseBean, this one
        // delivers a String payload.
        return performFetchAction(apiService.fetchLoginSendCode(sendCodeReq))
    }

    /**
     *重置密码效验验证码是否正确
     */
    fun fetchResetCodeValid(codeVerifyReq: CodeVerifyReq)
            : MutableLiveData<Resource<CodeVerifyResp>> {
        return performFetchAction(apiService.fetchResetCodeValid(codeVerifyReq))
    }

    /**
     *重置密码密码设置
     */
    fun fetchResetPwdSetting(registerPwdSettingReq: RegisterPwdSettingReq)
            : MutableLiveData<Resource<AccountInfo>> {
        return performFetchAction(apiService.fetchResetPwdSetting(registerPwdSettingReq))
    }

    /**
     *验证码自动登录
     */
    fun fetchLogin(autoCodeLoginReq: AutoCodeLoginReq)
            : MutableLiveData<Resource<AccountInfo>> {
        // This overload of fetchLogin does not clear AccountManager, sharing or analytics state
        // first, and it adds no main-thread observeOn, unlike the password overload.
        return performFetchAction(apiService.fetchLogin(autoCodeLoginReq))
    }

    /**
     *验证实名认证
     */

    fun fetchNeedAuth()
            : MutableLiveData<Resource<NeedAuthResp>> {
        // Like the password login, this call switches delivery to the main thread before it is
        // wrapped.
        return performFetchAction(apiService.fetchNeedAuth().observeOn(AndroidSchedulers.mainThread()))
    }


    /**
    "我"模块：获取"我"、他人详情信息
     **/
    fun fetchUserProfile(friendId: String, apply: Int = 0): MutableLiveData<Resource<UserProfile>> {
        // apply defaults to 0, so callers that omit it send 0 together with friendId.
        return performFetchAction(apiService.fetchUserProfile(friendId, apply))
    }

    /**
    劳务信息
     */

    fun fetchLabourAuthDetail()
            : MutableLiveData<Resource<LabourAuthDetail>> {
        return performFetchAction(apiService.fetchLabourAuthDetail())
    }

    /**
    劳务信息编辑
     */

    fun fetchEditWorkerInfo(post: WorkerInfoSettingReq)
            : MutableLiveData<Resource<EmptyResponseBean>> {
        return performFetchAction(apiService.fetchEditWorkerInfo(post))
    }


    /**
    参与的项目
     */
    fun fetchMineProjectList(userId: String)
            : MutableLiveData<Resource<PageResp<List<MineProjectListInfo>>>> {
        // The result is a PageResp wrapper around the list, not a bare list as in the setting and
        // camera calls further down.
        return performFetchAction(apiService.fetchMineProjectList(userId))
    }


    /**
    足迹
     */
    fun fetchWorkFootprintList(params: HashMap<String, Any>)
            : MutableLiveData<Resource<PageResp<List<MineWorkFootprintResp>>>> {
        // The params map is forwarded to ApiService without copying or validation, so any paging
        // or filter keys must already be present.
        return performFetchAction(apiService.fetchWorkFootprintList(params))
    }

    /**
    拉黑
     */
    fun fetchBlacklistAndDisturb(blacklistAndDisturbReq: BlacklistAndDisturbReq)
            : MutableLiveData<Resource<EmptyResponseBean>> {
        return performFetchAction(apiService.fetchBlacklistAndDisturb(blacklistAndDisturbReq))
    }

    //获取自己的信息
    fun fetchUserAllInfo(): MutableLiveData<Resource<UserAllInfo>> {
        return performFetchAction(apiService.fetchUserAllInfo())
    }

    //获取总包信息
    fun fetchProjectAdmin(req: ProjectAdminReq): MutableLiveData<Resource<ProjectAdmin>> {
        return performFetchAction(apiService.fetchProjectAdmin(req))
    }

    //个人详情
    fun fetchUserDetail(): MutableLiveData<Resource<UserDetail>> {
        return performFetchAction(apiService.fetchUserDetail())
    }


    fun fetchEditUserDetail(userDetailSetReq: UserDetailSetReq):
            MutableLiveData<Resource<EmptyResponseBean>> {
        // Delivery is switched to the main thread here, as it is in fetchLogoutDestry.
        return performFetchAction(apiService.fetchEditUserDetail(userDetailSetReq).observeOn(
                AndroidSchedulers.mainThread()))
    }

    //注销
    fun fetchLogoutDestry(): MutableLiveData<Resource<EmptyResponseBean>> {
        return performFetchAction(apiService.fetchLogoutDestry().observeOn(
            AndroidSchedulers.mainThread()
        ))
    }

    //获取上传token
    fun fetchUploadToken(fetchUploadTokenReq: FetchUploadTokenReq): MutableLiveData<Resource<String>> {
        // This uses the same ApiService endpoint as fetchSingleUploadTokenWithRx, but wraps the
        // result in LiveData instead of returning the Observable.
        return performFetchAction(
            apiService.fetchSingleUploadToken(
                fetchUploadTokenReq
            ).observeOn(AndroidSchedulers.mainThread())
        )
    }


    //获取上传token及host,返回Observable以便RX链式调用
    fun fetchUploadTokenWithRx(fetchUploadTokenReq: FetchUploadTokenReq): Observable<UploadFileMetaResp> {
        // The Observable is returned without subscribing, so the caller chooses when to subscribe
        // and must handle errors itself; no Resource wrapping takes place.
        return apiService.fetchUploadTokenWithHost(fetchUploadTokenReq).observeOn(AndroidSchedulers.mainThread())
    }

    //获取上传token,返回Deferred供协程使用
    fun fetchUploadTokenWithSuspend(fetchUploadTokenReq: FetchUploadTokenReq): Deferred<String> {
        // The Deferred is returned as is; a failed request surfaces as an exception from await()
        // rather than as a Resource error state.
        return apiService.fetchSingleUploadTokenWithSuspend(
            fetchUploadTokenReq
        )
    }

    /**
     * Same as fetchUploadTokenWithSuspend, but the awaited value is an UploadFileMetaResp instead
     * of a bare String.
     */
    fun fetchUploadTokenAndHostWithSuspend(fetchUploadTokenReq: FetchUploadTokenReq): Deferred<UploadFileMetaResp> {
        return apiService.fetchUploadTokenAndHostWithSuspend(
            fetchUploadTokenReq
        )
    }

    //获取上传token
    fun fetchSingleUploadTokenWithRx(fetchUploadTokenReq: FetchUploadTokenReq): Observable<String> {
        // This shares its endpoint with fetchUploadToken; only the return shape differs, an
        // Observable the caller subscribes to.
        return apiService.fetchSingleUploadToken(
            fetchUploadTokenReq
        ).observeOn(AndroidSchedulers.mainThread())
    }

    //获取自己的信息（可取消）
    fun fetchUserDetailCanCancel(): Pair<MutableLiveData<Resource<UserAllInfo>>, Subscription> {
        // This calls the same endpoint as fetchUserAllInfo; the second value of the Pair is the Rx
        // Subscription, which the caller can unsubscribe to stop the request.
        return performFetchActionCanCancel(apiService.fetchUserAllInfo().observeOn(AndroidSchedulers.mainThread()))
    }

    fun fetchWorkerInputList(params: HashMap<String, Any>):
            MutableLiveData<Resource<PageResp<List<WorkerInputListResp>>>> {
        // The params map is passed through as is, and the reply is a paged PageResp like the
        // footprint list.
        return performFetchAction(
                apiService.fetchWorkerInputList(params)
        )
    }

    fun fetchAuthAdd(authReq: AuthReq)
            : MutableLiveData<Resource<EmptyResponseBean>> {
        // No thread switch is added here; the call is handed straight to performFetchAction.
        return performFetchAction(apiService.fetchAuthAdd(authReq))
    }

    fun fetchWaterMarkInfo(waterMarkInfoReq: WaterMarkInfoReq): Observable<WaterCameraInfo?> {
        // The nullable Observable comes back unwrapped and with no observeOn, so the caller
        // decides the thread and handles a null WaterCameraInfo.
        return apiService.fetchWaterCameraInfo(waterMarkInfoReq)
    }

    fun fetchCameraList(projectId: String): MutableLiveData<Resource<List<CameraListBean>>> {
        // projectId is forwarded unchanged; the result is a plain list of CameraListBean.
        return performFetchAction(apiService.fetchCameraList(projectId))
    }

    //公共列表
    fun fetchApplySettingCommonList(projectId: String?): MutableLiveData<Resource<List<ApplySettingCommonListItem>>> {
        // A null projectId selects the ApiService overload that takes no id; any non-null value,
        // such as "p1", is sent via fetchApplySettingCommonList("p1").
        return if (projectId == null) performFetchAction(apiService.fetchApplySettingCommonList())
        else performFetchAction(
                apiService.fetchApplySettingCommonList(
                        projectId
                )
        )
    }

    fun fetchApplySettingList(): MutableLiveData<Resource<List<ApplySettingListResp>>> {
        // This returns the plain list of ApplySettingListResp entries and takes no parameters.
        return performFetchAction(apiService.fetchApplySettingList())
    }

    fun fetchEntranceAllList(): MutableLiveData<Resource<List<ApplySettingAllListItem>>> {
        return performFetchAction(apiService.fetchEntranceAllList())
    }

    fun fetchApplySettingEdit(resIds: List<Int>): MutableLiveData<Resource<EmptyResponseBean>> {
        // This overload sends only a list of resource ids; the overload below sends a full
        // ApplySettingEditReq instead.
        return performFetchAction(apiService.fetchApplySettingEdit(resIds))
    }

    fun fetchApplySettingEdit(req: ApplySettingEditReq): MutableLiveData<Resource<EmptyResponseBean>> {
        return performFetchAction(apiService.fetchApplySettingEdit(req))
    }

    fun fetchAssignmentList(pageBean: AssignmentReq): MutableLiveData<Resource<RNPageResp<List<AssignmentListResp>>>> {
        // This uses RNPageResp rather than PageResp as its paging wrapper; AssignmentReq carries
        // the page request.
        return performFetchAction(apiService.fetchAssignmentList(pageBean))
    }

    fun fetchAssignmentTypeList(): MutableLiveData<Resource<List<PopWindowFilterBean>>> {
        return performFetchAction(apiService.fetchAssignmentTypeList())
    }

    fun fetchAddOrEdit(req: RouseStatisticsReq): MutableLiveData<Resource<EmptyResponseBean>> {
        // This repository name differs from the ApiService method it calls, addOrEdit, which
        // matters when searching for callers.
        return performFetchAction(apiService.addOrEdit(req))
    }

    fun fetchAllRemindNum(): MutableLiveData<Resource<AllRemindNum>> {
        // This is fetched through the same LiveData wrapper as most calls, with no parameters and
        // no thread switch.
        return performFetchAction(apiService.fetchAllRemindNum())
    }

}
