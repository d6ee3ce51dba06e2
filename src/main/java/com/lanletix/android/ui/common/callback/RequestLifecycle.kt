package com.lanletix.android.ui.common.callback

/**
 * The states a screen shows around a request.
 */
interface RequestLifecycle {
    fun startLoading()

    fun loadFinished()

    fun loadFailed(msg: String?)
}
