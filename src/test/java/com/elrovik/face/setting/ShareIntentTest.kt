package com.elrovik.face.setting

import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.elrovik.face.utils.ShareIntentUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareIntentTest {
    @Test
    fun fileIsSharedThroughTheChooserAsAContentUri() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.filesDir, "result.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        val chooser = ShareIntentUtil.createShareIntent(context, Uri.fromFile(file))!!

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertEquals("com.animalface.camera.an.file.path", stream.authority)
    }
}
