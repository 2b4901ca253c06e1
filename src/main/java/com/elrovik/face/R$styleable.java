/*
 * Attribute sets for custom views: each int[] lists attribute IDs from R$attr in ascending order,
 * and each companion int gives an attribute's position in that array. A view passes the array to
 * Context.obtainStyledAttributes(attrs, array), reads the returned TypedArray at those positions,
 * and then must call recycle().
 */
package com.elrovik.face;

public final class R$styleable {
    public static final int[] AgreementView = new int[] { 0x7f04032f };
    public static final int AgreementView_mTextColor = 0;
    public static final int[] GradientProgressBarView = new int[] { 0x7f0403f2 };
    public static final int GradientProgressBarView_progress_stroke_width = 0;
    /**
     * Positions follow the array, not the order in which a view names its attributes:
     * text_center_color 0x7f0404fb is index 0 and text_type 0x7f040504 is index 3, so
     * GradientTextView_text_type reads array[3].
     */
    public static final int[] GradientTextView = new int[] { 0x7f0404fb, 0x7f0404ff, 0x7f040503, 0x7f040504 };
    public static final int GradientTextView_text_center_color = 0;
    public static final int GradientTextView_text_end_color = 1;
    public static final int GradientTextView_text_start_color = 2;
    public static final int GradientTextView_text_type = 3;
    public static final int[] RoundedCornerPlayerView = new int[] { 0x7f040073, 0x7f040075, 0x7f04013c, 0x7f04053d, 0x7f04053e };
    public static final int RoundedCornerPlayerView_bottomLeftRadius = 0;
    public static final int RoundedCornerPlayerView_bottomRightRadius = 1;
    public static final int RoundedCornerPlayerView_cornerRadius = 2;
    public static final int RoundedCornerPlayerView_topLeftRadius = 3;
    public static final int RoundedCornerPlayerView_topRightRadius = 4;
    public static final int[] RoundedCornerRecyclerView = new int[] { 0x7f040403, 0x7f040404, 0x7f040405, 0x7f040407, 0x7f040408 };
    public static final int RoundedCornerRecyclerView_recyclerViewBottomLeftRadius = 0;
    public static final int RoundedCornerRecyclerView_recyclerViewBottomRightRadius = 1;
    public static final int RoundedCornerRecyclerView_recyclerViewCornerRadius = 2;
    public static final int RoundedCornerRecyclerView_recyclerViewTopLeftRadius = 3;
    public static final int RoundedCornerRecyclerView_recyclerViewTopRightRadius = 4;
}
