/*
 * Carries a worker's basic details and footprint list, and marks the list items so the first has
 * no top line and the last has no bottom line.
 */
package com.cylemex.worker.logic.model.bean

data class WorkerBaseDetailResp(
    val name: String,
    val idCard: String,
    val phone: String,
    val workerType: Int,
    val workerTypeText: String,
    val headPhoto: String,
    val birthday: String,
    val type: Int,
    val footList: ArrayList<MineWorkFootprintResp>
) {
    fun showFootListHead(): Boolean = !footList.isNullOrEmpty()

    fun setupFootList() {
        footList.forEach {
            it.showBottomLine = true
            it.showTopLine = true
        }
        // With a single item, that one item ends up with both lines hidden.
        if (footList.isEmpty()) return
        footList[0].showTopLine = false
        footList[footList.size - 1].showBottomLine = false
    }
}
