package com.cylemex.worker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import server.BackendServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's start (README): starts the backend stand-in (stubs/server), launches the manifest's
 * launcher activity with App, follows each activity it starts, prints each screen's visible texts
 * and saves a PNG of it under target/screens/. Run by `mvn test -Dtest=StartApp`, not by the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartApp {

    @Test
    fun start() {
        BackendServer.start()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val screens = File("target/screens").apply { mkdirs() }
        var step = 0
        while (intent != null && step < 8) {
            step++
            val name = intent.component?.className ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<Activity>
            val controller = Robolectric.buildActivity(type, intent).setup()
            val activity = controller.get()
            // let the screen's own delays (the splash waits a second) and the network replies run
            repeat(30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(20)
            }
            println("== screen $step: ${type.simpleName}")
            visibleTexts(activity.window.decorView).forEach { println("   $it") }
            save(activity.window.decorView, File(screens, "%02d-%s.png".format(step, type.simpleName)))
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(view: View, file: File) {
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved ${file.path}")
    }
}
