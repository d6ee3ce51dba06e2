package com.cylemex.worker.logic.model.bean

/**
 * 项目端，监管情况
 */
open class SuperviseProjectBean {
}
