/*
 * Dimension resource IDs. The int is an identifier, not a size:
 * Resources.getDimensionPixelSize(id) converts the declared value to whole pixels for the current
 * display, while getDimension returns an unrounded float.
 */
package com.elrovik.face;

public final class R$dimen {
    public static final int bottom_nav_height = 0x7f070078;
    public static final int dp_4 = 0x7f0700b7;
    public static final int dp_74 = 0x7f0700b8;
    public static final int guide_dot_height = 0x7f0700df;
    public static final int guide_dot_width = 0x7f0700e0;
    public static final int load_more_footer_height = 0x7f0701d7;
    public static final int max_background_height = 0x7f0702cc;
    public static final int min_background_height = 0x7f0702cd;
    public static final int refresh_header_height = 0x7f0703a0;
    public static final int wheel_recycler_view_height = 0x7f0703aa;
    public static final int wheel_recycler_view_item_height = 0x7f0703ab;
}
