/*
 * Opens the shared upgrade dialog from a server update response, passing its description, URL and
 * version with a fixed label, the launcher icon and MainActivity.
 */
package com.cylemex.worker.function

import android.app.Activity
import com.cylemex.android.common.update.UpgradeDialog
import com.cylemex.android.common.update.entity.AppUpdateType
import com.cylemex.android.common.update.entity.UpdateInfoResp
import com.cylemex.worker.R
import com.cylemex.worker.ui.main.MainActivity

 /**
  * @Description 应用升级
  */
/**
 * 升级弹框
 */
fun showUpdateDialog(activity: Activity, updateInfo: UpdateInfoResp) {
    // Only the FORCE_UPDATE type value makes the update forced; any other behavior value,
    // including an unknown one, gives an optional update.
    val forceUpdate = updateInfo.behavior == AppUpdateType.FORCE_UPDATE.type
    UpgradeDialog.showDialog(
        activity,
        updateInfo.desc,
        updateInfo.url,
        updateInfo.version,
        forceUpdate,
        "工书",
        R.mipmap.ic_launcher,
        MainActivity::class.java
    )
}
