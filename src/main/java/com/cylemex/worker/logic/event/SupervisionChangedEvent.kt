/*
 * hasPermission is a var, so any holder can change it after creation.
 */
package com.cylemex.worker.logic.event

class SupervisionChangedEvent(var hasPermission: Boolean)
