/*
 * Marks a list entry as either a header holding WorkbenchTopInfoResp or a grid holding
 * WorkbenchSection; only the field passed to the constructor is set.
 */
package com.cylemex.worker.logic.model.bean

class WorkListBean {
    companion object {
        const val TYPE_HEADER = 0x01
        const val TYPE_GRID = 0x02
    }


    constructor(headerData: WorkbenchTopInfoResp?, type: Int) {
        this.headerData = headerData
        this.type = type
    }

    constructor(grids: WorkbenchSection?, type: Int) {
        this.grids = grids
        this.type = type
    }

    var type = TYPE_GRID

    var headerData: WorkbenchTopInfoResp? = null

    var grids: WorkbenchSection? = null

}
