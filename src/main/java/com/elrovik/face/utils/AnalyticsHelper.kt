/*
 * Sends analytics events through StatisticReporter and builds a gesture detector that signals
 * flings. Each tracking method creates a parameter object with newParams, fills in its fields and
 * hands it to reportAbTest; trackPageSlide also writes a log line. createFlingDetector wraps a
 * caller's callback in a private listener so that a fling runs it.
 */
package com.elrovik.face.utils

import android.content.Context
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import analytics.StatisticReporter
import logging.LogFormatter

object AnalyticsHelper {
    /**
     * Returns the object itself, so instance and direct calls reach the same singleton.
     */
    val instance get() = this
    fun trackPageSlide(i: Int,e_tab: String) {
        StatisticReporter.instance.reportAbTest(
            StatisticReporter.instance.newParams("page_slide")
                .apply {
                    // The slide count is sent as a string, e.g. 3 becomes "3".
                    statisticObj = i.toString()
                    tab = e_tab
                })
        Log.i("--dd", LogFormatter.format("打点-页面滑动次数:滑动次数："+i+",位置："+e_tab))
    }

    fun createFlingDetector(
        context: Context,
        onFlingCallback: () -> Unit
    ): GestureDetector {
        return GestureDetector(context, FlingListener(onFlingCallback))
    }
    
    private class FlingListener(private val onFlingCallback: () -> Unit) : GestureDetector.SimpleOnGestureListener() {
        /**
         * Fires for every fling regardless of direction or speed; returning true marks the fling
         * as handled.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            onFlingCallback()
            return true
        }
    }

    /**
     * _operationCode names the event; the optional fields are written only when non-null, so any
     * left null keep whatever newParams set.
     */
    fun trackOperation(
        statisticObj: String? = null,
        _operationCode: String,
        entrance: String? = null,
        tab: String? = null
    ) {
        StatisticReporter.instance.reportAbTest(
            StatisticReporter.instance.newParams(_operationCode).apply {
                if (statisticObj != null) {
                    this.statisticObj = statisticObj
                }
                if (entrance != null) {
                    this.entrance = entrance
                }
                if (tab != null) {
                    this.tab = tab
                }
            })
    }
}
