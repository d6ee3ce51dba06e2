/*
 * Caches one SLF4J logger per class so repeated calls reuse it.
 */
package com.cylemex.android.common.extension

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * It is public because the inline function body reads it from its call sites.
 */
val loggerMap = HashMap<Class<*>, Logger>()

/**
 * The lock makes the lookup and the insert one atomic step; the key is the static type R, not the
 * runtime class.
 */
inline fun <reified R : Any> R.getLogger() = synchronized(loggerMap) { loggerMap[R::class.java] ?: R::class.java.let {
    val logger = LoggerFactory.getLogger(R::class.java)
    loggerMap[R::class.java] = logger
    logger
} }
