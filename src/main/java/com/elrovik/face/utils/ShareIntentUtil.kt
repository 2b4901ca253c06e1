package com.elrovik.face.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

import androidx.core.content.FileProvider
import androidx.core.net.toFile

/**
 * 分享Intent创建工具
 */
object ShareIntentUtil {

    fun createShareIntent(context: Context, fileUri: Uri): Intent? {
        try {
            var fileUri2: Uri
            if (fileUri.toString().startsWith("file://")) {
                val file2 = fileUri.toFile()
                val fileUriNew = FileProvider.getUriForFile(context, context.getPackageName() + ".an.file.path", file2)
                fileUri2 = fileUriNew
            } else {
                fileUri2 = fileUri
            }
            val shareIntent = Intent()
            shareIntent.setAction(Intent.ACTION_SEND)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri2)
            shareIntent.setType(context.getContentResolver().getType(fileUri2))
            val chooserIntent = Intent.createChooser(shareIntent, "")
            var resInfoList: List<ResolveInfo>
            // Android 13 added the ResolveInfoFlags overload, and older releases take int flags.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                val flags = PackageManager.MATCH_DEFAULT_ONLY.toLong()
                resInfoList = context.getPackageManager().queryIntentActivities(chooserIntent, PackageManager.ResolveInfoFlags.of(flags))
            } else {
                resInfoList = context.getPackageManager().queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            }
            // Each resolved package gets read and write grants on the URI. Any exception in this
            // method yields null instead of an intent.
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                context.grantUriPermission(packageName, fileUri2, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            return chooserIntent
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun createTikTokShareIntent(context: Context, uri: Uri): Intent? {
        AppLog.logDebug("ShareMix", "getTiktokShareIntent")
        // The first hard-coded package with a launch intent is chosen. If neither has one, no
        // intent is built.
        val tikTokPackageName = if (context.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically") != null) {
            "com.zhiliaoapp.musically"
        } else if (context.getPackageManager().getLaunchIntentForPackage("com.ss.android.ugc.trill") != null) {
            "com.ss.android.ugc.trill"
        } else {
            null
        }
        if (tikTokPackageName == null) {
            return null
        }

        var fileUri2: Uri
        if (uri.toString().startsWith("file://")) {
            try {
                val file2 = uri.toFile()
                val fileUriNew = FileProvider.getUriForFile(context, context.getPackageName() + ".an.file.path", file2)
                fileUri2 = fileUriNew
            } catch (e: Exception) {
                // A failed conversion falls back to the original URI rather than aborting the
                // share.
                fileUri2 = uri
                e.printStackTrace()
            }
        } else {
            fileUri2 = uri
        }
        // Both packages are granted, whichever one was chosen above.
        context.grantUriPermission("com.zhiliaoapp.musically", fileUri2, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.grantUriPermission("com.ss.android.ugc.trill", fileUri2, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val shareIntent = Intent()
        shareIntent.setAction(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri2)
        shareIntent.setType(context.getContentResolver().getType(fileUri2))
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // setPackage makes the intent explicit, so it goes only to the chosen package without a
        // chooser.
        shareIntent.setPackage(tikTokPackageName)
        return shareIntent
    }
}
