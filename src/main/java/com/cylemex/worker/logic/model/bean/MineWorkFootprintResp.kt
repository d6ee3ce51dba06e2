package com.cylemex.worker.logic.model.bean

/**
 * 我的界面 -> 工作足迹 的响应解析实体类
 * @param teamId        班组ID
 * @param teamName      班组名称
 * @param projectId     项目ID
 * @param projectName   项目名称
 * @param approachTime  进场时间
 * @param departureTime 离场时间
 * @param workerType    班组级别，0普通班组
 * @param workerTypeText    班组级别的文字
 * @param showTopLine       是否展示上面的垂直线
 * @param showBottomLine    是否展示下面的垂直线
 * @param approachAndDepartureDateDate    时间的文字集合(进场~离场)
 */
data class MineWorkFootprintResp(
    val teamId: String,
    val teamName: String,
    val projectId: String,
    val projectName: String,
    val approachTime: String,
    val departureTime: String,
    val workerType: Int,
    val workerTypeText: String,
    var showTopLine: Boolean = true,      // 是否展示上面的垂直线(默认 true)
    var showBottomLine: Boolean = true  // 是否展示下面的垂直线(默认 true)
) {
    /**
     * 进场时间和离场时间的拼接内容
     *
     * 如果 离场时间==空 则显示 进场时间 ~ 至今
     */
    val approachAndDepartureDateDate: String
        get() = if (departureTime.isNotEmpty()) "$approachTime 至 $departureTime"
        else "$approachTime 至今"

    /**
     * 是否是普通班组
     */
    fun isGeneral(): Boolean {
        // Only a workerType of exactly 0 counts as an ordinary team; every other value, including
        // negatives, returns false. workerTypeText is never consulted, so its wording cannot
        // change the result. Example: workerType 3 gives false.
        return workerType == 0
    }
}
