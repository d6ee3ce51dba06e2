/*
 * Holds one timeline entry: a sequence id, a read flag, and a message nesting its attributes and
 * content.
 */
package com.cylemex.worker.logic.model.bean

/**
 * Unlike its nested types, this is not a data class, so equality is by identity.
 */
class TimelineEntryResp(
    val sequenceId: Int,
    val read: Boolean,
    val message: Message

) {
    data class Message(
        val attributes: Attributes,
        val content: Content,
        val gmtCreate: Long,
        val messageId: Long,
        val messageType: String
    )

    data class Attributes(
        val forceRemind: String,
        val poster: String
    )

    data class Content(
        val scheme: String,
        val title: String,
        val webScheme: String
    )
}
