/*
 * Immutable record of one worker: ids, name, team, a numeric approach state with its display text,
 * and a photo string.
 */
package com.cylemex.worker.logic.model.bean

data class WorkerList(
    val workerId: String, // 工人id
    val name: String,
    val baseId: String,//c1c4dc5b-82b9-11ed-ae59-448a5bbaa7f6
    val teamId: String,//"239c7768-836d-11ed-ae59-448a5bbaa7f6",
    val teamName: String,//劳务班组
    val approachState: Int,//4,
    val approachStateText: String, //"临时进场",
    val headPhoto: String

) {

}
