/*
 * Runs the avatar path without the UI: fetch an upload token, upload a generated PNG through
 * UploadPicManager, then save the returned key on the profile. The other two tests cover a token
 * the server never issued and an avatar key that was never uploaded.
 */
package com.cylemex.worker.mine

import com.cylemex.worker.login.await
import com.cylemex.worker.waitFor
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.UploadPicManager
import com.cylemex.worker.logic.model.bean.req.FetchUploadTokenReq
import com.cylemex.worker.logic.model.bean.req.UserDetailSetReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The avatar's way to the backend: an upload token, the Qiniu upload, then the profile save. */
@RunWith(RobolectricTestRunner::class)
class UploadTest : MineScreens() {
    /**
     * A 300 by 200 RGB image written to a temp file; each test gets a fresh file because JUnit
     * makes a new instance per test.
     */
    private val photo = File.createTempFile("avatar", ".png").apply { ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", this) }

    /**
     * The token is set before uploadPicture runs; the callback delivers the keys, and keys stays
     * null until it fires, which is what the wait polls.
     */
    private fun upload(token: String): List<String> {
        var keys: List<String>? = null
        UploadPicManager.setupUploadToken(token)
        UploadPicManager.uploadPicture(mutableListOf(photo.path)) { keys = it.toList() }
        waitFor("the reply") { keys != null }
        return keys!!
    }

    @Test
    fun anUploadedPictureIsSavedAsTheAvatar() {
        val key = upload(UserRepository.fetchUploadToken(FetchUploadTokenReq()).await().data!!).single()
        assertEquals(0, UserRepository.fetchEditUserDetail(UserDetailSetReq(avatar = key)).await().code)
        assertEquals(key, detail().avatar)
    }

    @Test
    fun aTokenTheServerNeverGaveUploadsNothing() {
        // A token the server did not issue yields an empty key list rather than an exception, and
        // the failure is reported by a toast.
        assertTrue(upload("forged").isEmpty())
        waitFor("the reply") { ShadowToast.getTextOfLatestToast() == "上传图片失败:invalid token" }
    }

    @Test
    fun anAvatarThatWasNeverUploadedIsRefused() {
        val refused = UserRepository.fetchEditUserDetail(UserDetailSetReq(avatar = "upload/none.jpg")).await()
        assertEquals("头像图片不存在", refused.msg)
    }
}
