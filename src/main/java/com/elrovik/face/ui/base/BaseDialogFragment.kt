/*
 * Base for full-width dialogs fixed to the bottom of the screen and sized to the screen height
 * minus the system bars. onStart stores the dialog's window and sets its gravity and size.
 * onConfigurationChanged applies the size again to that stored window, so it has an effect only
 * after onStart has run. Once the view exists, subclasses are called in a fixed order: initData,
 * then initView, then onInitFinished.
 */
package com.elrovik.face.ui.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Insets
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowMetrics
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import com.animalface.camera.R

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * This is always true and is not open, so subclasses cannot override it and initData always
     * runs.
     */
    protected fun shouldInitData(): Boolean = true
    private var activity: Activity? = null
    private var window: Window? = null

    open fun onInitFinished() {
    }

    open fun initView() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must be an Activity; any other context makes this cast throw.
        activity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogBlack)
    }

    override fun onStart() {
        super.onStart()
        window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getDisplayHeight()
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getDisplayHeight()
        )
    }

    // 计算去掉系统栏后的可用屏幕高度
    private fun getDisplayHeight(): Int {
        // On API 30 and above, the height comes from the current window metrics. For example, 2400
        // px bounds with a 100 px status bar and a 48 px navigation bar gives 2252.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics: WindowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets: Insets = metrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
            metrics.bounds.height() - insets.bottom - insets.top
        } else {
            // Older versions take the system-bar insets from the decor view's root insets, through
            // the compat wrapper, and subtract them from the display height in pixels.
            val decorView = requireActivity().window.decorView
            val insets = WindowInsetsCompat.toWindowInsetsCompat(decorView.rootWindowInsets, decorView)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            resources.displayMetrics.heightPixels - insets.bottom - insets.top
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    open fun initData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 在视图创建后加载数据
        if (shouldInitData()) {
            initData()
        }
        // 初始化视图
        initView()
        // 所有初始化完成
        onInitFinished()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
