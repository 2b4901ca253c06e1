/*
 * Calls updateStickerChooseUI, then increments stickerPosition and resets it to 0 once it reaches
 * 3, so 2 becomes 0.
 */
package com.elrovik.face.ui.camera

       /**
        * 刷新贴纸并切换到下一个位置，到 3 时回到 0
        */
       internal fun ImitateCameraFragment.advanceStickerPosition() {
              updateStickerChooseUI()
              val nextPosition = stickerPosition + 1
              stickerPosition = nextPosition
              if (stickerPosition >= 3) {
                     stickerPosition = 0
              }
       }
