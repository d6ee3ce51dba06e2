/*
 * Holds a tax rate and two tax amounts that are kept as strings.
 */
package com.cylemex.worker.logic.model.bean

data class InvoiceSummary(
    val taxRate: Double,
    val salesBillingAmountTax: String,
    val incomeBillingAmountTax: String
){
    /**
     * Appends a percent sign to the Double's text, so 13.0 gives "13.0%".
     */
    val formatTaxRate:String
        get(){
            return "${taxRate}%"
        }
}
