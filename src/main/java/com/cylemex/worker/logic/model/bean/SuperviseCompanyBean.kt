/*
 * Open, empty class used as the element type of SuperviseCompany slices.
 */
package com.cylemex.worker.logic.model.bean

open class SuperviseCompanyBean
