/*
 * Fetches the daily item for the project in postInfo, which must not be null.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.HomeDetails
import com.cylemex.worker.logic.model.bean.ProjectDaily

suspend fun fetchProjectDaily(homeDetails: HomeDetails): ProjectDaily.Item =
    MainRepository.appNetwork.fetchProjectDaily(homeDetails.postInfo!!.id)
