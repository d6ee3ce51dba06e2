/*
 * A marker class with no state, so receivers can react only to its type.
 */
package com.cylemex.worker.logic.event

class FinishEvent
