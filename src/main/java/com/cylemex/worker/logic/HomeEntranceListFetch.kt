/*
 * Suspending MainRepository extension that fetches PROJECT-scoped workbench sections for the post
 * held in homeDetails.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.HomeDetails
import com.cylemex.worker.logic.model.bean.WorkbenchSection

/**
 * The !! throws NullPointerException when homeDetails.postInfo is null, so callers must set it
 * first.
 */
internal suspend fun MainRepository.homeEntranceListFetch(homeDetails: HomeDetails): List<WorkbenchSection> =
    appNetwork.fetchEntranceList("PROJECT", homeDetails.postInfo!!.id)
