/*
 * Immutable value holding a host string and a token string.
 */
package com.cylemex.worker.logic.model.bean

data class UploadFileMetaResp(
    val host: String,
    val token: String
)
