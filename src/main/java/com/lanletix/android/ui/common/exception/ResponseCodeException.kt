package com.lanletix.android.ui.common.exception

/**
 * A reply that came back with a code other than the success code.
 */
class ResponseCodeException(val responseCode: Int, message: String? = null) : RuntimeException(message)
