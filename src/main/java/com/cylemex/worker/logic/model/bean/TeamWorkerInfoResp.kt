/*
 * Holds one team worker's details and exposes the editable worker type, salary type and price as
 * ObservableField values for data binding. After deserialisation, setupType must run first,
 * because it replaces each field object with one seeded from the raw properties. Bindings made
 * before that call keep the old, empty objects. The setters push edits into the fields, and price
 * edits flow back into salaryPrice through a change callback.
 */
package com.cylemex.worker.logic.model.bean

import android.graphics.Color
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.cylemex.android.common.extension.toMoneyFormat
import com.cylemex.worker.R
import java.util.ArrayList

data class TeamWorkerInfoResp(
    val approachVouches: ApproachVouches,
    val protocolInfo: ProtocolInfo,
    val departureInfo: DepartureInfo,
    val headPhoto: String,
    val name: String,
    var workerType: Int,
    var workerTypeText: String,
    var salaryType: Int,
    var salaryTypeText: String,
    val teamName: String,
    val projectName: String,
    //状态(1在组2离组)
    val inGroupState: Int,
    //进场状态(2已离场)
    val approachState: Int,
    val inGroupStateText: String,
    val baseId: String,
    var salaryPrice: Double,
    var isHaveCard: Boolean,
    var isClearBagBoss: Boolean,
    val bankCard: BankCard,
    val subitemList: ArrayList<SubentryListItem>
) {
    /**
     * This field stays empty until setupType swaps in a formatted copy of salaryPrice.
     */
    var mPrice: ObservableField<String> = ObservableField<String>().apply {
        addOnPropertyChangedCallback(priceCallback())
    }

    /**
     * Copies an edited price into salaryPrice. A function rather than a property, since Gson
     * builds this class without running its property initialisers.
     */
    private fun priceCallback() = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(field: Observable?, propertyId: Int) {
            val price = (field as ObservableField<String>).get()
            price?.let {
                this@TeamWorkerInfoResp.salaryPrice = price.toDouble()
            }
        }
    }

    var mWorkerTypeField: ObservableField<Int> = ObservableField()

    var mWorkerTypeNameField: ObservableField<String> = ObservableField()


    /*
    *   1 点工
     */
    var mSalaryTypeField: ObservableField<Int> = ObservableField()

    var mSalaryTypeNameField: ObservableField<String> = ObservableField()
    var mIsTimeWorkerField: ObservableField<Boolean> = ObservableField()//是否为点工

    fun setupType() {
        mWorkerTypeField = ObservableField(workerType)
        mWorkerTypeNameField = ObservableField(workerTypeText)
        mSalaryTypeField = ObservableField(salaryType)
        // Gson can leave a declared non-null String as null, so this falls back to the unset
        // label.
        mSalaryTypeNameField = ObservableField(salaryTypeText ?: "未设置")
        mIsTimeWorkerField = ObservableField(mSalaryTypeField.get() == 1)
        // A fresh callback is attached because the new field object replaces the one built at
        // construction.
        mPrice = ObservableField(salaryPrice.toMoneyFormat()).apply {
            addOnPropertyChangedCallback(priceCallback())
        }
    }

    fun setWorkerType(type: Int, name: String) {
        mWorkerTypeField.set(type)
        mWorkerTypeNameField.set(name)
    }

    fun setSalaryType(type: Int, name: String) {
        mSalaryTypeField.set(type)
        mSalaryTypeNameField.set(name)
        // This keeps the time-worker flag in step with the salary type: type 1 sets it true, and
        // any other value sets it false.
        mIsTimeWorkerField.set(type == 1)
    }

    fun isInGroup(): Boolean {
        return inGroupState == stateEnum.WORKER_TYPE_IN_GROUP.code
    }

    data class ApproachVouches(
        val approachTime: String,
        val faceList: ArrayList<String>
    )


    /**
     * Editing needs both the in-group state (code 1) and the clear-bag-boss flag, so a worker who
     * has left the group gets false even when the flag is set.
     */
    fun canEdit(): Boolean = isInGroup() && isClearBagBoss
    fun isLeave(): Boolean = approachState == 2

    data class ProtocolInfo(
        val protocolTime: String,
        val protocolContent: String
    )

    fun showColor(): Int {
        return when (inGroupState) {
            stateEnum.WORKER_TYPE_IN_GROUP.code -> {
                Color.parseColor("#007AFF")
            }
            stateEnum.WORKER_TYPE_LEAVE.code -> {
                Color.parseColor("#F55353")
            }
            else -> R.color.gray_normal

        }
    }

    data class DepartureInfo(
        val departureTime: String,
        val departureReason: String,
        val operator: String
    ) {
        /**
         * An empty reason is shown as "无" instead.
         */
        fun transformDepartureReason(): String = if (departureReason.isNotEmpty()) departureReason else "无"
    }

    /**
     * These codes are what isInGroup and showColor compare inGroupState against.
     */
    enum class stateEnum(val type: String, val code: Int) {
        WORKER_TYPE_IN_GROUP("在组", 1),
        WORKER_TYPE_LEAVE("离组", 2)
    }
}
