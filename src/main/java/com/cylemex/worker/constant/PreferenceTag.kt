/*
 * Enum of two preference tags, LAT and LNG, in this order.
 */
package com.cylemex.worker.constant

enum class PreferenceTag {
    LAT,
    LNG
}
