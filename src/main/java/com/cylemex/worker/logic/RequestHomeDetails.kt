/*
 * Builds the home screen's HomeDetails inside one coroutineScope. It first settles which post to
 * use, refetching the company's post list when no post is given or the given one has type 1. It
 * then starts many fetches at once with async and fills the result from their awaited values. Post
 * type 1 chooses between company-level and project-level sources, and several permission fields
 * are set to null depending on it. A failure in any child fetch cancels the others and is rethrown
 * to the caller.
 */
package com.cylemex.worker.logic

import com.cylemex.android.common.extension.logD
import com.cylemex.worker.logic.model.bean.HomeDetails
import com.cylemex.worker.logic.model.bean.PostInfo
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun MainRepository.requestHomeDetails(
    curCompanyInfo: SimpleCompanyInfo,
    curPostInfo: PostInfo?
) = coroutineScope {
    logDebug(curCompanyInfo,curPostInfo)
    val details = HomeDetails()
    //第一步请求项目信息
    var realCurPostInfo = curPostInfo
    // A type-1 post is kept as the current post later, but the list is still needed to find a
    // type-2 post for the project info.
    val needsPostRefetch = realCurPostInfo == null || realCurPostInfo.type == 1
    val postList = arrayListOf<PostInfo>()
    // The project post is the first type-2 entry of the fetched list; when no refetch happens, the
    // given post (type other than 1) is used directly.
    val projectPostInfo = if (needsPostRefetch) {
        //公司身份，需要重新获取身份信息
        postList.apply {
            addAll(
                appNetwork.fetchPostInfoList(curCompanyInfo.id)
            )
        }.firstOrNull { it.type == 2 }
    } else curPostInfo
    if (projectPostInfo != null) {
        // The project's companyId falls back to the current company's id when the post carries
        // none.
        details.projectInfo = SimpleProjectInfo(
            id = projectPostInfo.id, name = projectPostInfo.name,
            fullName = projectPostInfo.fullName,
            companyId = projectPostInfo.companyId ?: curCompanyInfo.id,
            tenantId = projectPostInfo.tenantId
        )
    }
    //这里重新赋值realCurPostInfo
    if (realCurPostInfo == null || realCurPostInfo.type != 1) {
        //最新重新获取的才保留下来
        realCurPostInfo = projectPostInfo ?: postList.firstOrNull()
    }
    // If the given post had type 1 it stays; otherwise the project post, or else the first list
    // entry, is used. For example, with no given post and a list of [type 1, type 3], there is no
    // type-2 entry, so the type-1 entry becomes the post and isCompanyPost is true.
    details.postInfo = realCurPostInfo
    // This check runs before any concurrent fetch starts, so an empty list ends the call early.
    if (details.postInfo == null) {throw Exception("获取数据异常：没有任何身份信息")}
    logD("MainRepository", "重新生成的身份信息::${Gson().toJson(details.postInfo)}")
    // The non-null assertion relies on the check above.
    val isCompanyPost = realCurPostInfo!!.type == 1
    val countdownItemsDeferred = async { homeCountdownItemsFetch(curCompanyInfo) }
    val todoItemsDeferred = async { fetchTodoItems() }
    // Only one of the two work-entry fetches is started, chosen by the post type.
    val homeWorkEntryInfoDeferred = if (isCompanyPost) async {
        homeWorkEntryInfoFetch()
    } else async {
        homeWorkEntryInfoByPostFetch(details)
    }
    val companyEntryInfoDeferred = async { homeCompanyEntryInfoFetch() }
    val entranceListDeferred = async { homeEntranceListFetch(details) }
    val todoTypesDeferred = async { fetchTodoTypes() }
    val companyListDeferred = async { homeCompanyListFetch() }
    val postInfoListDeferred = async { fetchPostInfoList(curCompanyInfo) }
    val companyBoardPermissionDeferred = async { companyBoardPermission() }
    val singleProjectBoardPermissionDeferred = async { fetchSingleProjectBoardPermission(details) }
    // Both board-permission fetches are started, and only the one matching the post type is
    // awaited into singlePermission.
    val singlePermissionDeferred =
        if (isCompanyPost) companyBoardPermissionDeferred else singleProjectBoardPermissionDeferred
    val multiProjectPermissionDeferred = async { homeMultiProjectPermissionFetch() }
    val companyBoardDeferred = async { companyBoard() }
    val projectBoardDeferred = async { fetchProjectBoard(details) }
    val projectDailyDeferred = async { fetchProjectDaily(details) }

    val uploadProgressPermissionDeferred = async { fetchUploadProgressPermission(details) }
    val projectProgressPermissionDeferred = async { fetchProjectProgressPermission(details) }
    val dailySurveillancePermissionDeferred = async { homeDailySurveillancePermissionFetch() }
    val projectSupervisionPermissionDeferred = async { fetchProjectSupervisionPermission() }
    val allProjectSupervisionPermissionDeferred = async { allProjectSupervisionPermission() }
    val hasMomentPermissionDeferred = async {
        homeHasMomentPermissionFetch()
    }

    details.countdownItem = countdownItemsDeferred.await()
    details.todoItems = todoItemsDeferred.await()
    details.commonAppDetail = homeWorkEntryInfoDeferred.await()
    details.companyBoard = companyBoardDeferred.await()
    details.projectBoard = projectBoardDeferred.await()
    details.projectDaily = projectDailyDeferred.await()
    details.companyMenus = companyEntryInfoDeferred.await()
    details.projectMenus = entranceListDeferred.await()
    details.todoTypeInfos = todoTypesDeferred.await()
    details.companyList = companyListDeferred.await()
    // The list fetched in the first step is reused when it is non-empty; postInfoListDeferred is
    // awaited only when that list is empty.
    details.postInfoList = postList.ifEmpty { postInfoListDeferred.await() }

    details.singlePermission =
        singlePermissionDeferred.await()
    details.multiProjectPermission = multiProjectPermissionDeferred.await()
    //以下权限结果按身份类型决定是否采用，不采用时置空
    details.uploadProgressPermission =
        if (isCompanyPost) null else uploadProgressPermissionDeferred.await()
    details.projectProgressPermission =
        if (isCompanyPost) null else projectProgressPermissionDeferred.await()
    details.dailySurveillancePermission =
        if (isCompanyPost) dailySurveillancePermissionDeferred.await() else null
    details.projectSupervisionPermission =
        if (isCompanyPost) projectSupervisionPermissionDeferred.await() else null
    details.allProjectSupervisionPermission = allProjectSupervisionPermissionDeferred.await()
    details.siteCirclePermission = hasMomentPermissionDeferred.await()

    // These derived fields read awaited results through non-null assertions, so a null work-entry
    // or permission result throws here.
    details.partake = details.commonAppDetail!!.partake
    details.boardPermission = details.singlePermission!!.hasPermission
    // The filled details become the value returned from coroutineScope.
    details
}
