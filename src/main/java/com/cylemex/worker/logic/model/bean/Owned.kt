package com.cylemex.worker.logic.model.bean

/**
 * 项目全景-介绍-应收工程款、应收发票、应收他方欠款、材料质保金（未结算款）
 */
data class Owned(
    val otherOwnedFunds: Double,//应收他方欠款
    val otherOwnedList: List<OtherOwned>,//应收他方欠款清单：他方名称和欠款金额
    val ownedEngineeringFunds: Double,//应收工程款
    val ownedInvoiceFunds: Double,//应收发票
    val unpaidSettlementFunds: Double,//材料质保金（未结算款）

)
