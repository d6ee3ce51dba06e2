/*
 * Response model whose only field, empty, may be null.
 */
package com.cylemex.worker.logic.model.bean

data class EmptyResponseBean(
    val empty: String?
)
