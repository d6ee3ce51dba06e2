/*
 * Wraps a list of Card objects in one data holder.
 */
package com.cylemex.worker.logic.model.bean

data class UserCards(
    val cards: List<Card>
)
