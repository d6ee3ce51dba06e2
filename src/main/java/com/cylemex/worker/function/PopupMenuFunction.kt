/*
 * Builds a PopupMenu anchored to view, inflates menuRes into it and applies gravity. The caller
 * still has to call show.
 */
package com.cylemex.worker.function

import android.content.Context
import android.view.View

import androidx.appcompat.widget.PopupMenu

fun newPopupMenu(context: Context,view: View,menuRes:Int,gravity:Int):PopupMenu{
    return PopupMenu(context,view).apply{
        menuInflater.inflate(menuRes, this.menu)
        this.gravity = gravity

    }
}
