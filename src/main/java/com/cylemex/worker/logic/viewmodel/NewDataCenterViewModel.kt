/*
 * Builds a ProjectDataCenter for one project and posts it to mResult as a success or a failure
 * Resource. A directly run project needs four repository calls, awaited one after another. Any
 * other project needs only the joint-project call, and the unused slots stay null.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.ProjectDataCenter
import com.cylemex.worker.logic.model.bean.WorkFootprintRequestParameter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewDataCenterViewModel : BaseViewModel() {

    val mResult = MediatorLiveData<Resource<ProjectDataCenter>>()

    fun fetchDataCenterData(
        projectId: String? = null, isDirectlyProject: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The whole body runs on the main thread, so mResult.value can be set directly; each
            // await suspends the coroutine rather than blocking the thread.
            withContext(Dispatchers.Main) {
                try {
                    val projectDataCenter = if (isDirectlyProject) {
                        // projectId!! throws when projectId is null, and the catch below turns
                        // that into a failed result.
                        val materialKanban =
                            WorkRepository.fetchMaterialKanBan(mapOf("projectId" to projectId!!)).await()
                        val workFootPrint =
                            WorkRepository.fetchWorkFootprints(
                                WorkFootprintRequestParameter(
                                    projectId
                                )
                            ).await()
                        val projectException =
                            WorkRepository.fetchProjectExceptions(projectId).await()
                        val directlyProjects =
                            WorkRepository.fetchDirectlyProjects(projectId).await()
                        // Positional order matters: joint data comes first, then directly
                        // projects, exceptions, footprints and the material kanban.
                        ProjectDataCenter(
                            null,
                            directlyProjects,
                            projectException,
                            workFootPrint,
                            materialKanban
                        )
                    } else {
                        var projectData = WorkRepository.fetchJointProjects(projectId).await()
                        ProjectDataCenter(projectData, null, null, null, null)
                    }
                    mResult.value = Resource.success(projectDataCenter)
                } catch (e: Exception) {
                    // An exception from any call or await stops the chain, so partial data is
                    // never posted; e.message may be null.
                    mResult.value = Resource.failed(e.message)
                }
            }
        }
    }
}
