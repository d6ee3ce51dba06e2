/*
 * IM id and token carried in AccountInfo as imVO.
 */
package com.cylemex.worker.provider.model

data class IMUserInfo(
    val imId: String,
    val imToken: String
)
