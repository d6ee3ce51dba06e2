/*
 * Province, city, area and address text, with latitude and longitude as doubles.
 */
package com.cylemex.worker.logic.model.bean.req

data class Address(
    val address: String,
    val area: String,
    val city: String,
    val latitude: Double,
    val longitude: Double,
    val province: String
)
