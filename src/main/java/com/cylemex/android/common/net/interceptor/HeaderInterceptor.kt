/*
 * Copies each non-empty header from the app's NetworkIniter parameters onto the outgoing request,
 * replacing any header of the same name.
 */
package com.cylemex.android.common.net.interceptor

import com.cylemex.android.common.net.NetworkIniter
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's headers (token, version, platform) to every request.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Throws IllegalStateException if NetworkIniter.init has not run yet.
        NetworkIniter.get().externalParams().headers().forEach { (name, value) ->
            if (value.isNotEmpty()) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
