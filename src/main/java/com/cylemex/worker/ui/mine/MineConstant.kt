/*
 * Holds shared request codes for activity results and intent extra keys used by the
 * personal-centre screens.
 */
package com.cylemex.worker.ui.mine

/**
 * 个人中心 常量
 */
object MineConstant {
    const val ACTION_PICK_PICTURE = 101
    const val ACTION_TAKE_PICTURE = 102

    const val ACTION_SET_NICKNAME = 201
    const val ACTION_SET_PROP = 202
    const val ACTION_SET_EDUCATION = 203

    const val ARG_NICKNAME = "NickName"
    const val ARG_PROP = "Prop"
    const val ARG_EDUCATION_NAME = "EducationName"
}
