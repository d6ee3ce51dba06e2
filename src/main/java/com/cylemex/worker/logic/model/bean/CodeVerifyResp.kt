/*
 * Holds one non-null ticket string, the type's only field.
 */
package com.cylemex.worker.logic.model.bean

data class CodeVerifyResp(val ticket: String)
