/*
 * Carries no data; receivers can distinguish it only by its class.
 */
package com.cylemex.worker.logic.event

class WorkerInfoChangeEvent
