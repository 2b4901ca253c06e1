/*
 * Launcher icon resource IDs, loadable as drawables through ContextCompat.getDrawable(context,
 * id).
 */
package com.elrovik.face;

public final class R$mipmap {
    public static final int ic_launcher = 0x7f0f0000;
    public static final int ic_launcher_foreground = 0x7f0f0001;
    public static final int ic_launcher_round = 0x7f0f0002;
}
