/*
 * Text view with the tight line height of ExcludeFontPaddingTextView whose text is painted with a
 * gradient taken from styled attributes. A type of 0, the default, uses start, center and end
 * colours; any other type uses only start and end. The attributes are read by index, so their
 * order in the GradientTextView styleable decides what each one means.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.animalface.camera.R.styleable
import com.elrovik.face.utils.setGradientColorInt
import com.animalface.camera.R

open class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ExcludeFontPaddingTextView(context, attrs) {
    init {
        context.obtainStyledAttributes(attrs, styleable.GradientTextView).apply {
            val type = getInt(3, 0)
            val colorStart = getColor(2, ContextCompat.getColor(context,R.color.color_C26AFF))
            val colorCenter = getColor(0, ContextCompat.getColor(context,R.color.color_FF96CF))
            val colorEnd = getColor(1, ContextCompat.getColor(context,R.color.color_F899ED))
            recycle()
            if(type == 0)
                this@GradientTextView.setGradientColorInt(intArrayOf(colorStart, colorCenter, colorEnd))
            else
                this@GradientTextView.setGradientColorInt(intArrayOf(colorStart, colorEnd))

        }
    }
}
