/*
 * Pairs a name with a selection flag whose starting value seeds a binding observable.
 */
package com.cylemex.worker.logic.model.bean

import androidx.databinding.ObservableField

data class SelectTeamResp (val name: String, var isSelect: Boolean){
    val isSelectBinding=ObservableField(isSelect)
}
