package com.cylemex.worker.logic.model.bean

/**
 * A photo of an inspection: the address of the uploaded picture.
 */
class PhotoBean(val url: String?)
