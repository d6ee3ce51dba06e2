/*
 * Checks the progress_manage permission for the project in postInfo, sent as a map of code and
 * projectId.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.BooleanResponseBean
import com.cylemex.worker.logic.model.bean.HomeDetails

/**
 * postInfo must be set; the !! throws otherwise.
 */
suspend fun fetchUploadProgressPermission(homeDetails: HomeDetails): BooleanResponseBean =
    MainRepository.appNetwork.fetchHasPermission(
        mapOf(
            "code" to "progress_manage",
            "projectId" to homeDetails.postInfo!!.id
        )
    )
