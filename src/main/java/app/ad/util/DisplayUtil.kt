/*
 * Converts pixels to dp: 300 px at density 2.0 gives 150.
 */
package app.ad.util

import android.content.Context

object DisplayUtil {
    /** Pixels to dp. */
    fun convertSize(context: Context, px: Int): Float = px / context.resources.displayMetrics.density
}
