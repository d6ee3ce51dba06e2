package com.cylemex.worker.react.bean

/**
 * One option of the half-day picker ("上午" / "下午"): the wheel shows [name], JS gets [value].
 */
class HalfDayTimeBean(val name: String, val value: String) {
    override fun toString(): String = name
}
