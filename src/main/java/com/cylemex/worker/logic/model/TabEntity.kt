package com.cylemex.worker.logic.model

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One tab of a CommonTabLayout, shown by its title.
 */
class TabEntity(private val title: String) : CustomTabEntity {
    override fun getTabTitle(): String = title
}
