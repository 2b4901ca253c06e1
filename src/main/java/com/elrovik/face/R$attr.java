/*
 * Attribute resource IDs for custom view attributes. A view does not read these IDs one by one:
 * the same values sit inside the R$styleable arrays, and the resulting TypedArray is read by
 * position in those arrays.
 */
package com.elrovik.face;

public final class R$attr {
    public static final int bottomLeftRadius = 0x7f040073;
    public static final int bottomRightRadius = 0x7f040075;
    public static final int cornerRadius = 0x7f04013c;
    /**
     * Also the single entry of R$styleable.AgreementView, so it is read at index 0 there.
     */
    public static final int mTextColor = 0x7f04032f;
    public static final int progress_stroke_width = 0x7f0403f2;
    public static final int recyclerViewBottomLeftRadius = 0x7f040403;
    public static final int recyclerViewBottomRightRadius = 0x7f040404;
    public static final int recyclerViewCornerRadius = 0x7f040405;
    public static final int recyclerViewTopLeftRadius = 0x7f040407;
    public static final int recyclerViewTopRightRadius = 0x7f040408;
    public static final int text_center_color = 0x7f0404fb;
    public static final int text_end_color = 0x7f0404ff;
    public static final int text_start_color = 0x7f040503;
    public static final int text_type = 0x7f040504;
    public static final int topLeftRadius = 0x7f04053d;
    public static final int topRightRadius = 0x7f04053e;
}
