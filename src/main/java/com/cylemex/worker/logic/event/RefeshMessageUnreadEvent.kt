/*
 * Stateless marker type; any meaning comes from the code that receives it.
 */
package com.cylemex.worker.logic.event

class RefeshMessageUnreadEvent
