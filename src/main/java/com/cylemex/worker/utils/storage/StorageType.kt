package com.cylemex.worker.utils.storage

/** Kinds of stored files, each with its own folder. */
enum class StorageType(val folder: String) {
    TYPE_FILE("file")
}
