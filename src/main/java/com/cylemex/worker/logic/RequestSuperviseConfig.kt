/*
 * Suspends until appNetwork returns the supervise configuration; takes no arguments.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.SuperviseConfig

suspend fun requestSuperviseConfig(): SuperviseConfig {
    return MainRepository.appNetwork.fetchSuperviseConfig()
}
