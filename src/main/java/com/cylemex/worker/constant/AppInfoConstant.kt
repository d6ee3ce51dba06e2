/*
 * Holds the contact phone number as a single string constant.
 */
package com.cylemex.worker.constant

object AppInfoConstant {
    const val CONTRACT_US_PHONE = "4000000000"
}
