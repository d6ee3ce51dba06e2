// Stand-in for the signature pad's DisplayUtil (android.king.signature, not served here).
package android.king.signature.util

import android.content.Context

object DisplayUtil {
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
