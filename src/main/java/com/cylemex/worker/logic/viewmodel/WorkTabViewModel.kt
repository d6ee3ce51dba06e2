package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.ConfigManager
import com.cylemex.worker.logic.model.bean.HomeWrapItem
import com.cylemex.worker.logic.model.bean.HomeWorkItemEnum
import com.cylemex.worker.logic.model.bean.TitleItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkTabViewModel : BaseViewModel() {

    val mResult = MediatorLiveData<Resource<MutableList<HomeWrapItem>>>()

    fun fetchEntryInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // The awaits suspend rather than block, so running them on Main is fine. Doing so lets
            // mResult.value be set on the main thread, as setValue requires.
            withContext(Dispatchers.Main) {
                val result = try {
                    // Each fetch is only called after the previous await returns. A failing
                    // request therefore stops the later ones from being asked for.
                    var allEntrances = WorkRepository.fetchHomeWorkEntryInfo().await()
                    var entranceAll = WorkRepository.fetchEntranceAllListWithDeferred().await()
                    var homeTodo = WorkRepository.fetchHomeTodoItems().await()
                    //获取待办类型和状态信息
                    var typeInfo = WorkRepository.fetchTodoTypeInfo().await()
                    val dataList2 = mutableListOf<HomeWrapItem>()
                    // This is true when at least one entry's scheme contains "dataCenter". A null
                    // scheme counts as no match, and an empty list gives false, so no header is
                    // added.
                    var havData = entranceAll.any { entry ->
                        return@any entry.scheme?.contains("dataCenter") == true
                    }
                    if (havData) {
                        dataList2.add(HomeWrapItem(HomeWorkItemEnum.DATA_HEADER, dataHeaderType = 1))
                    }
                    val allApprove = allEntrances.approval
                    dataList2.add(
                        HomeWrapItem(
                            HomeWorkItemEnum.TITLE,
                            title = TitleItem(allApprove.label, false)
                        )
                    )
                    allApprove.quickEntrances.forEach {
                        dataList2.add(HomeWrapItem(HomeWorkItemEnum.ENTRY, entrance = it))
                    }
                    val commonUsed = allEntrances.commonUsed
                    dataList2.add(
                        HomeWrapItem(
                            HomeWorkItemEnum.TITLE,
                            title = TitleItem(commonUsed.label, true)
                        )
                    )
                    commonUsed.quickEntrances.forEach {
                        dataList2.add(HomeWrapItem(HomeWorkItemEnum.ENTRY, entrance = it))
                    }
                    dataList2.add(
                        HomeWrapItem(
                            HomeWorkItemEnum.TITLE,
                            title = TitleItem("待办任务（${homeTodo.records.size}）", true)
                        )
                    )
                    homeTodo.records.take(4).forEach {
                        dataList2.add(HomeWrapItem(HomeWorkItemEnum.TODO, todoItem = it))
                    }
                    typeInfo.run { ConfigManager.setTodoTypes(this) }
                    Resource.success(dataList2)
                } catch (e: Exception) {
                    Resource.failed(e.message)
                }
                mResult.value = result
            }
        }
    }
}
