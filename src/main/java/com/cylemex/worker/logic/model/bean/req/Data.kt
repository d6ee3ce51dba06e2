/*
 * Holds one record's address, content, numeric date, manager, position and weather.
 */
package com.cylemex.worker.logic.model.bean.req

data class Data(
    val address: Address,
    val content: String,
    val date: Long,
    val manager: String,
    val position: String,
    val weather: String
)
