/*
 * Builds ExoPlayer instances and progressive media sources whose data is read through a shared
 * on-disk LRU cache. The cache factory is created lazily on the first createMediaSource call, or
 * earlier through initCache, and every later media source reuses it. The player from
 * createExoPlayer is not tied to the cache, so callers set the source on it themselves.
 */
package com.elrovik.face.utils

import android.annotation.SuppressLint
import android.content.Context

import androidx.media3.common.MediaItem
import androidx.media3.database.ExoDatabaseProvider
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import com.elrovik.face.App

import java.io.File

object VideoCacheUtil {

    private var cacheSourceFactory: ProgressiveMediaSource.Factory? = null
    fun createExoPlayer(context: Context): ExoPlayer {
        // 创建并返回一个 ExoPlayer 实例
        val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()
        return exoPlayer
    }

    fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // Uses the application context, so the long-lived cache holds no Activity.
        if (cacheSourceFactory == null) initCache(App.application)
        var mediaSource = cacheSourceFactory!!.createMediaSource(mediaItem)

        AppLog.logDebug("VideoCacheUtil", "数据为：" + mediaSource.mediaItem.localConfiguration?.uri.toString())
        AppLog.logDebug("VideoCacheUtil", "数据为：$mediaSource")
        return mediaSource
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun initCache(context: Context) {

        // The null check keeps to one SimpleCache per directory; the library throws if a second
        // instance opens the same folder.
        if (cacheSourceFactory == null) {
            // This is Int arithmetic: 1000 × 1024 × 1024 = 1,048,576,000 bytes, which stays below
            // Int.MAX_VALUE before widening to Long.
            val exoPlayerCacheSize: Long = 1000 * 1024 * 1024 // 1000 MB
            val leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(exoPlayerCacheSize)
            val simpleCache = SimpleCache(
                File(AppUtil.getCacheDirectory(), "xxl_video"),//设置缓存的地址
                leastRecentlyUsedCacheEvictor,
                ExoDatabaseProvider(context)
            )


            //DataSource 存在的意义在于构建CacheDataSource.Factory 的时候要传入这个参数
            //CacheDataSource.Factory 的构造器必须有实参
            val factory = DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true) //支持http 转https
            val upstreamFactory = DefaultDataSourceFactory(context, factory)
            // Reads come from the cache first and fall back to upstream on a miss.
            // FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache after a cache error instead of failing
            // playback.
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(simpleCache)//// Set the cache to use
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)//Sets the flags to use when reading from the cache.
            cacheSourceFactory = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
        }
    }
}
