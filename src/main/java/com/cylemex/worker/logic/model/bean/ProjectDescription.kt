/*
 * Holds a card's title, code, untyped child list and a nested block of project counts, usable
 * wherever CardBean is expected.
 */
package com.cylemex.worker.logic.model.bean

data class ProjectDescription(val title: String, val code: String, val data: Data, val children: List<Any>) :
    CardBean() {

    /**
     * Plain integer counts with no checks tying the parts to allProjectNum.
     */
    data class Data(
        val allProjectNum: Int, val completionNum: Int, val constructionNum: Int,
        val dateDangerNum: Int, val dateExcellentNum: Int, val dateGoodNum: Int,
        val directNum: Int, val fundDangerNum: Int, val fundExcellentNum: Int,
        val fundGoodNum: Int, val jointOperationNum: Int, val stopWorkNum: Int
    )
}
