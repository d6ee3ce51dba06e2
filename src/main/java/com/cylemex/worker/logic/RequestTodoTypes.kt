package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.TodoTypeInfo

/**
 * Takes no arguments; nothing is caught, so failures reach the caller.
 */
suspend fun requestTodoTypes(): List<TodoTypeInfo> {
    return MainRepository.appNetwork.fetchTodoTypes()
}
