package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.TodoTypeInfo

/**
 * No company or project id is passed; the call takes no parameters.
 */
suspend fun fetchTodoTypes(): List<TodoTypeInfo> = MainRepository.appNetwork.fetchTodoTypes()
