/*
 * A frame layout that inflates the result lock layout into itself and forwards taps on its unlock
 * text to a callback set from outside.
 */
package com.elrovik.face.ui.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.animalface.camera.R

class ResultLockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {


    private val coverImage: ImageView
    private val unlockText: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_result_lock, this, true)
        coverImage = view.findViewById(R.id.iv_cover)
        unlockText = view.findViewById(R.id.tv_unlock)
        // The listener reads callBack at click time, so the callback may be set after
        // construction; taps before setCallBack do nothing.
        unlockText.setOnClickListener {
            callBack?.invoke()
        }
    }

    /**
     * Declared after init, so its null initializer runs after the listener is attached; this works
     * only because the listener reads the field lazily.
     */
    private var callBack: (() -> Unit)? = null

    fun setCallBack(callBack: (() -> Unit)) {
        this.callBack = callBack
    }
}
