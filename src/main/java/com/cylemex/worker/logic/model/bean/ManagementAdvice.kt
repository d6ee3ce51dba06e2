/*
 * A CardBean card with title, code, untyped children and a count that defaults to zero.
 */
package com.cylemex.worker.logic.model.bean

data class ManagementAdvice(val title: String, val code: String, val data: Data, val children: List<Any?>):CardBean(){
    data class Data(val num:Int = 0)
}
