/*
 * Exposes upload and workspace-info methods to React Native JavaScript under the module name
 * "UploadModule". Each upload first fetches an upload token through UserRepository as an Rx stream
 * observed on the main thread. It passes that token to UploadPicManager with setupUploadToken and
 * only then starts the upload, so the token step must come first every time. Results go back to
 * JavaScript through the Promise or Callback the caller supplied. The info methods read cached
 * state from WorkInfoManager and return it serialized to JSON.
 */
package com.cylemex.worker.react.module

import com.cylemex.android.common.extension.logE
import com.cylemex.android.common.extension.toJson
import com.cylemex.android.common.rx.RxCompatException
import com.cylemex.android.common.rx.RxCompatSubscriber
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.UploadPicManager
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.UploadFileMetaResp
import com.cylemex.worker.logic.model.bean.req.FetchUploadTokenReq
import com.cylemex.worker.react.util.GsonParseUtil
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers

class ReactUploadModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "UploadModule"
    }

    /**
     * 上传多张图片（不带hostPath）
     * */
    @ReactMethod
    fun uploadImages(urls: ReadableArray, promise: Promise) {
        uploadFileToOSS(urls, promise, false)
    }

    /**
     * 上传多张图片（带hostPath）
     * */
    @ReactMethod
    fun uploadApprovalImages(
        urls: ReadableArray,
        promise: Promise
    ) {
        uploadFileToOSS(urls, promise, true)
    }

    /**
     * Both branches run in the same order: fetch a token, inject it, upload the list, then build a
     * string array from the keys passed to the upload callback. With isAddHost true, the token
     * response also carries a host, and each key becomes "host/key" (host "h" and key "a.jpg" give
     * "h/a.jpg"). With false, the raw keys are resolved as they are.
     */
    private fun uploadFileToOSS(urls: ReadableArray, promise: Promise, isAddHost: Boolean) {
        if(isAddHost) {
            UserRepository.fetchUploadTokenWithRx(FetchUploadTokenReq())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxCompatSubscriber<UploadFileMetaResp>() {

                    override fun onNextCompat(data: UploadFileMetaResp) {
                        //注入oss上传token
                        UploadPicManager.setupUploadToken(data.token)
                        //上传图片
                         UploadPicManager.uploadPicture(urls.toArrayList() as MutableList<String>) {
                             val array = Arguments.createArray()
                             it.forEach { key ->
                                 array.pushString("${data.host}/$key")
                             }

                             // The array is filled before this check, but only the key list
                             // decides the outcome: an empty list rejects with a bare
                             // RxCompatException instead of resolving an empty array.
                             if(it.isEmpty()) {
                                 promise.reject(RxCompatException())
                             }else {
                                 promise.resolve(array)
                             }
                         }
                    }

                    override fun onErrorCompat(e: RxCompatException) {
                        // A failed token request never reaches the upload and rejects with the
                        // same exception.
                        promise.reject(e)
                    }

                    override fun onCompletedCompat() {}

                })

        }else {
            UserRepository.fetchSingleUploadTokenWithRx(FetchUploadTokenReq())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxCompatSubscriber<String>() {

                    override fun onNextCompat(token: String) {
                        //注入oss上传token
                        UploadPicManager.setupUploadToken(token)
                        //上传图片
                        UploadPicManager.uploadPicture(urls.toArrayList() as MutableList<String>) {
                            val array = Arguments.createArray()
                            it.forEach { key ->
                                array.pushString(key)
                            }
                            // Unlike the host branch, this resolves in every case, so JavaScript
                            // can receive an empty array.
                            promise.resolve(array)
                        }
                    }

                    override fun onErrorCompat(e: RxCompatException) {
                        promise.reject(e)
                    }

                    override fun onCompletedCompat() {}

                })
        }
    }

    /**
     * 单张图片上传
     * */
    @ReactMethod
    fun uploadImage(
        imageInfo: ReadableMap?,
        promise: Promise
    ) {
        logE("imageInfo", "${imageInfo?.getString("path")}${imageInfo?.getMap("ext")}")
        uploadFile(
            imageInfo?.getString("path"),
            imageInfo?.getMap("ext"),
            promise
        )
    }

    /**
     * The optional ext map is converted to a Gson object and sent with the token request. The
     * upload itself is a suspend call inside a coroutine launched from the token callback.
     */
    private fun uploadFile(url: String?, data: ReadableMap?, promise: Promise) {
        val jsonObject = if (data != null) GsonParseUtil.convertMapToGson(data) else null
        UserRepository.fetchUploadTokenWithRx(FetchUploadTokenReq(ext = jsonObject))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxCompatSubscriber<UploadFileMetaResp>() {
                override fun onNextCompat(data: UploadFileMetaResp) {
                    // 注入oss上传token
                    UploadPicManager.setupUploadToken(data.token)
                    // 上传文件
                    GlobalScope.launch {
                        // The launched Job is not kept, so an exception from the suspend upload is
                        // caught here and turned into a rejection.
                        try {
                            // apply returns the non-null url, so the elvis branch runs only when
                            // url is null (no "path" key or a null imageInfo) and then rejects
                            // without uploading.
                            url?.apply {
                                val imgPath = UploadPicManager.uploadSinglePictureWithSuspend(this)
                                val imgUrl = "${data.host}/$imgPath"
                                // A null or empty path rejects. Otherwise host "h" and path
                                // "p.png" resolve to "h/p.png".
                                if (imgPath.isNullOrEmpty()) {
                                    promise.reject(RxCompatException())
                                } else {
                                    promise.resolve(imgUrl)
                                }

                            } ?: promise.reject(RxCompatException())
                        } catch (e: Exception) {
                            promise.reject(e)
                        }
                    }
                }

                override fun onErrorCompat(e: RxCompatException) {
                    promise.reject(e)
                }

                override fun onCompletedCompat() {}
            })
    }

    /**
     * 获取本地项目配置信息
     * */
    @ReactMethod
    fun getProjectInfo(callback: Callback) {
        // A missing project falls back to an empty Any, so toJson is always called on a non-null
        // value.
        callback.invoke((WorkInfoManager.getCurrentProjectInfo() ?: Any()).toJson())
    }

    /**
     * 获取本地企业配置信息
     * */
    @ReactMethod
    fun getCompanyInfo(callback: Callback) {
        callback.invoke((WorkInfoManager.getCurrentCompanyInfo() ?: Any()).toJson())
    }

    /**
     * 获取当前项目菜单
     * */
    @ReactMethod
    fun getIdentityMenu(promise: Promise) {
        // The null check decides between resolving the menus as JSON and rejecting with code "-1".
        if (WorkInfoManager.mProjectMenus != null) {
            val res = WorkInfoManager.mProjectMenus?.toJson()
            promise.resolve(res)
        } else {
            promise.reject("-1", "menu data is empty")
        }

    }

}
