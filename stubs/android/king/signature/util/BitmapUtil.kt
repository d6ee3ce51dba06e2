// Stand-in for the signature pad's BitmapUtil (android.king.signature, not served here).
package android.king.signature.util

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.content.ContextCompat

object BitmapUtil {
    /** Shows the drawable [resId] on [view] tinted with [color]. */
    @JvmStatic
    fun setImage(view: ImageView, resId: Int, color: Int) {
        val drawable = ContextCompat.getDrawable(view.context, resId)?.mutate() ?: return
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        view.setImageDrawable(drawable)
    }
}
