package com.cylemex.worker.logic.model.bean

//直投项目
data class DirectlyProjects(
    val capital:ProjectVO,//资本属性
    val cost:Cost,//成本对比
    val distribute:Distribute,//付款结构分布
    val funds:Funds,//分项资金
    val income:Income,//收入
    val owned:Owned//所有制
)
