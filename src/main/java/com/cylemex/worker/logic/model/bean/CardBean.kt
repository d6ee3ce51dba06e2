/*
 * Empty open base type, so Card.slices can hold any subclass instance.
 */
package com.cylemex.worker.logic.model.bean

open class CardBean
