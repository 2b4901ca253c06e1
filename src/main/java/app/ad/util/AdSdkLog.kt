/*
 * Forwards messages to android.util.Log at the debug, info, warning or error level, but only while
 * a shared flag is on. The flag starts off, so nothing is printed until setDebugEnabled(true) is
 * called. The alias methods at the end only forward to those four levels.
 */
package app.ad.util

import android.util.Log

/**
 * SDK内部統一日誌管理
 * 僅在調試開啟時輸出，支持日誌分級
 */
internal class AdSdkLog {
    companion object {
        /**
         * One flag is shared by every caller in the process, and it stays false until it is set.
         */
        private var isDebug: Boolean = false

        fun setDebugEnabled(enabled: Boolean) {
            isDebug = enabled
        }

        /**
         * 使用默認標籤的調試日誌
         */
        fun debugDefault(message: String) {
            if (isDebug) {
                // Messages given without a tag are logged under this fixed tag.
                Log.d("AdSdk_1.84", message)
            }
        }

        /**
         * 調試日誌
         */
        fun d(tag: String, message: String) {
            if (isDebug) {
                Log.d(tag, message)
            }
        }

        /**
         * 錯误日誌
         */
        fun e(tag: String, message: String) {
            if (isDebug) {
                Log.e(tag, message)
            }
        }

        /**
         * 信息日誌
         */
        fun i(tag: String, message: String) {
            if (isDebug) {
                Log.i(tag, message)
            }
        }

        /**
         * 警告日誌
         */
        fun w(tag: String, message: String) {
            if (isDebug) {
                Log.w(tag, message)
            }
        }

        // The names the SDK's callers use, on the levels above.
        fun warn(tag: String, message: String) = w(tag, message)
        fun info(tag: String, message: String) = i(tag, message)
        fun error(tag: String, message: String) = e(tag, message)
        fun debug(tag: String, message: String) = d(tag, message)
        /**
         * Both print and log go out at debug level.
         */
        fun print(tag: String, message: String) = d(tag, message)
        fun log(tag: String, message: String) = d(tag, message)
        /**
         * The one-argument log uses the default tag through debugDefault.
         */
        fun log(message: String) = debugDefault(message)
    }
}
