/*
 * Passes the string map to appNetwork's supervise edit call and returns the request status it
 * gives back.
 */
package com.cylemex.worker.logic

import com.cylemex.android.common.net.RequestStatusEntity

suspend fun requestSuperviseEdit(params: Map<String, String>): RequestStatusEntity {
    return MainRepository.appNetwork.fetchSuperviseEdit(params)
}
