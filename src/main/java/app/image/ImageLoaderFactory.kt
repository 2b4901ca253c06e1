/*
 * Builds a Coil ImageLoader that decodes animated images with ImageDecoderDecoder on Android P and
 * later, and with GifDecoder on older versions.
 */
package app.image

import android.app.Application
import android.os.Build
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

object ImageLoaderFactory {

    fun newImageLoader(application: Application): ImageLoader {
        return ImageLoader.Builder(application)
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
    }
}
