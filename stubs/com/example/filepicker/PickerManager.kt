// Stand-in for the file picker's PickerManager (com.example.filepicker, not served here): how many
// files may be chosen, and the files FilePickerActivity returned.
package com.example.filepicker

import com.example.filepicker.model.FileEntity

class PickerManager private constructor() {
    var maxCount = 1
        private set

    /** Filled by FilePickerActivity when the user confirms; the caller clears it. */
    val files = ArrayList<FileEntity>()

    fun setMaxCount(count: Int) {
        maxCount = maxOf(count, 1)
    }

    companion object {
        private val instance = PickerManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
