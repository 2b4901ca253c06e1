/*
 * Decides whether a pn 2 upload happens for a TTKInfo. Data marked as cached produces only the
 * failure callback. Otherwise an UploadTask is queued on BackgroundExecutor's single thread and
 * the success callback runs at once, before the upload has run. UploadTask builds a
 * Statistics45Builder and passes it to StatisticConfig.uploadBuilder.
 */
package com.selmeno.v2.internal

import android.content.Context
import com.selmeno.v2.TTKInfo
import com.selmeno.v2.TTKLog

/**
 * 45协议桥接请求上传
 */
object Statistics45Uploader {


    fun uploadIfNotCached(context: Context,
                          userInfo: TTKInfo,
                          onBuyUserSucc: ((info: TTKInfo) -> Unit)?,
                          onBuyUserFail: ((reason: String) -> Unit)?) {
        val tName = Thread.currentThread().name
        TTKLog.debug("当前线程$tName cache?" + userInfo.isCache)
        var isFromCache = userInfo.isCache
        if (isFromCache) {
            if (onBuyUserFail != null) {
                onBuyUserFail("没有触发上传45动作，因为：归因数据来自缓存，不需要触发上传45协议")
            }
        } else {
            // The bound run reference is wrapped in a FunctionRunnable and runs in queue order
            // with other background work such as FileManager.putCache.
            BackgroundExecutor.execute(UploadTask(context, userInfo)::run)
            if (onBuyUserSucc != null) {
                onBuyUserSucc(userInfo)
            }
        }
    }


    class UploadTask(private val context: Context, private val info: TTKInfo) : Runnable {
        override fun run() {
            val statistics45Builder = Statistics45Builder()
            // The OAID lookup runs on the background thread. fillFromUserInfo never touches
            // advertId, so this value survives the next call.
            statistics45Builder.advertId = StatisticConfig.getChannelOrDefault(context)
            statistics45Builder.fillFromUserInfo(info)
            TTKLog.debug("调用统计上报45 oaid:" + statistics45Builder.advertId + " data:" +
                    statistics45Builder.toJsonString())
            StatisticConfig.uploadBuilder(context, statistics45Builder)
        }
    }
}
