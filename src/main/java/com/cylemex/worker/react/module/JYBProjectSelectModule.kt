/*
 * Lets JavaScript switch the app's current company and project. changeProjectVersionProject reads
 * id, name, companyId and tenantId from the map. Then, on the UI thread, it sets the company
 * before the project through WorkInfoManager and resolves the promise with null.
 */
package com.cylemex.worker.react.module

import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import org.jetbrains.anko.runOnUiThread

class JYBProjectSelectModule(val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    private var promise: Promise? = null

    /**
     * 更改项目
     */
    @ReactMethod
    fun changeProjectVersionProject(item: ReadableMap?, promise: Promise) {
        this.promise = promise
        // A null map or any missing field throws here and becomes a rejection. The catch covers
        // only this parsing, because the UI-thread block runs later, outside the try.
        try {
            val id: String = item!!.getString("id")!!
            val name: String = item.getString("name")!!
            val companyId: String = item.getString("companyId")!!
            val tenantId: String = item.getString("tenantId")!!
            reactContext.runOnUiThread {
                WorkInfoManager.setCurrentCompanyInfo(
                    SimpleCompanyInfo(companyId, "", tenantId),
                    false
                )
                WorkInfoManager.setCurrentProjectInfo(
                    SimpleProjectInfo(id, name, null, tenantId, null, companyId),
                    true
                )
                promise.resolve(null)
            }
        } catch (e: Exception) {
            promise.reject(Exception("参数异常"))
        }
    }

    override fun getName() = "JYBProjectSelectModule"
}
