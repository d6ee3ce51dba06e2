package com.cylemex.worker.logic.model.bean

/**
 * 月份统计, 月份对应的出支和收入
 */
data class Month(val month: String, val paymentAmount: Double, val incomeAmount: Double)
