/*
 * Back presses finish the activity only when a second press comes within two seconds of the first.
 * The timestamp is kept in the companion object, so every instance of this class and its
 * subclasses shares it.
 */
package com.elrovik.face.ui.base

import android.widget.Toast
import com.animalface.camera.R

open class Check2ExitFragment : BackPressFragment() {
    /**
     * 返回键处理：连续按两次返回键退出
     */
    override fun onBackPressed() {
        handleExit()
    }

    /**
     * 距上次按下超过2秒时提示再按一次，否则结束当前页面
     */
    fun handleExit() {
        if (System.currentTimeMillis() - lastExitTime > 2000) {
            Toast.makeText(context, R.string.click_again_exit, Toast.LENGTH_SHORT).show()
            lastExitTime = System.currentTimeMillis()
        } else {
            requireActivity().finish()
        }
    }

    companion object {
        var lastExitTime: Long = 0
    }
}
