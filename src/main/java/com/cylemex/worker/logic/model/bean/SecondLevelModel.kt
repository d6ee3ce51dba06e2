/*
 * Mutable titled group of third-level models; isCheck starts false.
 */
package com.cylemex.worker.logic.model.bean

data class SecondLevelModel(
    var title: String,
    var thirdLevelModelList: List<ThirdLevelModel>,
    var isCheck: Boolean = false
)
