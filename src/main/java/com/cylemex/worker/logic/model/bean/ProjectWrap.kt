/*
 * Pairs a project with a title and an integer type tag.
 */
package com.cylemex.worker.logic.model.bean

data class ProjectWrap(val project:Project,val title:String,val type:Int)
