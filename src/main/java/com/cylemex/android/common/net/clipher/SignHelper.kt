package com.cylemex.android.common.net.clipher

/**
 * The request signature that the server checks in _sig.
 * GET: MD5 of the query pairs sorted by name, joined as "k=v&k=v", followed by the key.
 * POST: MD5 of the body text followed by the key.
 */
object SignHelper {
    const val SIGN_KEY = "cylemex-worker"

    @JvmStatic
    fun genGetSign(params: Map<String, String>): String =
        MD5Util.genMD5Str(params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + SIGN_KEY)

    @JvmStatic
    fun genPostSign(body: String): String = MD5Util.genMD5Str(body + SIGN_KEY)
}
