/*
 * Keeps a folder of text files under the app cache directory. putCache prunes old files and writes
 * a new one on BackgroundExecutor's thread. readCachedFiles reads up to five files on the caller's
 * thread and deletes each one it reads. initFolder must run first, because reading the lateinit
 * folder before that throws UninitializedPropertyAccessException.
 */
package com.selmeno.v2.internal.file

import android.content.Context
import com.selmeno.v2.TTKLog
import com.selmeno.v2.internal.BackgroundExecutor
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.LinkedList
import java.util.concurrent.TimeUnit

object FileManager {

    lateinit var folder: File
        private set

    fun initFolder(context: Context) {
        val cacheDir = context.cacheDir
        val cachedFolderString = cacheDir.absolutePath + "/" + DIR_NAME
        val folder = File(cachedFolderString)
        this.folder = folder
        if (!folder.exists()) {
            folder.mkdirs()
        }
    }

    /**
     * Which files are taken depends on listFiles order. A null listing, for example from a missing
     * folder, gives an empty list.
     */
    fun readCachedFiles(): LinkedList<String> {
        val files = LinkedList<String>()
        var rawList = folder.listFiles()

        //目录数量多余5 默认先读出5条数据
        val rawListSize = rawList?.size ?: 0
        // Example: 8 files in the folder gives 5 reads, and 3 files gives 3.
        val takedSize = if (rawListSize > SZ_MAX_TAKE) SZ_MAX_TAKE else rawList?.size ?: 0
        for (i in 0 until takedSize) {
            files.add(readFile(rawList!![i]))
        }
        TTKLog.debug("取出" + files.size + " 个文件")
        return files
    }

    /**
     * Returns at once. Pruning and writing each swallow their own exceptions, so a failed prune
     * still lets the write run and a failed write leaves no trace.
     */
    fun putCache(key: String, value: String) {
        BackgroundExecutor.execute {
            try {
                TTKLog.debug("开始清除过期缓存文件")
                val folderFiles = folder.listFiles()
                val timeNow = System.currentTimeMillis()
                if (folderFiles != null) {
                    for (file in folderFiles) {
                        //超过24小时，保存的文件都删了
                        if (timeNow - file.lastModified() > TimeUnit.HOURS.toMillis(24L)) {
                            TTKLog.debug("清除过期缓存文件 " + file.absolutePath)
                            file.deleteRecursively()
                        }
                    }
                }
            } catch (e: Exception) {
            }
            TTKLog.debug("清除过期缓存文件 完成")
            TTKLog.debug("开始写入新文件")
            try {
                // Key "abc" gives the file "<folder>/abc}". A repeated key replaces the earlier
                // content, because FILE_APPEND_CONTENT is false.
                val pathName = folder.absolutePath + "/" + key + "}"
                val file = File(pathName)
                if (!file.exists()) {
                    file.createNewFile()
                }
                FileManager.writeFile(file, value)
                TTKLog.debug("写入新文件:" + pathName + " ")
                TTKLog.debug("写入新文件完成 当前文件数 " + folder.listFiles()?.size)
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Returns "" when reading fails. The finally block deletes the file in every case, so each
     * cached file is handed out at most once.
     */
    fun readFile(file: File): String {
        var r: BufferedReader? = null
        try {
            r = BufferedReader(FileReader(file))
            return r.readText()
        } catch (e: Exception) {
            return ""
        } finally {
            try {
                r?.close()
            } catch (e: Exception) {
            }
            try {
                file.delete()
            } catch (e: Exception) {
            }
        }
    }


    /**
     * The flush and close in finally push the buffered text to disk, and every error is ignored.
     */
    private fun writeFile(file: File, content: String) {
        var bw: BufferedWriter? = null
        try {
            bw = BufferedWriter(FileWriter(file, FILE_APPEND_CONTENT))
            bw.write(content)
        } catch (e: Exception) {
        } finally {
            try {
                bw?.flush()
                bw?.close()
            } catch (e: Exception) {
            }
        }
    }

    private const val DIR_NAME = "cache_statistic"
    /**
     * false makes FileWriter truncate the file instead of appending to it.
     */
    private const val FILE_APPEND_CONTENT = false
    private const val SZ_MAX_TAKE = 5

}
