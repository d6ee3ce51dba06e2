/*
 * Holds a user's profile, identity fields and nested worker details.
 */
package com.cylemex.worker.logic.model.bean

data class UserDetail(
    var userName: String,
    var phone: String,
    var prop: String,
    var avatar: String,
    var gender: Int,
    val hasAuth: Boolean,
    var idName: String,
    var idNumber: String,
    var workerDetailInfoVO: WorkerDetailInfoVO,
    ) {
    /**
     * Maps gender code 1 to "男"; any other value, including 0, yields "女".
     */
    val transformGender : String get() = if (gender == 1) "男" else "女"
    data class WorkerDetailInfoVO(
        val name: String,
        val headPhoto: String,
        val phone: String
    )
}
