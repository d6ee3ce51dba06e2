package com.cylemex.worker.logic.model.bean.req

/**
 * Records the account's last time of opening the app.
 */
data class RouseStatisticsReq(val accountId: String)
