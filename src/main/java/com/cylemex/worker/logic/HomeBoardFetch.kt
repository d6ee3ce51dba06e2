package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.BooleanResponseBean
import com.cylemex.worker.logic.model.bean.UserCards

/**
 * The company board permission, the company's cards and the all-project supervision permission,
 * asked the way MainRepository's own short home request asks them.
 */
internal suspend fun MainRepository.companyBoardPermission(): BooleanResponseBean =
    appNetwork.fetchHasPermission(null, "company_datacenter")

internal suspend fun MainRepository.companyBoard(): UserCards = appNetwork.fetchUserCards()

internal suspend fun MainRepository.allProjectSupervisionPermission(): BooleanResponseBean =
    appNetwork.fetchHasPermission(mapOf("code" to "project_progress"))
