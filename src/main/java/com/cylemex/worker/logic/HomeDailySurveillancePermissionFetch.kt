/*
 * Suspending MainRepository extension that asks appNetwork.fetchHasPermission about
 * daily_surveillance, sent as a one-entry map under key code.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.BooleanResponseBean

internal suspend fun MainRepository.homeDailySurveillancePermissionFetch(): BooleanResponseBean =
    appNetwork.fetchHasPermission(
        mapOf("code" to "daily_surveillance"),
    )
