/*
 * Groups checked strings, one Data record, form items, and name, title and type strings.
 */
package com.cylemex.worker.logic.model.bean.req

data class Ext(
    val checkedList: List<String>,
    val `data`: Data,
    val formItem: List<FormItem>,
    val name: String,
    val title: String,
    val type: String
)
