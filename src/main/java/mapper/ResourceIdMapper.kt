/*
 * Converts a numeric resource id into an android.resource URI for the current package, or returns
 * null when the id names no resource.
 */
package mapper

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.net.toUri
import coil.request.Options

class ResourceIdMapper : Mapper<Any, Uri?> {

    override fun map(data: Any, options: Options): Uri? {
        // Any input that is not a Number throws ClassCastException, and fractions are truncated,
        // so 12.9 becomes 12.
        val resId = (data as Number).toInt()
        return resourceUri(resId, options)
    }

    private fun isValidResource(@DrawableRes resId: Int, context: Context): Boolean {
        return try {
            // Only the lookup's NotFoundException marks an id as invalid; a found entry name makes
            // it valid.
            context.resources.getResourceEntryName(resId) != null
        } catch (_: Resources.NotFoundException) {
            false
        }
    }

    fun resourceUri(@DrawableRes resId: Int, options: Options): Uri? {
        if (!isValidResource(resId, options.context)) return null
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$resId".toUri()
    }
}
