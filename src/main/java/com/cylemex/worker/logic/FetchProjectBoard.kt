/*
 * Fetches the user cards for the project in postInfo; a null postInfo throws before any request.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.HomeDetails
import com.cylemex.worker.logic.model.bean.UserCards

suspend fun fetchProjectBoard(homeDetails: HomeDetails): UserCards =
    MainRepository.appNetwork.fetchUserCards(homeDetails.postInfo!!.id)
