/*
 * Pairs a list of departments with a list of department users.
 */
package com.cylemex.worker.logic.model.bean

data class ListDepartResp(
    val departs: List<Depart>,
    val users: List<DepartUser>
)
