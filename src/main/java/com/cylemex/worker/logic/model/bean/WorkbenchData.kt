package com.cylemex.worker.logic.model.bean

data class WorkbenchData(
    val workbench: Workbench,
    val homeEntriesResp: HomeEntriesResp,
    val todo: HomeTodoItemsResp,
    val management: List<ManagementItem>,
    val authority: Authority
) {

    /**
     * Plain class, not a data class, so WorkbenchData's generated equals compares Authority by
     * reference; its flags are mutable and each starts false.
     */
    class Authority {
        var isDataCenter: Boolean = false
        var isFundingProject: Boolean = false
        var isRiskWarning: Boolean = false
        var isManagementAdvice: Boolean = false
    }
}
