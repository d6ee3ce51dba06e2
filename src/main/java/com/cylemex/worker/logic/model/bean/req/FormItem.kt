/*
 * Describes one form item: component type, data key, label, placeholder and two flags.
 */
package com.cylemex.worker.logic.model.bean.req

data class FormItem(
    val comType: String,
    val dataKey: String,
    val isInfo: Boolean,
    val isIntro: Boolean,
    val label: String,
    val placeholder: String
)
