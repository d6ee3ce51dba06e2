/*
 * Holds only an observable current project name for data binding; nothing in this class sets it.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField

import com.cylemex.android.common.viewmodel.BaseViewModel

class ProjectEntranceViewModel : BaseViewModel() {

    val mCurrentProjectName = ObservableField<String>()

}
