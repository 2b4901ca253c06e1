/*
 * Array resource ID, read with Resources.getStringArray, getIntArray or obtainTypedArray.
 */
package com.elrovik.face;

public final class R$array {
    public static final int pet_select_tips = 0x7f030001;
}
