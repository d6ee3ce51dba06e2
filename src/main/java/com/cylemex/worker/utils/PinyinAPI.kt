package com.cylemex.worker.utils

import java.nio.charset.Charset

/**
 * The first pinyin letter of a name, from the GB2312 order of the common Chinese characters
 * (level 1 is sorted by pinyin; each letter starts at the code below).
 */
object PinyinAPI {
    private val starts = intArrayOf(
        0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC,
        0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1
    )
    private const val letters = "ABCDEFGHJKLMNOPQRSTWXYZ"
    private const val LEVEL1_END = 0xD7F9

    /** "张三" gives "Z", "bob" gives "B"; a digit is kept, other characters give "#". */
    fun getFirstLetter(name: String?): String {
        val c = name?.firstOrNull() ?: return "#"
        if (c < '\u0080') return if (c.isLetterOrDigit()) c.uppercase() else "#"
        val bytes = c.toString().toByteArray(Charset.forName("GB2312"))
        if (bytes.size < 2) return "#"
        val code = (bytes[0].toInt() and 0xFF shl 8) or (bytes[1].toInt() and 0xFF)
        if (code < starts[0] || code > LEVEL1_END) return "#"
        return letters[starts.indexOfLast { code >= it }].toString()
    }
}
