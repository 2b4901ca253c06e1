/*
 * Hands the list currently held by the shared reference to the listener, once.
 */
package com.elrovik.face.ui.magic

import kotlin.jvm.internal.Ref
import data.MagicItem

internal fun runRecmTimer(
    subList: Ref.ObjectRef<List<MagicItem>>,
    onChangeListener: (List<MagicItem>) -> Unit
) {
    onChangeListener.invoke(subList.element)
}
