/*
 * Carries no fields, so the event's type alone is the signal.
 */
package com.cylemex.worker.logic.event

class AfterEmptyProjectEvent
