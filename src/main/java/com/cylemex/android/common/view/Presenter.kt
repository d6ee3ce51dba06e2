/*
 * Click-listener interface whose onClick takes a non-null View.
 */
package com.cylemex.android.common.view

import android.view.View

interface Presenter : View.OnClickListener {
    override fun onClick(v: View)
}
