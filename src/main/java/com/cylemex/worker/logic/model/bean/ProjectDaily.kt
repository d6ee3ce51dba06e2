/*
 * Holds one page of per-project daily summary rows: the outer class carries paging data (current
 * page, page count, total) and the project id, while each Item pairs a count with a total amount
 * for each business category.
 */
package com.cylemex.worker.logic.model.bean

data class ProjectDaily(
    val current: Int,

    val pages: Int,

    val projectId: String,

    val records: List<Item>,
    /**
     * 是否查询 count
     */
    val searchCount: Boolean,
    /**
     * 每页记录数
     */
    val size: Int,

    val total: Int)
{
    /**
     * Each category is a count and total pair of Ints, so every total is a whole number with no
     * fractional part.
     */
    data class Item(

        val companyId: String,
        /**
         * 合同数
         */
        val contractCount: Int,
        /**
         * 合同额（元）
         */
        val contractTotal: Int,

        val gmtCreated: String,

        val id: String,

        val paymentCount: Int,

        val paymentTotal: Int,

        val procurementCount: Int,

        val procurementTotal: Int,

        val projectId: String,
        /**
         * 项目名称
         */
        val projectName: String,
        /**
         * 收票数
         */
        val receiptCount: Int,
        /**
         * 收票额（元）
         */
        val receiptTotal: Int,

        val reconciliationCount: Int,

        val reconciliationTotal: Int,

        val securityCount: Int,

        val securityTotal: Int
    )
}
