/*
 * Builds JYBRNCameraView through the app's React instance manager, with JpegCamera registered as
 * the camera shadow, and walks it through preview, shot, submit and back. Camera and storage
 * permissions, a camera 0 with orientation 90 and a reset click time are set up first. Then the
 * data props are set and the texture listener is fired by hand to open the camera. At the end the
 * events recorded on the React context are read: a submit carrying both photo paths, then a back,
 * the submit addressed to the view's id.
 */
package com.cylemex.worker.react.ui

import android.Manifest
import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.camera.JpegCamera
import com.cylemex.worker.utils.ButtonClickHelper
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JpegCamera::class])
class JYBRNCameraViewTest {
    @Test
    fun previewsShootsAndSendsTheWatermarkedPhotoToJs() {
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })
        // Resets ButtonClickHelper's static lastClick so a click time left by an earlier test in
        // this JVM does not count against the clicks below.
        ButtonClickHelper::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, -1000)
        val manager = (app as ReactApplication).reactNativeHost.reactInstanceManager
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val v = manager.createView("JYBRNCameraView", activity) as JYBRNCameraView
        // the view re-lays itself out on every frame, so the main looper is never idle: lay it out once here
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
        manager.setProp(v, "data", mapOf("title" to "巡检", "type" to "inspection", "formItem" to listOf<Any>(), "checkedList" to listOf<Any>(), "data" to mapOf<String, Any>()))
        manager.setProp(v, "fromType", 1)
        // Robolectric creates no real surface, so the listener is called directly with a dummy
        // texture; this is what opens the camera and starts its preview.
        v.findViewById<TextureView>(R.id.textureView).surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 100, 100)
        // mCamera is private; reflection fetches the camera the view opened so its shadow can be
        // inspected.
        val camera = JYBRNCameraView::class.java.getDeclaredField("mCamera").apply { isAccessible = true }.get(v) as Camera
        assertTrue(shadowOf(camera).isPreviewing)
        // The display orientation must match the orientation 90 given to camera 0 above.
        assertEquals(90, shadowOf(camera).displayOrientation)
        assertEquals("巡检", v.findViewById<android.widget.TextView>(R.id.tv_title).text)
        v.findViewById<View>(R.id.handle).performClick()
        // Tapping handle takes the picture, and the camera is released once the shot is done.
        assertTrue(shadowOf(camera).isReleased)
        // Submit, then back from the edit screen, then back from the camera; only submit and the
        // final back reach JS, in that order.
        v.findViewById<View>(R.id.bt_submit).performClick()
        v.findViewById<View>(R.id.iv_edit_back).performClick()
        v.findViewById<View>(R.id.iv_back).performClick()
        val events = manager.currentReactContext!!.events
        assertEquals(listOf("onSubmit", "onBack"), events.map { it.name })
        val submit = events[0].data as ReadableMap
        // Both the watermarked path and originalPath must name files that were written and are
        // non-empty.
        assertTrue(File(submit.getString("path")!!).length() > 0 && File(submit.getString("originalPath")!!).length() > 0)
        assertEquals(v.id, events[0].viewId)
    }
}
