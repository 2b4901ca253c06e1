/*
 * Menu resource IDs, inflated into a Menu by MenuInflater.inflate(id, menu) or
 * Toolbar.inflateMenu(id).
 */
package com.elrovik.face;

public final class R$menu {
    public static final int menu_result_toolbar = 0x7f0e0000;
    public static final int menu_result_toolbar_share = 0x7f0e0001;
    public static final int menu_result_toolbar_share_2 = 0x7f0e0002;
}
