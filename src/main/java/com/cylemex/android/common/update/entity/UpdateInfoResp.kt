/*
 * Mutable holder for update details: description, behavior code, download url and version string.
 */
package com.cylemex.android.common.update.entity

data class UpdateInfoResp(
    var desc: String,
    var behavior: Int,
    var url: String,
    var version: String
)
