package com.cylemex.android.common.net

/**
 * Holds what the network layer needs from the app; the app sets it up once with init.
 */
class NetworkIniter private constructor(private val params: ExternalParams) {

    interface ExternalParams {
        /** Base URL of the backend, ending in '/'. */
        fun httpHost(): String

        /** Headers that every request carries, such as the login token. */
        fun headers(): Map<String, String>
    }

    fun externalParams(): ExternalParams = params

    companion object {
        @Volatile
        private var instance: NetworkIniter? = null

        @JvmStatic
        fun init(params: ExternalParams) {
            instance = NetworkIniter(params)
        }

        @JvmStatic
        fun get(): NetworkIniter =
            instance ?: throw IllegalStateException("NetworkIniter.init has not been called")

        @JvmStatic
        fun isInitialized(): Boolean = instance != null
    }
}
