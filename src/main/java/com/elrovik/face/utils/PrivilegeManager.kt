/*
 * Derives the user's VIP level from flags, counts and end times kept under fixed SharedPrefsUtil
 * keys, plus the subscription state read through MainActivityViewModel. End-time keys hold epoch
 * milliseconds, with 0 meaning never granted. The grant, consume and add methods write back
 * through the same keys that the checks read.
 */
package com.elrovik.face.utils

import com.elrovik.face.ui.MainActivityViewModel

/**
 * Vip 特权管理器
 * VIP等级：
 * - "2"(VIP会员)：订阅会员、兑换码Vip有效 或 Vip永久标记
 * - "3"：挂件优优API无限 或 有剩余使用次数
 * - "1"(免费用户)：其他
 *
 * 业务类型：
 * 1. 兑换码 - 有效期/永久
 * 2. 限时体验Vip - 固定1小时
 * 3. 挂件优优使用次数 - 累加
 */
object PrivilegeManager {

    // ==================== Vip 标识检测 ====================

    /** 订阅会员、兑换码Vip或永久Vip */
    fun isVipActive(): Boolean =
        MainActivityViewModel.isSubscribedPersisted() || isRedeemVipActive() || isVipPermanent()

    /** 限时体验Vip是否有效 */
    fun isHourPrivilegeActive(): Boolean {
        // The stored end time is never cleared on expiry; validity is decided only by comparing it
        // with the current clock.
        val endTime = SharedPrefsUtil.getLong2("AN_HOUR_PRIVILEGE_TIME_MILL", 0L)
        return endTime != 0L && System.currentTimeMillis() < endTime
    }

    /** 兑换码Vip是否有效 */
    fun isRedeemVipActive(): Boolean {
        val endTime = SharedPrefsUtil.getLong2("REDEEM_CODE_VIP_TIME_MILL", 0L)
        return endTime != 0L && System.currentTimeMillis() < endTime
    }

    /** Vip永久标记 */
    fun isVipPermanent(): Boolean = SharedPrefsUtil.getBooleanWithDefault("IS_VIP_PERMANENT", false)

    // ==================== 挂件优优使用权限 ====================

    /** 挂件优优API使用次数 */
    fun getProSkinApiCount(): Int = SharedPrefsUtil.getInt2("PRO_SKIN_API_COUNT", 0)

    /** 挂件优优API是否无限 */
    fun isProSkinApiUnlimited(): Boolean = SharedPrefsUtil.getBooleanWithDefault("IS_PRO_SKIN_API_UNLTD", false)

    /** 设置挂件优优API无限标记 */
    fun setProSkinApiUnlimited(unlimited: Boolean) {
        SharedPrefsUtil.putBoolean2("IS_PRO_SKIN_API_UNLTD", unlimited)
    }

    /** 设置Vip永久标记 */
    fun setVipPermanent(permanent: Boolean) {
        SharedPrefsUtil.putBoolean2("IS_VIP_PERMANENT", permanent)
    }

    /** 是否有挂件优优使用权限（无限API/有剩余使用次数） */
    fun hasProSkinAccess(): Boolean =
        isProSkinApiUnlimited() || getProSkinApiCount() > 0

    // ==================== 限时体验Vip ====================

    /** 获取限时体验Vip剩余毫秒数 */
    fun getPrivilegeRemainingMillis(): Long {
        val endTime = SharedPrefsUtil.getLong2("AN_HOUR_PRIVILEGE_TIME_MILL", 0L)
        if (endTime == 0L) return 0L
        val now = System.currentTimeMillis()
        // With the end 3,600,000 ms away, a call 1,000 ms later returns 3,599,000. Once the end
        // has passed, it returns 0 instead of a negative value.
        return if (now > endTime) 0L else endTime - now
    }

    /** 授予1小时限时体验Vip：已有Vip或限时体验有效时不执行 */
    fun grantHourPrivilege() {
        // isVipActive does not include the hour privilege, so it is checked separately here; a
        // repeated call cannot push the end time further out.
        if (isVipActive() || isHourPrivilegeActive()) return
        SharedPrefsUtil.putLong2(
            "AN_HOUR_PRIVILEGE_TIME_MILL",
            System.currentTimeMillis() + 3600000
        )
    }

    /** 消耗挂件优优使用次数 */
    fun consumeProSkinApiCount(count: Int) {
        val remaining = SharedPrefsUtil.getInt2("PRO_SKIN_API_COUNT", 0) - count
        // Clamps at zero, so consuming 5 from a stored 3 stores 0.
        SharedPrefsUtil.putInt2("PRO_SKIN_API_COUNT", if (remaining < 0) 0 else remaining)
    }

    /** 增加挂件优优使用次数 */
    fun addProSkinApiCount(count: Int) {
        val current = SharedPrefsUtil.getInt2("PRO_SKIN_API_COUNT", 0)
        SharedPrefsUtil.putInt2("PRO_SKIN_API_COUNT", current + count)
    }

    /** VIP等级："2"=Vip，"3"=挂件优优可用，"1"=免费 */
    fun getVipLevel(): String = when {
        // VIP is tested first, so a VIP who also has pro-skin access still gets "2". The hour
        // privilege never affects the level.
        isVipActive() -> "2"
        hasProSkinAccess() -> "3"
        else -> "1"
    }
}
