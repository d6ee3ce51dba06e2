package com.cylemex.worker.logic.model.bean

import com.cylemex.worker.R

/**
 * 我的界面 -> 项目工作 item 的 bean 解析类
 * @param teamId         班组ID
 * @param teamName       班组名称
 * @param projectId      项目ID
 * @param projectName    项目名称
 * @param companyId      施工企业ID
 * @param companyName    施工企业名称
 * @param logoUrl        项目logo
 * @param boss           所属老板
 * @param departmentAndTeamName   所在班组的展示文字(取自 teamName)
 * @param clearBagBossName        清包老板的展示文字(取自 boss)
 * @param placeHolderResId        展示的占位图的资源id
 */
data class MineProjectListInfo(
    val teamId: String,
    val teamName: String,
    val projectId: String,
    val projectName: String,
    val companyId: String,
    val companyName: String,
    val logoUrl: String,
    val boss: String
) {
    /**
     * 项目工作班组名
     */
    val departmentAndTeamName: String
        get() = "所在班组: $teamName"

    /**
     * Rebuilt from boss on every read and kept out of equals and copy, since it sits in the body;
     * boss "A" gives "清包老板: A".
     */
    val clearBagBossName: String
        get() = "清包老板: $boss"

    /**
     * Always the same placeholder image, whatever logoUrl holds; being a body property, equality
     * ignores it.
     */
    val placeHolderResId: Int
        get() = R.mipmap.mine_project_logo
}
