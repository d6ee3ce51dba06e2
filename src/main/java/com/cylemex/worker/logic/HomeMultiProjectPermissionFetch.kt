/*
 * Suspending MainRepository extension that checks project_datacenter permission, passing null
 * first and that string second to fetchHasPermission.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.BooleanResponseBean

internal suspend fun MainRepository.homeMultiProjectPermissionFetch(): BooleanResponseBean =
    appNetwork.fetchHasPermission(
        null,
        "project_datacenter",
    )
