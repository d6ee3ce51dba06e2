/*
 * Suspends until appNetwork returns the supervise company list, taking no arguments.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.SuperviseCompany

suspend fun requestSuperviseCompanyList(): List<SuperviseCompany> {
    return MainRepository.appNetwork.fetchSuperviseCompanyList()
}
