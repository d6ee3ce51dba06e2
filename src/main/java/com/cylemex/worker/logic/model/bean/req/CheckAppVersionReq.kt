/*
 * A single-field value holding the current version string.
 */
package com.cylemex.worker.logic.model.bean.req

data class CheckAppVersionReq(val currentVersion: String)
