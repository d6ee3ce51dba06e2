/*
 * One filter option: a display name, a code and a mutable checked flag.
 */
package com.cylemex.worker.logic.model.bean

data class PopWindowFilterBean(val name: String, val code: String, var checked: Boolean = false)
