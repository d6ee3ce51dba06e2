/*
 * Holds longitude and latitude as strings rather than numbers, so no numeric parsing happens here.
 */
package com.cylemex.worker.logic.model.bean.req

data class WaterMarkInfoReq(val longitude: String, val latitude: String)
