package com.cylemex.worker.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focuses view and opens the soft keyboard for it shortly after the screen is shown.
 */
class TimerShowKeyboard(view: View) {
    init {
        view.postDelayed({
            view.requestFocus()
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
    }
}
