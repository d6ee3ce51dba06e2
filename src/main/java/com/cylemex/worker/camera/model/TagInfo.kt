/*
 * Holds four mutable margins and a fixed direction value for a tag.
 */
package com.cylemex.worker.camera.model

data class TagInfo(
    var leftMargin: Int,
    var topMargin: Int,
    var rightMargin: Int,
    var bottomMargin: Int,
    val direction: Int)
