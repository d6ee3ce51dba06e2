/*
 * Empty marker class with no state; only its type carries meaning.
 */
package com.cylemex.worker.logic.event

class UserInfoChangedEvent
