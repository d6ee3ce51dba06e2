/*
 * Checks the project_progress permission for the project in postInfo, sent as a map of code and
 * projectId.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.BooleanResponseBean
import com.cylemex.worker.logic.model.bean.HomeDetails

/**
 * A null postInfo throws NullPointerException before the map is built.
 */
suspend fun fetchProjectProgressPermission(homeDetails: HomeDetails): BooleanResponseBean =
    MainRepository.appNetwork.fetchHasPermission(
        mapOf(
            "code" to "project_progress",
            "projectId" to homeDetails.postInfo!!.id
        )
    )
