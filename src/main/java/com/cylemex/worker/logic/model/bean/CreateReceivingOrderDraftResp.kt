package com.cylemex.worker.logic.model.bean

/**
 * The receiving-order draft the server created.
 */
data class CreateReceivingOrderDraftResp(val id: String)
