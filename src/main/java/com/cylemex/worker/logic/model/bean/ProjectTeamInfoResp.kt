/*
 * Carries a project's team summary and worker list, with helpers that build display text for the
 * project and team names.
 */
package com.cylemex.worker.logic.model.bean

/**
 * 项目 班组 信息
 */
data class ProjectTeamInfoResp(

    /**
     * 项目名称
     */
    val projectName: String,
    /**
     * 班组名称
     */
   val teamName: String?,
    /**
     * 班组id
     */
    val teamId: String?,

    /**
     * 班内人数
     */
    val inGroupCount: Int,
    /**
     * 班外人数
     */
    val leaveGroupCount: Int,

    /**
     * 工人信息
     */
    val workerList: List<WorkerTeamInfoItem>) {

    fun jointProjectName(): String {
        return "所属项目 $projectName"
    }

    fun jointTeamName(): String {
        // A null team name means the project has no team, so a fixed notice is returned instead.
        return if (teamName == null){
            "该项目下暂无班组"
        }else {
            teamName
        }
    }

}
