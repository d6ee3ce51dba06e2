/*
 * Suspends until appNetwork returns the post info list for one company.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.PostInfo

suspend fun requestPostInfoList(companyId: String): List<PostInfo> {
    return MainRepository.appNetwork.fetchPostInfoList(companyId)
}
