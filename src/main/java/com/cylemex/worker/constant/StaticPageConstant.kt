/*
 * Builds page URLs by appending slash-less paths to BuildConfig.STATIC_HOST.
 */
package com.cylemex.worker.constant

import com.cylemex.worker.BuildConfig

/**
 * description: 静态页constant
 */
object StaticPageConstant {
    val PROTOCOL_URL = "${BuildConfig.STATIC_HOST}static/app/protocol.html"
    val PRIVACY_URL = "${BuildConfig.STATIC_HOST}static/app/privacy.html"
}
