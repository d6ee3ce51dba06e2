package com.cylemex.worker.logic.model.bean

/**
 * 朋友圈权限数据bean
 * @param show 是否显示朋友圈
 */
data class MomentPermissionRespeBean(val show: Boolean,val unReadCount:Int)
