// Stand-in for the file picker's FilePickerActivity (com.example.filepicker, not served here):
// browses the device's storage; files are ticked up to PickerManager's maximum, and 确定 puts
// them in PickerManager.files and returns RESULT_OK.
package com.example.filepicker

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.example.filepicker.model.FileEntity
import java.io.File

/**
 * Lets the user walk folders, starting at external storage when readable and otherwise the app's
 * files folder, and tick files: a tap opens a folder or toggles a file, refusing once
 * PickerManager's maxCount is reached. Each show() rebuilds the list, with a readable parent
 * first, and the 确定 count; 确定 appends the ticks, kept across folders, to PickerManager.files.
 */
class FilePickerActivity : Activity() {
    private val manager = PickerManager.getInstance()
    private val chosen = LinkedHashSet<File>()
    private lateinit var dir: File
    private lateinit var title: TextView
    private lateinit var confirm: TextView
    private lateinit var list: ListView
    private var entries = emptyList<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = (12 * resources.displayMetrics.density).toInt()
        fun bar(text: String, click: () -> Unit) = TextView(this).apply {
            this.text = text
            setPadding(pad, pad, pad, pad)
            setOnClickListener { click() }
        }
        title = TextView(this).apply { gravity = Gravity.CENTER }
        confirm = bar("") {
            manager.files.addAll(chosen.map { FileEntity(it) })
            setResult(RESULT_OK)
            finish()
        }
        list = ListView(this).apply { setOnItemClickListener { _, _, position, _ -> open(entries[position]) } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply {
                addView(bar("取消") { finish() })
                addView(title, LinearLayout.LayoutParams(0, -1, 1f))
                addView(confirm)
            })
            addView(list, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        val storage = Environment.getExternalStorageDirectory()
        show(if (storage.canRead()) storage else filesDir)
    }

    /** A folder opens; a file is ticked or unticked. */
    private fun open(file: File) {
        when {
            file.isDirectory -> {}
            file in chosen -> chosen.remove(file)
            chosen.size >= manager.maxCount -> Toast.makeText(this, "最多只能选择${manager.maxCount}个文件", Toast.LENGTH_SHORT).show()
            else -> chosen.add(file)
        }
        show(if (file.isDirectory) file else dir)
    }

    private fun show(folder: File) {
        dir = folder
        title.text = folder.name
        val children = folder.listFiles()?.filter { !it.isHidden }?.sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() })).orEmpty()
        entries = listOfNotNull(folder.parentFile?.takeIf { it.canRead() }) + children
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, entries.mapIndexed { i, f ->
            when {
                i == 0 && f == folder.parentFile -> "⬆ 上一级"
                f.isDirectory -> "📁 ${f.name}"
                else -> (if (f in chosen) "☑ " else "☐ ") + f.name
            }
        })
        confirm.text = "确定(${chosen.size}/${manager.maxCount})"
        confirm.isEnabled = chosen.isNotEmpty()
    }

    override fun onBackPressed() {
        val parent = dir.parentFile
        if (parent != null && parent.canRead()) show(parent) else super.onBackPressed()
    }
}
