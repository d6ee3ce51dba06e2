/*
 * Wraps a list of ClassMember values in the single field members.
 */
package com.cylemex.worker.logic.model.bean

data class ClassMemberResp(
    val members: List<ClassMember>
)
