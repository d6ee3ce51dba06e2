/*
 * Holds nullable ids defaulting to null; only identityId cannot be reassigned.
 */
package com.cylemex.worker.logic.model.bean

data class DefaulIdentityData(
    var companyId: String? = null,
    val identityId: String? = null,//身份id
    var projectId: String? = null,
    var companyProjectId: String? = null

)
