package com.cylemex.worker.logic.model.bean

//{"flag":1}
data class StateRsultResp (
    val flag: Int
)
