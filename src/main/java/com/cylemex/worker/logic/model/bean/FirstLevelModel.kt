/*
 * Groups second-level models under a title, with a mutable check flag that defaults to false.
 */
package com.cylemex.worker.logic.model.bean

data class FirstLevelModel(
    var title: String,
    var secondLevelModelList: List<SecondLevelModel>,
    var isCheck: Boolean = false
) {
}
