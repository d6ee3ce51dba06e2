/*
 * A concrete BaseTagView whose only difference is that it inflates R.layout.tag_view_right; its
 * constructors just forward.
 */
package com.cylemex.worker.camera.view

import android.content.Context
import android.util.AttributeSet
import com.cylemex.worker.R

class TagViewRight : BaseTagView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * A getter, because the base constructor reads it before this class is initialized.
     */
    override val contentLayoutId: Int
        get() = R.layout.tag_view_right
}
