/*
 * Font resource IDs, turned into a Typeface by ResourcesCompat.getFont(context, id).
 */
package com.elrovik.face;

public final class R$font {
    public static final int baloo2_bold = 0x7f080000;
    public static final int gilroy_extrabold = 0x7f080001;
    public static final int gilroy_light = 0x7f080002;
}
