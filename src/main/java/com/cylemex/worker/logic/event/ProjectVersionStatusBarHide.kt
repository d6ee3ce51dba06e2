/*
 * Holds one integer status; as a plain class, instances compare by identity, not value.
 */
package com.cylemex.worker.logic.event

class ProjectVersionStatusBarHide(val status: Int)
