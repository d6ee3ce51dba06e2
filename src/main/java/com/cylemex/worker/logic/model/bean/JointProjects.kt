/*
 * Groups three values: capital as a ProjectVO, funds and owned.
 */
package com.cylemex.worker.logic.model.bean

data class JointProjects(
    val capital: ProjectVO,
    val funds: Funds,
    val owned: Owned

)
