package com.sdk.mf

enum class UpgradeEnum(val value: Int) {
    upgrade(1), //更新
    Install(2), //安装
}
