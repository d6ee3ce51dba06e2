// Stand-in for BGAPhotoPicker's BGANinePhotoLayout (cn.bingoogolapple.photopicker, not served
// here): the layout's box for a photo grid; nothing fills it here.
package cn.bingoogolapple.photopicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BGANinePhotoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
