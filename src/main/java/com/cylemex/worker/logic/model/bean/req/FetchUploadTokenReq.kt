/*
 * Request for an upload token, tagged with a type code chosen by the build type.
 */
package com.cylemex.worker.logic.model.bean.req

import com.cylemex.worker.BuildConfig

/**
 * typeCode defaults to "app" only in release builds and to "test" in all others; ext defaults to
 * null.
 */
data class FetchUploadTokenReq(val typeCode:String= if( BuildConfig.BUILD_TYPE =="release") "app" else "test", val ext :Any?=null)
