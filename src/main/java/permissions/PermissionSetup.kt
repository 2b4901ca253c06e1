package permissions

import com.baidu.mobads.sdk.api.AppActivity
import com.baidu.mobads.sdk.api.MobadsPermissionSettings

/**
 * 百度 SDK 权限配置
 *
 * 功能说明：
 *   - setPermissionReadDeviceID: 允许读取设备 ID
 *   - setPermissionAppList: 允许获取已安装应用列表
 *   - canLpShowWhenLocked: 允许落地页在锁屏状态下展示
 */
object PermissionSetup {

    /**
     * Only grants and never revokes: each call sets all three switches to true.
     */
    fun applyPermissions() {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
        AppActivity.canLpShowWhenLocked(true)
    }
}
