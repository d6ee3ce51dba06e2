/*
 * A bridge module, registered as "SignatureModule", gets storage permission and then opens a blank
 * or grid drawing activity for a result. An activity listener, registered at construction, waits
 * for that result. It reads the image file whose path comes back and resolves the stored promise
 * with a base64 PNG data URI. Only a result that carries REQUEST_CODE_SIGNATURE and RESULT_OK
 * settles the promise. A denied permission rejects it.
 */
package com.cylemex.worker.react.module

import android.app.Activity
import android.content.Intent
import android.king.signature.GridPaintActivity
import android.king.signature.PaintActivity
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.cylemex.android.common.extension.toast
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.yanzhenjie.permission.AndPermission
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class ReactSignatureModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val TAG = "ReactSignatureModule"

        //返回content路径前缀
        const val PREFIX_CONTENT = "file://"

        //跳转签名页面请求码
        const val REQUEST_CODE_SIGNATURE = 100
    }

    /**
     * This is the promise of the latest launch. The activity result resolves whichever promise was
     * stored last.
     */
    private var mPromise: Promise? = null

    private val activityEventListener = object : ActivityEventListener {

        // Any other request code, or a cancelled result, leaves the promise unsettled.
        override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {

            //返回数据
            if (requestCode == REQUEST_CODE_SIGNATURE && resultCode == Activity.RESULT_OK) {

                // The drawing activity returns the saved file's path in the "path" extra. If the
                // extra is absent, imageToBase64 receives null and the map holds null.
                val imagePath = data?.getStringExtra("path");
                Log.d(TAG, imagePath)

                val map = Arguments.createMap().apply {
                    putString("base64ImagePath", imageToBase64(imagePath))
                }

                mPromise?.resolve(map)
            }
        }

        override fun onNewIntent(intent: Intent?) {
        }
    }

    init {
        // The listener receives results for every activity started through this React context,
        // which is why onActivityResult filters by request code.
        reactContext.addActivityEventListener(activityEventListener)
    }

    @ReactMethod
    fun launchBlank(promise: Promise) {

        mPromise = promise

        // On grant the activity is started, and the promise waits for onActivityResult. On denial
        // a toast is shown and the promise is rejected.
        AndPermission.with(currentActivity).runtime()
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .onGranted { permissions ->
                startBlankActivity()
            }
            .onDenied {
                toast("没有读写存储的权限")
                mPromise?.reject("没有读写存储的权限")
            }
            .start()
    }

    @ReactMethod
    fun launchGrid(promise: Promise) {

        mPromise = promise

        AndPermission.with(currentActivity).runtime()
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .onGranted { permissions ->
                startGridActivity()
            }
            .onDenied {
                toast("没有读写存储的权限")
                mPromise?.reject("没有读写存储的权限")
            }
            .start()
    }

    fun startBlankActivity() {
        val intent = Intent(currentActivity, PaintActivity::class.java);
        intent.putExtra("background", -0x1);
        intent.putExtra("crop", false);  //是否裁剪保存
        intent.putExtra("format", "PNG"); //图片后缀格式
        currentActivity?.startActivityForResult(intent, REQUEST_CODE_SIGNATURE);
    }

    fun startGridActivity() {
        // The grid variant turns cropping on and also passes a font size and a line length, which
        // the blank variant omits.
        val intent = Intent(currentActivity, GridPaintActivity::class.java);
        intent.putExtra("background", -0x1);
        intent.putExtra("crop", true);
        intent.putExtra("fontSize", 50);
        intent.putExtra("format", "PNG");
        intent.putExtra("lineLength", 10);
        currentActivity?.startActivityForResult(intent, REQUEST_CODE_SIGNATURE);
    }

    /**
     * The whole file is read into memory and encoded without line breaks. A null or empty path, or
     * any exception while reading, returns null. For example, a 3-byte file becomes 4 base64
     * characters.
     */
    private fun imageToBase64(path: String?): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var input: InputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            input = FileInputStream(path)
            data = ByteArray(input.available())
            input.read(data)
            result = Base64.encodeToString(data, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            if (null != input) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }

        // The prefix always names PNG, which matches the "format" extra that both launchers pass.
        return "data:image/png;base64,${result}";
    }

    override fun getName(): String {
        // The React side looks the module up by this name.
        return "SignatureModule"
    }
}
