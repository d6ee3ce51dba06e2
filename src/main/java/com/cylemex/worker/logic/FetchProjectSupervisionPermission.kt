/*
 * Checks the project_supervision permission with only a code, so no project id is sent.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.BooleanResponseBean

suspend fun fetchProjectSupervisionPermission(): BooleanResponseBean =
    MainRepository.appNetwork.fetchHasPermission(
        mapOf("code" to "project_supervision")
    )
