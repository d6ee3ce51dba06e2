/*
 * Holds a single integer remindNum; equal counts make two instances compare equal.
 */
package com.cylemex.worker.logic.event

data class DesktopCornerMarkEvent(val remindNum: Int)
