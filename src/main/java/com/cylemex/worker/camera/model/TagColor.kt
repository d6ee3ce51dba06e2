package com.cylemex.worker.camera.model

import java.io.Serializable

/**
 * selected is mutable and counts in equals and hashCode.
 */
data class TagColor (
    val index: Int,
    val txtColor: Int,
    val bgColor: Int,
    var selected: Boolean = false
        ) : Serializable
