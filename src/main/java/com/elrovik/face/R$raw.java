/*
 * Raw resource IDs for files kept byte for byte; Resources.openRawResource(id) returns an
 * InputStream that the caller must close.
 */
package com.elrovik.face;

public final class R$raw {
    public static final int sub_style10_cn = 0x7f120001;
    public static final int sub_style6_cn = 0x7f120002;
    public static final int sub_style_7 = 0x7f120003;
    public static final int sub_style_9_cn = 0x7f120004;
    public static final int subpopvideo = 0x7f120005;
    public static final int subscribea = 0x7f120006;
}
