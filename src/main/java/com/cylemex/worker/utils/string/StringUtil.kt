/*
 * True for null or for a sequence of zero length; a string of spaces is not empty.
 */
package com.cylemex.worker.utils.string

object StringUtil {
    fun isEmpty(str: CharSequence?): Boolean = str == null || str.isEmpty()
}
