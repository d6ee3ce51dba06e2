/*
 * Read-only data class with a single field holding one phone string.
 */
package com.cylemex.worker.logic.model.bean.req

data class SendCodeReq(val phone: String)
