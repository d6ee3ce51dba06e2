/*
 * Suspends until appNetwork returns the supervise projects for the project id, which is passed
 * unchanged.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.SuperviseProject

suspend fun requestSuperviseProjectList(projectId: String): List<SuperviseProject> {
    return MainRepository.appNetwork.fetchSuperviseProjectList(projectId)
}
