/*
 * Wraps one Boolean flag as an immutable value object.
 */
package com.cylemex.worker.logic.model.bean

data class NeedAuthResp(val need: Boolean)
