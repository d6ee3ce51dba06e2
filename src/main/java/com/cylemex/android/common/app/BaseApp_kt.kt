/*
 * Holds the Application that BaseApp.onCreate stores and AppContext wraps, visible only inside the
 * module.
 */
package com.cylemex.android.common.app

import android.app.Application

internal lateinit var INSTANCE: Application
