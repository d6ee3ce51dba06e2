/*
 * Labour is a CardBean card with a title, code and untyped children, and its payload pairs wage
 * and income amounts with worker counts.
 */
package com.cylemex.worker.logic.model.bean

data class Labour(val title: String, val code: String, val data: Data, val children: List<Any?>):CardBean(){
    data class Data(val laborCost: LaborCost, val workerCount: WorkerCount)

    /**
     * Any of the four amounts may be null, unlike the two worker counts, so callers must handle
     * missing amounts.
     */
    data class LaborCost(val engineeringIncome: Double?, val paidWages: Double?, val specialAccountIncome: Double?,
                         val unpaidWages: Double?)

    data class WorkerCount(val paidWagesCount: Int, val registerCount: Int)
}
