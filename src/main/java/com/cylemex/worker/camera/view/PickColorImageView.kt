/*
 * A CheckBox subclass that adds no behavior; its constructors forward unchanged, so it can be
 * inflated from XML layouts.
 */
package com.cylemex.worker.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

class PickColorImageView : CheckBox {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
