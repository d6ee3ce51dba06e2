/*
 * Checks the project_datacenter permission for one project, passing the id and the code as
 * separate arguments.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.BooleanResponseBean
import com.cylemex.worker.logic.model.bean.HomeDetails

suspend fun fetchSingleProjectBoardPermission(homeDetails: HomeDetails): BooleanResponseBean =
    MainRepository.appNetwork.fetchHasPermission(
        homeDetails.postInfo!!.id, "project_datacenter"
    )
