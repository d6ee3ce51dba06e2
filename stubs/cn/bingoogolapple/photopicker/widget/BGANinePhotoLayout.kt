// Stand-in for BGAPhotoPicker's BGANinePhotoLayout (cn.bingoogolapple.photopicker, not served
// here): a grid of up to nine photos, three a row, whose taps go to the delegate.
package cn.bingoogolapple.photopicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide

class BGANinePhotoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface Delegate {
        fun onClickNinePhotoItem(layout: BGANinePhotoLayout, view: View, position: Int, model: String, models: List<String>)
    }

    private var delegate: Delegate? = null
    private var photos = ArrayList<String>()
    val data: ArrayList<String> get() = photos

    init {
        orientation = VERTICAL
    }

    fun setDelegate(delegate: Delegate?) {
        this.delegate = delegate
    }

    fun setData(photos: ArrayList<String>?) {
        this.photos = ArrayList(photos.orEmpty().take(9))
        removeAllViews()
        val size = resources.displayMetrics.widthPixels / 3
        // Always three photos a row, sized by the screen width, unlike BGAPhotoPicker, which by
        // default shows a lone photo larger.
        this.photos.chunked(3).forEachIndexed { row, paths ->
            val line = LinearLayout(context)
            paths.forEachIndexed { column, path ->
                val position = row * 3 + column
                val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
                image.setOnClickListener { delegate?.onClickNinePhotoItem(this, it, position, path, this.photos) }
                line.addView(image, LayoutParams(size, size))
                Glide.with(context).load(path).into(image)
            }
            addView(line)
        }
    }
}
