package com.cylemex.worker.logic.model.bean

/**
 * A photo of an inspection; nothing reads its fields.
 */
class PhotoBean
