/*
 * Suspending MainRepository extension that returns the company-or-project list directly from
 * appNetwork.fetchCompanyList.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem

internal suspend fun MainRepository.homeCompanyListFetch(): List<CompanyOrProjectItem> =
    appNetwork.fetchCompanyList()
