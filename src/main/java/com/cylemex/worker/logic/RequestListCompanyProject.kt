/*
 * Suspends until appNetwork returns the company project list; takes no parameters.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.LoginChooseBean

suspend fun requestListCompanyProject(): LoginChooseBean {
    return MainRepository.appNetwork.fetchListCompanyProject()
}
