/*
 * Checks that a JPEG whose EXIF orientation says ROTATE_90 is turned upright. The test writes a
 * 40x20 bitmap, tags it, decodes it through FileUtil and then rotates it using the tag.
 */
package com.elrovik.face.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.elrovik.face.utils.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerPhotoTest {
    @Test
    fun photoTakenSidewaysIsTurnedUprightByItsExifTag() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "side.jpg")
        // The 40-wide, 20-tall source is stored as a real JPEG; native graphics mode lets compress
        // and decode do real work under Robolectric.
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(file).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            // Rewrites the file so the orientation tag is on disk before the Uri is opened.
            saveAttributes()
        }
        val uri = Uri.fromFile(file)

        // The order ImageProcessingFragment uses: decode, then a fresh stream for the EXIF tag.
        val bitmap = FileUtil.loadBitmap(context, uri)!!
        val upright = FileUtil.adjustBitmap(bitmap, FileUtil.openInputStream(context, uri)!!)!!

        // A 90° turn swaps the sides, so 40x20 must come back 20 wide and 40 tall; an ignored tag
        // leaves it 40x20 and fails both checks.
        assertEquals(20, upright.width)
        assertEquals(40, upright.height)
    }
}
