package com.cylemex.worker.logic.model.bean

/**
 * An option of the camera picture-quality pop-up, shown by its name.
 */
data class SelectDefinitionBean(val name: String)
