/*
 * Groups eleven summary objects into one immutable response value; every field is non-null, so
 * each summary must be present when an instance is built.
 */
package com.cylemex.worker.logic.model.bean

data class DataCenterResp(
    val attendanceSummary: AttendanceSummary,
    val balanceSummary: BalanceSummary,
    val costSummary: CostSummary,
    val incomePaymentSummary: IncomePaymentSummary,
    val incomeSummary: IncomeSummary,
    val invoiceSummary: InvoiceSummary,
    val materialSummary: MaterialSummary,
    val outputSummary: OutputSummary,
    val paymentSummary: PaymentSummary,
    val supplierSummary: SupplierSummary,
    val materialProjectSummary: CompanyMaterialSummary

)
