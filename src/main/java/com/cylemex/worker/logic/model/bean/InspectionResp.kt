/*
 * Holds one inspection record and derives display flags from its integer status: 0 shows the
 * button, 1 shows the process section, and only status 2 hides the change option.
 */
package com.cylemex.worker.logic.model.bean

data class InspectionResp(
    val caption: List<String>?,
    val code: String,
    val id: String,
    val inspector: String,

    val photos: List<PhotoBean>?,
    val processCaption: String?,
    val processPhotos: ArrayList<String>?,
    val projectName: String,
    val result: Int,
    val status: Int,

    val statusText: String,
    val processor: String,
    val processTime: String,
    val requiredProcessor: String,
    val requiredTime: String,

    val time: String
)
{
    fun isShowProcess(): Boolean
    {
        return status == 1
    }

    fun isShowButton(): Boolean
    {
        return status == 0
    }

    /**
     * Statuses 0 and 1 both return true here, so this flag overlaps the other two.
     */
    fun isShowChange(): Boolean
    {
        return status != 2
    }

    fun showProcessCaption():String?
    {
        return processCaption
    }

}
