/*
 * Starts installing an APK file by handing it to an AndPermission install request, which runs the
 * unknown-sources permission flow before installing. Private helpers cover the granted and denied
 * outcomes, the per-app install permission check, and launching the system installer directly.
 */
package com.cylemex.android.common.update.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import com.yanzhenjie.permission.AndPermission
import java.io.File

/**
 * apk 安装的工具类
 */
object InstallUtil {

    fun installApk(context: Context, file: File) {
        AndPermission.with(context)
            .install()
            .file(file)
            .start()
    }

    //授权安装
    private fun onInstallPermissionGranted(
        context: Context,
        file: File,
        data: List<String>,
    ) {
        installApkWithoutPermission(context, file)
    }

    //未授权安装
    private fun onInstallPermissionDenied(
        context: Context,
        data: List<String>,
    ) {
        Toast.makeText(context, "未授予安装应用权限", Toast.LENGTH_SHORT).show()
    }

    private fun checkCanInstallUnknownApk(context: Context): Boolean {
        // canRequestPackageInstalls exists only from API 26 (O); older releases have no per-app
        // install permission, so true is returned there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.packageManager.canRequestPackageInstalls()
        } else {
            true
        }
    }


    /**
     * NEW_TASK is needed because context may not be an Activity. The read grant lets the installer
     * open the file through the URI built by AndPermission.getFileUri.
     */
    private fun installApkWithoutPermission(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val uri = AndPermission.getFileUri(context, file)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

}
