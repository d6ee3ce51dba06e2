/*
 * Exposes native calls to React Native JavaScript for refreshing the home workbench and for
 * letting the user pick a project. showSwitchProjectDialog stores the caller's promise in a field
 * and shows a spinner on the main thread. It then loads the projects on the IO dispatcher and
 * opens a popup. The promise settles only when onSwitchItemClick runs for a picked item or when
 * loading fails. The dialog, popup and promise fields are shared between calls, so a newer request
 * replaces the promise an earlier one still holds.
 */
package com.cylemex.worker.react.module

import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import com.cylemex.android.common.extension.logD
import com.cylemex.android.common.extension.showToast
import com.cylemex.worker.logic.event.UpdateWorkbenchInfoEvent
import com.cylemex.worker.logic.model.bean.PostInfo
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.cylemex.worker.ui.tabs.component.SwitchProjectPopWindow
import com.lanletix.android.logic.network.AppNetwork
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.progressDialog

class DataCenterModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val TAG = "DataCenterModule"
    }

    private var progressDialog: ProgressDialog? = null
    private var promise: Promise? = null
    private var selectProjectPop: SwitchProjectPopWindow? = null

    /**
     * Runs when the user taps a project in the popup: it closes and drops the popup, then resolves
     * the stored promise with a map of projectId, projectName and fullName.
     */
    private val onSwitchItemClick: (PostInfo) -> Unit = { postInfo: PostInfo ->
        selectProjectPop?.dismiss()
        selectProjectPop = null
        val map = Arguments.createMap()
        map.putString("projectId", postInfo.id)
        map.putString("projectName", postInfo.name)
        map.putString("fullName", postInfo.fullName)
        promise?.resolve(map)
    }


    @ReactMethod
    fun refreshHomeInfo() {
        // Notifies in two ways: it posts an event to EventBus subscribers, and it calls the work
        // tab fragment directly with the current activity, which may be null.
        EventBus.getDefault().post(UpdateWorkbenchInfoEvent())
        NewWorkTabFragment.notifacationToDataCenterRefesh(currentActivity, true)
    }

    @ReactMethod
    fun showSwitchProjectDialog(projectId: String?, promise: Promise) {
        logD(TAG, "projectId:${projectId}")
        this.promise = promise
        GlobalScope.launch(Dispatchers.Main) {
            try {
                currentActivity?.let { showLoadding(it) }
                val res = withContext(Dispatchers.IO) {
                    AppNetwork.getInstance().fetchCallProjectByResCodeList("project_datacenter")
                        .await()
                }
                val projects = ArrayList(res.map {
                    PostInfo(
                        it.id,
                        it.name,
                        it.companyId,
                        it.fullName,
                        ArrayList(),
                        2,
                        it.tenantId,
                        it.managementType,
                        projectLeader = it.projectLeader,
                        leaderPhone = it.leaderPhone
                    )
                })
                currentActivity?.let {
                    // Marks only the project whose id equals projectId, and a null projectId is
                    // compared as an empty string. With ids "p1" and "p2" and projectId "p1", only
                    // "p1" is selected; with null, no project with a non-empty id is selected.
                    projects?.forEach { simple ->
                        simple.isSelect = simple.id == (projectId ?: "")
                    }
                    selectProjectPop = SwitchProjectPopWindow(it, projects, onSwitchItemClick)
                    selectProjectPop?.showPopupWindow()
                }
                hideLoadding()
            } catch (e: Exception) {
                hideLoadding()
                "加载失败:${e.message}".showToast()
                Log.e(TAG, e.message ?: "")
                promise.reject(e)
            }
        }


    }

    private fun showLoadding(context: Context) {
        // Because hideLoadding clears this field after every load, each request builds a new
        // dialog through Anko's progressDialog, which also shows it, and the user cannot cancel
        // it.
        if (null == progressDialog) {
            progressDialog = context.progressDialog("正在加载…") {
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                setCancelable(false)
            }
        } else {
            progressDialog?.show()
        }
    }

    private fun hideLoadding() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun getName() = TAG
}
