// Stand-in for the signature pad's GridPaintActivity (android.king.signature, not served here):
// the signature is written one character at a time; 下一字 adds the drawn character to the line.
// 完成 lays the characters out "lineLength" to a line, each "fontSize" px square, saves the image
// and returns its path in the "path" extra. Other extras as PaintActivity.
package android.king.signature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

class GridPaintActivity : PaintActivity() {
    private val characters = ArrayList<Bitmap>()
    private lateinit var preview: ImageView
    private val fontSize get() = maxOf(intent.getIntExtra("fontSize", 50), 1)
    private val lineLength get() = maxOf(intent.getIntExtra("lineLength", 10), 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bar.addView(ImageView(this).also { preview = it }, 2, LinearLayout.LayoutParams(0, -1, 3f))
        addButton("下一字") { next() }
    }

    /** Undoes a stroke, or with the pad empty takes back the last character. */
    override fun undo() {
        if (paintView.canUndo()) paintView.undo() else if (characters.isNotEmpty()) characters.removeAt(characters.size - 1)
        preview.setImageBitmap(compose())
    }

    private fun next() {
        val drawn = padBitmap(true) ?: return
        val scale = fontSize / maxOf(drawn.width, drawn.height).toFloat()
        val cell = Bitmap.createBitmap(fontSize, fontSize, Bitmap.Config.ARGB_8888)
        val w = drawn.width * scale
        val h = drawn.height * scale
        Canvas(cell).apply {
            drawColor(bgColor)
            drawBitmap(drawn, null, RectF((fontSize - w) / 2, (fontSize - h) / 2, (fontSize + w) / 2, (fontSize + h) / 2), null)
        }
        characters.add(cell)
        paintView.release()
        preview.setImageBitmap(compose())
    }

    private fun compose(): Bitmap? {
        if (characters.isEmpty()) return null
        val columns = minOf(characters.size, lineLength)
        val lines = (characters.size + lineLength - 1) / lineLength
        val out = Bitmap.createBitmap(columns * fontSize, lines * fontSize, Bitmap.Config.ARGB_8888)
        Canvas(out).apply {
            drawColor(bgColor)
            characters.forEachIndexed { i, c ->
                drawBitmap(c, (i % lineLength * fontSize).toFloat(), (i / lineLength * fontSize).toFloat(), null)
            }
        }
        return out
    }

    override fun done() {
        next()
        finishWith(compose() ?: return toast())
    }
}
