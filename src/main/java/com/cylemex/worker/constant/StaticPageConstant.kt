package com.cylemex.worker.constant

/**
 * description: 静态页constant
 */
object StaticPageConstant {
    /**
     * Absolute URLs, not built from URI_PREFIX.
     */
    val PROTOCOL_URL = "http://static.worker.example/static/app/protocol.html"
    val PRIVACY_URL = "http://static.worker.example/static/app/privacy.html"
}
