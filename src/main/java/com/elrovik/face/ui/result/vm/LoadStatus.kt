package com.elrovik.face.ui.result.vm

/**
 * State of a load, save, generate or share run, as the result and wallpaper screens show it.
 */
enum class LoadStatus {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR,
}
