/*
 * Wraps one reminder count in an immutable value with generated equality and copying.
 */
package com.cylemex.worker.logic.model.bean

data class AllRemindNum(val remindNum : Int)
