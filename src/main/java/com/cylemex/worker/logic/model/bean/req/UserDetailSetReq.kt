/*
 * All five fields are nullable, mutable and default to null, so an instance can start empty and
 * have only chosen fields set.
 */
package com.cylemex.worker.logic.model.bean.req

data class UserDetailSetReq(var userName: String? = null, var phone: String? = null,
                            var gender: Int? = null, var prop: String? = null,
                            var avatar: String? = null)
