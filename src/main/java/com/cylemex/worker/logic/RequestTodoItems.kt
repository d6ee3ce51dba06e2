package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.HomeTodoItemsResp

/**
 * data is typed Any and forwarded unchecked; failures reach the caller.
 */
suspend fun requestTodoItems(data: Any): HomeTodoItemsResp {
    return MainRepository.appNetwork.fetchTodoItems(data)
}
