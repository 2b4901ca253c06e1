package com.selmeno.v2

/**
 * 初始化 sdk 时必传，提供给中间件入参 和 初始化后的 回调
 */
interface InitListener {
    fun onInit(param: SdkInitParam)
}
