/*
 * Project code, title and slices, each slice any SuperviseProjectBean such as
 * SuperviseProgressItem.
 */
package com.cylemex.worker.logic.model.bean

data class SuperviseProject(
    val code: String,
    val title: String,
    val slices: List<SuperviseProjectBean>
)
