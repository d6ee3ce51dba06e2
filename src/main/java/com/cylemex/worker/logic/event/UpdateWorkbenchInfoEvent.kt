package com.cylemex.worker.logic.event

/**
 * 需要刷新工作台
 */
class UpdateWorkbenchInfoEvent
