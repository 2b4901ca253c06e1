/*
 * Intercepts the system back button for a fragment. While the fragment is attached, a callback on
 * the activity's dispatcher drops presses that come within 300 ms of the last accepted one and
 * passes the rest to the subclass's onBackPressed.
 */
package com.elrovik.face.ui.base

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

abstract class BackPressFragment : Fragment() {
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentTime = System.currentTimeMillis()
                // 添加防抖机制，防止按钮瞬间快速点击两次
                if (currentTime - lastBackPressTime < 300) { // 300毫秒的双击保护
                    return
                }
                lastBackPressTime = currentTime
                
                // 直接调用 onBackPressed，后续的处理由子类实现
                // (例如 Check2ExitFragment 中的 lastExitTime 检查)
                onBackPressed()
            }
        }
    }

    abstract fun onBackPressed()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as the lifecycle owner means the dispatcher uses this callback only
        // while the fragment is started. The callback is enabled from the start, so it takes the
        // press in place of the activity's default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDetach() {
        super.onDetach()
        backPressedCallback.remove()
    }

    /**
     * Starts at 0, so the first press always passes the 300 ms check.
     */
    private var lastBackPressTime: Long = 0 // 用于防抖的时间戳
}
