// Stand-in for the signature pad's PaintActivity (android.king.signature, not served here): a pad
// to sign on. 完成 saves the signature as an image and returns its path in the "path" extra.
// Extras: "background" (colour), "crop" (cut to the strokes), "format" ("PNG" or "JPG").
package android.king.signature

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.king.signature.view.PaintView
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import java.io.File

open class PaintActivity : Activity() {
    protected lateinit var paintView: PaintView
    protected lateinit var bar: LinearLayout
    protected val bgColor get() = intent.getIntExtra("background", Color.WHITE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paintView = PaintView(this).apply { setBackgroundColor(bgColor) }
        bar = LinearLayout(this)
        addButton("取消") { finish() }
        addButton("撤销") { undo() }
        bar.addView(View(this), LinearLayout.LayoutParams(0, 1, 1f))
        addButton("完成") { done() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(paintView, LinearLayout.LayoutParams(-1, 0, 1f))
        })
    }

    protected fun addButton(text: String, click: () -> Unit) = bar.addView(TextView(this).apply {
        this.text = text
        textSize = 16f
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setOnClickListener { click() }
    })

    protected open fun undo() = paintView.undo()

    /** The pad as drawn, cut to its strokes when [crop]; null when nothing is drawn. */
    protected fun padBitmap(crop: Boolean): Bitmap? {
        val bounds = paintView.strokeBounds() ?: return null
        val whole = Bitmap.createBitmap(maxOf(paintView.width, 1), maxOf(paintView.height, 1), Bitmap.Config.ARGB_8888)
        paintView.draw(Canvas(whole))
        if (!crop) return whole
        val r = Rect()
        bounds.roundOut(r)
        if (!r.intersect(0, 0, whole.width, whole.height)) return null
        return Bitmap.createBitmap(whole, r.left, r.top, r.width(), r.height())
    }

    protected open fun done() {
        val bitmap = padBitmap(intent.getBooleanExtra("crop", false)) ?: return toast()
        finishWith(bitmap)
    }

    protected fun toast() = Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show()

    /** Saves [bitmap] in the asked format and returns its path. */
    protected fun finishWith(bitmap: Bitmap) {
        val jpg = intent.getStringExtra("format").equals("JPG", true)
        val dir = File(getExternalFilesDir(null) ?: filesDir, "signature").apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}.${if (jpg) "jpg" else "png"}")
        file.outputStream().use {
            bitmap.compress(if (jpg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 100, it)
        }
        setResult(RESULT_OK, Intent().putExtra("path", file.absolutePath))
        finish()
    }
}
