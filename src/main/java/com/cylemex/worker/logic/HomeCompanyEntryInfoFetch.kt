/*
 * Suspending MainRepository extension that returns workbench sections from
 * appNetwork.fetchEntranceList, called with no arguments.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.WorkbenchSection

internal suspend fun MainRepository.homeCompanyEntryInfoFetch(): List<WorkbenchSection> =
    appNetwork.fetchEntranceList()
