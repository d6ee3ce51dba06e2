/*
 * Suspending MainRepository extension that fetches home work entries without a post id, unlike
 * homeWorkEntryInfoByPostFetch.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.HomeEntriesResp

internal suspend fun MainRepository.homeWorkEntryInfoFetch(): HomeEntriesResp =
    appNetwork.fetchHomeWorkEntryInfo()
