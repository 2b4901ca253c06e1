/*
 * No-argument callback that launches ShowAdFromThirdCoroutine in the fragment's lifecycleScope and
 * returns at once. That scope cancels the work when the lifecycle is destroyed.
 */
package com.elrovik.face.ui.wallpaper

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ShowAdFromThirdLambda(private val fragment: WallpaperOneFragment, private val adEntity: WallPaperAdEntity) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            ShowAdFromThirdCoroutine(fragment, adEntity).invoke()
        }
    }
}
