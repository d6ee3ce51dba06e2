package com.cylemex.worker.utils

/**
 * Format checks of what the user types.
 */
object RegUtil {
    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    fun isMobilePhone(phone: String?): Boolean = phone != null && Regex("1[3-9]\\d{9}").matches(phone)

    /** The shape of an identity card number: 15 digits, or 17 digits and a digit or X. */
    fun isBasicIdCard(idCard: String?): Boolean =
        idCard != null && Regex("\\d{15}|\\d{17}[\\dXx]").matches(idCard)
}
