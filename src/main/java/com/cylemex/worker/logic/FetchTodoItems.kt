package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.HomeTodoItemsResp
import com.cylemex.worker.logic.model.bean.req.AssignmentReq

// First page, ten items; the remaining request fields keep their defaults.
suspend fun fetchTodoItems(): HomeTodoItemsResp = MainRepository.appNetwork.fetchTodoItems(AssignmentReq(1, 10))
