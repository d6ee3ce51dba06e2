/*
 * Suspending MainRepository extension that fetches countdown items for one company through
 * appNetwork.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.CountdownItemResp
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.req.WorkerTeamListReq

/**
 * Only curCompanyInfo.id is sent, wrapped in a WorkerTeamListReq; no other field of curCompanyInfo
 * reaches the request.
 */
internal suspend fun MainRepository.homeCountdownItemsFetch(curCompanyInfo: SimpleCompanyInfo): CountdownItemResp =
    appNetwork.fetchCountdownItems(
        WorkerTeamListReq(curCompanyInfo.id),
    )
