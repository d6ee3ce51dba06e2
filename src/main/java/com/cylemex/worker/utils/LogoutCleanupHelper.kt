/*
 * Runs the logout sequence: it signs out the account store, the sharing SDK and the analytics SDK,
 * clears cached identity info, then resets the app-wide work type and privacy flag.
 */
package com.cylemex.worker.utils

import com.melritix.share.ShareManager
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.provider.model.AccountManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

object LogoutCleanupHelper {

    fun onLogout() {
        AccountManager.logout()

        ShareManager.getInstance().umSignOut()

        SensorsDataAPI.sharedInstance().logout()

        WorkInfoManager.clearIdentityInfoLocalAndMemory()

        App.workType = ""
        App.agreedPrivacy = false
    }
}
