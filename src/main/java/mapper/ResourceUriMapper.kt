/*
 * Rewrites a name-based android.resource URI into its numeric-id form by looking up the name in
 * the resources of the package named by the authority.
 */
package mapper

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

internal class ResourceUriMapper : Mapper<Uri, Uri?> {

    private fun Uri.isResourceUri(): Boolean {
        // Only URIs with a non-blank authority and exactly two path segments, type then name, are
        // handled; everything else maps to null.
        return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE && !authority.isNullOrBlank() &&
            pathSegments.size == 2
    }

    override fun map(data: Uri, options: Options): Uri? {
        if (!data.isResourceUri()) return null
        val authority = data.authority.orEmpty()
        val resources = options.context.packageManager.getResourcesForApplication(authority)
        val id = resources.getIdentifier(data.pathSegments[1], data.pathSegments[0], authority)
        // An unknown name yields id 0, which throws IllegalStateException instead of returning
        // null.
        check(id != 0) { "Invalid android.resource URI: $data" }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id".toUri()
    }
}
