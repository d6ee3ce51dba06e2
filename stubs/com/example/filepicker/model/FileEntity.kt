// Stand-in for the file picker's file model (com.example.filepicker, not served here).
package com.example.filepicker.model

import java.io.File

/** A kind of file; [title] is the extension it goes by, lower case ("file" without one). */
class FileType(val title: String)

/** A chosen file. */
class FileEntity(val path: String, val name: String, val fileType: FileType) {
    constructor(file: File) : this(file.absolutePath, file.name, FileType(file.extension.lowercase().ifEmpty { "file" }))
}
