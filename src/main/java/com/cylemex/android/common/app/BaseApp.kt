/*
 * Base Application that, in onCreate, publishes itself through the package-level INSTANCE and the
 * companion instance, then sets up toasts. Subclasses build the Retrofit clients, and the two lazy
 * properties create a normal-timeout and a long-timeout client on first access. It also holds one
 * optional lifecycle wrapper that others can set and read back.
 */
package com.cylemex.android.common.app

import android.app.Application
import com.cylemex.android.common.extension.initToast
import com.google.gson.GsonBuilder
import retrofit2.Retrofit

/**
 * App基类
 */
abstract class BaseApp : Application() {
    private var lifecycleObserver: LifecycleClassWrapper? = null

    abstract fun setupNetworkClient()


    val mRetrofit: Retrofit by lazy { genNetworkClient(false) }

    val mLongTimeRetrofit: Retrofit by lazy { genNetworkClient(true) }

    abstract fun genNetworkClient(isLongTimeout: Boolean): Retrofit


    abstract fun genNetworkClient(
        isLongTimeout: Boolean,
        gsonBuilderBlock: GsonBuilder.() -> Unit = {}
    ): Retrofit

    override fun onCreate() {
        super.onCreate()
        // Must run before any AppContext or getInstance use, since both read these lateinit
        // fields.
        INSTANCE = this
        instance = this
        initToast(applicationContext)
    }

    fun setBaseActivityLifecycle(lifecycleObserver: LifecycleClassWrapper) {
        this.lifecycleObserver = lifecycleObserver
    }

    fun getBaseActivityLifecycle(): LifecycleClassWrapper? {
        return lifecycleObserver
    }

    // 是否登录
    open fun isLogin(): Boolean {
        return false
    }

    companion object {
        lateinit var instance: BaseApp

        @JvmName("requireInstance")
        fun getInstance(): BaseApp = instance
    }
}
