/*
 * Bundles the project data-center sections into one object; each section is nullable, so callers
 * must handle any of them being absent.
 */
package com.cylemex.worker.logic.model.bean

data class ProjectDataCenter(
    /**
     * 联合单位
     */
    val jointProjects: JointProjects?,

    /**
     * 直管单位
     */
    val directlyProjects: DirectlyProjects?,

    val projectExceptions: ProjectException?,

    /**
     * 工程足迹
     */
    val workFootprint: WorkFootprint?,
    /**
     * 材料看板
     */
    val materialKanBan: MaterialKanBan?
) {

}
