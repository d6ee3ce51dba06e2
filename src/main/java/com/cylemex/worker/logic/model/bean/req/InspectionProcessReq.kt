/*
 * Holds an id, caption and mutable photo list, each nullable and null by default.
 */
package com.cylemex.worker.logic.model.bean.req

data class InspectionProcessReq (
        var id: String?=null,
        var processCaption: String? =null,
        var processPhotos: MutableList<String>? = null
)
