/*
 * Gathers the app's image file handling into one singleton. It shrinks picked cover and portrait
 * images into cache folders, copies bundled model images into the cache and publishes them to the
 * shared Pictures album with a watermark, and saves rendered bitmaps to the gallery. A picked
 * image goes from its Uri through getPathFromUri and a size check, then either to a plain stream
 * copy or to a two-pass BitmapFactory decode sized by calculateSampleSize. Album writes go through
 * MediaStore. On Android 10 and later an entry is inserted with IS_PENDING set, written, then
 * published by clearing the flag; older releases write a DATA path and ask the media scanner to
 * index the file. The permission list in storagePermissions is picked once from the running API
 * level and shared by the permission check and the permission request.
 */
package com.elrovik.face.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope

import com.animalface.camera.R
import com.elrovik.face.ui.PermissionsFragment

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.size

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CommonUtil {
    /**
     * Returns the object itself, so callers that reach for an instance get the same singleton.
     */
    val instance get() = this
    private val picturesDirectory =
        Environment.DIRECTORY_PICTURES

    /**
     * Evaluated once when the object is first touched. API 33 and up asks for READ_MEDIA_IMAGES,
     * API 29 to 32 for READ_EXTERNAL_STORAGE, and older releases for WRITE_EXTERNAL_STORAGE. Both
     * hasStoragePermission and the request in saveImageToAlbum read this same array, so changing
     * it changes both together.
     */
    var storagePermissions = when {
        //android 13
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        //android 10
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * maxSizeBytes is the byte size handed to Compressor's size constraint; the result is written
     * to zippedFile and returned.
     */
    suspend fun zip(
        context: Context, portraitFile: File, zippedFile: File, maxSizeBytes: Long
    ): File {
        // Compressor applies the constraints in the order written: default settings first, then
        // the size cap, then a copy of the result to zippedFile.
        return Compressor.compress(context, portraitFile) {
            default()
            size(maxSizeBytes)
            destination(zippedFile)
        }
    }

    /**
     * Turns a decoded bitmap upright from its EXIF orientation tag. Only the three pure rotation
     * values add a rotation; NORMAL, UNDEFINED and the mirrored values leave the matrix as
     * identity. Filtering is on, so the 90 and 270 cases swap width and height without jagged
     * edges.
     */
    private fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                matrix.postRotate(90f)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                matrix.postRotate(180f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                matrix.postRotate(270f)
            }
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Prepares a small cover image in the cache folder temp/cover and returns it, or null when the
     * Uri cannot be resolved to a path or decoding fails. Small files are copied as they are;
     * larger ones are downsampled toward 320 px and re-encoded as JPEG at quality 80 under the
     * source file name.
     */
    fun compressCoverImage(context: Context, uri: Uri): File? {
        val tempDir = File(
            AppUtil.getCacheDirectory(), "temp" + File.separator + "cover"
        )
        // The folder is emptied on every call, so only the latest cover is ever kept. Only files
        // are deleted this way; a non-empty subfolder would stay.
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        } else {
            tempDir.listFiles()?.forEach { file ->
                file.delete()
            }
        }
        // A null path stops here before anything is copied, so Uris that are neither content nor
        // file schemes never produce a cover.
        val path = getPathFromUri(context.contentResolver, uri) ?: return null
        val fileName = getFileNameFromPath(path)
        AppLog.logDebug("CommonUtil", "getFileName = $fileName")
        val dstFile = File(tempDir, fileName)
        AppLog.logDebug("CommonUtil", "dstFile = " + dstFile.absolutePath)
        var fos: FileOutputStream? = null
        val file = File(path)
        // Stays -1 if the stream cannot be opened. Because -1 is below the threshold and not 0,
        // that case falls into the copy branch.
        var fileSize = -1
        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            if (inputStream != null) {
                // available() on a freshly opened stream is used as the byte size of the picked
                // image.
                fileSize = inputStream.available()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }
        AppLog.logDebug("CommonUtil", "fileSize = $fileSize")
        // Only files of at least 100 KB (or of unknown size) are compressed
        if (!file.exists() || !file.isFile || (fileSize < 102400 && fileSize != 0)) {
            return copyUriToFile(context, uri, dstFile)
        } else {
            AppLog.logDebug("CommonUtil", "图片压缩")
            var originBitmap: Bitmap? = null
            var scaledBitmap: Bitmap? = null
            try {
                //inJustDecodeBounds 为true，用来读入图片宽高等基础信息
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set, BitmapFactory fills only outWidth and outHeight and
                // returns no pixels. originBitmap is therefore null here, and its recycle in the
                // finally block does nothing.
                originBitmap = BitmapFactory.decodeFile(path, options)
                //设置一个采样率 设为2 说明解析出的Bitmap是原图片的1/2
                options.inSampleSize =
                    calculateSampleSize(options, 320, 320)
                options.inJustDecodeBounds = false
                scaledBitmap = BitmapFactory.decodeFile(path, options)

                fos = FileOutputStream(dstFile)
                // The JPEG is written under the source's original file name, whatever that name's
                // extension says.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                return dstFile
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AppLog.logDebug("CommonUtil", "图片压缩失败：$e")
                return null
            } finally {
                // Both bitmaps are released and the stream flushed and closed on every path,
                // including the early returns inside try.
                originBitmap?.recycle()
                scaledBitmap?.recycle()
                fos?.flush()
                fos?.close()
            }
        }
    }

    /**
     * Same flow as compressCoverImage, but for a portrait. The folder is portrait/temp, the
     * threshold is 2 MB and the decode target is 1024 px. The EXIF orientation is also read and
     * reapplied, because BitmapFactory decodes the raw pixel order. getTempPortraitFile later
     * picks the result from this same folder.
     */
    fun compressPortraitImage(context: Context, uri: Uri): File? {
        val tempDir = File(
            AppUtil.getCacheDirectory(), "portrait" + File.separator + "temp"
        )
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        } else {
            tempDir.listFiles()?.forEach { file ->
                file.delete()
            }
        }
        val path = getPathFromUri(context.contentResolver, uri) ?: return null
        val fileName = getFileNameFromPath(path)
        AppLog.logDebug("CommonUtil", "getFileName = $fileName")
        val dstFile = File(tempDir, fileName)
        AppLog.logDebug("CommonUtil", "dstFile = " + dstFile.absolutePath)
        var fos: FileOutputStream? = null
        val file = File(path)
        var fileSize = -1
        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            if (inputStream != null) {
                fileSize = inputStream.available()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }
        AppLog.logDebug("CommonUtil", "fileSize = $fileSize")
        // Only files of at least 2 MB (or of unknown size) are compressed
        if (file.exists() && file.isFile && (fileSize >= 2097152 || fileSize == 0)) {
            AppLog.logDebug("CommonUtil", "图片压缩")
            var originBitmap: Bitmap? = null
            var scaledBitmap: Bitmap? = null
            var targetBitmap: Bitmap? = null
            try {
                //inJustDecodeBounds 为true，用来读入图片宽高等基础信息
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                originBitmap = BitmapFactory.decodeFile(path, options)

                //读取图片方向信息
                val exif = ExifInterface(path)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )

                //设置一个采样率 设为2 说明解析出的Bitmap是原图片的1/2
                options.inSampleSize =
                    calculateSampleSize(options, 1024, 1024)
                options.inJustDecodeBounds = false
                scaledBitmap = BitmapFactory.decodeFile(path, options)

                //压缩后按原方向旋转
                targetBitmap = rotateBitmap(scaledBitmap, orientation)
                fos = FileOutputStream(dstFile)
                targetBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                return dstFile
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AppLog.logDebug("CommonUtil", "图片压缩失败：$e")
                return null
            } finally {
                originBitmap?.recycle()
                scaledBitmap?.recycle()
                targetBitmap?.recycle()
                fos?.flush()
                fos?.close()
            }
        } else {
            return copyUriToFile(context, uri, dstFile)
        }
    }

    @Throws(IOException::class)
    private fun copyUriToFile(context: Context, uri: Uri, dstFile: File): File? {
        AppLog.logDebug("CommonUtil", "copyFile")
        try {
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null
            inputStream.use { stream -> dstFile.outputStream().use { outputStream -> stream.copyTo(outputStream) } }
            return dstFile
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            AppLog.logDebug("CommonUtil", "copyFile error: $e")
            return null
        }
    }

    /**
     * Byte-for-byte copy that overwrites dest. Errors are printed and swallowed, so the caller
     * cannot tell a failed copy from a good one.
     */
    fun copyFile(source: File, dest: File) {
        try {
            FileInputStream(source).use { inputStream -> FileOutputStream(dest).use { outputStream -> inputStream.copyTo(outputStream) } }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes only the regular files directly inside the portrait folder. The portrait/temp
     * subfolder and its contents are left in place.
     */
    fun clearPortraitCache() {
        val file = File(AppUtil.getCacheDirectory(), "portrait")
        if (file.exists()) {
            val files = file.listFiles()
            if (files != null) {
                for (temp in files) {
                    if (temp.isFile) {
                        temp.delete()
                    }
                }
            }
        }
    }

    /**
     * Renders the view at its current laid-out size into a new ARGB_8888 bitmap. The view must
     * already be measured, since Bitmap.createBitmap rejects a zero width or height.
     */
    fun createBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun getFileNameFromPath(filePath: String): String {
        // Returns everything after the last slash, or the whole string when there is no slash; for
        // example, /a/b/c.jpg gives c.jpg.
        return filePath.substring(filePath.lastIndexOf("/") + 1)
    }

    /**
     * Resolves a Uri to a file system path. For content Uris it reads the DATA column of the first
     * row. If that column is missing it falls back to the Uri's own path, and an empty or null
     * cursor yields null. For file Uris it takes the path directly. Any other scheme yields null.
     */
    fun getPathFromUri(contentResolver: ContentResolver, fileUri: Uri): String? {

        var path: String? = null
        val scheme = fileUri.scheme.toString()
        if (scheme == ContentResolver.SCHEME_CONTENT) {
            contentResolver.query(fileUri, null, null, null, null).use { cursor ->
                cursor?.let {
                    if (cursor.moveToFirst()) {
                        try {
                            val idx = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                            path = it.getString(idx)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLog.logDebug("CommonUtil", "getPathFromUri error: $e")
                            path = fileUri.path
                        }
                    }
                }
            }
        } else if (scheme == ContentResolver.SCHEME_FILE) {
            path = fileUri.path
        }
        AppLog.logDebug("CommonUtil", "getPathFromUri = $path")
        return path
    }

    /**
     * Returns the first regular file directly inside the portrait folder, ignoring the temp
     * subfolder, or null.
     */
    fun getPortraitFile(): File? {
        return findFirstFileIn("portrait")
    }

    /**
     * Returns the output of compressPortraitImage, whether compressed or copied, since that is the
     * only file kept in portrait/temp.
     */
    fun getTempPortraitFile(): File? {
        return findFirstFileIn("portrait" + File.separator + "temp")
    }

    /**
     * Needs an Options object that was already filled by a bounds-only decode. It returns 1 when
     * the image already fits both targets, and otherwise the largest power of two that keeps both
     * halved sides at or above the targets.
     */
    private fun calculateSampleSize(
        options: BitmapFactory.Options,
        targetSizeWidth: Int,
        targetSizeHeight: Int
    ): Int {
        AppLog.logDebug("CommonUtil", "calculateSampleSize")
        val height = options.outHeight
        val width = options.outWidth
        AppLog.logDebug("CommonUtil", "width= $width")
        AppLog.logDebug("CommonUtil", "height= $height")
        var inSampleSize = 1
        if (height > targetSizeHeight || width > targetSizeWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            AppLog.logDebug("CommonUtil", "halfWidth= $halfWidth")
            AppLog.logDebug("CommonUtil", "halfHeight= $halfHeight")
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= targetSizeHeight
                && halfWidth / inSampleSize >= targetSizeWidth
            ) {
                inSampleSize *= 2
            }
        }
        AppLog.logDebug("CommonUtil", "inSampleSize = $inSampleSize")
        return inSampleSize
    }

    /**
     * Writes srcFile to the stream. With no watermark the bytes are copied as they are. With a
     * watermark the image is decoded, stamped and re-encoded as lossless PNG. The stream is always
     * closed here, and the watermark bitmap passed in is always recycled, so a caller must hand
     * over a bitmap it will not use again. Exceptions are rethrown after cleanup so callers can
     * delete their half-written entry.
     */
    private fun writeImageWithWatermark(
        srcFile: File,
        stream: OutputStream,
        watermark: Bitmap?
    ) {
        var read: Bitmap? = null
        var mutable: Bitmap? = null
        var scaledWatermark: Bitmap? = null
        try {
            if (watermark == null) {
                srcFile.inputStream().use { inputStream ->
                    inputStream.copyTo(stream)
                }
            } else {
                read = BitmapFactory.decodeFile(srcFile.absolutePath)
                // decodeFile returns an immutable bitmap, so a mutable copy is needed before a
                // Canvas can draw on it.
                mutable = read.copy(read.config, true)
                // Scale the watermark to 24% of the image width and draw it in the bottom-right corner
                val scale = 0.24f * read.width / watermark.width
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                scaledWatermark = Bitmap.createBitmap(watermark, 0, 0, watermark.width, watermark.height, matrix, false)
                val canvas = Canvas(mutable)
                canvas.drawBitmap(scaledWatermark, (read.width - scaledWatermark.width).toFloat(), (read.height - scaledWatermark.height).toFloat(), null)

                mutable.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            stream.close()
            read?.recycle()
            mutable?.recycle()
            watermark?.recycle()
            scaledWatermark?.recycle()
        }
    }

    /**
     * Saves directly when the permission is already held. Otherwise it hands a callback to
     * PermissionsFragment that launches the save in lifecycleScope, so that save runs in a
     * coroutine tied to that scope rather than in the caller's.
     */
    suspend fun saveImageToAlbum(
        context: Context,
        lifecycleScope: LifecycleCoroutineScope,
        fragmentManager: FragmentManager,
        bitmap: Bitmap?
    ) {
        if (hasStoragePermission(context)) {
            saveImage(context, bitmap)
        } else {
            PermissionsFragment.requestPermissions(
                fragmentManager,
                storagePermissions
            ) {
                lifecycleScope.launch {
                    saveImage(context, bitmap)
                }
            }
        }
    }

    private fun hasStoragePermission(context: Context) = PermissionsFragment.hasPermissions(context, storagePermissions)

    /**
     * A null bitmap is ignored without a message. Below Android 10 the file goes to a folder on
     * external storage; from 10 on it goes through MediaStore. The toast is shown on the main
     * dispatcher and only when the write reports success.
     */
    internal suspend fun saveImage(context: Context, bitmap: Bitmap?) {
        if (bitmap == null)
            return
        val saved =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) saveImageToExternalDir(
                context,
                bitmap
            ) else saveImageToMediaStore(context, bitmap)
        withContext(Dispatchers.Main) {
            if (saved) {
                Toast.makeText(context, "Image saved to Photos", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Creates a single folder level under the external storage root. Each image is named by the
     * current millisecond as a JPEG at quality 60. The scan broadcast makes the gallery index the
     * new file. The result is the boolean from compress; an IOException gives false.
     */
    private fun saveImageToExternalDir(context: Context, bitmap: Bitmap): Boolean {
        val filePath: String =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + "faceAnimal"
        val fileDir = File(filePath)
        if (!fileDir.exists()) {
            fileDir.mkdir()
        }
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(fileDir, fileName)
        try {
            val success = FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream)
            }
            // 通知图库更新
            val uri: Uri = Uri.fromFile(file)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            return success
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    private fun saveImageToMediaStore(context: Context, bitmap: Bitmap): Boolean {
        val current = System.currentTimeMillis()
        val formatter = SimpleDateFormat("yyyyMMdd-HHmmss")
        // The name comes from local time to the second, so two saves in the same second produce
        // the same display name.
        var filename = formatter.format(Date(current))
        filename = String.format("winetalk_%s.png", filename)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "winetalk")
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.DATE_ADDED, current / 1000)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, current / 1000)
        // The pending entry is given a one-day expiry, so an entry left unfinished by a crash can
        // be cleaned up. Success clears this expiry together with IS_PENDING.
        values.put(MediaStore.Images.Media.DATE_EXPIRES, (current + DateUtils.DAY_IN_MILLIS) / 1000)
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
        val resolver = context.contentResolver
        // IS_PENDING is 1 at insert, which keeps the entry hidden from other apps until the update
        // below publishes it.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        try {
            resolver.openOutputStream(uri!!).use { outputStream ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream!!)) {
                    throw IOException()
                }
            }
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            values.putNull(MediaStore.Images.Media.DATE_EXPIRES)
            resolver.update(uri, values, null, null)
            return true
        } catch (e: IOException) {
            // the pending entry is removed below
        }
        // The two-argument delete taking a Bundle exists only from API 30, which is why the failed
        // entry is removed only on Android 11 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            resolver.delete(uri!!, null)
        }
        return false
    }

    @SuppressLint("Range")
    suspend fun savePicToAlbum(
        context: Context, srcFile: File, fileName: String, watermark: Bitmap? = null
    ): File {
        val desFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName)
        AppLog.logDebug("CommonUtil", desFile.absolutePath)
        if (desFile.exists()) {
            return desFile
        }
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Reuse an image of the same name that is already in the album
        val cursor = context.contentResolver.query(
            collection, arrayOf(MediaStore.Images.Media.DATA), null, null, null
        )
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Returns the first image whose full DATA path contains fileName anywhere, not
                    // only as the last path segment.
                    val absPath: String = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                    if (absPath.contains(fileName)) {
                        AppLog.logDebug("CommonUtil", absPath)
                        return File(absPath)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor.close()
            }
        }
        AppLog.logDebug("CommonUtil", "!desFile.exists()")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // A null dstDir places the image straight in Pictures, which matches the desFile path
            // that is scanned and returned below.
            insertImageToAlbum(context, srcFile, fileName, null, watermark)
            MediaScannerConnection.scanFile(
                context, arrayOf(desFile.absolutePath), arrayOf("image/*"), null
            )
            return desFile
        }
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        val now = System.currentTimeMillis() / 1000
        values.put(MediaStore.Images.Media.DATE_ADDED, now)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, now)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
        val resolver = context.contentResolver
        try {
            withContext(Dispatchers.IO) {
                val uri = resolver.insert(collection, values)
                if (uri != null) {
                    try {
                        resolver.openOutputStream(uri)?.use {
                            writeImageWithWatermark(srcFile, it, watermark)
                        }
                    } catch (e: Exception) {
                        // The half-written entry is removed before the error is rethrown, so no
                        // pending entry stays behind; the outer catch then prints the error.
                        resolver.delete(uri, null, null)
                        throw e
                    }
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return desFile
    }

    /**
     * Inserts a MediaStore entry, writes srcFile into it (watermarked if one is given) and then
     * publishes the entry. Returns the entry's Uri, or null if no entry could be created, no
     * output stream was opened, or the write failed. A failed write also deletes the entry.
     */
    fun insertImageToAlbum(
        context: Context, srcFile: File, srcName: String?,
        dstDir: String?, watermark: Bitmap?,
    ): Uri? {
        val resolver = context.contentResolver
        val uri = createImageUri(resolver, srcName, dstDir)
        if (uri == null) {
            AppLog.logDebug("CommonUtil", "insert: error: uri == null")
            return null
        }
        resolver.openOutputStream(uri)?.use {
            try {
                writeImageWithWatermark(srcFile, it, watermark)
            } catch (e: Exception) {
                resolver.delete(uri, null, null)
                return null
            }
            val imageDir: File = Environment.getExternalStoragePublicDirectory(picturesDirectory)
            val destDir =
                if (dstDir != null) File(
                    imageDir,
                    dstDir
                ) else imageDir
            // Prefers the path MediaStore recorded for the entry and falls back to dstDir under
            // Pictures plus srcName. This File only feeds the size update on older releases.
            val imageFile = getPathFromUri(resolver, uri)?.let { path -> File(path) } ?: File(destDir, srcName)
            finalizeMediaInsert(uri, context, resolver, imageFile)
            return uri
        }
        return null
    }

    /**
     * Builds the MediaStore row for a new image. On Android 10 and later it sets the display name,
     * a RELATIVE_PATH of Pictures or Pictures/dstDir, and IS_PENDING, and the system decides the
     * final file. On older releases it chooses an absolute path itself, avoiding names already in
     * use, and stores it in DATA. Returns null if that folder cannot be created.
     */
    private fun createImageUri(
        resolver: ContentResolver,
        displayName: String?,
        dstDir: String?
    ): Uri? {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        val now = System.currentTimeMillis() / 1000
        contentValues.put(
            MediaStore.Images.Media.DATE_ADDED,
            now
        )
        contentValues.put(
            MediaStore.Images.Media.DATE_MODIFIED,
            now
        )
        lateinit var collection: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //android 10
            val relativePath =
                if (dstDir != null) "$picturesDirectory/$dstDir" else picturesDirectory
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
            collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            var directory = Environment.getExternalStoragePublicDirectory(picturesDirectory)
            if (dstDir != null) {
                directory = File(directory, dstDir)
            }
            if (directory.exists() || directory.mkdirs()) {
                // 处理文件名重复情况
                var file = File(directory, displayName)
                val baseName = file.nameWithoutExtension
                val ext = file.extension
                var i = 1
                // Example: if Pictures/models/model_1.jpeg is taken, the loop tries
                // model_1(1).jpeg, then model_1(2).jpeg, and so on until query finds neither a
                // file nor an album row for the path.
                while (query(resolver, file.absolutePath) != null) {
                    file = File(directory, "$baseName($i).$ext")
                    ++i
                }
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                val path = file.absolutePath
                AppLog.logDebug("CommonUtil", "save file: $path")
                contentValues.put(
                    MediaStore.Images.Media.DATA,
                    path
                )
                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                AppLog.logError("CommonUtil", "save: error: can't create Pictures directory")
                return null
            }
        }
        return resolver.insert(collection, contentValues)
    }

    /**
     * The second half of an insert. Below Android 10 it records the written file's byte size and
     * asks the media scanner to index the Uri; from 10 on it only clears IS_PENDING so the entry
     * becomes visible.
     */
    private fun finalizeMediaInsert(
        uri: Uri,
        context: Context,
        resolver: ContentResolver,
        file: File?
    ) {
        val contentValues = ContentValues()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (file != null) {
                contentValues.put(MediaStore.Images.Media.SIZE, file.length())
            }
            resolver.update(uri, contentValues, null, null)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        } else {
            // Publish the pending entry
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, contentValues, null, null)
        }
    }

    /**
     * Tells whether a path is already taken. It is used only by the pre-Android-10 naming loop and
     * returns null outright on 10 and later. A readable existing file yields a file Uri; otherwise
     * the album is searched for a row with exactly that DATA path, and its content Uri is built
     * from the row's _ID.
     */
    private fun query(resolver: ContentResolver, path: String): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null
        }
        val file = File(path)
        if (file.canRead() && file.exists()) {
            AppLog.logDebug("CommonUtil", "query: path: $path exists")
            return Uri.fromFile(file)
        }
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
        val selection = MediaStore.Images.Media.DATA + " == ?"
        val selectionArgs = arrayOf(path)
        val cursor =
            resolver.query(collection, projection, selection, selectionArgs, null) ?: return null
        cursor.use { it ->
            if (it.moveToNext()) {
                val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                val uri: Uri = ContentUris.withAppendedId(collection, id)
                AppLog.logDebug("CommonUtil", "query: path: $path exists uri: $uri")
                return uri
            }
        }
        return null
    }

    /**
     * Returns every entry in the cached models folder, or null when the folder is missing or
     * cannot be listed.
     */
    fun getModelFiles(): List<File>? {
        val modelDir = File(AppUtil.getCacheDirectory(), "models")
        if (!modelDir.exists()) {
            return null
        }
        return modelDir.listFiles()?.toList()
    }

    /**
     * Splits the cached models into two fixed groups. The first set holds model_1 to model_7 and
     * model_13 to model_17 (12 names); the second holds model_8 to model_12, model_18 and model_19
     * (7 names). Together they match the 19 names that initModels installs. Names must match
     * exactly, including .jpg versus .jpeg.
     */
    fun getFilteredModelFiles(secondSet: Boolean): List<File>? {
        val modelDir = File(AppUtil.getCacheDirectory(), "models")
        if (!modelDir.exists()) {
            return null
        }
        val modelFiles = modelDir.listFiles()?.toList() ?: return null
        return modelFiles.filter {
            if (secondSet) {
                it.name == "model_8.jpg"
                        || it.name == "model_9.jpg"
                        || it.name == "model_10.jpg"
                        || it.name == "model_11.jpg"
                        || it.name == "model_12.jpeg"
                        || it.name == "model_18.jpg"
                        || it.name == "model_19.jpg"
            } else {
                it.name == "model_1.jpeg"
                        || it.name == "model_2.jpeg"
                        || it.name == "model_3.jpeg"
                        || it.name == "model_4.jpeg"
                        || it.name == "model_5.jpeg"
                        || it.name == "model_6.jpeg"
                        || it.name == "model_7.jpg"
                        || it.name == "model_13.jpg"
                        || it.name == "model_14.jpg"
                        || it.name == "model_15.jpg"
                        || it.name == "model_16.jpg"
                        || it.name == "model_17.jpg"
            }
        }
    }

    /**
     * Returns the first regular file that listFiles reports. File.listFiles guarantees no order,
     * so with several files which one comes back is not fixed.
     */
    private fun findFirstFileIn(dir: String): File? {
        val modelDir = File(AppUtil.getCacheDirectory(), dir)
        if (modelDir.exists()) {
            val files = modelDir.listFiles()
            if (files != null) {
                for (listFile in files) {
                    if (listFile.isFile) {
                        return listFile
                    }
                }
            }
        }
        return null
    }

    /**
     * Seconds elapsed since [start], given in milliseconds.
     */
    fun getElapsedSeconds(start: Long): Long {
        // Integer division truncates, so 2 999 ms since start gives 1 second less than rounding
        // would: the result is 2.
        return (System.currentTimeMillis() - start) / 1000
    }


    /**
     * Makes sure all 19 model images are in the cached models folder and in the album. Names
     * already present as files in the folder are skipped. Only the missing names are passed to
     * copyModelsFromAssets and then published to Pictures/models, each in its own coroutine on the
     * IO dispatcher. The function returns after every insert has been joined.
     */
    suspend fun initModels(context: Context) {
        val fileList = listOf(
            "model_1.jpeg",
            "model_2.jpeg",
            "model_3.jpeg",
            "model_4.jpeg",
            "model_5.jpeg",
            "model_6.jpeg",
            "model_7.jpg",
            "model_8.jpg",
            "model_9.jpg",
            "model_10.jpg",
            "model_11.jpg",
            "model_12.jpeg",
            "model_13.jpg",
            "model_14.jpg",
            "model_15.jpg",
            "model_16.jpg",
            "model_17.jpg",
            "model_18.jpg",
            "model_19.jpg"
        )
        var tempFileList = fileList
        val modelDir = File(AppUtil.getCacheDirectory(), "models")
        if (modelDir.exists()) {
            modelDir.listFiles()?.forEach {
                if (it.isFile) {
                    // Each existing file removes its own name from the list. For example, if 17 of
                    // the 19 are present, only the other two remain to copy and publish.
                    tempFileList = tempFileList.filter { file ->
                        file != it.name
                    }
                }
            }
        } else {
            modelDir.mkdirs()
        }
        withContext(Dispatchers.IO) {
            copyModelsFromAssets(tempFileList, modelDir, context)
            tempFileList.map {
                AppLog.logError("CommonUtil", "withContext--$it")
                launch {
                    // The watermark is decoded anew for every insert, because
                    // writeImageWithWatermark recycles the bitmap it is given.
                    CommonUtil.insertImageToAlbum(
                        context = context,
                        srcFile = File(modelDir, it),
                        srcName = it,
                        dstDir = "models",
                        BitmapFactory.decodeResource(context.resources, R.drawable.watermark)
                    )
                }
            }.forEach {
                it.join()
            }
        }
    }


}

/**
 * A callback type that takes no arguments and returns nothing.
 */
typealias MyAction = () -> Unit
