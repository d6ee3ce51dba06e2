/*
 * Fetches the posts of one company by passing only its id to the network layer.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.PostInfo
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo

suspend fun fetchPostInfoList(curCompanyInfo: SimpleCompanyInfo): List<PostInfo> =
    MainRepository.appNetwork.fetchPostInfoList(curCompanyInfo.id)
