// Stand-in for BGAPhotoPicker's BGAPhotoPickerActivity (cn.bingoogolapple.photopicker, not served
// here): a grid of the device's images, newest first, to tick up to the maximum; 完成 returns the
// ticked paths.
package cn.bingoogolapple.photopicker.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide

class BGAPhotoPickerActivity : Activity() {
    private val photos = ArrayList<String>()
    private lateinit var selected: ArrayList<String>
    private lateinit var done: TextView
    private val max get() = maxOf(intent.getIntExtra(EXTRA_MAX, 1), 1)

    class IntentBuilder(private val context: Context?) {
        private val intent = Intent().apply { context?.let { setClass(it, BGAPhotoPickerActivity::class.java) } }

        fun maxChooseCount(count: Int) = apply { intent.putExtra(EXTRA_MAX, count) }

        /** Paths ticked when the picker opens. */
        fun selectedPhotos(photos: ArrayList<String>?) = apply { intent.putStringArrayListExtra(EXTRA_SELECTED, photos) }

        /** Whether thumbnails stop loading while the grid is flung. */
        fun pauseOnScroll(pause: Boolean) = apply { intent.putExtra(EXTRA_PAUSE, pause) }

        fun build(): Intent = intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selected = intent.getStringArrayListExtra(EXTRA_SELECTED) ?: ArrayList()
        contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { while (it.moveToNext()) photos.add(it.getString(0)) }
        val pad = (12 * resources.displayMetrics.density).toInt()
        val bar = LinearLayout(this).apply {
            addView(TextView(context).apply {
                text = "取消"
                setPadding(pad, pad, pad, pad)
                setOnClickListener { finish() }
            })
            addView(TextView(context).apply { text = "选择图片"; gravity = Gravity.CENTER }, LinearLayout.LayoutParams(0, -1, 1f))
            done = TextView(context).apply {
                setPadding(pad, pad, pad, pad)
                setOnClickListener {
                    setResult(RESULT_OK, Intent().putStringArrayListExtra(EXTRA_SELECTED, selected))
                    finish()
                }
            }
            addView(done)
        }
        // The grid holds only the device's photos, with no camera tile and no album switcher as in
        // BGAPhotoPicker.
        val grid = GridView(this).apply {
            numColumns = 3
            adapter = Adapter()
            if (intent.getBooleanExtra(EXTRA_PAUSE, false)) setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView, state: Int) {
                    if (state == AbsListView.OnScrollListener.SCROLL_STATE_FLING) Glide.with(context).pauseRequests()
                    else Glide.with(context).resumeRequests()
                }

                override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {}
            })
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(grid, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        updateDone()
    }

    private fun updateDone() {
        done.text = "完成(${selected.size}/$max)"
        done.isEnabled = selected.isNotEmpty()
    }

    private inner class Adapter : BaseAdapter() {
        override fun getCount() = photos.size
        override fun getItem(position: Int) = photos[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val cell = convertView as FrameLayout? ?: FrameLayout(parent.context).apply {
                layoutParams = AbsListView.LayoutParams(-1, parent.width / 3)
                addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
                addView(TextView(context).apply { setTextColor(Color.WHITE) }, FrameLayout.LayoutParams(-2, -2, Gravity.END))
            }
            val path = photos[position]
            Glide.with(cell).load(path).into(cell.getChildAt(0) as ImageView)
            (cell.getChildAt(1) as TextView).text = if (path in selected) "✔" else "○"
            // A tap anywhere on a photo ticks or unticks it here, whereas in BGAPhotoPicker a tap
            // on the photo opens its preview and only the tick mark toggles the choice.
            cell.setOnClickListener {
                when {
                    path in selected -> selected.remove(path)
                    // With a maximum of one, a second photo is refused with a toast here, whereas
                    // BGAPhotoPicker's single-choice mode swaps the old choice for the new one.
                    selected.size >= max -> return@setOnClickListener Toast.makeText(it.context, "最多只能选择${max}张图片", Toast.LENGTH_SHORT).show()
                    else -> selected.add(path)
                }
                notifyDataSetChanged()
                updateDone()
            }
            return cell
        }
    }

    companion object {
        private const val EXTRA_MAX = "EXTRA_MAX_CHOOSE_COUNT"
        private const val EXTRA_SELECTED = "EXTRA_SELECTED_PHOTOS"
        private const val EXTRA_PAUSE = "EXTRA_PAUSE_ON_SCROLL"

        /** The paths ticked in the picker's result; empty without one. */
        @JvmStatic
        fun getSelectedPhotos(intent: Intent?): ArrayList<String> = intent?.getStringArrayListExtra(EXTRA_SELECTED) ?: ArrayList()
    }
}
