/*
 * Shows the text as a toast through the app-wide BaseApp context, short by default.
 */
package com.cylemex.android.common.extension

import android.widget.Toast

import com.cylemex.android.common.app.BaseApp

fun CharSequence.showToast(duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(BaseApp.instance, this, duration).show()
}
