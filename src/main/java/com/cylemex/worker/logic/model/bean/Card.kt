/*
 * Groups a code and title with an ordered list of CardBean slices.
 */
package com.cylemex.worker.logic.model.bean

data class Card(
    val code: String,
    val title: String,
    val slices: List<CardBean>
)
