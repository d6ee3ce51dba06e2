/*
 * Holds one non-null team id string and gets the usual data-class equality and copy.
 */
package com.cylemex.worker.logic.model.bean.req

data class TeamDisbandReq(val teamId: String)
