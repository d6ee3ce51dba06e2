/*
 * Plain value holder for a project's name, icon string and time string.
 */
package com.cylemex.worker.logic.model.bean

data class Project(val name: String, val icon: String, val time: String)
