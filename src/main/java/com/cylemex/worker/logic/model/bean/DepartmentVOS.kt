/*
 * Models a department tree node holding same-type children; as Serializable, a node serializes
 * along with its whole subtree.
 */
package com.cylemex.worker.logic.model.bean

import java.io.Serializable

data class DepartmentVOS( val childrenList: ArrayList<DepartmentVOS>,
                          val id: String,
                          val leaf: Boolean,
                          val lft: String,
                          val name: String,
                          val rgt: String
) : Serializable
