package com.cylemex.android.common.net.clipher

import java.security.MessageDigest

object MD5Util {
    /** Lower-case hex MD5 of the UTF-8 bytes of text. */
    @JvmStatic
    fun genMD5Str(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
