package com.cylemex.worker.logic.event

/**
 * 常用申请列表发生变化时使用
 */
class CommonApplyChangedEvent
