/*
 * Global Context wrapping INSTANCE; first use before BaseApp.onCreate assigns it throws.
 */
package com.cylemex.android.common.app

import android.content.ContextWrapper

object AppContext : ContextWrapper(INSTANCE)
