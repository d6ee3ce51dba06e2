/*
 * Suspends until appNetwork returns the home work entries for one project.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.HomeEntriesResp

suspend fun requestHomeWorkEntryInfo(projectId: String): HomeEntriesResp {
    return MainRepository.appNetwork.fetchHomeWorkEntryInfo(projectId)
}
