/*
 * A React Native bridge module, registered as "PermissionModule", checks and requests the camera,
 * storage and coarse-location runtime permissions. Each public check stores its promise and then
 * goes to checkPermission. If the permission is already granted, it answers at once. Otherwise it
 * shows an explanation dialog, then makes the library request, which may show a rationale dialog
 * before asking again. On denial it checks for permanent refusal and may offer a settings dialog.
 * Every exit goes through resolvePermissionPromise, which resolves the stored promise with an
 * "isPermission" string and then clears it. hasLocationPermission is a separate check that never
 * prompts.
 */
package com.cylemex.worker.react.module

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.WindowManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.RequestExecutor

class ReactPermissionDescModel(val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    /**
     * This is the promise of the check in progress. checkPermission sets it, and
     * resolvePermissionPromise and bridge teardown clear it. Only one promise is held, so a new
     * check replaces the one stored before it.
     */
    private var mPromise: Promise? = null

    private val TAG = ReactPermissionDescModel::class.java.simpleName


    // 权限描述映射表
    private val permissionDescriptions = mapOf(
        "android.permission.CAMERA" to "需要相机权限用于拍照、扫码等核心功能",
        "android.permission.WRITE_EXTERNAL_STORAGE" to "需要存储权限用于保存文件、图片等用户数据",
        "android.permission.READ_EXTERNAL_STORAGE" to "需要存储权限用于读取文件、图片等用户数据",
        "android.permission.ACCESS_COARSE_LOCATION" to "需要位置权限用于提供基于位置的个性化服务"
    )

    /**
     * 判断相机权限
     */
    @ReactMethod
    fun isCameraPermission(promise: Promise) {
        checkPermission(promise, "android.permission.CAMERA")
    }

    /**
     * 判断读写权限
     */
    @ReactMethod
    fun isWritePermission(promise: Promise) {
        // Both storage permissions travel together as one array, so one dialog and one result
        // cover the pair.
        checkPermission(promise, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))
    }

    /**
     * 判断定位权限
     */
    @ReactMethod
    fun isLocationPermission(promise: Promise) {
        checkPermission(promise, "android.permission.ACCESS_COARSE_LOCATION")
    }

    /**
     * 核心权限检查逻辑（单权限）
     */
    private fun checkPermission(promise: Promise, permission: String) {
        // Wrapping the permission in a one-element array lets single and multiple checks share one
        // path.
        checkPermission(promise, arrayOf(permission))
    }

    /**
     * 核心权限检查逻辑（多权限）
     */
    private fun checkPermission(promise: Promise, permissions: Array<out String>) {
        // The promise is stored before any check because every later exit, including the dialog
        // button callbacks, settles this field rather than the parameter.
        mPromise = promise
        val activity = reactContext.currentActivity

        // Activity实例校验
        if (activity == null) {
            // With no foreground activity, no dialog can be shown, so the answer is not granted.
            resolvePermissionPromise(false)
            return
        }

        // 已有权限直接返回
        if (AndPermission.hasPermissions(activity, *permissions)) {
            resolvePermissionPromise(true)
            return
        }

        // 显示权限说明对话框
        showPermissionExplanationDialog(activity, permissions)
    }

    /**
     * 显示权限说明对话框
     */
    private fun showPermissionExplanationDialog(activity: Activity, permissions: Array<out String>) {
        // A finishing or destroyed activity cannot host a dialog, so the answer is false instead.
        if (activity.isFinishing || activity.isDestroyed) {
            resolvePermissionPromise(false)
            return
        }

        // 拼接权限描述
        val description = buildString {
            permissions.forEach { permission ->
                permissionDescriptions[permission]?.let { desc ->
                    append("• $desc\n")
                }
            }
        }

        // Because the dialog cannot be cancelled, only one of its two buttons can close it. A
        // BadTokenException, thrown when the window is already gone, is reported as not granted.
        try {
            AlertDialog.Builder(activity)
                .setTitle("权限使用说明")
                .setMessage("为了提供更好的服务，我们需要以下权限：\n\n$description")
                .setPositiveButton("继续申请") { dialog, which ->
                    requestPermissions(activity, permissions)
                }
                .setNegativeButton("取消") { dialog, which ->
                    resolvePermissionPromise(false)
                }
                .setCancelable(false)
                .show()
        } catch (e: WindowManager.BadTokenException) {
            // 处理Activity已销毁情况
            resolvePermissionPromise(false)
        }
    }

    /**
     * 请求权限
     */
    private fun requestPermissions(activity: Activity, permissions: Array<out String>) {
        // The library calls the rationale callback when a repeat request needs explaining. A grant
        // resolves true, and a denial goes on to handlePermissionDenied.
        AndPermission.with(activity)
            .runtime()
            .permission(*permissions)
            .rationale { context, _, executor ->
                // 二次请求前的说明对话框
                showRationaleDialog(context, permissions, executor)
            }
            .onGranted { _ -> resolvePermissionPromise(true) }
            .onDenied { _ -> handlePermissionDenied(permissions) }
            .start()
    }

    /**
     * 显示权限二次说明对话框
     */
    private fun showRationaleDialog(context: Context, permissions: Array<out String>, executor: RequestExecutor) {
        // The rationale dialog needs a live Activity as its context. Otherwise the request is
        // cancelled through the executor, while execute() goes on with the system request.
        if (context is Activity && !context.isFinishing && !context.isDestroyed) {
            // 拼接权限描述
            val description = buildString {
                permissions.forEach { permission ->
                    permissionDescriptions[permission]?.let { desc ->
                        append("• $desc\n")
                    }
                }
            }

            try {
                AlertDialog.Builder(context)
                    .setTitle("权限申请说明")
                    .setMessage("您拒绝了权限申请，但以下功能需要这些权限：\n\n$description")
                    .setPositiveButton("允许") { dialog, which ->
                        executor.execute()
                    }
                    .setNegativeButton("拒绝") { dialog, which ->
                        executor.cancel()
                    }
                    .setCancelable(false)
                    .show()
            } catch (e: WindowManager.BadTokenException) {
                executor.cancel()
            }
        } else {
            executor.cancel()
        }
    }

    /**
     * 显示跳转到设置页面的对话框
     */
    private fun showGoToSettingsDialog() {
        // The current activity is looked up again because this runs after the system request, not
        // from checkPermission.
        val activity = reactContext.currentActivity ?: run {
            resolvePermissionPromise(false)
            return
        }

        if (!activity.isFinishing && !activity.isDestroyed) {
            try {
                AlertDialog.Builder(activity)
                    .setTitle("权限被永久拒绝")
                    .setMessage("您已永久拒绝权限，请在设置中手动开启权限以使用完整功能")
                    .setPositiveButton("去设置") { dialog, which ->
                        AndPermission.with(activity).runtime().setting().start(0)
                        // The promise is settled with false as soon as the settings screen starts.
                        // It does not wait for the user to come back, so a caller sees any change
                        // only by checking again.
                        resolvePermissionPromise(false)
                    }
                    .setNegativeButton("取消") { dialog, which ->
                        resolvePermissionPromise(false)
                    }
                    .setCancelable(false)
                    .show()
            } catch (e: WindowManager.BadTokenException) {
                resolvePermissionPromise(false)
            }
        } else {
            resolvePermissionPromise(false)
        }
    }

    /**
     * 处理结果并返回
     */
    private fun resolvePermissionPromise(granted: Boolean) {
        // The value is the string "true" or "false", not a boolean, under the key "isPermission".
        val map = Arguments.createMap().apply {
            putString("isPermission", if (granted) "true" else "false")
        }
        // The null-safe call plus the clearing means the stored promise is resolved at most once.
        // Any later call does nothing.
        mPromise?.resolve(map)
        mPromise = null
    }

    /**
     * 处理权限拒绝情况
     */
    private fun handlePermissionDenied(permissions: Array<out String>) {
        // 检查是否永久拒绝
        if (AndPermission.hasAlwaysDeniedPermission(reactContext.currentActivity, *permissions)) {
            // After a permanent denial the system no longer shows its prompt, so the user is
            // pointed to the settings screen instead.
            showGoToSettingsDialog()
        } else {
            resolvePermissionPromise(false)
        }
    }


    @ReactMethod
    fun hasLocationPermission(promise: Promise) {
        // This check runs against the application context, shows no dialog and never touches
        // mPromise. Its key is "hasPermission", not "isPermission".
        val hasPermission = AndPermission.hasPermissions(reactContext,
            "android.permission.ACCESS_COARSE_LOCATION")

        val map = Arguments.createMap().apply {
            putString("hasPermission", if (hasPermission) "true" else "false")
        }
        promise.resolve(map)
    }

    /**
     * The pending promise is dropped on bridge teardown so that it is not resolved afterwards.
     */
    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        // 清理资源
        mPromise = null
    }

    override fun getName(): String {
        // The React side looks the module up by this name.
        return "PermissionModule"
    }
}
