/*
 * Carries a worker's identity, education and certification details, and formats its date strings
 * for display by dropping everything after the first space.
 */
package com.cylemex.worker.logic.model.bean

class LabourAuthDetail(
    val name: String,
    val idCard: String,
    val phone: String,
    val gender: Int,
    val genderText: String,
    val idCardPhoto: String,
    val nation: String,
    val birthday: String,
    val address: String,
    val education: Int,
    val educationText: String,
    val effectiveBeginDate: String,
    val effectiveEndDate: String,
    val workerType: Int,
    val workTypeText: String,
    val trainingAddress: String
){
    fun getBegin2EndDate():String{
        // keep only the part before the first space of each date
        val begin = effectiveBeginDate.split(" ")[0]
        val end = effectiveEndDate.split(" ")[0]
        // The two trimmed dates are joined with 至 between them, and a date with no space is kept
        // whole.
        return begin + "至" + end
    }

    fun cutBirthday():String{
        // The birthday is trimmed the same way as the validity dates.
        return birthday.split(" ")[0]
    }
}
