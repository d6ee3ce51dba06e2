// Stand-in for GenjiDialog's DialogGravity (com.ly.genjidialog, not served here).
package com.ly.genjidialog.other

import android.view.Gravity

enum class DialogGravity(val gravity: Int) {
    CENTER_CENTER(Gravity.CENTER),
}
