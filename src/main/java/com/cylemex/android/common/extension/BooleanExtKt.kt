/*
 * Boolean chaining: yes runs its block when true and no runs it when false, wrapping the value in
 * WithData; otherwise returns that value or runs its fallback.
 */
package com.cylemex.android.common.extension

infix fun <T> Boolean.yes(block: () -> T): BooleanExt<T> {
    return if (this) WithData(block()) else Otherwise
}

infix fun <T> Boolean.no(block: () -> T): BooleanExt<T> {
    return if (this) Otherwise else WithData(block())
}

inline infix fun <T> BooleanExt<T>.otherwise(block: () -> T): T {
    return when (this) {
        is Otherwise -> block()
        is WithData<T> -> this.data
    }
}
