/*
 * Exception type that carries its detail message in detailMsg.
 */
package com.cylemex.android.common.net.exception

class TickOutException(val detailMsg: String): RuntimeException(detailMsg)
