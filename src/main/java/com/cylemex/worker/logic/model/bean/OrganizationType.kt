package com.cylemex.worker.logic.model.bean

/**
 * 组织类型
 */
enum class OrganizationType {
    /**
     * Declaration order fixes ordinal(): PROJECT is 0, COMPANY is 1.
     */
    PROJECT,//项目
    COMPANY//公司
}
