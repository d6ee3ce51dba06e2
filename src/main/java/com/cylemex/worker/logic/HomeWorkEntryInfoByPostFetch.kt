/*
 * Suspending MainRepository extension that fetches home work entries for the post held in
 * homeDetails.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.HomeDetails
import com.cylemex.worker.logic.model.bean.HomeEntriesResp

/**
 * The !! throws NullPointerException when homeDetails.postInfo is null, so callers must set it
 * first.
 */
internal suspend fun MainRepository.homeWorkEntryInfoByPostFetch(homeDetails: HomeDetails): HomeEntriesResp =
    appNetwork.fetchHomeWorkEntryInfo(homeDetails.postInfo!!.id)
