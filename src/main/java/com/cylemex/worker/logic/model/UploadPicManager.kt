/*
 * Uploads pictures to Qiniu storage through one shared UploadManager, using a token that
 * setupUploadToken must set first. The single-picture upload turns the upload callback into a
 * suspend result through a CompletableDeferred. The two multi-picture methods share one key list,
 * clear it on each call, and count successful callbacks to decide when a batch is done, so a new
 * batch must not start before the last one returns.
 */
package com.cylemex.worker.logic.model

import com.cylemex.android.common.app.Abc
import com.cylemex.android.common.extension.loggerMap
import com.cylemex.android.common.extension.toast
import com.cylemex.worker.camera.utils.BitmapUtil
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import org.slf4j.LoggerFactory
import java.io.File

object UploadPicManager {

    /**
     * setup upload token first
     */
    fun setupUploadToken(token: String) {
        this.token = token
    }

    /**
     * Null until setupUploadToken runs; the multi-picture methods reject a null token, but the
     * single upload passes it on unchecked.
     */
    private var token: String? = null

    private val uploadManager by lazy { UploadManager() }

    /**
     * suspend upload single picture
     * localPath: 图片在本地的路径
     * return: 返回上传后的key
     */
    suspend fun uploadSinglePictureWithSuspend(localPath: String?): String {
        val deferred = CompletableDeferred<String>()
        // 图片压缩、旋转
        var path = localPath
        // Matches the extension case-insensitively, so "a.PNG" qualifies; a null path or any other
        // extension is uploaded as given.
        if (arrayOf<String?>("gif", "jpeg", "jpg", "png").contains(localPath?.substringAfterLast('.')?.lowercase())) {
            // Every matched type, gif included, is re-encoded into a temp file with a .jpg suffix.
            path = File.createTempFile("upload", ".jpg").apply { writeBytes(BitmapUtil.bitmapToBytes(BitmapUtil.compressRotateBitmap(localPath))) }.path
        }

        uploadManager.put(path, null, token, { key: String?, info: ResponseInfo?, response: JSONObject? ->
            try {
                if (info!!.isOK) {
                    // The returned key comes from the response JSON, not from the callback's key
                    // parameter.
                    val uploadedUrl: String = response!!.optString("key", null)
                    deferred.complete(uploadedUrl)
                } else {
                    deferred.completeExceptionally(Exception("上传失败:" + info.error))
                }
            } catch (e: Exception) {
                // A null response or other error inside the callback still fails the deferred, so
                // await cannot hang.
                deferred.completeExceptionally(Exception("上传失败:" + info!!.error))
            }
        }, null)

        return deferred.await()
    }

    // 存在同一线程中 所以直接赋值用于回调过程
    // <远程url>
    private val uploadedPicList: ArrayList<String> = ArrayList()

    /**
     * 指定回调的多张图片上传(WARN: 请不要在没返回的时候就再继续上传哟~)
     * @param picPaths: 要上传的图片路径List
     * @param uploadComplete: 上传完成的回调
     * */
    fun uploadPicture(picPaths: MutableList<String>, uploadComplete: (urls: MutableList<String>) -> Unit) {

        if (token == null) throw Exception("please setupUploadToken first!")

        uploadedPicList.clear()

        // Counts successes; with 3 paths the third success sees s == 2 and fires completion.
        var s = 0
        picPaths.forEach {
            uploadManager.put(BitmapUtil.bitmapToBytes(BitmapUtil.compressRotateBitmap(it)), null, token, { key: String?, info: ResponseInfo?, response: JSONObject? ->
                if (info!!.isOK) {
                    loggerMap.getOrPut(UploadPicManager::class.java) { LoggerFactory.getLogger(UploadPicManager::class.java) }.debug(response!!.optString("key", null))
                    uploadedPicList.add(response.optString("key", null))
                    if (s == picPaths.size - 1) uploadComplete(uploadedPicList)
                    ++s
                } else {
                    // Reports only the keys gathered so far; a failure does not increase s.
                    uploadComplete(uploadedPicList)
                    Abc.handler.post { toast(UploadPicManager, "上传图片失败:" + info.error) }
                }
            }, null)
        }
    }

    /**
     * suspend with multiple
     * @param imgPaths: list
     * host: cdn host
     */
    suspend fun uploadMultiPictureWithSuspend(imgPaths: List<String>, host: String? = null): MutableList<String> {

        val deferred = CompletableDeferred<MutableList<String>>()
        // Does not return, but a deferred completes only once, so later complete calls are ignored
        // and await throws.
        if (token == null) deferred.completeExceptionally(Exception("please setupUploadToken first!"))

        uploadedPicList.clear()
        // An empty list starts no upload, so it completes at once with no keys.
        if (imgPaths.isEmpty()) deferred.complete(uploadedPicList)
        var s = 0
        imgPaths.forEach {
            uploadManager.put(it, null, token, { key: String?, info: ResponseInfo?, response: JSONObject? ->
                if (info!!.isOK) {
                    loggerMap.getOrPut(UploadPicManager::class.java) { LoggerFactory.getLogger(UploadPicManager::class.java) }.debug(response!!.optString("key", null))
                    // With host "h" and key "k" the entry is "h/k".
                    if (host != null) uploadedPicList.add(host + "/" + response.optString("key", null))
                    else uploadedPicList.add(response.optString("key", null))
                    if (s == imgPaths.size - 1) deferred.complete(uploadedPicList)
                    ++s
                } else {
                    // The first failure settles the result; any later completion attempts have no
                    // effect.
                    deferred.completeExceptionally(Exception("上传图片失败:" + info.error))
                }
            }, null)
        }

        return deferred.await()
    }

}
