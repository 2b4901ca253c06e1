/*
 * Animation resource IDs, passed to APIs such as AnimationUtils.loadAnimation(context, id) that
 * take an animation resource.
 */
package com.elrovik.face;

public final class R$anim {
    public static final int slide_in_left = 0x7f01004b;
    public static final int slide_in_right = 0x7f01004c;
    public static final int slide_out_left = 0x7f01004d;
    public static final int slide_out_right = 0x7f01004e;
}
