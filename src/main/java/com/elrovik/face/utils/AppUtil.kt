/*
 * Wraps app-wide lookups on the App singleton's resources, package manager, content resolver and
 * cache and files directories, plus helpers that start browser intents from a given Context or
 * Activity. Most members read App directly, so App must be initialised first; only getAndroidId
 * keeps state, caching its value in SharedPrefsUtil.
 */
package com.elrovik.face.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.provider.Settings
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.net.toUri

import com.elrovik.face.App

import java.io.File
import java.io.InputStreamReader

import kotlin.io.buffered


object AppUtil {
    /**
     * Success means only that getApplicationInfo did not throw, and any exception leaves the flag
     * false. MATCH_UNINSTALLED_PACKAGES also matches a package that was removed with its data
     * kept.
     */
    fun isAlipayInstalled(): Boolean {
        var gotPackageInfo = false
        try {
            App.application.packageManager.getApplicationInfo("com.eg.android.AlipayGphone", PackageManager.MATCH_UNINSTALLED_PACKAGES)
            gotPackageInfo = true
        } catch (e: Exception) {
        }
        return gotPackageInfo
    }

    /**
     * Adds 0.5 but keeps the Float, while dpToPxInt truncates after the same offset. For example,
     * 3 dp at density 2.75 gives 8.75 here and 8 there.
     */
    fun dpToPx(dp: Int): Float {
        return dp * App.resources.displayMetrics.density + 0.5f
    }

    fun dp2px(dp: Float): Float = dpToPxInt(dp).toFloat()

    fun dpToPxInt(dp: Float): Int {
        return (dp * App.resources.displayMetrics.density + 0.5f).toInt()
    }

    @Synchronized
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        var result = SharedPrefsUtil.getStringWithDefault("LOCAL_ANDROID_ID", "")
        if (result != null && result.isNotEmpty()) {
            return result
        }
        result =
            Settings.Secure.getString(App.contentResolver, Settings.Secure.ANDROID_ID)
        SharedPrefsUtil.putString2("LOCAL_ANDROID_ID", result)
        return result
    }

    fun getCacheDirectory(): File {
        return App.application.cacheDir
    }

    fun getColor2(@ColorRes id: Int): Int {
        return App.resources.getColor(id)
    }

    fun getCountryCode(): String {
        return App.resources.getConfiguration().locale.country
    }

    /**
     * Returns the text after the last dot, or an empty string when there is no dot. For example,
     * "photo.v2.png" gives "png" and "photo" gives "".
     */
    fun String.removeDots(): String {
        return substringAfterLast('.', "")
    }

    fun getFilesDirectory(): File {
        return App.application.filesDir
    }

    /**
     * Returns an empty string if opening or reading throws. Otherwise every line, including the
     * last, ends in '\n'.
     */
    fun readAssetText(assetFileName: String): String {
        val sb = StringBuilder()
        try {
            // 获取AssetManager
            val assetManager = App.assets

            // 打开文件流
            val inputStream = assetManager.open(assetFileName)

            // 创建BufferedReader读取文件内容
            val reader = InputStreamReader(inputStream, Charsets.UTF_8).buffered()

            // 逐行读取文件内容（读取完毕后流自动关闭）
            reader.readLines().forEach {
                sb.append(it).append('\n')
            }
        } catch (e: Exception) {
        }
        return sb.toString()
    }

    fun getLanguageCode(): String {
        return App.resources.configuration.locale.language
    }

    fun getScreenHeight(): Int {
        return App.resources.getDisplayMetrics().heightPixels
    }

    fun getScreenWidth(): Int {
        return App.resources.getDisplayMetrics().widthPixels
    }

    fun getStringResource(@StringRes id: Int): String {
        return App.resources.getString(id)
    }

    /**
     * The view must already have a non-zero size, because createBitmap rejects zero width or
     * height. Translating by the negative scroll draws the visible content at the origin, over a
     * white background.
     */
    fun captureViewBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        c.drawColor(Color.WHITE)
        c.translate(-view.getScrollX().toFloat(), -view.getScrollY().toFloat())
        view.draw(c)
        return bitmap
    }

    fun openUrlInBrowser(context: Context, url: String): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            context.startActivity(Intent.createChooser(intent, ""))
            return true
        } catch (e: Exception) {
            AppLog.logDebug("kzw", "openBrowser e=$e")
            e.printStackTrace()
            return false
        }
    }


    fun pxToDp(px: Float): Int {
        return (px / App.resources.getDisplayMetrics().density + 0.5f).toInt()
    }

    /**
     * Starts the chooser only when some activity resolves the link. The result returns to
     * onActivityResult under request code 1111.
     */
    fun openUrlWithChooser(activity: Activity, url: String): Boolean {
        var isOpen = false
        val linkIntent = Intent()
        linkIntent.setAction(Intent.ACTION_VIEW)
        linkIntent.setData(url.toUri())
        if (linkIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(Intent.createChooser(linkIntent, ""), 1111)
            isOpen = true
        }
        return isOpen
    }
}
