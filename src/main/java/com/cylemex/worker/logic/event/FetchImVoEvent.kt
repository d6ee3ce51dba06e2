package com.cylemex.worker.logic.event

/**
 * 拉取最新聊天列表
 */
class FetchImVoEvent
