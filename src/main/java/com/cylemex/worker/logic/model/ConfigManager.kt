package com.cylemex.worker.logic.model

import com.cylemex.android.common.app.AppContext
import com.cylemex.android.common.extension.Preference
import com.cylemex.worker.logic.model.bean.TodoTypeInfo
import com.google.gson.Gson
import kotlin.reflect.jvm.jvmName

object ConfigManager {

    class TodoTypeConfig(val type: String, val bgColor: String, val textColor: String) {

    }


    private val list = arrayListOf(
        TodoTypeConfig("Approval", "#FFF2DD", "#FFAA1D"),
        TodoTypeConfig("Contract", "#EEF6FC", "#0289DC"),
        TodoTypeConfig("Tender", "#E8F6EF", "#09A857"),
        TodoTypeConfig("material", "#DBE7F2", "#0055A5"),
        TodoTypeConfig("construction", "#E0E1EA", "#272C45"),
        TodoTypeConfig("payment", "#FAF4D4", "#FFD500"),
        TodoTypeConfig("margin", "#DEF9F6", "#00CDB6"),
        TodoTypeConfig("certificate", "#F1E0F0", "#A5009A"),
        TodoTypeConfig("reconciliation", "#EEE0E4", "#8E002B"),
        TodoTypeConfig("task", "#E0E1EA", "#272C45"),
        TodoTypeConfig("other", "#EBDBF7", "#6F00C7")
    )


    /**
     * 待办的类型
     */
    private var mTodoTypes: List<TodoTypeInfo>? = null
        get() {
            // Decodes only when nothing is cached and the stored string is non-empty, so an empty
            // store leaves the value null.
            if (null == field && mJsonStrTodoTypes.isNotEmpty()) {
                field =
                    Gson().fromJson(mJsonStrTodoTypes, Array<TodoTypeInfo>::class.java)?.toMutableList()
            }
            return field
        }
        set(value) {
            if (null == value) {
                mJsonStrTodoTypes = ""
            } else {
                mJsonStrTodoTypes = Gson().toJson(value)
            }
            field = value
        }
    private var mJsonStrTodoTypes: String by Preference(AppContext, "", "", ConfigManager::class.jvmName)

    fun getTodoTypes(): List<TodoTypeInfo>? {
        return mTodoTypes
    }

    fun setTodoTypes(todoTypes: List<TodoTypeInfo>) {
        mTodoTypes = todoTypes
    }

    /**
     * 获取待办类型字典
     */
    val todoDict: Map<String, TodoTypeInfo>?
        get() {
            if (null != mTodoTypes) {
                // Rebuilt on every read, and with duplicate codes the last item wins. While the
                // list is null, the previously built dictionary is returned, which may itself be
                // null.
                mTodoTypeDict = mTodoTypes?.map { it.code to it }?.toMap()
            }
            return mTodoTypeDict
        }

    /**
     * 待办类型字典
     */
    private var mTodoTypeDict: Map<String, TodoTypeInfo>? = null

    /**
     * Matches the type string exactly and case-sensitively, so "Material" would not find the
     * "material" entry.
     */
    fun getItem(type: String): TodoTypeConfig? {
        return list.find { it.type == type }
    }

    /**
     * Returns the table's text color for a known type, otherwise defaultColor, which may be null.
     */
    fun getTextColor(type: String, defaultColor: String? = null): String? {
        val heightItem = getItem(type)
        if (heightItem != null) {
            return heightItem.textColor
        }
        return defaultColor
    }

}
