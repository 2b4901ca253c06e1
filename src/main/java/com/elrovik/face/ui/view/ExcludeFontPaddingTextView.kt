/*
 * Text view that trims the vertical space around its lines. It switches off font padding, and each
 * setText wraps the text in a LineHeightSpan that moves every line's ascent and descent toward the
 * measured glyph bounds. The span reads the view's current paint and textSize when layout asks for
 * line heights, so the trimming follows the font settings in effect at that time.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class ExcludeFontPaddingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    init {
        includeFontPadding = false
    }

    // Wraps the text in a span that pulls each line's ascent and descent towards the glyph bounds.
    fun withTightLineHeight(charSequence: CharSequence?): SpannableStringBuilder? {
        if (charSequence == null) return null
        val sb = SpannableStringBuilder(charSequence)
        sb.setSpan(object :LineHeightSpan{
            override fun chooseHeight(
                text: CharSequence,
                start: Int,
                end: Int,
                spanstartv: Int,
                v: Int,
                fm: Paint.FontMetricsInt
            ) {
                val rect = Rect()
                // The bounds cover the whole text, not only start..end, so every line is trimmed
                // by the same measurement.
                paint.getTextBounds(text.toString(),0,text.length,rect)
                val topDistance = abs(fm.ascent - rect.top)
                val bottomDistance = fm.descent - rect.bottom
                // The smaller gap between the font edge and the glyph edge limits how far both
                // ends may shrink evenly.
                val minDistance = min(topDistance, bottomDistance)
                val defaultHeight = fm.descent - fm.ascent
                val textHeight = max(textSize.toInt(), rect.bottom - rect.top)
                val diffHeight = (defaultHeight - textHeight)/2
                // Example: ascent -30, descent 8, glyph top -22, bottom 2, textSize 24 give gaps 8
                // and 6, default height 38, text height 24 and diff 7. Since 7 is not below 6 and
                // 8 is not below 6, the else branch sets descent 2 and ascent -22.
                if(diffHeight < minDistance){
                    fm.ascent += diffHeight
                    fm.descent -= diffHeight
                }else if(topDistance < bottomDistance){
                    fm.ascent = rect.top
                    fm.descent = fm.ascent + textHeight
                }else{
                    fm.descent = rect.bottom
                    fm.ascent = fm.descent - textHeight
                }
            }
        },0,charSequence.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }

    /**
     * Any text that reaches this overload gets the span; null passes through as null.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(withTightLineHeight(text), type)
    }
}
