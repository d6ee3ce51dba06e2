/*
 * Carries four payment values as nullable strings, so any of them may be absent.
 */
package com.cylemex.worker.logic.model.bean

data class CostConstruction(
        val laborPayment: String?,
        val machineryPayment: String?,
        val materialPayment: String?,
        val otherPayment: String?
) {
    /**
     * Prints the same shape as a generated data-class toString; a null field appears as "null".
     */
    override fun toString(): String {
        return "CostConstruction(laborPayment=$laborPayment, machineryPayment=$machineryPayment, materialPayment=$materialPayment, otherPayment=$otherPayment)"
    }
}
