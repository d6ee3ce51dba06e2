/*
 * Mixes two route forms: const paths that start with a slash, and full URIs built from URI_PREFIX
 * when the object is first used.
 */
package com.cylemex.worker.constant

object SchemeConstant {

    const val schemeMain = "/main/main"
    /**
     * Ends with a slash, so each suffix appended below starts without one.
     */
    val URI_PREFIX = "abc.worker://api.worker.example/"
    const val APPROVAL_CREATE = "/approval/create"
    val APPROVAL_TODO_SCHEME = URI_PREFIX + "approval/myTodo"
    val APPROVAL_SPONSOR_SCHEME = URI_PREFIX + "approval/mySponsor"
    val APPROVAL_PARTICIPATION_SCHEME = URI_PREFIX + "approval/myParticipation"
    val WORKING_HOURS_DETAIL = URI_PREFIX + "workingHours/detail"
    val MSG_CENTER = URI_PREFIX + "message/index"
    const val PROJECT_OVERVIEW = "/workbench/board"
    val PROJECT_OVERVIEW_SCHEME = URI_PREFIX + "project/overview"
    val PROJECT_DETAIL = URI_PREFIX + "project/detail"
    val PROJECT_ENTRANCE = URI_PREFIX + "project/entrance"
    val INSPECTION_ADD = URI_PREFIX + "inspection/add"

    //扩展信息Key值 用于存放URL数据
    val EXTRA_SCHEME_KEY = "url"
}
