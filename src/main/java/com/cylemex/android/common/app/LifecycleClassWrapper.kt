package com.cylemex.android.common.app

/**
 * The LifecycleObserver class that BaseActivity creates for each screen.
 */
class LifecycleClassWrapper(val clazz: Class<*>)
