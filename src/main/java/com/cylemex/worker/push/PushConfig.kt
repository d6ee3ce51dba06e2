/*
 * Keeps the push client id in mClientId, a property delegated to Preference on AppContext and
 * keyed by PushConfig's JVM class name.
 */
package com.cylemex.worker.push

import com.cylemex.android.common.app.AppContext
import com.cylemex.android.common.extension.Preference
import kotlin.reflect.jvm.jvmName

    object PushConfig {
        var mClientId by Preference(AppContext, "", "", PushConfig::class.jvmName)
    }
